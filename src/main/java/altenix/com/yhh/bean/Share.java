package altenix.com.yhh.bean;

/**
 * One share target of the share dialog: its icon (a drawable resource id) and its name.
 */
public class Share {

    private int resId;
    private String name;

    public Share(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
