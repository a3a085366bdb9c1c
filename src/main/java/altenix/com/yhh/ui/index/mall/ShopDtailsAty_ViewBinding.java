/*
 * Connects the views of a ShopDtailsAty screen to its fields and sends clicks on four views to the
 * activity's onClick. The constructor looks up each view in the given root, stores it on the
 * target, and attaches a debouncing click listener where one is needed. It also keeps its own
 * references to the clickable views so that unbind can detach their listeners. Binding has to
 * happen after the layout is inflated, and unbind may run only once.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ShopDtailsAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared and
   * makes a second unbind throw.
   */
  private ShopDtailsAty target;

  /**
   * This field and the three after it keep the clickable views, so unbind can still remove their
   * listeners after it has cleared the target's fields.
   */
  private View view7f090187;

  private View view7f090153;

  private View view7f0903b9;

  private View view7f090356;

  @UiThread
  public ShopDtailsAty_ViewBinding(ShopDtailsAty target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set; each required lookup throws if its id is not found under the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDtailsAty_ViewBinding(final ShopDtailsAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The view is looked up once and used three times: cast into the target field, kept in
    // view7f090187, and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view7f090187 = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvShopCollection = Utils.findRequiredViewAsType(source, R.id.tv_shop_collection, "field 'tvShopCollection'", TextView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.tvShopComment = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment, "field 'tvShopComment'", TextView.class);
    target.tvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.tv_service_attitude, "field 'tvServiceAttitude'", TextView.class);
    target.tvLogisticsSpeed = Utils.findRequiredViewAsType(source, R.id.tv_logistics_speed, "field 'tvLogisticsSpeed'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_classify gets a click listener but no field on the target, so view7f090356 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClick'");
    view7f090356 = view;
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
    ShopDtailsAty target = this.target;
    // A second call fails loudly instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.ivQrcode = null;
    target.tvShopType = null;
    target.tvShopScore = null;
    target.tvShopCollection = null;
    target.clHead = null;
    target.tvShopComment = null;
    target.tvServiceAttitude = null;
    target.tvLogisticsSpeed = null;
    target.llSex = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.ivCollection = null;
    target.tvLook = null;

    // The listeners are removed because the anonymous listeners capture target, and would
    // otherwise keep the activity reachable from the views.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
