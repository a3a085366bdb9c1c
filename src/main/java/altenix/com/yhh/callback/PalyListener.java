/*
 * One-method listener; finish takes no arguments and returns nothing, so it carries only the
 * signal itself.
 */
package altenix.com.yhh.callback;

public interface PalyListener {
    public void finish();
}
