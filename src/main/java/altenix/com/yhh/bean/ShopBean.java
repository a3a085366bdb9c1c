/*
 * Two-level value holder. A ShopBean wraps one StoreBasicBean plus an is_collect_store string, and
 * every value in both classes is stored and returned unchanged. Nothing has a default, so each
 * field reads as null until its setter runs.
 */
package altenix.com.yhh.bean;

public class ShopBean {

    /**
     * Kept by reference, not copied. getStore_basic returns the same object passed to
     * setStore_basic, so edits made through it are seen by anyone holding this ShopBean.
     */
    private StoreBasicBean store_basic;
    /**
     * Stored as text rather than a boolean, so callers must compare the string themselves.
     */
    private String is_collect_store;

    public StoreBasicBean getStore_basic() {
        return store_basic;
    }

    public void setStore_basic(StoreBasicBean store_basic) {
        this.store_basic = store_basic;
    }

    public String getIs_collect_store() {
        return is_collect_store;
    }

    public void setIs_collect_store(String is_collect_store) {
        this.is_collect_store = is_collect_store;
    }

    /**
     * Static nested class, so it can be built and filled without an enclosing ShopBean. All nine
     * fields are strings, including compre_score and collection_num, so no number parsing happens
     * here.
     */
    public static class StoreBasicBean {

        private String sid;
        private String title;
        private String avatar;
        private String regist_type;
        private String compre_score;
        private String collection_num;
        private String bg_img;
        private String qrcode;
        private String service_phone;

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

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }
}
