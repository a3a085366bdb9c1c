/*
 * Describes one bookable day with plain getters and setters; every field is a string.
 */
package altenix.com.yhh.bean;

/**
 * A bookable day, as yyyy-MM-dd, with its price, original price and stock.
 */
public class AvailableDays {
    private String day;
    private String price;
    private String origin_price;
    /**
     * num is the stock as text, so checking whether a day can still be booked means parsing it
     * first.
     */
    private String num;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
