package altenix.com.yhh.bean;

/**
 * One region of the province / city / town tree (home/users/cityArr). check is only set on the app
 * side.
 */
public class AddressInfo {
    private String cid;
    private String title;
    private boolean check;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
