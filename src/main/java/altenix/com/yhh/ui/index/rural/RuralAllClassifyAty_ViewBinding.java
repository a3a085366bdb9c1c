/*
 * Looks up two views by id and writes them into the activity's fields. unbind nulls the same two
 * fields and drops its own reference to the activity.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

/**
 * Binds RuralAllClassifyAty's toolbar and category list; a missing id throws at bind time.
 */
public class RuralAllClassifyAty_ViewBinding implements Unbinder {
  private RuralAllClassifyAty target;

  @UiThread
  public RuralAllClassifyAty_ViewBinding(RuralAllClassifyAty target) {
    // This one-argument form searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralAllClassifyAty_ViewBinding(RuralAllClassifyAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralAllClassifyAty target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
