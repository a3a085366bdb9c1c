package altenix.com.yhh.bean;

import java.io.Serializable;

/**
 * A traveller. Passed in an Intent under "info" to the edit screen; check is only set on the app
 * side.
 */
public class GoOutPersonManager implements Serializable {
    private String id;
    private String username;
    private String mobile;
    private String idcard;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
