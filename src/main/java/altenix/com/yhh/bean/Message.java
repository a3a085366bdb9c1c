/*
 * Holds one system message as five Strings, set and read through plain accessors with no
 * validation.
 */
package altenix.com.yhh.bean;

/**
 * One system message of home/news/sysMessage.
 */
public class Message {

    private String m_id;
    private String icon;
    private String title;
    private String desc;
    /**
     * Kept as text exactly as stored. Sorting or formatting messages by time needs a parse first,
     * because comparing the strings only orders them correctly if every value shares one
     * fixed-width format.
     */
    private String create_time;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
