/*
 * Wires the browsing-history activity to its layout: it looks up six views by id, stores them in
 * the activity's fields, and sends clicks on four of them to the activity's onClick. The
 * one-argument constructor takes the activity's decor view as the root for the lookups. Each
 * clickable view is kept in its own field so that unbind can later remove its listener. unbind
 * clears the activity's fields and these view fields, and it may run only once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MyBrowserHistoryAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private MyBrowserHistoryAty target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the three fields below.
   */
  private View view2131296585;

  private View view2131297214;

  private View view2131297298;

  private View view2131297111;

  @UiThread
  public MyBrowserHistoryAty_ViewBinding(MyBrowserHistoryAty target) {
    // Searches the whole window, so all bound views must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowserHistoryAty_ViewBinding(final MyBrowserHistoryAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296585 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_title, "field 'tvMallTitle' and method 'onClick'");
    target.tvMallTitle = Utils.castView(view, R.id.tv_mall_title, "field 'tvMallTitle'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rural_title, "field 'tvRuralTitle' and method 'onClick'");
    target.tvRuralTitle = Utils.castView(view, R.id.tv_rural_title, "field 'tvRuralTitle'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so only the activity's fields hold them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrowserHistoryAty target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's views be released while the activity object lives on.
    target.ivBack = null;
    target.tvMallTitle = null;
    target.tvRuralTitle = null;
    target.tvClear = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removes the listener that points back at the target before letting go of the view.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
  }
}
