/*
 * Holds one row of the notice list as four Strings with plain accessors and no checks. Each field
 * is null until its setter runs, so an adapter that draws icon or title must allow for null.
 */
package altenix.com.yhh.bean;

/**
 * One notice of the notice list.
 */
public class Notice {

    private String n_id;
    private String icon;
    private String title;
    private String create_time;

    public String getN_id() {
        return n_id;
    }

    public void setN_id(String n_id) {
        this.n_id = n_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
