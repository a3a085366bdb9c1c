package altenix.com.yhh.view.ragdoll.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * One cell of the Ragdoll calendar: a month title, a day, or a blank (a day cell without day
 * text). itemState picks how RagdollAdapter draws a day; price, origin_price and num are copied
 * from the matching AvailableDays while the cell is drawn, and price stays "" for a day that
 * cannot be booked.
 */
public class DateBean implements MultiItemEntity {

    public static final int item_type_month = 1;
    public static final int item_type_day = 2;

    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;
    public static final int ITEM_STATE_NORMAL = 4;
    public static final int ITEM_STATE_GREY = 5;
    public static final int EMPTY = 6;

    private int itemType = item_type_day;
    public int itemState = ITEM_STATE_NORMAL;
    private String monthStr;
    private Date date;
    private String day;
    private String price = "";
    private String origin_price;
    private String num;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
