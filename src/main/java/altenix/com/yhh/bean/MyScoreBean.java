/*
 * Holds a points total and a list of detail rows, each row holding event, time, type and points as
 * Strings. The total is stored apart from the rows, so nothing here checks that it equals their
 * sum.
 */
package altenix.com.yhh.bean;

import java.util.List;

public class MyScoreBean {
    private String total_points;
    private List<DetailsBean> details;

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {
        private String event;
        private String time;
        /**
         * No values for type are fixed in this class. Show it, or branch on it only by string
         * comparison; points is also unparsed text.
         */
        private String type;
        private String points;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
