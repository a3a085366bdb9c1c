/*
 * Generic callback that takes any number of Param values as a varargs array and returns one
 * Result.
 */
package altenix.com.yhh.callback;

public interface Function<Result,Param> {
    Result function(Param... p);
}
