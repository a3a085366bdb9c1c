/*
 * Holds a store category group with its sub-categories for an expandable list. cid and title come
 * with the group and with each CategoryBean, while ex is a boolean kept only in memory.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One category group of a store (home/mall/getStoreCategory) with its sub-categories. ex is local
 * state: whether the group is expanded.
 */
public class ShopClassify {
    private String cid;
    private String title;
    private List<CategoryBean> category;
    /**
     * Starts false, so every group is collapsed until a screen sets it; toggling it leaves
     * category untouched.
     */
    private boolean ex;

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

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public boolean isEx() {
        return ex;
    }

    public void setEx(boolean ex) {
        this.ex = ex;
    }

    public static class CategoryBean {
        private String cid;
        private String title;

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
    }
}
