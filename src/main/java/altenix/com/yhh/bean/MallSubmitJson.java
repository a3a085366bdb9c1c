/*
 * Holds one entry of a mall order submission as strings with plain accessors: cart id string,
 * coupon, dis_mode, remark and shop id.
 */
package altenix.com.yhh.bean;

/**
 * 商城提交订单需要的carts_json的数据
 */
public class MallSubmitJson {

    /**
     * The class does no splitting, joining or trimming of this text, so the getter returns it
     * exactly as it was set.
     */
    private String cart_id_str;
    private String coupon;
    private String dis_mode;
    private String remark;
    private String shop_id;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getDis_mode() {
        return dis_mode;
    }

    public void setDis_mode(String dis_mode) {
        this.dis_mode = dis_mode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCart_id_str() {
        return cart_id_str;
    }

    public void setCart_id_str(String cart_id_str) {
        this.cart_id_str = cart_id_str;
    }
}
