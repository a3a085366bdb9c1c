/*
 * Feeds AppJsonUtil envelopes of the form code, message and data, and checks each reader: the
 * message, data as an object, one string inside data, a named list inside data, data itself as a
 * list, and data as plain text.
 */
package altenix.com.inory.ui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/**
 * AppJsonUtil reads the envelope's message and the parts of "data".
 */
public class AppJsonUtilTest {
    /**
     * Bean for name, the only key the item JSON here uses.
     */
    public static class Item {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void readsMessageObjectAndStrings() {
        String json = "{\"code\":200,\"message\":\"成功\",\"data\":{\"name\":\"茶\",\"token\":\"abc\","
                + "\"list\":[{\"name\":\"a\"},{\"name\":\"b\"}]}}";
        assertEquals("成功", AppJsonUtil.getResultInfo(json).getMessage());
        assertEquals("茶", AppJsonUtil.getObject(json, Item.class).getName());
        assertEquals("abc", AppJsonUtil.getString(json, "token"));
        List<Item> list = AppJsonUtil.getArrayList(json, "list", Item.class);
        assertEquals("b", list.get(1).getName());
    }

    @Test
    public void readsDataAsListOrPlainText() {
        String list = "{\"code\":200,\"message\":\"\",\"data\":[{\"name\":\"x\"}]}";
        // With no key given, the list is data itself rather than a field inside it.
        assertEquals("x", AppJsonUtil.getArrayList(list, Item.class).get(0).getName());
        String text = "{\"code\":200,\"message\":\"\",\"data\":\"1\"}";
        assertEquals("1", AppJsonUtil.getResultInfo(text).getData());
    }
}
