/*
 * Callback contract that hands a String result to its success method.
 */
package altenix.com.inory.net.Callback;

public interface ISuccess {
    void success(String str);
}
