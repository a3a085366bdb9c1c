/*
 * Holds the data a refund form needs: the store's title, the goods of the order and the reasons
 * the user may pick. Both lists are null until set, so a screen must check them before counting or
 * iterating.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Refund form of an unshipped order (home/mall/orderRefund): store, goods and the reasons offered.
 */
public class ApplyRefundBeforeInfo {
    private String store_title;
    private List<GoodsInfoBean> goods_info;
    private List<RefundReasonBean> refund_reason;

    public String getStore_title() {
        return store_title;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public List<RefundReasonBean> getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(List<RefundReasonBean> refund_reason) {
        this.refund_reason = refund_reason;
    }

    /**
     * One ordered goods line: title, thumbnail, spec, quantity and unit price, all as text.
     */
    public static class GoodsInfoBean {
        private String goods_title;
        private String thumb;
        private String spec;
        /**
         * num and price must be parsed to compute a line total, e.g. num "2" and price "9.90" give
         * 19.80; the bean does no arithmetic.
         */
        private String num;
        private String price;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * A refund reason carries only a title; there is no id to tell two equal titles apart.
     */
    public static class RefundReasonBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
