/*
 * Holds the category tree for one view in two lists: all first-level categories, and the
 * second-level groups of the chosen first-level one, each with its own leaf categories. The second
 * list flattens into a title per group followed by its entries, which is what GoodsClassify's item
 * types 1 and 2 express.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Goods categories (home/mall/category): the first level, and the second level of the chosen
 * first-level category with their children.
 */
public class ConcreteClassify {
    /**
     * Each first-level entry has only a cid and a title, with no image and no children, so the
     * tree below it comes only through category_two.
     */
    private List<CategoryOneBean> category_one;
    private List<CategoryTwoBean> category_two;

    public List<CategoryOneBean> getCategory_one() {
        return category_one;
    }

    public void setCategory_one(List<CategoryOneBean> category_one) {
        this.category_one = category_one;
    }

    public List<CategoryTwoBean> getCategory_two() {
        return category_two;
    }

    public void setCategory_two(List<CategoryTwoBean> category_two) {
        this.category_two = category_two;
    }

    public static class CategoryOneBean {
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

    public static class CategoryTwoBean {
        private String cid;
        private String title;
        /**
         * Leaf categories of this group; null until set, so an empty group must be checked for
         * before iterating.
         */
        private List<CategoryBean> category;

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

        public static class CategoryBean {
            private String cid;
            private String title;
            /**
             * Only the leaf level has an image; both upper levels hold just cid and title.
             */
            private String image;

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
    }
}
