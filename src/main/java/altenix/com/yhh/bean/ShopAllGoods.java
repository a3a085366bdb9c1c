/*
 * Holds one goods entry of the mall lists, mixing fields that come with the entry and two that the
 * screens fill in: type for the cell layout and end_time for a countdown deadline. count_down is
 * seconds in text while end_time is a long in milliseconds, so the conversion multiplies by 1000,
 * e.g. count_down "90" read at 1,000,000 ms gives end_time 1,090,000.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One goods entry of home/mall/goodsList and home/mall/storeNewGoods.
 * type is set by the screens ("1" grid cell, "2" full row); count_down is the seconds left and
 * end_time the deadline in epoch milliseconds that the screens compute from it.
 */
public class ShopAllGoods {
    private String gid;
    private String title;
    private String thumb;
    private String sale_price;
    /**
     * origin_price and discount are text beside sale_price; none of the three is derived from
     * another here.
     */
    private String origin_price;
    private String discount;
    private String pay_num;
    private String is_logistics;
    private String count_down;
    /**
     * Defaults to 0 until a screen sets it, so 0 means no deadline has been computed yet.
     */
    private long end_time;
    /**
     * Null until a screen sets it, so a layout check for "1" or "2" matches neither on a fresh
     * entry.
     */
    private String type;
    /**
     * Lists of single-field beans, a title each and a path each, stored by reference and null
     * until set.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public static class ActivityBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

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
