/*
 * Supplies two item kinds for a multi-type list adapter through MultiItemEntity: the group returns
 * 1 and each child returns 2. A flat list that mixes groups and their children can then be bound
 * with a different layout for each kind. The child list is stored as given, so placing children
 * after their group in the flat list is left to the caller.
 */
package altenix.com.yhh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A category group (home/country/classify), item type 1, with its child categories.
 */
public class RuralAllClassify implements MultiItemEntity {
    @Override
    public int getItemType() {
        // A fixed constant. It must differ from ChildBean's 2 and match the type the adapter
        // registers for group rows.
        return 1;
    }

    private String title;
    private List<ChildBean> child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * A child category, item type 2.
     */
    public static class ChildBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 2;
        }

        private String cid;
        private String title;
        private String image;
        private String attr;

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

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

    }
}
