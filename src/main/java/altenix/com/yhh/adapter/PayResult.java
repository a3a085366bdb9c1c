package altenix.com.yhh.adapter;

import java.io.Serializable;

/**
 * Result of a payment (home/mall/orderIsPay, or home/mall/orderPay when pay cards cover it all).
 */
public class PayResult {

    /**
     * The paid order: pay_status "1" means paid. Handed to PaySuccessAty as "info".
     */
    public static class DataBean implements Serializable {
        private String pay_status;
        private String pay_sn;
        private String pay_money;

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
