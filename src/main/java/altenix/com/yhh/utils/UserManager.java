/*
 * Keeps user data, location and stay dates in the "userConfig" store through SPUtils, with one
 * static getter and setter per key. Each call builds a new SPUtils on the same store and this
 * class holds no state of its own. UserInfo and the card id list go through fastjson, while the
 * other values are plain strings.
 */
package altenix.com.yhh.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import altenix.com.inory.ui.utils.BaseUserManger;
import altenix.com.inory.ui.utils.SPUtils;
import altenix.com.yhh.bean.UserInfo;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

public class UserManager extends BaseUserManger {
    //-----------------------user-------------------
    public static UserInfo getUserInfo() {
        // With nothing stored, the default "{}" parses to a UserInfo with unset fields, so callers
        // get an object rather than null.
        String info = (String) new SPUtils("userConfig")
                .get("userinfo", "{}");
        return JSON.parseObject(info, UserInfo.class);
    }

    public static void setUserInfo(UserInfo info) {
        new SPUtils("userConfig")
                .put("userinfo", JSON.toJSON(info));
    }

    //--------会员标识----------
    public static String getIs_grab_member() {
        // Returns "" when no flag has been stored.
        return (String) new SPUtils("userConfig")
                .get("Is_grab_member", "");
    }

    public static void setIs_grab_member(String str) {
        new SPUtils("userConfig")
                .put("Is_grab_member", str);
    }

    //---------绑定银行卡的ID-----------
    public static List<String> getCardIdList() {
        // The default "[]" gives an empty list when no card ids are stored.
        String cardId = (String) new SPUtils("userConfig")
                .get("cardIdList", "[]");
        return JSON.parseArray(cardId,String.class);
    }

    public static void setCardIdList(List<String> list) {
        new SPUtils("userConfig")
                .put("cardIdList", JSON.toJSON(list));
    }


    //-------------获取当前定位的纬度-------------
    public static String getLatitude() {
        // Latitude and longitude are kept as strings and read back as "" before any location is
        // saved.
        return (String) new SPUtils("userConfig")
                .get("lat", "");
    }

    public static void setLatitude(String str) {
        new SPUtils("userConfig")
                .put("lat", str);
    }

    //-------------获取当前定位的经度-------------
    public static String getLongitude() {
        return (String) new SPUtils("userConfig")
                .get("lon", "");
    }

    public static void setLongitude(String str) {
        new SPUtils("userConfig")
                .put("lon", str);
    }

    //------------- 获取区域位--------------
    public static String getDistrict() {
        // District, town id and town name each read back as "" when unset.
        return (String) new SPUtils("userConfig")
                .get("district", "");
    }

    public static void setDistrict(String str) {
        new SPUtils("userConfig")
                .put("district", str);
    }

    //------------- 获取区内归属地id--------------
    public static String getTownid() {
        return (String) new SPUtils("userConfig")
                .get("townid", "");
    }

    public static void setTownid(String str) {
        new SPUtils("userConfig")
                .put("townid", str);
    }

    //------------- 获取区内归属地--------------
    public static String getTownName() {
        return (String) new SPUtils("userConfig")
                .get("townname", "");
    }

    public static void setTownName(String str) {
        new SPUtils("userConfig")
                .put("townname", str);
    }

    //------------- 获取天数--------------
    public static String getDay() {
        // Defaults to "1" when no day count is saved.
        return (String) new SPUtils("userConfig")
                .get("day", "1");
    }

    public static void setDay(String str) {
        new SPUtils("userConfig")
                .put("day", str);
    }

    //------------- 获取入住--------------
    public static String getInTime() {
        // With nothing saved, the check-in date falls back to CalendarHelper's getFormatToday
        // value, worked out afresh on each call.
        return (String) new SPUtils("userConfig")
                .get("intime", new CalendarHelper().getFormatToday());
    }

    public static void setInTime(String str) {
        new SPUtils("userConfig")
                .put("intime", str);
    }

    //------------- 获取离宿--------------
    public static String getOutTime() {
        // Likewise the check-out date falls back to CalendarHelper's getFormatTomorrow value, so
        // the default moves with the current date.
        return (String) new SPUtils("userConfig")
                .get("outtime", new CalendarHelper().getFormatTomorrow());
    }

    public static void setOutTime(String str) {
        new SPUtils("userConfig")
                .put("outtime", str);
    }

}
