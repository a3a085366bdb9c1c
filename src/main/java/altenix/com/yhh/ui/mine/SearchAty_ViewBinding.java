/*
 * Looks up each of SearchAty's views by id inside a root view and stores them in the activity's
 * fields. Clicks on the search icon, the cancel text and the shop and goods rows all go to the
 * activity's single onClick. The four click views are also kept in this object's own fields, so
 * unbind can detach their listeners after it has cleared the activity's references. unbind may run
 * only once per binding.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

import altenix.com.yhh.R;

/**
 * Holds the activity until unbind, plus the four clickable views whose listeners it must remove
 * later.
 */
public class SearchAty_ViewBinding implements Unbinder {
  private SearchAty target;

  private View ivSearchView;

  private View tvCancelView;

  private View llShopView;

  private View llGoodsView;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs. Any id that is not found makes the lookup fail with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled its posted re-enable. The clicked view is passed on so that onClick can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    // Both v_ views are bound as plain View, so no cast check applies to them.
    target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAty target = this.target;
    // target doubles as the bound flag: the first call sets it to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.tvGoods = null;
    target.vGoods = null;
    target.tvShop = null;
    target.vShop = null;
    target.labels = null;
    target.llShop = null;
    target.llGoods = null;
    target.llMall = null;

    // Listeners are cleared through the views stored here, because the activity's fields are
    // already null at this point.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
