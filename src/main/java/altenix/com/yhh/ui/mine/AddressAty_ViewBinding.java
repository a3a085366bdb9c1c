/*
 * Connects AddressAty's annotated fields to views found by id under a root view, sends clicks on
 * the add and confirm buttons to the activity's onClick, and reverses all of it in unbind. The
 * one-argument constructor takes the window's decor view as the root. Both buttons share one
 * handler, which tells them apart by view id.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class AddressAty_ViewBinding implements Unbinder {
  private AddressAty target;

  /**
   * Holds the add button, and the next field holds the confirm button, so that unbind can remove
   * each click listener.
   */
  private View view2131297067;

  private View view2131297116;

  @UiThread
  public AddressAty_ViewBinding(AddressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAty_ViewBinding(final AddressAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297067 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, which limits
    // duplicate screen launches or confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'onClick'");
    target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    view2131297116 = view;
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
    AddressAty target = this.target;
    // Throws on a second call, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvAdd = null;
    target.tvComfirm = null;

    // Clearing the listeners drops the references the anonymous listeners keep to the activity.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
  }
}
