/*
 * Holds the detail of one activity coupon with plain getters and setters, every field a string:
 * title, offline address, code, usable time, picture, QR code and coordinates.
 */
package altenix.com.yhh.bean;

public class ActivitiesCouponDetailsBean {
    private String title;
    private String offline_address;
    /**
     * code and qrcode are separate fields; nothing here derives one from the other.
     */
    private String code;
    /**
     * can_use_time is kept as given, not parsed into a time range.
     */
    private String can_use_time;
    private String pic;
    private String qrcode;
    /**
     * offline_lat and offline_lng are null until set and must be parsed before they are used as
     * numbers.
     */
    private String offline_lat;
    private String offline_lng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOffline_address() {
        return offline_address;
    }

    public void setOffline_address(String offline_address) {
        this.offline_address = offline_address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCan_use_time() {
        return can_use_time;
    }

    public void setCan_use_time(String can_use_time) {
        this.can_use_time = can_use_time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getOffline_lat() {
        return offline_lat;
    }

    public void setOffline_lat(String offline_lat) {
        this.offline_lat = offline_lat;
    }

    public String getOffline_lng() {
        return offline_lng;
    }

    public void setOffline_lng(String offline_lng) {
        this.offline_lng = offline_lng;
    }
}
