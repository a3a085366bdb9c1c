/*
 * Holds one row of the rural order list as plain text fields with getters and setters and no logic
 * of its own. Because it implements Serializable and every field is a String, Java serialization
 * can write a whole instance with no extra work. The stay dates and the ticket date sit side by
 * side, so one type covers goods, stays and spot tickets.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

/**
 * One rural order in the list (home/country/orderList). attr "1" goods, "2" stay, "3" scenic
 * spot; status codes drive the buttons.
 */
public class RuralOrderChild implements Serializable {

    /**
     * Kept as text like every field here, so nothing is parsed or checked on set, and a field
     * never set stays null.
     */
    private String oid;
    private String store_name;
    private String title;
    private String thumb;
    private String attr;
    private String spec_name;
    /**
     * in_time and out_time are the two dates of a stay and booking_date the date of a spot ticket;
     * the class keeps all three whatever attr holds.
     */
    private String in_time;
    private String out_time;
    private String booking_date;
    /**
     * Prices and the count are strings, so arithmetic needs parsing first; should_pay is stored as
     * given, not derived from sale_price times buy_num.
     */
    private String sale_price;
    private String buy_num;
    private String should_pay;
    /**
     * status is the code the buttons switch on and status_desc its label; the two are set
     * independently, so nothing keeps them in step.
     */
    private String status;
    private String status_desc;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
