/*
 * Wrapper around one Orderinfo reference, stored and returned as given, and null until set.
 */
package altenix.com.yhh.bean;

public class StayOrderSubmit {

    private Orderinfo orderinfo;

    public void setOrderinfo(Orderinfo orderinfo){
        this.orderinfo = orderinfo;
    }
    public Orderinfo getOrderinfo(){
        return this.orderinfo;
    }
}
