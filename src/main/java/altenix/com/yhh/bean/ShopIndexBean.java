/*
 * Holds the store home data as two lists of plain nested value objects: banners and recommended
 * goods. Each nested type only stores values through getters and setters. Every value is text or a
 * list, and nothing here checks or derives anything, so any parsing or null handling falls to
 * whoever reads it.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Store home tab (home/mall/storeIndex): banners and recommended goods. type of a recommended goods
 * is set by ShopIndexFragment to its position.
 */
public class ShopIndexBean {
    /**
     * Null until setBanner is called. The getter returns this same list object, so anything a
     * caller adds to or removes from it changes this bean in place.
     */
    private List<BannerBean> banner;
    private List<RecommendGoodsBean> recommend_goods;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<RecommendGoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<RecommendGoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    /**
     * A banner is an image plus jump_type and content strings. They are stored exactly as set, and
     * this class never interprets them.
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

    public static class RecommendGoodsBean {
        private String gid;
        private String title;
        private String thumb;
        private String tj_remark;
        /**
         * Kept as a String, not an int. A position such as 3 goes in as String.valueOf(3), giving
         * "3", and comes back out through Integer.parseInt. That parse throws if the text was
         * never set or is empty.
         */
        private String type;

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

        public String getTj_remark() {
            return tj_remark;
        }

        public void setTj_remark(String tj_remark) {
            this.tj_remark = tj_remark;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
