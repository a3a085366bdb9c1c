/*
 * Holds one order of the mall order list as plain text fields, with its goods lines nested below
 * and, per line, optional driver details. Values go in through the setters and come back out
 * through the getters unchanged, with no checks, conversion or derived values in between. Each
 * nested object is reached only through the reference its parent holds.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One mall order in the order list (home/mall/storeOrderList). status is a code such as "1" to
 * "8", "12" or "13"; status_text is what the list shows.
 */
public class MallOrderChild {

    /**
     * Until its setter runs, every field here stays null, so a list row must cope with a missing
     * oid, status or goods_list.
     */
    private String oid;
    private String store_title;
    /**
     * A String code, so tests against it need equals, for example "8".equals(getStatus());
     * comparing with == can fail on a String built at run time.
     */
    private String status;
    private String status_text;
    /**
     * Counts and prices are kept as text; a caller that adds or compares them must parse first and
     * decide what to do with null or non-numeric text.
     */
    private String total_num;
    private String total_price;
    /**
     * The order has its own express_url, and each goods line below carries another one, so
     * tracking can be taken at either level.
     */
    private String express_url;
    private List<GoodsListBean> goods_list;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getStore_title() {
        return store_title;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getExpress_url() {
        return express_url;
    }

    public void setExpress_url(String express_url) {
        this.express_url = express_url;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it changes this order.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods line of the order. logistic_type "1" means express_url tracks it, "2" means
     * logistic_info holds the driver.
     */
    public static class GoodsListBean {

        /**
         * detail_id names the goods line; this line type has no gid, unlike the goods line of
         * MallOrderDetails.
         */
        private String detail_id;
        private String goods_title;
        private String thumb;
        private String spec;
        private String num;
        private String price;
        /**
         * Compare with equals; only "1" and "2" have a meaning given above, and any other value,
         * or null, matches neither case.
         */
        private String logistic_type;
        private String express_url;
        /**
         * Null unless set, so reading it can give null even when logistic_type is "2"; check
         * before reading driver fields.
         */
        private LogisticInfoBean logistic_info;

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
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

        public String getLogistic_type() {
            return logistic_type;
        }

        public void setLogistic_type(String logistic_type) {
            this.logistic_type = logistic_type;
        }

        public String getExpress_url() {
            return express_url;
        }

        public void setExpress_url(String express_url) {
            this.express_url = express_url;
        }

        public LogisticInfoBean getLogistic_info() {
            return logistic_info;
        }

        public void setLogistic_info(LogisticInfoBean logistic_info) {
            this.logistic_info = logistic_info;
        }

        /**
         * Driver details, shown in the logistics popup when logistic_type is "2".
         */
        public static class LogisticInfoBean {

            /**
             * This type is separate from MallOrderDetails.GoodsListBean.LogisticInfoBean even
             * though the fields match, so an instance of one cannot be passed where the other is
             * expected.
             */
            private String licence_plate_num;
            private String driver_name;
            private String contact_number;
            private String pickup_time;

            public String getLicence_plate_num() {
                return licence_plate_num;
            }

            public void setLicence_plate_num(String licence_plate_num) {
                this.licence_plate_num = licence_plate_num;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getContact_number() {
                return contact_number;
            }

            public void setContact_number(String contact_number) {
                this.contact_number = contact_number;
            }

            public String getPickup_time() {
                return pickup_time;
            }

            public void setPickup_time(String pickup_time) {
                this.pickup_time = pickup_time;
            }
        }
    }
}
