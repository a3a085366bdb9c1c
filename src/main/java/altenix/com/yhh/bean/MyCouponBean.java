/*
 * Describes one coupon shown to a user, all as strings: discount amount, use threshold, title,
 * usable time and an overdue flag.
 */
package altenix.com.yhh.bean;

public class MyCouponBean {

    private String discount_money;
    /**
     * Threshold and discount are text; comparing an order total of 120 against "100", for example,
     * needs Double.parseDouble first.
     */
    private String use_threshold;
    private String title;
    private String can_use_time;
    private String is_overdue;

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getUse_threshold() {
        return use_threshold;
    }

    public void setUse_threshold(String use_threshold) {
        this.use_threshold = use_threshold;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCan_use_time() {
        return can_use_time;
    }

    public void setCan_use_time(String can_use_time) {
        this.can_use_time = can_use_time;
    }

    public String getIs_overdue() {
        return is_overdue;
    }

    public void setIs_overdue(String is_overdue) {
        this.is_overdue = is_overdue;
    }
}
