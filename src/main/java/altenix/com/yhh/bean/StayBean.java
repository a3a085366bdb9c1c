/*
 * Carries one page of stays together with the menus that narrow it: districts, sort options,
 * categories with child entries, and filter sections with options. The menu entries each hold a
 * boolean selection flag beside their data. Each stay entry holds one boolean of its own. None of
 * these types contain logic. Selecting an entry only means calling its setter, and keeping a menu
 * to one choice by clearing the other entries is left to the caller.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Stay list (home/country/getList) with its district, sort, category and filter menus.
 * The check and lookMore flags are local screen state and start false.
 */
public class StayBean {
    /**
     * Every list starts null and is returned by reference. A caller must test for null before
     * iterating, and items added through a getter land in this bean itself.
     */
    private List<DatalistBean> datalist;
    private List<DistrictBean> district;
    private List<SortOptionBean> sortOption;
    private List<CategoryBean> category;
    private List<FilterSectionBean> filter_section;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public List<DistrictBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<DistrictBean> district) {
        this.district = district;
    }

    public List<SortOptionBean> getSortOption() {
        return sortOption;
    }

    public void setSortOption(List<SortOptionBean> sortOption) {
        this.sortOption = sortOption;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<FilterSectionBean> getFilter_section() {
        return filter_section;
    }

    public void setFilter_section(List<FilterSectionBean> filter_section) {
        this.filter_section = filter_section;
    }

    /**
     * Score, sales, distance and minimum price all arrive as text, so ordering stores needs
     * parsing first. As strings "128" sorts before "98", because '1' comes before '9', although
     * 128 is the larger number.
     */
    public static class DatalistBean {
        private String store_id;
        private String title;
        private String avatar;
        private String compre_score;
        private String total_sale;
        private String location;
        private String distance;
        private String min_price;
        private List<GoodsBean> goods;
        /**
         * Starts false for each new instance. Nothing in the class writes it except setLookMore,
         * so it changes only when that setter is called.
         */
        private boolean isLookMore;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompre_score() {
            return compre_score;
        }

        public void setCompre_score(String compre_score) {
            this.compre_score = compre_score;
        }

        public String getTotal_sale() {
            return total_sale;
        }

        public void setTotal_sale(String total_sale) {
            this.total_sale = total_sale;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public boolean isLookMore() {
            return isLookMore;
        }

        public void setLookMore(boolean lookMore) {
            isLookMore = lookMore;
        }

        /**
         * sale_price and origin_price are separate strings. A saving only shows up after both are
         * parsed, as origin "200" minus sale "150" gives 50.
         */
        public static class GoodsBean {
            private String gid;
            private String title;
            private String sale_price;
            private String origin_price;
            private String sale_num;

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

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

        }
    }

    /**
     * The flag sits beside id and title. Setting one district to true leaves every other
     * district's flag unchanged, so a single-choice menu must reset the rest itself.
     */
    public static class DistrictBean {
        private String id;
        private String title;
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }

    /**
     * equals is not overridden, so two options with the same txt and val are still different
     * objects. Finding the chosen one means scanning for isCheck() returning true.
     */
    public static class SortOptionBean {
        private String txt;
        private String val;
        private boolean isCheck;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }

    /**
     * Only the children carry an id and a flag. A category selection is therefore recorded one
     * level down, and the category title itself can never be marked as checked.
     */
    public static class CategoryBean {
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

        public static class ChildBean {
            private String cid;
            private String title;
            private boolean isCheck;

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

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

        }
    }

    /**
     * Options are grouped under a section_id. Nothing here keeps val unique across sections, so a
     * chosen filter is only fully identified by the pair of section_id and val.
     */
    public static class FilterSectionBean {
        private String section_id;
        private String title;
        private List<OptionsBean> options;

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Same fields as SortOptionBean but a distinct type. A sort option cannot be passed where
         * a filter option is expected, even though both hold txt, val and a flag.
         */
        public static class OptionsBean {
            private String txt;
            private String val;
            private boolean isCheck;

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

        }
    }
}
