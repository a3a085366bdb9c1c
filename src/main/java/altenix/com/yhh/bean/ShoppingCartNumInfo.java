package altenix.com.yhh.bean;

/**
 * Number of goods in the mall cart and in the rural cart, as text.
 */
public class ShoppingCartNumInfo {

    private String mall;
    private String country;

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
