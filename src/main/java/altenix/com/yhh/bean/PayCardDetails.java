/*
 * Holds one pay-card record as eight Strings with plain accessors and no checks. Amounts such as
 * money and cur_balance are text, so any sum or comparison needs parsing first.
 */
package altenix.com.yhh.bean;

public class PayCardDetails {
    private String d_id;
    private String card_no;
    private String remark;
    private String create_time;
    /**
     * type and money are separate fields. Whether an amount shows as added or spent must be
     * decided from type by the caller, because money alone carries no sign rule here.
     */
    private String type;
    private String money;
    private String pay_sn;
    private String cur_balance;

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getCur_balance() {
        return cur_balance;
    }

    public void setCur_balance(String cur_balance) {
        this.cur_balance = cur_balance;
    }
}
