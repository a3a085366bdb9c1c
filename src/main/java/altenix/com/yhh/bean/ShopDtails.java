/*
 * Holds a store's detail split into two nested parts, StoreBasicBean for name, avatar, score,
 * counts and qrcode and StoreInfoBean for the three scores, register time, introduction and
 * location, plus a collect flag at the top level. Both parts are static nested classes stored by
 * reference, so either is null if never set and must be checked before use. All values are text,
 * so the scores and counts need parsing before arithmetic.
 */
package altenix.com.yhh.bean;

/**
 * Store details (home/mall/storeDetails). is_collect_store "0" means not collected.
 */
public class ShopDtails {
    private StoreBasicBean store_basic;
    private StoreInfoBean store_info;
    /**
     * Compare with "0" as a string; a null fails "0".equals too, so a check written as
     * !"0".equals(value) treats an unset flag as collected.
     */
    private String is_collect_store;

    public StoreBasicBean getStore_basic() {
        return store_basic;
    }

    public void setStore_basic(StoreBasicBean store_basic) {
        this.store_basic = store_basic;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public String getIs_collect_store() {
        return is_collect_store;
    }

    public void setIs_collect_store(String is_collect_store) {
        this.is_collect_store = is_collect_store;
    }

    public static class StoreBasicBean {
        /**
         * sid is the store id as text; regist_type is a raw code, not the descriptive text the
         * order detail carries in regist_type_desc.
         */
        private String sid;
        private String title;
        private String avatar;
        private String regist_type;
        private String compre_score;
        /**
         * A count in text; adding one after a collect means parsing it, e.g. "12" becomes 13, and
         * Integer.parseInt throws on an empty or null value.
         */
        private String collection_num;
        /**
         * Kept as given; nothing here loads or decodes it.
         */
        private String qrcode;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRegist_type() {
            return regist_type;
        }

        public void setRegist_type(String regist_type) {
            this.regist_type = regist_type;
        }

        public String getCompre_score() {
            return compre_score;
        }

        public void setCompre_score(String compre_score) {
            this.compre_score = compre_score;
        }

        public String getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(String collection_num) {
            this.collection_num = collection_num;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }

    public static class StoreInfoBean {
        /**
         * Three scores as text, e.g. "4.8"; they are separate from compre_score in the basic part
         * and nothing here averages them.
         */
        private String store_score;
        private String service_score;
        private String logistics_score;
        /**
         * Display text, not a parsed date.
         */
        private String register_time;
        private String introduce;
        private String location;

        public String getStore_score() {
            return store_score;
        }

        public void setStore_score(String store_score) {
            this.store_score = store_score;
        }

        public String getService_score() {
            return service_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getLogistics_score() {
            return logistics_score;
        }

        public void setLogistics_score(String logistics_score) {
            this.logistics_score = logistics_score;
        }

        public String getRegister_time() {
            return register_time;
        }

        public void setRegister_time(String register_time) {
            this.register_time = register_time;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
