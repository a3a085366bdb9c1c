/*
 * Parses server replies with fastjson. getResultInfo maps the whole envelope onto ResultInfo. The
 * other helpers parse the reply afresh and read its data field as an object, a list, a list under
 * a key, or a string under a key.
 */
package altenix.com.inory.ui.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Reads the server's envelope {"code": .., "message": "..", "data": ..}: the getters below read
 * inside "data".
 */
public class AppJsonUtil {

    /**
     * RestClient uses this for the message of non-200 replies; each call parses the whole string
     * again.
     */
    public static ResultInfo getResultInfo(String json) {
        return JSON.parseObject(json, ResultInfo.class);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return JSON.parseObject(json).getObject("data", clazz);
    }

    public static <T> List<T> getArrayList(String json, Class<T> clazz) {
        return JSON.parseArray(JSON.parseObject(json).getString("data"), clazz);
    }

    /**
     * Requires data to be an object; the value under key is then parsed as an array of clazz.
     */
    public static <T> List<T> getArrayList(String json, String key, Class<T> clazz) {
        return JSON.parseArray(JSON.parseObject(json).getJSONObject("data").getString(key), clazz);
    }

    /**
     * getJSONObject gives null when data is absent, so this call then throws NullPointerException.
     */
    public static String getString(String json, String key) {
        return JSON.parseObject(json).getJSONObject("data").getString(key);
    }

    public static class ResultInfo {
        private int code;
        private String message;
        private String data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
