/*
 * Holds the buy-now settlement as two nested beans, one for the goods line and one for the default
 * address, which are filled through setters and read through getters. Nothing here computes a
 * value, so postage and both totals are exactly the text that was stored.
 */
package altenix.com.yhh.bean;

/**
 * Buy-now settlement of one goods (home/mall/buy) and the default address.
 */
public class MallRobOrder {
    /**
     * Null until setGoods runs. getGoods returns the same instance, so a caller that edits it
     * changes the data held here.
     */
    private GoodsBean goods;
    /**
     * Stays null if no address was ever set, so a screen reading getDefault_address must check for
     * null before it reads any of the address fields.
     */
    private DefaultAddressBean default_address;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public DefaultAddressBean getDefault_address() {
        return default_address;
    }

    public void setDefault_address(DefaultAddressBean default_address) {
        this.default_address = default_address;
    }

    /**
     * The goods line of the settlement. Every field is a String, so num, sale_price, postage and
     * the totals must be parsed before any arithmetic, and a null or non-numeric value makes a
     * parse such as Double.parseDouble throw.
     */
    public static class GoodsBean {
        private String store_title;
        private String goods_title;
        private String thumb;
        private String spec;
        private String num;
        private String sale_price;
        private String postage;
        /**
         * total_price and order_total_price are two separate stored strings. No method here
         * derives either one from the other or from sale_price, num and postage.
         */
        private String total_price;
        private String order_total_price;

        public String getStore_title() {
            return store_title;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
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

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }
    }

    /**
     * The address parts are kept apart rather than joined. A display line has to concatenate
     * province, city, town and address itself, and any of those parts may be null.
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
