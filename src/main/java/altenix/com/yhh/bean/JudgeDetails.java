/*
 * Holds the detail of one listing: ids, title and picture, a time window, total and received
 * counts, and an offline store with address and coordinates. It also holds prices, a receive flag
 * with button text, distance, detail text, a nested store summary and a list of qualification
 * entries. Every scalar is a String and every accessor is a plain pass-through, so any numeric,
 * date or flag logic belongs to callers. The nested StoreinfoBean and QualificationsBean are
 * static, so they can be created on their own without an outer instance.
 */
package altenix.com.yhh.bean;

import java.util.List;

public class JudgeDetails {

    private String a_id;
    /**
     * This field is independent of storeinfo.store_id; setting one does not change the other.
     */
    private String store_id;
    private String gid;
    private String title;
    private String pic;
    /**
     * Start and end times are raw strings; checking whether now falls inside the window requires
     * parsing them into a comparable form first.
     */
    private String start_time;
    private String end_time;
    /**
     * Counts are text, so comparing them as strings misleads: "100".compareTo("99") is negative
     * although 100 > 99. Parse both to int before computing total_num minus receive_num, e.g. 50 -
     * 12 = 38.
     */
    private String total_num;
    private String receive_num;
    private String offline_store;
    private String offline_pic;
    private String offline_address;
    /**
     * Longitude and latitude are separate strings and must be parsed, e.g. with
     * Double.parseDouble, before any map or distance use. A null or empty value makes that parse
     * throw.
     */
    private String offline_lng;
    private String offline_lat;
    private String type;
    private String online_price;
    /**
     * The receive flag and the matching button label are stored independently; nothing here keeps
     * the label in step with the flag.
     */
    private String can_receive;
    private String btn_text;
    private String distance;
    /**
     * Kept next to online_price as a separate string; no relation between the two prices is
     * enforced here.
     */
    private String goods_price;
    /**
     * Null until set, so callers reading store fields through getStoreinfo() must handle that
     * case.
     */
    private StoreinfoBean storeinfo;
    private String detail_info;
    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so edits
     * made to that list elsewhere are visible through this object.
     */
    private List<QualificationsBean> qualifications;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public String getOffline_store() {
        return offline_store;
    }

    public void setOffline_store(String offline_store) {
        this.offline_store = offline_store;
    }

    public String getOffline_pic() {
        return offline_pic;
    }

    public void setOffline_pic(String offline_pic) {
        this.offline_pic = offline_pic;
    }

    public String getOffline_address() {
        return offline_address;
    }

    public void setOffline_address(String offline_address) {
        this.offline_address = offline_address;
    }

    public String getOffline_lng() {
        return offline_lng;
    }

    public void setOffline_lng(String offline_lng) {
        this.offline_lng = offline_lng;
    }

    public String getOffline_lat() {
        return offline_lat;
    }

    public void setOffline_lat(String offline_lat) {
        this.offline_lat = offline_lat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOnline_price() {
        return online_price;
    }

    public void setOnline_price(String online_price) {
        this.online_price = online_price;
    }

    public String getCan_receive() {
        return can_receive;
    }

    public void setCan_receive(String can_receive) {
        this.can_receive = can_receive;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public StoreinfoBean getStoreinfo() {
        return storeinfo;
    }

    public void setStoreinfo(StoreinfoBean storeinfo) {
        this.storeinfo = storeinfo;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    public List<QualificationsBean> getQualifications() {
        return qualifications;
    }

    public void setQualifications(List<QualificationsBean> qualifications) {
        this.qualifications = qualifications;
    }

    /**
     * Store summary nested in the detail, all strings: id, name, avatar, several score values and
     * a registration type description.
     */
    public static class StoreinfoBean {

        private String store_id;
        private String title;
        private String avatar;
        /**
         * Scores are strings, so averaging or formatting them requires parsing first, e.g. "4.8"
         * to 4.8 before rounding.
         */
        private String compre_score;
        private String store_score;
        private String service_score;
        private String logistics_score;
        private String regist_type_desc;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompre_score() {
            return compre_score;
        }

        public void setCompre_score(String compre_score) {
            this.compre_score = compre_score;
        }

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

        public String getRegist_type_desc() {
            return regist_type_desc;
        }

        public void setRegist_type_desc(String regist_type_desc) {
            this.regist_type_desc = regist_type_desc;
        }
    }

    /**
     * One qualification entry with id, logo and title; the outer object holds a list of these.
     */
    public static class QualificationsBean {

        private String quali_id;
        private String logo;
        private String title;

        public String getQuali_id() {
            return quali_id;
        }

        public void setQuali_id(String quali_id) {
            this.quali_id = quali_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
