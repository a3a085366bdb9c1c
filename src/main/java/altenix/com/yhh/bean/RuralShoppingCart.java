/*
 * Models the rural cart as a list of shops, each holding its goods lines, with a check flag on
 * both levels for selection. The two check fields are local booleans that start false beside the
 * text fields. No method links them: selecting a shop does not set check on its GoodslistBean
 * entries, and changing a line does not recompute the shop's flag, so a screen has to keep both
 * levels in step itself.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One shop of the rural cart with its goods; allow_buy "1" is buyable, "2" invalid. attr "1"
 * is a goods spec, "2" a stay (in_time, out_time, daynum), "3" a ticket (booking_date).
 */
public class RuralShoppingCart {

    private String store_id;
    private String title;
    /**
     * Shop-level selection flag; defaults to false, so a freshly built shop starts unselected.
     */
    private boolean check;
    /**
     * Stored by reference as set and null until then, so check for null before iterating.
     */
    private List<GoodslistBean> goodslist;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    public static class GoodslistBean {
        private String cart_id;
        private String gid;
        private String thumb;
        private String title;
        private String attr;
        /**
         * spec belongs to goods lines; stays use in_time, out_time and daynum and tickets
         * booking_date, but no code here ties any of these fields to attr.
         */
        private String spec;
        private String in_time;
        private String out_time;
        /**
         * Text beside in_time and out_time; nothing here derives it from the two dates, so it can
         * only be as right as the value set.
         */
        private String daynum;
        private String booking_date;
        /**
         * Both prices are text, so a line total needs parsing, e.g. sale_price "25.00" with
         * buy_num "2" gives 50.00 once both are parsed and multiplied.
         */
        private String sale_price;
        private String origin_price;
        private String buy_num;
        private String allow_buy;
        /**
         * Display text kept as given; nothing here reads it.
         */
        private String refund_text;
        /**
         * Line-level selection flag, false until set, kept only in memory beside the text fields.
         */
        private boolean check;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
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

        public String getDaynum() {
            return daynum;
        }

        public void setDaynum(String daynum) {
            this.daynum = daynum;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public void setBooking_date(String booking_date) {
            this.booking_date = booking_date;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getAllow_buy() {
            return allow_buy;
        }

        public void setAllow_buy(String allow_buy) {
            this.allow_buy = allow_buy;
        }

        public String getRefund_text() {
            return refund_text;
        }

        public void setRefund_text(String refund_text) {
            this.refund_text = refund_text;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
