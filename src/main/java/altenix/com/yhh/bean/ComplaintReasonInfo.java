/*
 * Groups complaint data in two parts of the same shape, one per section, each with its list of
 * reasons and its list of goods. A screen picks the part for its section and reads both lists from
 * it.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Complaint reasons and the order goods that may be complained about, for the mall (store)
 * and the rural section (country).
 */
public class ComplaintReasonInfo {

    private TypeBean store;
    private TypeBean country;

    public TypeBean getStore() {
        return store;
    }

    public void setStore(TypeBean store) {
        this.store = store;
    }

    public TypeBean getCountry() {
        return country;
    }

    public void setCountry(TypeBean country) {
        this.country = country;
    }

    /**
     * Used for both store and country, so handling code written against TypeBean serves either
     * section.
     */
    public static class TypeBean {
        private List<ReasonBean> reason;
        private List<GoodsBean> goods;

        public List<ReasonBean> getReason() {
            return reason;
        }

        public void setReason(List<ReasonBean> reason) {
            this.reason = reason;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }

    /**
     * A reason is a single string with no id.
     */
    public static class ReasonBean {
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * A goods entry keeps its identifiers tid, sn and gid as text alongside its title.
     */
    public static class GoodsBean {
        private String tid;
        private String sn;
        private String gid;
        private String title;
        /**
         * checked starts false on every new GoodsBean and changes only through setChecked, so a
         * selection lasts only as long as these objects are kept.
         */
        private boolean checked;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
