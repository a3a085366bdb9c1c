/*
 * Holds what the refund screen is offered for one order: the amount, the way the money goes back,
 * and the reasons to choose from. Each reason is a ReasonListBean with just a title, and the list
 * is stored by reference as set.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * What home/country/refundGetInfo offers for a refund.
 */
public class RuralRefund {

    /**
     * Amount as text; nothing here derives it from any order field.
     */
    private String refund_money;
    private String refund_way;
    private List<ReasonListBean> reason_list;

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getRefund_way() {
        return refund_way;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public List<ReasonListBean> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<ReasonListBean> reason_list) {
        this.reason_list = reason_list;
    }

    public static class ReasonListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
