/*
 * Binds one RecyclerView into MallCommentFragment from a root view the caller supplies, and clears
 * it on unbind.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

/**
 * Binds the comment list of MallCommentFragment. unbind() may run only once.
 */
public class MallCommentFragment_ViewBinding implements Unbinder {
  private MallCommentFragment target;

  /**
   * There is no decor-view constructor: a fragment has no window, so the caller passes the
   * fragment's inflated view as source.
   */
  @UiThread
  public MallCommentFragment_ViewBinding(final MallCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
