/*
 * Holds the full view of one mall order: its number and status, the store, the consignee, the
 * amounts, the time of each step, the courier and the goods lines with their logistics. Values
 * arrive through the setters and leave through the getters unchanged; nothing is parsed, summed or
 * checked. Each goods line nests a driver record that matters only when that line's logistic_type
 * calls for it.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One mall order as home/mall/storeOrderDetail answers it. Amounts and times are text as sent.
 */
public class MallOrderDetails {

    /**
     * oid and sn are two separate fields, and nothing here derives one from the other, so a screen
     * that needs both must read both.
     */
    private String oid;
    private String sn;
    /**
     * A String code like the one in MallOrderChild, so compare with equals; status_text is the
     * ready wording beside it.
     */
    private String status;
    private String status_text;
    private String store_title;
    /**
     * Two phone numbers live here, service_phone and consignee_mobile; they are separate fields,
     * and a screen must pick the right one.
     */
    private String service_phone;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String pay_type;
    /**
     * The four amounts are independent text fields: should_pay is not computed from total_price
     * and postage here, so if they disagree the bean keeps both as sent. A caller that sums them
     * must parse each one and handle null first.
     */
    private String total_price;
    private String postage;
    private String order_total_price;
    private String should_pay;
    /**
     * Each time field stays null until set, so any step time can read as null and must be checked
     * before display.
     */
    private String create_time;
    private String pay_time;
    private String deliver_time;
    private String receive_time;
    private String refund_confirm_time;
    /**
     * express_title, waybill and express_url describe the courier of the whole order; each goods
     * line has its own express_url as well.
     */
    private String express_title;
    private String waybill;
    private String express_url;
    /**
     * Returned as the stored list, not a copy, and null until set.
     */
    private List<GoodsListBean> goods_list;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getStore_title() {
        return store_title;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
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

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getRefund_confirm_time() {
        return refund_confirm_time;
    }

    public void setRefund_confirm_time(String refund_confirm_time) {
        this.refund_confirm_time = refund_confirm_time;
    }

    public String getExpress_title() {
        return express_title;
    }

    public void setExpress_title(String express_title) {
        this.express_title = express_title;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public String getExpress_url() {
        return express_url;
    }

    public void setExpress_url(String express_url) {
        this.express_url = express_url;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods line; gid opens the goods page, detail_id names the line for after-sale.
     */
    public static class GoodsListBean {

        private String detail_id;
        /**
         * Of the two order beans, only this one's goods lines carry gid.
         */
        private String gid;
        private String goods_title;
        private String thumb;
        private String spec;
        private String num;
        private String price;
        /**
         * Same codes as in MallOrderChild: "1" points to express_url and "2" to logistic_info;
         * compare with equals.
         */
        private String logistic_type;
        private String express_url;
        /**
         * Null unless set, so check it before reading driver fields even when logistic_type is
         * "2".
         */
        private LogisticInfoBean logistic_info;

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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
             * Separate type from the matching one in MallOrderChild, so objects cannot be shared
             * or passed between the two without copying field by field.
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
