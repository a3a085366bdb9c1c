/*
 * Looks up MallOrderCommentAty's view fields by id under a root view and sends submit-button
 * clicks to the activity's onClick; unbind reverses this. Every lookup is required, so a missing
 * id or a wrong view type fails here, while the activity binds.
 */
package altenix.com.yhh.ui.mine;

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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MallOrderCommentAty_ViewBinding implements Unbinder {
  private MallOrderCommentAty target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view7f090441;

  @UiThread
  public MallOrderCommentAty_ViewBinding(MallOrderCommentAty target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderCommentAty_ViewBinding(final MallOrderCommentAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.serviceScore = Utils.findRequiredViewAsType(source, R.id.service_score, "field 'serviceScore'", MaterialRatingBar.class);
    target.logisticsScore = Utils.findRequiredViewAsType(source, R.id.logistics_score, "field 'logisticsScore'", MaterialRatingBar.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'storeScore'", MaterialRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090441 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderCommentAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvName = null;
    target.recyclerView = null;
    target.serviceScore = null;
    target.logisticsScore = null;
    target.storeScore = null;
    target.tvSubmit = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // click handler.
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
  }
}
