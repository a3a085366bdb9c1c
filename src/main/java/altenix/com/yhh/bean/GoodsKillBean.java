/*
 * Holds one flash-sale goods entry as plain data. Each field is private and reached only through a
 * getter and setter pair that stores or returns the value without checks or conversion. Prices,
 * discount, sales count and count_down stay as text, so the caller must parse them before any
 * arithmetic. end_time is the only numeric field.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One flash-sale goods entry of home/mall/flashSale. count_down arrives in seconds; GoodsKillAty
 * sets end_time (epoch milliseconds) from it.
 */
public class GoodsKillBean {
    private String gid;
    private String title;
    private String thumb;
    private String price;
    private String origin_price;
    private String discount;
    private String pay_num;
    /**
     * Held as text, so it has to be parsed to a number before an end time can be worked out from
     * it.
     */
    private String count_down;
    /**
     * A primitive long, so it reads 0 until a caller sets it. Going from seconds to milliseconds
     * multiplies by 1000: a count_down of "90" matches a span of 90000 here.
     */
    private long end_time;
    /**
     * Null until set. The setter keeps the list it is given rather than a copy, so later changes
     * to that list show through the getter.
     */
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

    public List<OptimizationBean> getOptimization() {
        return optimization;
    }

    public void setOptimization(List<OptimizationBean> optimization) {
        this.optimization = optimization;
    }

    /**
     * Carries a single path string for one optimization entry. The path is null until set.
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
