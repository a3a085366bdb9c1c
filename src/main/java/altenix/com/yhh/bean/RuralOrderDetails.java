/*
 * Carries the full detail of one rural order: its own text fields, the store it belongs to, the
 * people travelling and its codes. StoreinfoBean, TravelPeopleBean and CodeListBean are static
 * nested classes, so each can be built and filled on its own while the outer object only holds
 * references to them. show_code decides whether the code card appears and code_view picks its
 * form, with code holding a single code and code_list several. No method computes anything, and
 * unlike the list row the class does not implement Serializable.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * One rural order as home/country/orderDetail answers it. show_code "1" shows the code card,
 * code_view "1" one code, "2" a code list.
 */
public class RuralOrderDetails {

    private String oid;
    private String sn;
    private String gid;
    private String store_id;
    private String title;
    private String thumb;
    private String spec_name;
    /**
     * The count, prices, discounts and should_pay are all text; no method checks that should_pay
     * equals total_price minus discounts, so a screen showing them together shows whatever was
     * set.
     */
    private String buy_num;
    private String sale_price;
    private String total_price;
    private String discounts;
    private String should_pay;
    /**
     * status is the code and status_desc its text; refund_allow is a separate field, and the class
     * has no rule tying it to status, so it has to be read on its own.
     */
    private String status;
    private String status_desc;
    private String refund_allow;
    /**
     * create_time and pay_time are text too; nothing gives pay_time a default, so it is null until
     * set.
     */
    private String create_time;
    private String pay_time;
    /**
     * Stay dates, ticket date, arrival_time and num_of_people live together so one type serves
     * every order kind; any not set stays null, so a screen must check before formatting them.
     */
    private String in_time;
    private String out_time;
    private String booking_date;
    private String arrival_time;
    private String num_of_people;
    /**
     * Both values are text, so a check must compare against "1" and "2" as strings; null or any
     * other value matches none of the cases named above.
     */
    private String show_code;
    private String code_view;
    /**
     * code is the single code for code_view "1"; available_code sits beside it as text with no
     * rule here linking it to code_list.
     */
    private String code;
    private String qrcode;
    private String available_code;
    /**
     * Each of these three stays null if never set, and the setters store the reference passed in,
     * so later changes to that list show through the getter.
     */
    private StoreinfoBean storeinfo;
    private List<TravelPeopleBean> travel_people;
    private List<CodeListBean> code_list;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getRefund_allow() {
        return refund_allow;
    }

    public void setRefund_allow(String refund_allow) {
        this.refund_allow = refund_allow;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getNum_of_people() {
        return num_of_people;
    }

    public void setNum_of_people(String num_of_people) {
        this.num_of_people = num_of_people;
    }

    public String getShow_code() {
        return show_code;
    }

    public void setShow_code(String show_code) {
        this.show_code = show_code;
    }

    public String getCode_view() {
        return code_view;
    }

    public void setCode_view(String code_view) {
        this.code_view = code_view;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getAvailable_code() {
        return available_code;
    }

    public void setAvailable_code(String available_code) {
        this.available_code = available_code;
    }

    public StoreinfoBean getStoreinfo() {
        return storeinfo;
    }

    public void setStoreinfo(StoreinfoBean storeinfo) {
        this.storeinfo = storeinfo;
    }

    public List<TravelPeopleBean> getTravel_people() {
        return travel_people;
    }

    public void setTravel_people(List<TravelPeopleBean> travel_people) {
        this.travel_people = travel_people;
    }

    public List<CodeListBean> getCode_list() {
        return code_list;
    }

    public void setCode_list(List<CodeListBean> code_list) {
        this.code_list = code_list;
    }

    /**
     * The store; compre_score is numeric text.
     */
    public static class StoreinfoBean {

        private String title;
        private String avatar;
        private String regist_type_desc;
        /**
         * A score in text form; Float.parseFloat throws on an empty or null value, so guard before
         * turning it into a number.
         */
        private String compre_score;
        private String address;
        /**
         * Plain text; nothing here checks its format.
         */
        private String service_phone;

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

        public String getRegist_type_desc() {
            return regist_type_desc;
        }

        public void setRegist_type_desc(String regist_type_desc) {
            this.regist_type_desc = regist_type_desc;
        }

        public String getCompre_score() {
            return compre_score;
        }

        public void setCompre_score(String compre_score) {
            this.compre_score = compre_score;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }

    /**
     * One traveller on the order, name and mobile as given; num_of_people is a separate field and
     * is not derived from the size of travel_people.
     */
    public static class TravelPeopleBean {

        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * An order code; status "1" is still usable.
     */
    public static class CodeListBean {

        /**
         * The text of one code and its state; only "1" is the usable state, so any other value,
         * including null, is not.
         */
        private String code;
        private String status;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
