/*
 * Stores one delivery address as strings with getters and setters only: contact, region, street
 * line and default flag. Being Serializable, it can go into an Intent extra, so any field added
 * later must be serializable too.
 */
package altenix.com.yhh.bean;

import java.io.Serializable;

/**
 * A delivery address. Passed in an Intent under "info" to the edit screen and back to the order
 * screens.
 */
public class AddressBean implements Serializable {
    private String id;
    private String username;
    private String phone;
    /**
     * Each region level appears twice, as a name here and as an id below; the setters keep no link
     * between them, so change a level's name and its id together.
     */
    private String province;
    private String city;
    private String town;
    private String address;
    private String province_id;
    private String city_id;
    private String town_id;
    /**
     * is_default is text rather than a boolean, so callers compare strings to read it.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
