package altenix.com.inory.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The form fields of one request, in the order they were added; a value is a String or a File.
 */
public class RequestParams {
    private final List<Param> params = new ArrayList<>();

    public void addParam(String key, String value) {
        params.add(new Param(key, value));
    }

    public void addParam(String key, File file) {
        params.add(new Param(key, file));
    }

    public List<Param> getParams() {
        return params;
    }

    public static class Param {
        private final String key;
        private final Object value;

        Param(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
