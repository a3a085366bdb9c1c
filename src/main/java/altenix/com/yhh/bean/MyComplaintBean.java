/*
 * Holds one complaint as Strings plus a list of picture entries, set and read without checks.
 * status_text is a separate stored label, so changing status does not update it.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One complaint; status "1" may still be cancelled, "2" is closed. content and pic are
 * shown by the detail screen.
 */
public class MyComplaintBean {

    private String cid;
    private String type;
    private String reason;
    private String order_sn;
    private String goods_title;
    private String content;
    /**
     * Test status as a string, for example "1".equals(status) before offering cancel. A null
     * status matches neither "1" nor "2".
     */
    private String status;
    private String status_text;
    private String create_time;
    /**
     * The list is kept as given, so it is null until set and may be empty. A detail screen should
     * handle both cases before it shows pictures.
     */
    private List<String> pic;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
