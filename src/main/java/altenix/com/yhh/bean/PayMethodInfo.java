/*
 * Holds three flags as Strings. Test each one with a string comparison such as
 * "1".equals(getAlipay()), which also returns false when the field is null, so a missing flag
 * reads as unavailable.
 */
package altenix.com.yhh.bean;

/**
 * Which pay methods may be used (home/index/canUsePayMethod): "1" yes, "0" no.
 */
public class PayMethodInfo {
    private String payment_card;
    private String wx;
    private String alipay;

    public String getPayment_card() {
        return payment_card;
    }

    public void setPayment_card(String payment_card) {
        this.payment_card = payment_card;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

}
