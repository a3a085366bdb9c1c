/*
 * Single-method callback that hands an untyped Object to the listener, which must cast it.
 */
package altenix.com.yhh.callback;

public interface AdapterCallbcak {
    void callback(Object data);
}
