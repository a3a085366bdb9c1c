package altenix.com.yhh.bean;

/**
 * One chat row; type "1" is a message from the other side, "2" one of the user's own.
 */
public class ChatBean {

    private String type;

    public ChatBean(int type) {
        this.type = String.valueOf(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
