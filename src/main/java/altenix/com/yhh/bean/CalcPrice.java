/*
 * Carries the inputs for a price calculation as strings: goods id, spec id, quantity, stay in and
 * out times, and a booking date. Fields start null, and the accessors store and return values
 * without checks or conversion.
 */
package altenix.com.yhh.bean;

/**
 * 计算价格用类
 */
public class CalcPrice {

    private String gid;
    private String spec_id;
    /**
     * Quantity is kept as text, so "2" must be parsed to 2 before any arithmetic.
     */
    private String buy_num;
    private String in_time;
    private String out_time;
    private String booking_date;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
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
}
