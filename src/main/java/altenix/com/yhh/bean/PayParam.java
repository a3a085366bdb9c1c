/*
 * Serializable holder of four strings (status, pay_money, has_paypwd, pay_sn) that are read and
 * written through plain getters and setters, with no checks or conversion.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

public class PayParam implements Serializable {
    /**
     * Starts as an empty string, so getStatus is non-null until null is set. The other three
     * fields start as null.
     */
    private String status = "";
    private String pay_money;
    private String has_paypwd;
    private String pay_sn;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getHas_paypwd() {
        return has_paypwd;
    }

    public void setHas_paypwd(String has_paypwd) {
        this.has_paypwd = has_paypwd;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
