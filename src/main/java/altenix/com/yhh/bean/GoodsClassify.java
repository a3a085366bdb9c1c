package altenix.com.yhh.bean;

import altenix.com.yhh.adapter.MultipleItem;

/**
 * One entry of the category screen's list: a second-level title (item type 1) or one of its
 * categories (item type 2), built by GoodsClassifyAty from ConcreteClassify.
 */
public class GoodsClassify extends MultipleItem {
    private String cid;
    private String title;
    private String image;

    public GoodsClassify(int itemType) {
        super(itemType);
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
