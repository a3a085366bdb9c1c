/*
 * Binds MyPayCardFragment's three view fields from a given root view and routes clicks on the add
 * button to the fragment's onClick. Unbind clears the fields and removes that click listener, so
 * the fragment gets no more clicks through this binding.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MyPayCardFragment_ViewBinding implements Unbinder {
  private MyPayCardFragment target;

  private View tvAddView;

  @UiThread
  public MyPayCardFragment_ViewBinding(MyPayCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain view first, so the same instance both fills tvAdd and carries the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAdd = null;
    target.refreshLayout = null;

    // The listener is removed through tvAddView because that reference, not the fragment field, is
    // kept past the field clearing.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
