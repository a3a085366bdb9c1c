/*
 * Holds one reason title as a String with a getter and a setter; it is null until set.
 */
package altenix.com.yhh.bean;

/**
 * An after-sale reason (home/mall/afterSaleReason).
 */
public class RefundQuestion {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
