package altenix.com.yhh.bean;

/**
 * A title and its text (fee_includes and instructions of a rural order).
 */
public class TitleContent {

    private String title;
    private String content;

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
}
