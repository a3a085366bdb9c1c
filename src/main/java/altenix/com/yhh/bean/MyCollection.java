/*
 * Holds one collected item in a single flat class whose fields cover every collect_type. Fields
 * that do not apply to an item's type can be left null, so code should branch on collect_type
 * before choosing between goods fields such as gid and prices and shop fields such as store_id and
 * the scores. Two nested beans carry activity titles and optimization paths as lists. Two
 * primitive flags hold selection and visibility state for the list screen.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One collected item. collect_type: 1 mall goods, 2 mall shop, 3 rural goods, 4 rural shop. check
 * and show are only set on the app side.
 */
public class MyCollection {
    /**
     * A text code, so compare it as a string: "3".equals(collect_type) selects a rural goods item,
     * and a null or unknown value matches none of the four codes.
     */
    private String collect_type;
    private String gid;
    private String store_id;
    private String title;
    private String thumb;
    private String avatar;
    /**
     * The three prices sit side by side as text. Showing a reduction means parsing sale_price and
     * origin_price first; for example, 12.50 and 15.00 give 2.50 off.
     */
    private String min_price;
    private String sale_price;
    private String origin_price;
    private String pay_num;
    private String sale_num;
    private String score;
    /**
     * Stored exactly as received, with no unit applied here.
     */
    private String distance;
    private String regist_type;
    private String compre_score;
    private String logistics_score;
    private String service_score;
    private String store_score;
    /**
     * Both lists are stored by reference and may be null or empty, so iterate them only after a
     * null check.
     */
    private List<ActivityBean> activity;
    private List<OptimizationBean> optimization;
    /**
     * check and show are primitives, so both default to false and stay false until the app sets
     * them. Nothing here links show to check.
     */
    private boolean check;
    private boolean show;

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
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

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getService_score() {
        return service_score;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public String getStore_score() {
        return store_score;
    }

    public void setStore_score(String store_score) {
        this.store_score = store_score;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Holds only a title string for one activity tag.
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
     * Holds only a path string, and nothing here resolves it into a full address.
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
