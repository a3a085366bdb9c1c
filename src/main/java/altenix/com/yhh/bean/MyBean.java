/*
 * Holds a user's profile summary: uid, nickname, avatar, points, a token and counters for store
 * orders, country orders, activities, collections and coupons. Every value, including the
 * counters, is a String, so callers must parse before arithmetic or badge checks. Accessors are
 * plain pass-throughs with no validation, and fields stay null until set.
 */
package altenix.com.yhh.bean;

public class MyBean {

    private String uid;
    private String nickname;
    private String avatar;
    private String points;
    /**
     * Store-side order counters, one per order state. A badge check such as
     * Integer.parseInt(store_unpay) > 0 throws on null or empty text, so callers must guard those
     * cases.
     */
    private String store_unpay;
    private String store_undeliver;
    private String store_unreceive;
    private String store_unevaluate;
    private String store_after_sale;
    /**
     * A separate set of counters with the country_ prefix. It has unuse instead of the store set's
     * undeliver and unreceive, so the two groups cannot share one list of keys.
     */
    private String country_unpay;
    private String country_unuse;
    private String country_unevaluate;
    private String country_after_sale;
    /**
     * Three more string counters. Adding two of them with +, e.g. "3" and "4", concatenates to
     * "34" unless both are parsed to int first.
     */
    private String activity_num;
    private String collection_num;
    private String coupon_num;
    /**
     * The token sits as a plain field next to the profile data and is returned as set, with no
     * handling of its own.
     */
    private String token;
    /**
     * These two store counters are declared after token, with their accessors placed first; the
     * placement has no effect, and they behave like the other store_ fields.
     */
    private String store_refunding;
    private String store_complete;
    public String getStore_refunding() {
        return store_refunding;
    }

    public void setStore_refunding(String store_refunding) {
        this.store_refunding = store_refunding;
    }

    public String getStore_complete() {
        return store_complete;
    }

    public void setStore_complete(String store_complete) {
        this.store_complete = store_complete;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getStore_unpay() {
        return store_unpay;
    }

    public void setStore_unpay(String store_unpay) {
        this.store_unpay = store_unpay;
    }

    public String getStore_undeliver() {
        return store_undeliver;
    }

    public void setStore_undeliver(String store_undeliver) {
        this.store_undeliver = store_undeliver;
    }

    public String getStore_unreceive() {
        return store_unreceive;
    }

    public void setStore_unreceive(String store_unreceive) {
        this.store_unreceive = store_unreceive;
    }

    public String getStore_unevaluate() {
        return store_unevaluate;
    }

    public void setStore_unevaluate(String store_unevaluate) {
        this.store_unevaluate = store_unevaluate;
    }

    public String getStore_after_sale() {
        return store_after_sale;
    }

    public void setStore_after_sale(String store_after_sale) {
        this.store_after_sale = store_after_sale;
    }

    public String getCountry_unpay() {
        return country_unpay;
    }

    public void setCountry_unpay(String country_unpay) {
        this.country_unpay = country_unpay;
    }

    public String getCountry_unuse() {
        return country_unuse;
    }

    public void setCountry_unuse(String country_unuse) {
        this.country_unuse = country_unuse;
    }

    public String getCountry_unevaluate() {
        return country_unevaluate;
    }

    public void setCountry_unevaluate(String country_unevaluate) {
        this.country_unevaluate = country_unevaluate;
    }

    public String getCountry_after_sale() {
        return country_after_sale;
    }

    public void setCountry_after_sale(String country_after_sale) {
        this.country_after_sale = country_after_sale;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }
}
