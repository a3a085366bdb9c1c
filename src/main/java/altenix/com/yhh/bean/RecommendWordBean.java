/*
 * Holds one title String with plain accessors; it is null until set.
 */
package altenix.com.yhh.bean;

public class RecommendWordBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
