package altenix.com.yhh.bean;

/**
 * One qualification picture of a store (home/mall/qualification).
 */
public class Aptitude {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
