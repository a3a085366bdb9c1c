/*
 * Holds one certification or booking note as four strings with plain getters and setters.
 */
package altenix.com.yhh.bean;

/**
 * A certification or booking note: title with content, or logo with desc.
 */
public class CommodityCertification {
    private String title;
    private String content;
    /**
     * Nothing ties the pairs together, so code must check which of title/content or logo/desc is
     * filled; unset fields are null.
     */
    private String logo;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
