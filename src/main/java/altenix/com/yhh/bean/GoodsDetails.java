/*
 * Holds the whole goods details page in one object: the goods itself, its store, an optional
 * physical store link, delivery and activity flags, reviews, the detail text, recommended goods
 * and tags. Nested classes give each part its own getters and setters, and nothing is computed,
 * checked or converted, so every field, list and nested object is null until set and every number
 * arrives as text. Screens read the parts separately, each null-checking the part it shows.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Goods details page (home/mall/goodsDetails). The flags are text: is_can_deliver "1" means the
 * chosen town is served, is_collect_store "0" means not collected, and the is_join_* flags "0" mean
 * not taking part.
 */
public class GoodsDetails {
    /**
     * goods_info, store_info and physical_store are separate objects, so a screen must null-check
     * each before reading its fields.
     */
    private GoodsInfoBean goods_info;
    private StoreInfoBean store_info;
    private PhysicalStoreBean physical_store;
    /**
     * is_can_deliver and distribution_area come together; the area text is kept as given and not
     * matched against any address here.
     */
    private String is_can_deliver;
    private String distribution_area;
    /**
     * is_collect_store is only a copy of the server's value; toggling a collection in the app does
     * not change it unless setIs_collect_store is called.
     */
    private String is_collect_store;
    /**
     * The two is_join_* flags are independent, so as far as this bean goes, goods can take part in
     * the discount and the tasting activity at once.
     */
    private String is_join_activity_discount;
    /**
     * activity_discount_count_down is text and is read alongside is_join_activity_discount; a
     * timer must parse it before counting down.
     */
    private String activity_discount_count_down;
    private String is_join_activity_tasting;
    /**
     * goods_evaluation_total_num is a separate count, so it can be larger than the size of
     * user_evaluation, which may hold only a few reviews.
     */
    private String goods_evaluation_total_num;
    private List<UserEvaluationBean> user_evaluation;
    /**
     * goods_detail is a single string holding the whole detail body; the bean does not split or
     * parse it.
     */
    private String goods_detail;
    private List<RecommendGoodsBean> recommend_goods;
    /**
     * The page-level tags use the same OptimizationBean as each recommended goods, so one adapter
     * can render both lists.
     */
    private List<OptimizationBean> optimization;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public PhysicalStoreBean getPhysical_store() {
        return physical_store;
    }

    public void setPhysical_store(PhysicalStoreBean physical_store) {
        this.physical_store = physical_store;
    }

    public String getIs_can_deliver() {
        return is_can_deliver;
    }

    public void setIs_can_deliver(String is_can_deliver) {
        this.is_can_deliver = is_can_deliver;
    }

    public String getDistribution_area() {
        return distribution_area;
    }

    public void setDistribution_area(String distribution_area) {
        this.distribution_area = distribution_area;
    }

    public String getIs_collect_store() {
        return is_collect_store;
    }

    public void setIs_collect_store(String is_collect_store) {
        this.is_collect_store = is_collect_store;
    }

    public String getIs_join_activity_discount() {
        return is_join_activity_discount;
    }

    public void setIs_join_activity_discount(String is_join_activity_discount) {
        this.is_join_activity_discount = is_join_activity_discount;
    }

    public String getActivity_discount_count_down() {
        return activity_discount_count_down;
    }

    public void setActivity_discount_count_down(String activity_discount_count_down) {
        this.activity_discount_count_down = activity_discount_count_down;
    }

    public String getIs_join_activity_tasting() {
        return is_join_activity_tasting;
    }

    public void setIs_join_activity_tasting(String is_join_activity_tasting) {
        this.is_join_activity_tasting = is_join_activity_tasting;
    }

    public String getGoods_evaluation_total_num() {
        return goods_evaluation_total_num;
    }

    public void setGoods_evaluation_total_num(String goods_evaluation_total_num) {
        this.goods_evaluation_total_num = goods_evaluation_total_num;
    }

    public List<UserEvaluationBean> getUser_evaluation() {
        return user_evaluation;
    }

    public void setUser_evaluation(List<UserEvaluationBean> user_evaluation) {
        this.user_evaluation = user_evaluation;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public List<RecommendGoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<RecommendGoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    public List<OptimizationBean> getOptimization() {
        return optimization;
    }

    public void setOptimization(List<OptimizationBean> optimization) {
        this.optimization = optimization;
    }

    /**
     * The goods' own data: id, title, media, prices, discount text, location, postage, sales, QR
     * code and share link, all as strings except the banner list.
     */
    public static class GoodsInfoBean {
        private String gid;
        private String title;
        private String thumb;
        /**
         * video, video_thumb and audio are independent and any of them may be null, so each media
         * player must check its own field.
         */
        private String video;
        private String video_thumb;
        private String audio;
        /**
         * Banner images, each a BannerBean holding a path; the list is null until set.
         */
        private List<BannerBean> banner;
        /**
         * Each price comes as a low and a highest value, e.g. "10" and "15" can be shown as a
         * range; the bean neither parses nor orders them, so a caller must handle equal or swapped
         * values.
         */
        private String sale_price;
        private String highest_sale_price;
        /**
         * origin_price and highest_origin_price pair the same way as the sale prices.
         */
        private String origin_price;
        private String highest_origin_price;
        /**
         * discount_desc is display text with no amount field beside it; no discount is computed
         * here.
         */
        private String discount_desc;
        private String location;
        /**
         * postage and sale_num are text; parse them before comparing with zero or summing.
         */
        private String postage;
        private String sale_num;
        /**
         * qrcode and share_url are kept as separate strings; neither is built from gid here.
         */
        private String qrcode;
        private String share_url;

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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_thumb() {
            return video_thumb;
        }

        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getHighest_sale_price() {
            return highest_sale_price;
        }

        public void setHighest_sale_price(String highest_sale_price) {
            this.highest_sale_price = highest_sale_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getHighest_origin_price() {
            return highest_origin_price;
        }

        public void setHighest_origin_price(String highest_origin_price) {
            this.highest_origin_price = highest_origin_price;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public void setDiscount_desc(String discount_desc) {
            this.discount_desc = discount_desc;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * A banner entry carries only a path; the list keeps the images in the order they were
         * set.
         */
        public static class BannerBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }

    /**
     * The seller's card: id, title, avatar, registration type, four scores and a service phone.
     */
    public static class StoreInfoBean {
        private String sid;
        private String title;
        private String avatar;
        private String regist_type;
        /**
         * The four scores are strings; to show stars or compare them a caller must parse them,
         * e.g. "4.8" to 4.8.
         */
        private String compre_score;
        private String logistics_score;
        private String store_score;
        private String service_score;
        /**
         * service_phone is raw text and is not checked for format here.
         */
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

        public String getLogistics_score() {
            return logistics_score;
        }

        public void setLogistics_score(String logistics_score) {
            this.logistics_score = logistics_score;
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

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }

    /**
     * The physical store link holds only a_id, and physical_store itself may be null.
     */
    public static class PhysicalStoreBean {
        private String a_id;

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }
    }

    /**
     * One review: reviewer avatar, nickname and text, with no rating or time fields.
     */
    public static class UserEvaluationBean {
        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A recommended goods: id, title, thumbnail, sale and original price, paid count, activity
     * titles and tags.
     */
    public static class RecommendGoodsBean {
        private String gid;
        private String title;
        private String thumb;
        /**
         * sale_price and origin_price give a single price each here, unlike GoodsInfoBean's low
         * and highest pairs.
         */
        private String sale_price;
        private String origin_price;
        /**
         * pay_num is text like the prices and must be parsed before any sum or sort.
         */
        private String pay_num;
        /**
         * The activity and optimization lists are null until set, so a row must check both before
         * showing badges.
         */
        private List<ActivityBean> activity;
        private List<OptimizationBean> optimization;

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

        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<OptimizationBean> getOptimization() {
            return optimization;
        }

        public void setOptimization(List<OptimizationBean> optimization) {
            this.optimization = optimization;
        }

        /**
         * An activity carries only a title.
         */
        public static class ActivityBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * A certification or optimization tag: its image and title.
     */
    public static class OptimizationBean {
        /**
         * Used both at page level and inside each RecommendGoodsBean; path and title are
         * independent strings.
         */
        private String path;
        private String title;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
