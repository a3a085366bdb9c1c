/*
 * Carries one after-sale or refund line as strings: order id, store and goods titles, thumbnail,
 * spec, quantity, price, a related id and a status. Implementing Serializable lets an instance
 * travel inside an Android Bundle or Intent extra via putSerializable. Every field is a String,
 * which is itself serializable.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

public class MallRefundAfterSale implements Serializable{

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    private String store_title;
    private String goods_title;
    private String thumb;
    private String spec;
    /**
     * Quantity and price are text, so a line total needs parsing, e.g. "2" and "19.90" give 39.80.
     */
    private String num;
    private String price;
    private String relate_id;
    /**
     * The status string is passed through unchanged; any mapping of its values to labels happens
     * outside this class.
     */
    private String status;

    public String getStore_title() {
        return store_title;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(String relate_id) {
        this.relate_id = relate_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
