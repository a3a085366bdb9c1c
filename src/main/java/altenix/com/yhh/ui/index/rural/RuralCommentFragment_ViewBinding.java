/*
 * Finds the comment list in the fragment's inflated view and stores it in recyclerView. unbind
 * nulls the field and can run only once.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

/**
 * Binds the comment list of RuralCommentFragment from its inflated layout.
 */
public class RuralCommentFragment_ViewBinding implements Unbinder {
  private RuralCommentFragment target;

  /**
   * There is no one-argument form, since a fragment has no window of its own; the caller passes
   * the root view it inflated.
   */
  @UiThread
  public RuralCommentFragment_ViewBinding(RuralCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
