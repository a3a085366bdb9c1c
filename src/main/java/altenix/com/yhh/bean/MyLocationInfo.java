package altenix.com.yhh.bean;

/**
 * The server's ids for a located place name; only the town is read.
 */
public class MyLocationInfo {

    private TownBean town;

    public TownBean getTown() {
        return town;
    }

    public void setTown(TownBean town) {
        this.town = town;
    }

    public static class TownBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
