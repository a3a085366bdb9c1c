/*
 * Holds the rural home page as five lists, each of its own nested bean type, set and read through
 * plain accessors. Banner entries and activity entries share one shape: image, jump_type and
 * content. Classify entries nest recommended goods, while classify_2 and destination entries carry
 * title and sub_title text. Nothing is parsed or checked, so every list may be null or empty and
 * every price is text.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Rural home page (home/country/index): banner, classify grid and its second row,
 * activity recommendations and destinations. jump_type and content feed JumpUtils.
 */
public class RuralBean {
    /**
     * Each list is stored by reference. A section whose list is null or empty has nothing to
     * render, so a screen should skip it rather than index into it.
     */
    private List<BannerBean> banner;
    private List<ClassifyBean> classify;
    private List<Classify2Bean> classify_2;
    private List<ActivityRecomBean> activity_recom;
    /**
     * The order of each list is the order in which it was set, because nothing here sorts.
     */
    private List<DestinationBean> destination;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public void setClassify(List<ClassifyBean> classify) {
        this.classify = classify;
    }

    public List<Classify2Bean> getClassify_2() {
        return classify_2;
    }

    public void setClassify_2(List<Classify2Bean> classify_2) {
        this.classify_2 = classify_2;
    }

    public List<ActivityRecomBean> getActivity_recom() {
        return activity_recom;
    }

    public void setActivity_recom(List<ActivityRecomBean> activity_recom) {
        this.activity_recom = activity_recom;
    }

    public List<DestinationBean> getDestination() {
        return destination;
    }

    public void setDestination(List<DestinationBean> destination) {
        this.destination = destination;
    }

    /**
     * Holds an image plus jump data. BannerBean and ActivityRecomBean have the same three fields
     * but are separate classes, so code written for one will not accept the other.
     */
    public static class BannerBean {
        private String img;
        private String jump_type;
        /**
         * Kept as text and not interpreted here. What it holds is decided by whoever reads it
         * together with jump_type.
         */
        private String content;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * A top category with a nested list of recommended goods. recom_goods may be null or empty
     * even when the category itself is present.
     */
    public static class ClassifyBean {
        private String cid;
        private String title;
        private String image;
        /**
         * Stored as text and left uninterpreted here.
         */
        private String attr;
        private List<RecomGoodsBean> recom_goods;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public List<RecomGoodsBean> getRecom_goods() {
            return recom_goods;
        }

        public void setRecom_goods(List<RecomGoodsBean> recom_goods) {
            this.recom_goods = recom_goods;
        }

        /**
         * Nested inside ClassifyBean, so it is referenced as
         * RuralBean.ClassifyBean.RecomGoodsBean. Its prices are text; for example, sale_price 8.8
         * and origin_price 12 must be parsed before a saving of 3.2 can be shown.
         */
        public static class RecomGoodsBean {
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

    /**
     * A second-row category. It has sub_title in place of image and no goods list, so it cannot
     * stand in for ClassifyBean.
     */
    public static class Classify2Bean {
        private String cid;
        private String title;
        private String sub_title;
        private String attr;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

    }

    /**
     * Has the same three fields as BannerBean but is a distinct type, so a helper that handles
     * both must take the fields rather than the bean.
     */
    public static class ActivityRecomBean {
        private String img;
        private String jump_type;
        private String content;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Holds did, title, sub_title and thumb as text. thumb is stored as received, with no default
     * when it is null.
     */
    public static class DestinationBean {
        private String did;
        private String title;
        private String sub_title;
        private String thumb;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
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

    }
}
