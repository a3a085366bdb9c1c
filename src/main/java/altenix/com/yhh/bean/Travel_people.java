/*
 * Plain holder for one traveller's name, idcard and mobile, all kept as text with no checks; it
 * mirrors StayOrder.GoodslistBean.TravelPeopleBean field for field but is a separate type.
 */
package altenix.com.yhh.bean;

/**
 * A traveller of a submitted order line.
 */
public class Travel_people {
    private String name;
    private String idcard;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
