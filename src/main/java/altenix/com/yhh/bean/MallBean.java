/*
 * Groups the mall home page data into five lists: banners, categories, two optimization tile
 * layouts and discounted goods. Their item types are nested here, along with NewGoodsBean, which
 * is not a field of MallBean. BannerBean and both optimization types share the img, jump_type and
 * content shape but are distinct classes. Every list field is null until set, and each getter
 * returns the stored list rather than a copy. DiscountGoodsBean carries a countdown and a long
 * end_time. NewGoodsBean instead adds discount, sales count, a logistics flag and two nested
 * lists.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Mall home page (home/mall/index): banners, categories, optimization tiles and flash-sale goods.
 * The new-goods list of the same answer is read on its own as NewGoodsBean.
 */
public class MallBean {
    /**
     * Same shape as IndexBean.BannerBean but a distinct nested type, so code handling both must
     * treat them separately.
     */
    private List<BannerBean> banner;
    /**
     * Items keep the order of the list given to the setter.
     */
    private List<CategoryBean> category;
    /**
     * The transverse and portrait lists share one item shape but use separate classes. Moving a
     * tile from one layout to the other means copying it field by field.
     */
    private List<OptimizationTransverseBean> optimization_transverse;
    private List<OptimizationPortraitBean> optimization_portrait;
    /**
     * Null until set, and each item's end_time stays 0 until the screen fills it in.
     */
    private List<DiscountGoodsBean> discount_goods;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<OptimizationTransverseBean> getOptimization_transverse() {
        return optimization_transverse;
    }

    public void setOptimization_transverse(List<OptimizationTransverseBean> optimization_transverse) {
        this.optimization_transverse = optimization_transverse;
    }

    public List<OptimizationPortraitBean> getOptimization_portrait() {
        return optimization_portrait;
    }

    public void setOptimization_portrait(List<OptimizationPortraitBean> optimization_portrait) {
        this.optimization_portrait = optimization_portrait;
    }

    public List<DiscountGoodsBean> getDiscount_goods() {
        return discount_goods;
    }

    public void setDiscount_goods(List<DiscountGoodsBean> discount_goods) {
        this.discount_goods = discount_goods;
    }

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

    /**
     * id "0" stands for the whole category screen.
     */
    public static class CategoryBean {
        /**
         * id is a String, so test for "0" with "0".equals(id) rather than ==.
         */
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }

    public static class OptimizationTransverseBean {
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

    public static class OptimizationPortraitBean {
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
     * count_down is the seconds left; end_time is set by the screen as epoch milliseconds.
     */
    public static class DiscountGoodsBean {
        private String gid;
        private String title;
        private String thumb;
        /**
         * The price field here is named price, while NewGoodsBean names its price sale_price.
         */
        private String price;
        private String origin_price;
        /**
         * Held as text, so it must be parsed before it can be turned into an end time.
         */
        private String count_down;
        /**
         * A primitive long, so it reads 0 until set. For example, a count_down of "3600" is one
         * hour, which is 3600000 in milliseconds.
         */
        private long end_time;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getCount_down() {
            return count_down;
        }

        public void setCount_down(String count_down) {
            this.count_down = count_down;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * No MallBean field uses this type. It is a standalone nested class, filled from a separate
     * list.
     */
    public static class NewGoodsBean {
        private String gid;
        private String title;
        private String thumb;
        private String sale_price;
        private String origin_price;
        /**
         * discount and pay_num are text like the prices, so parse them before any arithmetic.
         */
        private String discount;
        private String pay_num;
        /**
         * A flag held as text. The class fixes no values for it, so callers decide what counts as
         * set.
         */
        private String is_logistics;
        /**
         * Each activity entry holds only a title. The list is null until set.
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public String getIs_logistics() {
            return is_logistics;
        }

        public void setIs_logistics(String is_logistics) {
            this.is_logistics = is_logistics;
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
         * Holds a single title string.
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

        /**
         * Has the same single path field as GoodsKillBean.OptimizationBean but is a separate type,
         * so values cannot be shared between the two without copying.
         */
        public static class OptimizationBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
