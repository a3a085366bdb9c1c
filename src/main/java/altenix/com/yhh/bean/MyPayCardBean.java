/*
 * Describes one pay card: id, card number, current value, end time, remaining days, a tips flag
 * and a boolean check mark. It is Serializable, so it can be passed in a Bundle.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

public class MyPayCardBean implements Serializable{

    private String id;
    private String card_no;
    private String cur_value;
    private String end_time;
    private String remain_day;
    private String is_tips;
    /**
     * The only non-string field. As a primitive boolean it defaults to false and is never null,
     * and its accessors use the isX/setX bean form as isCheck and setCheck.
     */
    private boolean isCheck;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCur_value() {
        return cur_value;
    }

    public void setCur_value(String cur_value) {
        this.cur_value = cur_value;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRemain_day() {
        return remain_day;
    }

    public void setRemain_day(String remain_day) {
        this.remain_day = remain_day;
    }

    public String getIs_tips() {
        return is_tips;
    }

    public void setIs_tips(String is_tips) {
        this.is_tips = is_tips;
    }
}
