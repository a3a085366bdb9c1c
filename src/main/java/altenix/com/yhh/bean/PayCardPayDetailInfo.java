/*
 * Holds one pay-card payment as a header of type, pay_sn and create_time, plus two lists: the
 * orders the payment covered and the cards that were charged. Every amount is a String and no
 * field is derived from another. Any total shown for the payment must therefore be parsed and
 * added by the caller, and any branch on type should compare strings.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Detail of one pay-card payment: the orders it paid and the cards it used. type "1" is a mall
 * payment (orders carry postage), "2" a rural one.
 */
public class PayCardPayDetailInfo {
    private String type;
    private String pay_sn;
    private String create_time;
    /**
     * Both lists are stored by reference and may be null or empty.
     */
    private List<OrderDetailBean> order_detail;
    private List<PaymentCardInfoBean> payment_card_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    public List<PaymentCardInfoBean> getPayment_card_info() {
        return payment_card_info;
    }

    public void setPayment_card_info(List<PaymentCardInfoBean> payment_card_info) {
        this.payment_card_info = payment_card_info;
    }

    /**
     * One order row. should_pay, payment_card_pay and online_pay are three independent texts, and
     * no method here relates them. A check that the two parts add up to should_pay must parse the
     * values first; for example, 30.00 and 70.00 are checked against 100.00.
     */
    public static class OrderDetailBean {
        private String sn;
        /**
         * One String rather than a list, so it is shown as stored, with no per-item structure.
         */
        private String goods;
        private String total_price;
        /**
         * May be null if nothing was set, so guard it before parsing.
         */
        private String postage;
        private String total_discounts;
        private String should_pay;
        private String payment_card_pay;
        private String online_pay;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getTotal_discounts() {
            return total_discounts;
        }

        public void setTotal_discounts(String total_discounts) {
            this.total_discounts = total_discounts;
        }

        public String getShould_pay() {
            return should_pay;
        }

        public void setShould_pay(String should_pay) {
            this.should_pay = should_pay;
        }

        public String getPayment_card_pay() {
            return payment_card_pay;
        }

        public void setPayment_card_pay(String payment_card_pay) {
            this.payment_card_pay = payment_card_pay;
        }

        public String getOnline_pay() {
            return online_pay;
        }

        public void setOnline_pay(String online_pay) {
            this.online_pay = online_pay;
        }
    }

    /**
     * One card used by the payment, with card_no, type and money all as text. Summing money over
     * the list gives the card-paid total only after each entry is parsed.
     */
    public static class PaymentCardInfoBean {
        private String card_no;
        private String type;
        private String money;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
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
    }
}
