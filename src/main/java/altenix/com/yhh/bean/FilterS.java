/*
 * Pairs a filter section id with a selected value, both strings, so a chosen filter can be carried
 * as one object.
 */
package altenix.com.yhh.bean;

/**
 * 筛选属性
 */
public class FilterS {

    private String section_id;
    private String val;

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
