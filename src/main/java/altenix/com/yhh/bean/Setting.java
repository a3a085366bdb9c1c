/*
 * Holds five text values with plain getters and setters: phone, version and three mark_ fields.
 * None of them is parsed or checked on set.
 */
package altenix.com.yhh.bean;

public class Setting {
    private String phone;
    /**
     * Plain text; comparing versions needs parsing, since string order puts "10" before "9".
     */
    private String version;
    private String mark_wx;
    private String mark_qq;
    private String mark_xl;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMark_wx() {
        return mark_wx;
    }

    public void setMark_wx(String mark_wx) {
        this.mark_wx = mark_wx;
    }

    public String getMark_qq() {
        return mark_qq;
    }

    public void setMark_qq(String mark_qq) {
        this.mark_qq = mark_qq;
    }

    public String getMark_xl() {
        return mark_xl;
    }

    public void setMark_xl(String mark_xl) {
        this.mark_xl = mark_xl;
    }
}
