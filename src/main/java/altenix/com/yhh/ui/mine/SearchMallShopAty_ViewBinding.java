/*
 * Finds SearchMallShopAty's ten bound views by id within a root view and stores them in the
 * activity's fields. Clicks on the back icon, the search box and the menu icon are routed to the
 * activity's onClick. Those three click views are also held here, so unbind can remove their
 * listeners after clearing the activity's fields. A second unbind call throws.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class SearchMallShopAty_ViewBinding implements Unbinder {
  private SearchMallShopAty target;

  private View ivBackView;

  private View etSearchView;

  private View ivMenuView;

  @UiThread
  public SearchMallShopAty_ViewBinding(SearchMallShopAty target) {
    // Searches from the window's decor view, so the activity's content must already be set. A
    // missing id fails with the field description given in quotes.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMallShopAty_ViewBinding(final SearchMallShopAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText gets a click listener too, which is how tapping the search box reaches onClick
    // and opens SearchAty.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.rbSort = Utils.findRequiredViewAsType(source, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", RadioButton.class);
    target.rbHaveGoods = Utils.findRequiredViewAsType(source, R.id.rb_have_goods, "field 'rbHaveGoods'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rgSearch'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMallShopAty target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so calling again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivMenu = null;
    target.rbSort = null;
    target.rbSales = null;
    target.rbEvaluate = null;
    target.rbHaveGoods = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rgSearch = null;

    // Listeners are removed through the views stored in this object, because the activity's fields
    // were just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
