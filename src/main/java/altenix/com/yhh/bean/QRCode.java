package altenix.com.yhh.bean;

/**
 * A PC login code as read from a scanned QR code.
 */
public class QRCode {

    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
