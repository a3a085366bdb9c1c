package altenix.com.inory.ui.utils;

/**
 * The login state kept in the "userConfig" preferences: the token the server handed out and
 * whether the user is logged in.
 */
public class BaseUserManger {

    public static String getToken() {
        return (String) new SPUtils("userConfig").get("token", "");
    }

    public static void setToken(String token) {
        new SPUtils("userConfig").put("token", token);
    }

    public static boolean isLogin() {
        return (Boolean) new SPUtils("userConfig").get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils("userConfig").put("isLogin", isLogin);
    }
}
