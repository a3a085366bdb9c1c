/*
 * Callback whose resetOnclick receives an untyped data object and an int position.
 */
package altenix.com.yhh.callback;

public interface SingleResetCallback {
    void resetOnclick(Object data, int postion);
}
