/*
 * Holds the rural order form as a plain bean: an order-wide amount plus a list of GoodslistBean
 * rows, each with its own goods, stay, contact, traveller and invoice fields. Every scalar is a
 * String, and nested lists and objects are held by reference, so readers get back exactly what was
 * stored. No field is checked, defaulted or derived here, and any field that is never set stays
 * null.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * The rural order to fill in (home/country/buy, home/country/settlement): one row per goods,
 * with its required fields flagged "1".
 */
public class StayOrder {
    /**
     * Order-wide amount as text. It is not computed from the rows' prices, so it and goodslist can
     * disagree if only one of them is changed.
     */
    private String amount;
    /**
     * Null until set, because the class never creates an empty list; readers must check for null
     * before iterating.
     */
    private List<GoodslistBean> goodslist;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * order.
     */
    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setGoodslist(List<GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * One goods row of the order. It is static, so rows can be built and filled without an
     * enclosing StayOrder.
     */
    public static class GoodslistBean {
        /**
         * Identifiers are kept as text and never parsed, so values with leading zeros or letters
         * survive unchanged.
         */
        private String cart_id;
        private String gid;
        private String spec_id;
        private String spec;
        private String store_title;
        private String title;
        private String thumb;
        /**
         * Both prices are text, so comparing or summing them needs parsing by the caller, and a
         * null or empty value will fail that parse.
         */
        private String sale_price;
        private String origin_price;
        private String attr;
        /**
         * Held as text like the prices; nothing here keeps it positive or numeric.
         */
        private String buy_num;
        /**
         * in_time, out_time and daynum are independent strings; nothing in this class keeps daynum
         * consistent with the two times.
         */
        private String in_time;
        private String out_time;
        private String daynum;
        private String booking_date;
        private String arrival_time;
        private String remark;
        private String num_of_people;
        private String refund_desc;
        /**
         * The three *_required strings are stored as given; nothing in this class ties them to
         * arrival_time, booking_date or num_of_people, so any check of a required field is done by
         * the code that reads them.
         */
        private String arrival_time_required;
        private String booking_date_required;
        private String num_of_people_required;
        /**
         * Independent of invoice_info: a row can carry invoice_info while this flag says
         * otherwise, and the reverse.
         */
        private String invoice_available;
        /**
         * Like travel_people and invoice_info, this is null unless set.
         */
        private List<AvailableDays> days_available;
        /**
         * Uses the nested TravelPeopleBean, not the top-level Travel_people class with the same
         * three fields, so moving data between the two types means copying field by field.
         */
        private List<TravelPeopleBean> travel_people;
        private InvoiceInfoBean invoice_info;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStore_title() {
            return store_title;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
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

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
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

        public String getDaynum() {
            return daynum;
        }

        public void setDaynum(String daynum) {
            this.daynum = daynum;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNum_of_people() {
            return num_of_people;
        }

        public void setNum_of_people(String num_of_people) {
            this.num_of_people = num_of_people;
        }

        public String getRefund_desc() {
            return refund_desc;
        }

        public void setRefund_desc(String refund_desc) {
            this.refund_desc = refund_desc;
        }

        public String getArrival_time_required() {
            return arrival_time_required;
        }

        public void setArrival_time_required(String arrival_time_required) {
            this.arrival_time_required = arrival_time_required;
        }

        public String getBooking_date_required() {
            return booking_date_required;
        }

        public void setBooking_date_required(String booking_date_required) {
            this.booking_date_required = booking_date_required;
        }

        public String getNum_of_people_required() {
            return num_of_people_required;
        }

        public void setNum_of_people_required(String num_of_people_required) {
            this.num_of_people_required = num_of_people_required;
        }

        public String getInvoice_available() {
            return invoice_available;
        }

        public void setInvoice_available(String invoice_available) {
            this.invoice_available = invoice_available;
        }

        public List<AvailableDays> getDays_available() {
            return days_available;
        }

        public void setDays_available(List<AvailableDays> days_available) {
            this.days_available = days_available;
        }

        /**
         * Returns the stored list itself, so adding travellers through it changes this row.
         */
        public List<TravelPeopleBean> getTravel_people() {
            return travel_people;
        }

        public void setTravel_people(List<TravelPeopleBean> travel_people) {
            this.travel_people = travel_people;
        }

        public InvoiceInfoBean getInvoice_info() {
            return invoice_info;
        }

        public void setInvoice_info(InvoiceInfoBean invoice_info) {
            this.invoice_info = invoice_info;
        }

        /**
         * Has the same name, idcard and mobile fields as Travel_people but is a distinct type, so
         * one cannot be assigned to the other.
         */
        public static class TravelPeopleBean {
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

        /**
         * All eight invoice fields are free text with no validation; any field that is never set
         * reads back as null.
         */
        public static class InvoiceInfoBean {
            private String invoice_attr;
            private String invoice_type;
            private String invoice_title;
            /**
             * Kept as a String like bank_account, so long digit runs are not rounded and leading
             * zeros are kept.
             */
            private String taxpayer_idnum;
            private String regist_address;
            private String regist_number;
            private String bank_name;
            private String bank_account;

            public String getInvoice_attr() {
                return invoice_attr;
            }

            public void setInvoice_attr(String invoice_attr) {
                this.invoice_attr = invoice_attr;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public String getInvoice_title() {
                return invoice_title;
            }

            public void setInvoice_title(String invoice_title) {
                this.invoice_title = invoice_title;
            }

            public String getTaxpayer_idnum() {
                return taxpayer_idnum;
            }

            public void setTaxpayer_idnum(String taxpayer_idnum) {
                this.taxpayer_idnum = taxpayer_idnum;
            }

            public String getRegist_address() {
                return regist_address;
            }

            public void setRegist_address(String regist_address) {
                this.regist_address = regist_address;
            }

            public String getRegist_number() {
                return regist_number;
            }

            public void setRegist_number(String regist_number) {
                this.regist_number = regist_number;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_account() {
                return bank_account;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

        }
    }
}
