/*
 * Holds one rural goods page: scalar facts as text, then lists of banners, bookable days, specs
 * and recommended goods, plus one embedded store object. The nested types are plain holders.
 * SpecBean alone carries a boolean selection flag, which starts false and changes only through
 * setCheck. Nothing here ties attr to which lists are filled, so spec and available_days may each
 * be set, null or empty whatever attr holds.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Rural goods details (home/country/goodsDetail). attr 1 has specs, 2 check-in and check-out
 * dates, 3 one booking date; available_days lists the bookable days with their prices.
 */
public class StayGoodsDetails {
    private String gid;
    private String store_id;
    private String title;
    private String sub_title;
    private String thumb;
    private String sale_price;
    private String origin_price;
    private String sale_num;
    /**
     * A String, so testing for a value such as 2 is written "2".equals(attr). That form also
     * returns false rather than throwing when attr is null.
     */
    private String attr;
    private String score;
    private String comment_num;
    private String content;
    private String is_collect;
    /**
     * video and audio are independent strings, and either one may be null or empty while the other
     * is set.
     */
    private String video;
    private String audio;
    private String share_url;
    private String qrcode;
    /**
     * Each banner entry wraps a single path string, unlike the store banners, which also carry
     * jump_type and content.
     */
    private List<BannerBean> banner;
    private List<AvailableDays> available_days;
    private List<SpecBean> spec;
    /**
     * A single object, not a list, and null if never set. A call such as getStore().getTitle()
     * throws a NullPointerException unless store is checked first.
     */
    private StoreBean store;
    private List<RecomBean> recom;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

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

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<AvailableDays> getAvailable_days() {
        return available_days;
    }

    public void setAvailable_days(List<AvailableDays> available_days) {
        this.available_days = available_days;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<RecomBean> getRecom() {
        return recom;
    }

    public void setRecom(List<RecomBean> recom) {
        this.recom = recom;
    }

    public static class BannerBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }

    /**
     * num and sale_price are strings for each spec. A total for 2 units of a spec priced "99.5"
     * comes to 199.0 only after parsing both.
     */
    public static class SpecBean {
        private String spec_id;
        private String spec;
        private String sale_price;
        private String num;
        /**
         * Starts false. Its accessor is getCheck rather than isCheck, unlike the flags in
         * StayBean, so code written against isCheck() will not compile against this type.
         */
        private boolean check;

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

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }

    /**
     * Repeats most header fields of StayDetails, including coordinates and phone, but has no lists
     * or comment counts. It is a separate type, so values are not shared with StayDetails.
     */
    public static class StoreBean {
        private String title;
        private String avatar;
        private String compre_score;
        private String regist_type_desc;
        private String address;
        private String distance;
        private String service_phone;
        private String lat;
        private String lng;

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

        public String getRegist_type_desc() {
            return regist_type_desc;
        }

        public void setRegist_type_desc(String regist_type_desc) {
            this.regist_type_desc = regist_type_desc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

    }

    /**
     * Unlike the other goods types here, it has no sale_num. A recommended item carries only its
     * id, title, image and the two prices, all as text.
     */
    public static class RecomBean {
        private String gid;
        private String title;
        private String thumb;
        private String sale_price;
        private String origin_price;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

    }
}
