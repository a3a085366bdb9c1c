/*
 * Holds a refund already made: amount, reason and way, plus a list of ProcessBean steps. Each step
 * pairs a title with a time string, and the class keeps the list in the order it was set without
 * sorting, so the order shown is the order given.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * A rural refund as home/country/refundDetail answers it; process is its timeline.
 */
public class RuralRefundDetails {

    private String refund_money;
    private String refund_reason;
    private String refund_way;
    private List<ProcessBean> process;

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_way() {
        return refund_way;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    /**
     * One step of the refund: what happened and when.
     */
    public static class ProcessBean {

        private String title;
        /**
         * Text, not a parsed date, so it is shown as given and ordering steps by time would need
         * parsing first.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
