/*
 * Generic callback that passes one typed data item with two indexes, position and childposition.
 */
package altenix.com.yhh.callback;

public interface MallOrderCommentCallback<T> {

    void callback(T data,int position,int childposition);
}
