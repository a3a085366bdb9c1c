/*
 * Carries one tasting activity's id, title, picture and time window, all as text behind plain
 * getter and setter pairs with no checks.
 */
package altenix.com.yhh.bean;

/**
 * One tasting activity in the activity list.
 */
public class JudgeBean {

    private String a_id;
    private String title;
    private String pic;
    /**
     * start_time and end_time are strings, and this class fixes no format for them. Ordering or
     * comparing them needs parsing first.
     */
    private String start_time;
    private String end_time;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
