/*
 * Holds one notice's title, author, time and body as Strings with plain accessors.
 */
package altenix.com.yhh.bean;

/**
 * One notice; content is HTML.
 */
public class NoticeDetails {

    private String title;
    private String author;
    private String create_time;
    /**
     * The body is markup, so placing it straight into a plain text view would show the tags. It
     * needs a parse step or a web view, and it may be null.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
