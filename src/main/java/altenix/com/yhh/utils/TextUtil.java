package altenix.com.yhh.utils;

public class TextUtil {
    /**
     * num must be non-null. Lengths 5 to 8 drop the last four digits and append 万, truncating:
     * "123456" becomes "12万". Other lengths come back unchanged.
     */
    public static String format(String num) {
        if (num.length() >= 5 && num.length() <= 8) {
            return num.substring(0, num.length() - 4) + "万";
        } else {
            return num;
        }
    }

    /**
     * For WebView.loadData without base64: '%' (first, to keep the other escapes), '#', '\' and
     * '?' are percent-encoded, so an inline colour or a link can't cut the page short.
     */
    public static String forLoadData(String html) {
        return html == null ? null : html.replace("%", "%25").replace("#", "%23").replace("\\", "%5C").replace("?", "%3F");
    }
}
