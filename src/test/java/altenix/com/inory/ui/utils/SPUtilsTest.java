/*
 * Checks persistence through SPUtils under the name "test", and through BaseUserManger's token and
 * login flag, under Robolectric so an Android context exists.
 */
package altenix.com.inory.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What SPUtils and BaseUserManger keep: each type as put, the default where nothing is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void keepsEachTypeAndAnswersTheDefaultWhenMissing() {
        // Each read uses a new SPUtils on the same name, so values come back by name rather than
        // through the instance that wrote them.
        SPUtils sp = new SPUtils("test");
        assertEquals("none", sp.get("s", "none"));
        sp.put("s", "text");
        sp.put("i", 3);
        sp.put("b", true);
        sp.put("l", 5L);
        // A value of another type, here a StringBuilder, is read back as its text.
        sp.put("o", new StringBuilder("as text"));
        assertEquals("text", new SPUtils("test").get("s", ""));
        assertEquals(3, new SPUtils("test").get("i", 0));
        assertEquals(true, new SPUtils("test").get("b", false));
        assertEquals(5L, new SPUtils("test").get("l", 0L));
        assertEquals("as text", new SPUtils("test").get("o", ""));
    }

    @Test
    public void keepsTokenAndLoginState() {
        // Before anything is set, the token reads as an empty string rather than null, and the
        // user counts as logged out.
        assertEquals("", BaseUserManger.getToken());
        assertFalse(BaseUserManger.isLogin());
        BaseUserManger.setToken("abc");
        BaseUserManger.setIsLogin(true);
        assertEquals("abc", BaseUserManger.getToken());
        assertTrue(BaseUserManger.isLogin());
    }
}
