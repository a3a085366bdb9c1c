/*
 * Holds invoice details as strings: attribute and type, title, taxpayer id number, registered
 * address and number, and bank name and account. Each setter only stores its argument and each
 * getter returns it, with no check of format or of consistency between fields.
 */
package altenix.com.yhh.bean;

public class Invoice_info {
    private String invoice_attr;
    private String invoice_type;
    private String invoice_title;
    /**
     * The taxpayer id is kept as text, which preserves leading zeros or letters that a numeric
     * type would lose.
     */
    private String taxpayer_idnum;
    private String regist_address;
    private String bank_name;
    /**
     * The bank account also stays a string, so a 20-digit account number is not overflowed or
     * rounded as it would be in a long or double.
     */
    private String bank_account;
    private String regist_number;

    public String getRegist_number() {
        return regist_number;
    }

    public void setRegist_number(String regist_number) {
        this.regist_number = regist_number;
    }

    public void setInvoice_attr(String invoice_attr) {
        this.invoice_attr = invoice_attr;
    }

    public String getInvoice_attr() {
        return invoice_attr;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setTaxpayer_idnum(String taxpayer_idnum) {
        this.taxpayer_idnum = taxpayer_idnum;
    }

    public String getTaxpayer_idnum() {
        return taxpayer_idnum;
    }

    public void setRegist_address(String regist_address) {
        this.regist_address = regist_address;
    }

    public String getRegist_address() {
        return regist_address;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_account() {
        return bank_account;
    }

}
