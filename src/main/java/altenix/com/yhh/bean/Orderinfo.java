/*
 * Holds the submitted order's total as a String and its rows as a list, both kept as given.
 * Nothing here checks that total_money equals the sum of the rows.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * The rural order submitted as JSON in "orderinfo" (home/country/orderSubmit).
 */
public class Orderinfo {
    private String total_money;
    private List<ListBean> list;

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

}
