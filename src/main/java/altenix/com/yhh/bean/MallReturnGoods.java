/*
 * Holds an after-sale request as read back for display: the goods and amounts concerned, its
 * status and the time of each step, the courier and waybill, the store's details and a list of
 * progress steps. Beside it sits a list of couriers. Values pass through the setters and getters
 * unchanged, and each code is kept as text for the screen to test.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One after-sale request (home/mall/afterSaleDetail): the request itself and the couriers to
 * choose from when sending goods back.
 */
public class MallReturnGoods {

    /**
     * Null until set; every detail of the request is read through it, so check it first.
     */
    private InfoBean info;
    /**
     * A list of courier choices, not to be confused with InfoBean.express, which is a single
     * String.
     */
    private List<ExpressBean> express;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressBean> express) {
        this.express = express;
    }

    /**
     * type "1" is an exchange, "2" a return; status "1" to "5" is the step it has reached.
     */
    public static class InfoBean {

        private String sn;
        private String order_sn;
        /**
         * type and status are String codes, so test with equals, for example "2".equals(getType())
         * for a return; null matches no code.
         */
        private String type;
        private String status;
        private String status_text;
        private String store_title;
        private String goods_title;
        private String thumb;
        private String spec;
        private String price;
        /**
         * old_num and num are two separate counts as text; nothing here relates them or checks
         * that one does not exceed the other.
         */
        private String old_num;
        private String num;
        /**
         * Text as sent, not computed from price and num here; a caller comparing it with price
         * times num must parse all three first.
         */
        private String money;
        private String reason;
        /**
         * refuse is a separate text from reason; both stay null until set, so display code needs a
         * null check.
         */
        private String refuse;
        /**
         * Each step time is null until set, so a step the request has not reached may read as
         * null.
         */
        private String create_time;
        private String store_check_time;
        private String logistics_time;
        private String finish_time;
        /**
         * express here is one String, while the outer express is a list of ExpressBean; the shared
         * name hides different types.
         */
        private String express;
        private String waybill;
        private String express_url;
        private String service_phone;
        /**
         * store_title and store_name are separate fields and may differ; pick the one the screen
         * needs.
         */
        private String store_name;
        private String store_mobile;
        private String store_address;
        /**
         * Steps are kept in list order as sent; a screen drawing the line reads them in that order
         * and marks each one by is_check.
         */
        private List<ProgressBean> progress;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOld_num() {
            return old_num;
        }

        public void setOld_num(String old_num) {
            this.old_num = old_num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRefuse() {
            return refuse;
        }

        public void setRefuse(String refuse) {
            this.refuse = refuse;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStore_check_time() {
            return store_check_time;
        }

        public void setStore_check_time(String store_check_time) {
            this.store_check_time = store_check_time;
        }

        public String getLogistics_time() {
            return logistics_time;
        }

        public void setLogistics_time(String logistics_time) {
            this.logistics_time = logistics_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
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

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_mobile() {
            return store_mobile;
        }

        public void setStore_mobile(String store_mobile) {
            this.store_mobile = store_mobile;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        /**
         * One step of the progress line; is_check "1" when reached, "0" when not.
         */
        public static class ProgressBean {

            private String describe;
            /**
             * Compare with "1".equals(getIs_check()), literal first, so a null value counts as not
             * reached instead of throwing.
             */
            private String is_check;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }
        }
    }

    /**
     * A courier: title is shown, code is sent.
     */
    public static class ExpressBean {

        private String title;
        /**
         * Nothing here ties title to code, so when a title is picked from a list, keep the
         * matching ExpressBean so the right code follows it.
         */
        private String code;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
