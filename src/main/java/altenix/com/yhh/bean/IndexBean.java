/*
 * Holds the home page answer as six independent lists: banner, middle, activity tasting,
 * destination, classify and notice. Each list has its own nested item type with plain getter and
 * setter pairs. Banner, middle and destination items share one shape of image, jump_type and
 * content, except that destination names its image thumb. Classify adds a second level, a list of
 * recommended goods under each category title. The class creates no list itself, so each one stays
 * null until its setter is called.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Home page data from home/index/appIndex.
 */
public class IndexBean {

    /**
     * The getter returns the stored list, not a copy, so callers that change it change this bean
     * too.
     */
    private List<BannerBean> banner;
    /**
     * Same item shape as banner but a separate nested type, so a MiddleBean cannot be passed where
     * a BannerBean is expected.
     */
    private List<MiddleBean> middle;
    /**
     * Each item carries only an activity id and a picture, and the id is text.
     */
    private List<ActivityTastingBean> activity_tasting;
    /**
     * The image field of these items is called thumb, not img as in banner and middle, so code
     * shared with those types must read a different getter.
     */
    private List<DestinationBean> destination;
    /**
     * This list has two levels. Each category title owns its own recom_goods list, which is also
     * null until set.
     */
    private List<ClassifyBean> classify;
    /**
     * Items keep the order of the list passed to the setter.
     */
    private List<NoticeBean> notice;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<MiddleBean> getMiddle() {
        return middle;
    }

    public void setMiddle(List<MiddleBean> middle) {
        this.middle = middle;
    }

    public List<ActivityTastingBean> getActivity_tasting() {
        return activity_tasting;
    }

    public void setActivity_tasting(List<ActivityTastingBean> activity_tasting) {
        this.activity_tasting = activity_tasting;
    }

    public List<DestinationBean> getDestination() {
        return destination;
    }

    public void setDestination(List<DestinationBean> destination) {
        this.destination = destination;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public void setClassify(List<ClassifyBean> classify) {
        this.classify = classify;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    /**
     * jump_type and content are opaque strings. This class sets no rule on which jump_type values
     * appear or how content should be read for each one.
     */
    public static class BannerBean {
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

    public static class MiddleBean {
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
     * Holds the activity id and picture for one tasting tile. Both are text and null until set.
     */
    public static class ActivityTastingBean {
        private String a_id;
        private String pic;

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class DestinationBean {
        private String thumb;
        private String jump_type;
        private String content;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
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
     * Holds a category title and its recommended goods list. The class does not require the list
     * to be non-empty.
     */
    public static class ClassifyBean {
        private String title;
        private List<RecomGoodsBean> recom_goods;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<RecomGoodsBean> getRecom_goods() {
            return recom_goods;
        }

        public void setRecom_goods(List<RecomGoodsBean> recom_goods) {
            this.recom_goods = recom_goods;
        }

        /**
         * Prices are held as text, for example "12.50". Parse them before comparing, because as
         * strings "9.90" sorts after "12.50".
         */
        public static class RecomGoodsBean {
            private String gid;
            private String thumb;
            private String title;
            private String sale_price;
            private String origin_price;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
     * n_id, remark and title are separate strings. Nothing here links remark to title or requires
     * either one.
     */
    public static class NoticeBean {
        private String n_id;
        private String remark;
        private String title;

        public String getN_id() {
            return n_id;
        }

        public void setN_id(String n_id) {
            this.n_id = n_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
