/*
 * Models the mall cart as a list of shops, where each shop holds its cart lines and both levels
 * carry a check flag set on the client. The shop flag and the line flags are independent fields.
 * Code that ticks a shop must therefore set each line's flag itself, and must recompute the shop
 * flag whenever a line changes.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One shop of the mall cart with its goods; status "1" is buyable, "2" invalid. check is kept
 * on the client only.
 */
public class MallShoppingCart {

    private String store_id;
    private String title;
    /**
     * Kept as text rather than a boolean, so any test on it is a string comparison.
     */
    private String has_coupon;
    /**
     * A primitive boolean, so it starts false in every new instance and can never be null, unlike
     * the String fields.
     */
    private boolean check;
    private List<GoodsListBean> goods_list;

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

    public String getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(String has_coupon) {
        this.has_coupon = has_coupon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {
        private String cart_id;
        private String gid;
        private String thumb;
        private String title;
        private String spec;
        private String sale_price;
        private String purchase;
        /**
         * Holds the quantity as text, and nothing here keeps it positive. Code that changes it
         * must parse the value, bound it and write it back as a String.
         */
        private String num;
        /**
         * Compare with equals on the literal, for example "1".equals(status). status holds text
         * rather than a number and may be null.
         */
        private String status;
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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getPurchase() {
            return purchase;
        }

        public void setPurchase(String purchase) {
            this.purchase = purchase;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
