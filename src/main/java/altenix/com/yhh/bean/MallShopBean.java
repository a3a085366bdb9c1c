/*
 * Carries one mall shop's header data and a preview list of its goods, with each preview holding
 * only gid and thumb. All values are stored and returned as given, with no parsing and no
 * defaults.
 */
package altenix.com.yhh.bean;

import java.util.List;

public class MallShopBean {
    private String store_id;
    private String title;
    private String avatar;
    private String regist_type_text;
    /**
     * The three scores are Strings, so any caller that shows them as ratings or compares them must
     * parse them first.
     */
    private String logistics_score;
    private String store_score;
    private String service_score;
    /**
     * setGoods_list keeps the caller's own list object and getGoods_list returns that same object.
     * The field is null until set and may be empty.
     */
    private List<GoodsListBean> goods_list;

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

    public String getRegist_type_text() {
        return regist_type_text;
    }

    public void setRegist_type_text(String regist_type_text) {
        this.regist_type_text = regist_type_text;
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

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Holds only gid and thumb, so a goods preview built from it has no title or price to show.
     */
    public static class GoodsListBean {
        private String gid;
        private String thumb;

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
    }
}
