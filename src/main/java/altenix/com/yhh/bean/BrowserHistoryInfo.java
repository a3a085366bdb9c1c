/*
 * Holds one browsing-history entry as four strings with getters and setters: price, title, status
 * and thumbnail. Nothing is validated, so any of them may be null, and price stays text that
 * callers must parse.
 */
package altenix.com.yhh.bean;

public class BrowserHistoryInfo {
    private String price;
    private String title;
    private String status;
    private String thumb;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
