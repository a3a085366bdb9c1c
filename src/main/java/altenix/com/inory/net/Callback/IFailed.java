/*
 * Callback contract that receives a failure message as a String.
 */
package altenix.com.inory.net.Callback;

public interface IFailed {
    void failed(String str);
}
