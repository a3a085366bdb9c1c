/*
 * Holds a cart settlement: per-store groups, each with its own goods lines, goods total, postage
 * and remark, plus the total of the whole order and a default address. The screen reads the
 * amounts and goods for display and reaches each group through the list the parent returns. Goods
 * lines here name a cart entry rather than an order line, and no value is computed or checked.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Settlement of cart goods (home/mall/settlement): one entry per store, the order total and the
 * default address.
 */
public class MallOrderSubmit {
    /**
     * One entry per store; the getter returns the stored list itself, so a remark set on an entry
     * reached through it is kept in this object.
     */
    private List<ListBean> list;
    /**
     * Text as sent, not recomputed here from the store totals and postage, so those figures are
     * shown as given even if they differ.
     */
    private String order_total_price;
    /**
     * When no address was set, this stays null, so the screen must check it before reading aid or
     * any address part.
     */
    private DefaultAddressBean default_address;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public DefaultAddressBean getDefault_address() {
        return default_address;
    }

    public void setDefault_address(DefaultAddressBean default_address) {
        this.default_address = default_address;
    }

    /**
     * remark is typed by the user on the order screen.
     */
    public static class ListBean {
        /**
         * store_id names the group; goods_total_price and postage are separate text values for
         * this store only.
         */
        private String store_id;
        private String store_title;
        private String goods_total_price;
        private String postage;
        /**
         * Starts null; a caller sending it must decide whether null and an empty text mean the
         * same thing.
         */
        private String remark;
        private List<GoodsListBean> goods_list;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_title() {
            return store_title;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(String goods_total_price) {
            this.goods_total_price = goods_total_price;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {
            /**
             * Names the cart entry of this line rather than an order line.
             */
            private String cart_id;
            private String goods_title;
            private String thumb;
            private String spec;
            /**
             * num and price are text, and a line total is not stored here: for num "2" and price
             * "9.90" the caller must parse both and work out 19.80 itself.
             */
            private String num;
            private String price;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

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
    }

    /**
     * The address is split into province, city, town and address; a caller that shows one line
     * must join them itself and check each part for null first.
     */
    public static class DefaultAddressBean {
        private String aid;
        private String username;
        private String phone;
        private String province;
        private String city;
        private String town;
        private String address;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
