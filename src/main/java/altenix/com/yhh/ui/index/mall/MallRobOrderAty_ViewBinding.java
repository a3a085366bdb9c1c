/*
 * Connects MallRobOrderAty's fields to the views in its layout, and sends clicks on the address
 * row, the address prompt and the commit button to the activity's onClick. The constructor looks
 * up each view under the root and casts it to the field's type. For the three clickable views it
 * also attaches a debounced listener and keeps the view. unbind reverses all of this and is
 * allowed once. Every id must exist under the root with the expected type, or the lookup fails
 * while the activity is being set up.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class MallRobOrderAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MallRobOrderAty target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View rlOptionAddressView;

  private View tvOptionAddressView;

  private View tvCommitView;

  @UiThread
  public MallRobOrderAty_ViewBinding(MallRobOrderAty target) {
    // Uses the decor view so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallRobOrderAty_ViewBinding(final MallRobOrderAty target, View source) {
    this.target = target;

    // Holds the view that is currently being given both a field and a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.imLocation = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'imLocation'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.txtConsigneeName = Utils.findRequiredViewAsType(source, R.id.txt_consignee_name, "field 'txtConsigneeName'", TextView.class);
    target.txtAdress = Utils.findRequiredViewAsType(source, R.id.txt_adress, "field 'txtAdress'", TextView.class);
    // Looked up as a plain View first, so one instance serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_option_address, "field 'rlOptionAddress' and method 'onClick'");
    target.rlOptionAddress = Utils.castView(view, R.id.rl_option_address, "field 'rlOptionAddress'", RelativeLayout.class);
    rlOptionAddressView = view;
    // Debounced, so a quick double tap does not start the address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_address, "field 'tvOptionAddress' and method 'onClick'");
    target.tvOptionAddress = Utils.castView(view, R.id.tv_option_address, "field 'tvOptionAddress'", TextView.class);
    tvOptionAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPriceItem = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tvPriceItem'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llGoodsListInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_list_info, "field 'llGoodsListInfo'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.tvGoodsPrcie = Utils.findRequiredViewAsType(source, R.id.tv_goods_prcie, "field 'tvGoodsPrcie'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Unlike the order screen's binding, the commit button here also fills a field, tvCommit,
    // besides getting the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced, so a double tap on commit does not reach onClick twice and post the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    // commit reads this field's text, so it must be bound before any commit click.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallRobOrderAty target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.mToolbar = null;
    target.imLocation = null;
    target.ivArrow = null;
    target.txtConsigneeName = null;
    target.txtAdress = null;
    target.rlOptionAddress = null;
    target.tvOptionAddress = null;
    target.tvName = null;
    target.ivShopping = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPriceItem = null;
    target.tvNum = null;
    target.llGoodsListInfo = null;
    target.vLine2 = null;
    target.tvGoodsPrcie = null;
    target.tvTransportPrice = null;
    target.llOrderInfo = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvCommit = null;
    target.rlBtn = null;
    target.etRemark = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    rlOptionAddressView.setOnClickListener(null);
    rlOptionAddressView = null;
    tvOptionAddressView.setOnClickListener(null);
    tvOptionAddressView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
