/*
 * Carries the goods of one order through the review screen: the store title and goods lines come
 * in, and each line then gathers the review text, rating and pictures typed by the user. The goods
 * lines are reached through the list the parent holds, and no field is checked here.
 */
package altenix.com.yhh.bean;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one order to be reviewed (home/mall/orderEvaluation).
 */
public class MallOrderComment {

    private String store_title;
    private List<GoodsDetailBean> goods_detail;

    public String getStore_title() {
        return store_title;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public List<GoodsDetailBean> getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
        this.goods_detail = goods_detail;
    }

    /**
     * One goods line. commet, star, pics and partPics are filled on the screen, not by the server:
     * pics holds the full URLs shown, partPics the partial URLs sent, index by index.
     */
    public static class GoodsDetailBean {

        /**
         * Kept so that the review of this line can name it by the same detail_id.
         */
        private String detail_id;
        private String goods_title;
        private String thumb;
        private String spec;
        private String price;
        private String num;
        /**
         * Null until the user types something, so a line left without text stays null rather than
         * an empty String.
         */
        private String commet;
        /**
         * A float that starts at 0.0f, so an unrated line reads as 0 rather than null; a half step
         * such as 3.5f is kept as is.
         */
        private float star;
        /**
         * Both lists start empty and have no setters, so they are never null and are filled only
         * by adding to the list the getter returns. An add or remove on one must be matched on the
         * other at the same index, or the second picture shown would no longer pair with the
         * second picture sent.
         */
        private List<Uri> pics = new ArrayList<>();
        private List<Uri> partPics = new ArrayList<>();

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCommet() {
            return commet;
        }

        public void setCommet(String commet) {
            this.commet = commet;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public List<Uri> getPics() {
            return pics;
        }

        public List<Uri> getPartPics() {
            return partPics;
        }
    }
}
