/*
 * Binds the views of a StayOrderAty screen. The constructor fills four required view fields and
 * sends clicks on the submit view to the activity's onClick through a debouncing listener. unbind
 * nulls those fields and detaches that listener, and it may be called only once.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class StayOrderAty_ViewBinding implements Unbinder {
  private StayOrderAty target;

  private View tvSubmitView;

  @UiThread
  public StayOrderAty_ViewBinding(StayOrderAty target) {
    // Searches the whole activity window, through its decor view, for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayOrderAty_ViewBinding(final StayOrderAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Keeps the submit view in this binding so unbind can still remove its listener after the
    // activity's field is nulled.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayOrderAty target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCount = null;
    target.tvSubmit = null;
    target.recyclerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
