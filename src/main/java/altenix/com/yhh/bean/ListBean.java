/*
 * Describes one line of an order request: cart and goods ids, spec, quantity, stay times, booking
 * date, arrival time, remark and head count. It also holds a list of travelling people and an
 * invoice flag with its Invoice_info details. The fields gid, spec_id, buy_num, in_time, out_time
 * and booking_date match those of CalcPrice, so values can be copied between the two field by
 * field. All accessors just store and return references.
 */
package altenix.com.yhh.bean;

import java.util.List;

public class ListBean
{
    private String cart_id;
    private String buy_num;
    private String gid;
    private String spec_id;
    private String in_time;
    private String out_time;
    private String booking_date;
    private String arrival_time;
    private String remark;
    /**
     * Head count is a string kept apart from travel_people; nothing here checks that a value such
     * as "3" matches a list of three entries.
     */
    private String num_of_people;
    /**
     * Held by reference: setTravel_people keeps the caller's list and getTravel_people returns
     * that same list, so later additions to it show up here.
     */
    private List<Travel_people> travel_people;
    /**
     * Stored independently of invoice_info, which may stay null even when this flag is set, since
     * no setter links the two.
     */
    private String invoice_required;
    private Invoice_info invoice_info;

    public void setCart_id(String cart_id) 
    {
        this.cart_id = cart_id;
    }
    
    public String getCart_id() 
    {
        return cart_id;
    }
            
    public String getBuy_num()
    {
        return buy_num;
    }

    public void setBuy_num(String buy_num)
    {
        this.buy_num = buy_num;
    }

    public void setGid(String gid) 
    {
        this.gid = gid;
    }
    
    public String getGid() 
    {
        return gid;
    }
            
    public void setSpec_id(String spec_id) 
    {
        this.spec_id = spec_id;
    }
    
    public String getSpec_id() 
    {
        return spec_id;
    }
    
                
    public void setIn_time(String in_time) 
    {
        this.in_time = in_time;
    }
    
    public String getIn_time() 
    {
        return in_time;
    }
    
                
    public void setOut_time(String out_time) 
    {
        this.out_time = out_time;
    }
    
    public String getOut_time() 
    {
        return out_time;
    }
    
                
    public void setBooking_date(String booking_date) 
    {
        this.booking_date = booking_date;
    }
    
    public String getBooking_date() 
    {
        return booking_date;
    }
    
                
    public void setArrival_time(String arrival_time) 
    {
        this.arrival_time = arrival_time;
    }
    
    public String getArrival_time() 
    {
        return arrival_time;
    }
    
                
    public void setRemark(String remark) 
    {
        this.remark = remark;
    }
    
    public String getRemark() 
    {
        return remark;
    }
    
                
    public void setNum_of_people(String num_of_people) 
    {
        this.num_of_people = num_of_people;
    }
    
    public String getNum_of_people() 
    {
        return num_of_people;
    }
    
                
    public void setTravel_people(List<Travel_people> travel_people) 
    {
        this.travel_people = travel_people;
    }
    
    public List<Travel_people> getTravel_people() 
    {
        return travel_people;
    }
    
                
    public void setInvoice_required(String invoice_required) 
    {
        this.invoice_required = invoice_required;
    }
    
    public String getInvoice_required() 
    {
        return invoice_required;
    }
    
                
    public void setInvoice_info(Invoice_info invoice_info) 
    {
        this.invoice_info = invoice_info;
    }
    
    public Invoice_info getInvoice_info() 
    {
        return invoice_info;
    }
    
}
