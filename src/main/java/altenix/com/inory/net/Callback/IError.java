/*
 * Callback contract that receives a Throwable through its erroe method.
 */
package altenix.com.inory.net.Callback;

public interface IError {
    void  erroe(Throwable throwable);
}
