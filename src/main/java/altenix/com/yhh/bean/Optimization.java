/*
 * Holds the two lists of the optimization page: the kind entries and the goods of the chosen kind.
 * Each list is stored by reference and is null until set.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Optimization page (home/mall/optimization): the optimization kinds shown as titles, and the goods
 * of the chosen kind.
 */
public class Optimization {
    private List<OptimizationBeanX> optimization;
    /**
     * Typed as ShopAllGoods, so these goods share their shape with every other list of that type.
     */
    private List<ShopAllGoods> goods;

    public List<OptimizationBeanX> getOptimization() {
        return optimization;
    }

    public void setOptimization(List<OptimizationBeanX> optimization) {
        this.optimization = optimization;
    }

    public List<ShopAllGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopAllGoods> goods) {
        this.goods = goods;
    }

    /**
     * One kind entry made of three Strings. title and logo are display text, and no field is
     * checked or parsed here.
     */
    public static class OptimizationBeanX {
        private String id;
        private String title;
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
