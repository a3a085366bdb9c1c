/*
 * Holds the fields of an app update check, all as plain strings with pass-through accessors:
 * package name and size, download location, version, description, a must-update flag and a status.
 */
package altenix.com.yhh.bean;

/**
 * 升级实体类
 */
public class CheckUpdate {

    /**
     * Size is text rather than a number, so it can be shown as received but needs parsing before
     * any size comparison.
     */
    private String apksize;
    private String app_type;
    private String apkname;
    private String uptime;
    private String appurl;
    /**
     * Version is also text. String.compareTo is lexicographic, so "10" sorts before "9" unless the
     * parts are parsed as numbers first.
     */
    private String version;
    private String update_desc;
    private String is_must;
    private String status;

    public String getApksize() {
        return apksize;
    }

    public void setApksize(String apksize) {
        this.apksize = apksize;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getIs_must() {
        return is_must;
    }

    public void setIs_must(String is_must) {
        this.is_must = is_must;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
