/*
 * Connects MyCollectionAty to its layout. The constructor looks up each view by id and stores it
 * in the activity's annotated fields. It gives the seven clickable views listeners that all
 * forward to the activity's single onClick, which then switches on the view id. unbind reverses
 * this, clearing the fields and detaching every listener, and may run only once per binding.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MyCollectionAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyCollectionAty target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners. tv_all_check and
   * tv_time have no activity field, so these fields are the only references to them.
   */
  private View view2131296585;

  private View view2131297215;

  private View view2131296581;

  private View view2131297096;

  private View view2131297308;

  private View view2131297079;

  private View view2131297353;

  @UiThread
  public MyCollectionAty_ViewBinding(MyCollectionAty target) {
    // Uses the window's decor view as the search root, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAty_ViewBinding(final MyCollectionAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every one of these ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296585 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_check, "field 'ivAllCheck' and method 'onClick'");
    target.ivAllCheck = Utils.castView(view, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllCheck = Utils.findRequiredViewAsType(source, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_calc_delete, "field 'tvCalcDelete' and method 'onClick'");
    target.tvCalcDelete = Utils.castView(view, R.id.tv_calc_delete, "field 'tvCalcDelete'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'rlBot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click, with no field in the activity; onClick handles it together with
    // iv_all_check.
    view = Utils.findRequiredView(source, R.id.tv_all_check, "method 'onClick'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound only for its click; onClick opens the date picker from it.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    view2131297353 = view;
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
    MyCollectionAty target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.recyclerView = null;
    target.ivAllCheck = null;
    target.llAllCheck = null;
    target.tvCalcDelete = null;
    target.tvSearch = null;
    target.rlBot = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their references to the activity, which would otherwise stay
    // reachable from these views.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
