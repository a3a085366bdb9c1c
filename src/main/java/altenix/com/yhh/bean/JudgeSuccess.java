/*
 * Holds a ticket's title, serial number, validity window, and offline store name and address, all
 * as text behind plain getter and setter pairs.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

/**
 * The ticket handed out by home/activity_tasting/getTicket.
 */
public class JudgeSuccess implements Serializable {

    /**
     * The class implements Serializable without an explicit serialVersionUID, so the JVM derives
     * one from the class shape. Adding, removing or retyping a field changes that value, and
     * instances serialized before the change can no longer be read back.
     */
    private String title;
    private String ticket_sn;
    private String start_time;
    private String end_time;
    private String offline_store;
    private String offline_address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTicket_sn() {
        return ticket_sn;
    }

    public void setTicket_sn(String ticket_sn) {
        this.ticket_sn = ticket_sn;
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

    public String getOffline_store() {
        return offline_store;
    }

    public void setOffline_store(String offline_store) {
        this.offline_store = offline_store;
    }

    public String getOffline_address() {
        return offline_address;
    }

    public void setOffline_address(String offline_address) {
        this.offline_address = offline_address;
    }
}
