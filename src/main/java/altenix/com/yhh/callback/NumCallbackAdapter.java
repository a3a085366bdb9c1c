/*
 * Callback that carries an untyped data object, an int position and an int num.
 */
package altenix.com.yhh.callback;

public interface NumCallbackAdapter {
    void callback(Object data, int postion, int num);
}
