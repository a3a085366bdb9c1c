/*
 * Looks up GoodsKillAty's four view fields by id when constructed and sets them back to null in
 * unbind, in the same order; it adds no click handling.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

/**
 * Binds GoodsKillAty's toolbar, header, list and refresh layout. unbind() may run only once.
 */
public class GoodsKillAty_ViewBinding implements Unbinder {
  private GoodsKillAty target;

  @UiThread
  public GoodsKillAty_ViewBinding(GoodsKillAty target) {
    // The decor view covers the whole window, so ids are searched in the activity's full view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsKillAty_ViewBinding(final GoodsKillAty target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding here with an IllegalStateException, leaving
    // the later fields unassigned.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsKillAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mToolbar = null;
    target.rlHead = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
