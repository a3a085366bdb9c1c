/*
 * Models the spec-selection data for one goods item: a header with title and thumb, the attribute
 * groups, and the stock rows. Each stock row is keyed by the combined spec text. Of all the
 * fields, only the check flag of each attribute is described as local state. A selection connects
 * to a spec_stock row through the joined-title rule in the class comment, so the order of groups
 * and the exact titles both matter. Every list stays null until its setter is called.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Specs of one goods (home/mall/goodsSpec). A spec_stock entry's spec is the checked attribute
 * titles of every group joined in order with no separator; purchase is the minimum quantity.
 */
public class GoodsSpec {
    private GoodsInfoBean goods_info;
    /**
     * Group order decides the joined text. If Color comes before Size and Red and L are checked,
     * the result is "RedL". Reversing the groups gives "LRed", which would match a different row
     * or none, so keep this order as received.
     */
    private List<SpecBean> spec;
    /**
     * Null until set. The getter returns the stored list itself, so callers that change it also
     * change this bean.
     */
    private List<SpecStockBean> spec_stock;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public List<SpecStockBean> getSpec_stock() {
        return spec_stock;
    }

    public void setSpec_stock(List<SpecStockBean> spec_stock) {
        this.spec_stock = spec_stock;
    }

    public static class GoodsInfoBean {
        private String title;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    public static class SpecBean {
        private String name;
        private List<AttrBean> attr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public void setAttr(List<AttrBean> attr) {
            this.attr = attr;
        }

        /**
         * check is local state kept by the spec dialog.
         */
        public static class AttrBean {
            private String title;
            /**
             * A primitive boolean, so it is false until set. Its getter is named getCheck rather
             * than isCheck.
             */
            private boolean check;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    public static class SpecStockBean {
        private String spec_id;
        private String spec;
        /**
         * stock, sale_price and purchase are strings, so parse them before comparing as numbers.
         * As text, "10" sorts before "9".
         */
        private String stock;
        private String sale_price;
        /**
         * This is the minimum quantity from the class comment, held as text. For example, "2"
         * means a quantity of 1 falls below it, and only parsing shows that.
         */
        private String purchase;

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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
    }
}
