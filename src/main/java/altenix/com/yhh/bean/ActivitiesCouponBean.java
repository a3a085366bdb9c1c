/*
 * Carries one activity coupon as text fields with plain getters and setters: id, title, offline
 * address, end time, picture and location; nothing is checked or converted.
 */
package altenix.com.yhh.bean;

public class ActivitiesCouponBean {
    private String id;
    private String title;
    private String offline_address;
    /**
     * end_time stays a string, so any expiry test must parse it itself.
     */
    private String end_time;
    private String pic;
    /**
     * Latitude and longitude are strings too, and both are null until set; map or distance code
     * must parse them as a pair.
     */
    private String offline_lat;
    private String offline_lng;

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

    public String getOffline_address() {
        return offline_address;
    }

    public void setOffline_address(String offline_address) {
        this.offline_address = offline_address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
