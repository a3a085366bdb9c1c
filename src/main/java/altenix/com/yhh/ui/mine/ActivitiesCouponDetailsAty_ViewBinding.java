/*
 * Binds the coupon-details screen's views into the fields of an ActivitiesCouponDetailsAty and
 * sends taps on the tv_go_to view to that activity's onClick. unbind undoes all of this. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root view it is given. Every lookup is a required one, so a missing id or a view of
 * the wrong type fails while the binding is being built. The target is held only until unbind,
 * which can succeed once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ActivitiesCouponDetailsAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null after that means the bindings are
   * already cleared.
   */
  private ActivitiesCouponDetailsAty target;

  /**
   * Saved apart from target.tvGoTo because unbind nulls that field before it detaches the click
   * listener.
   */
  private View tvGoToView;

  @UiThread
  public ActivitiesCouponDetailsAty_ViewBinding(ActivitiesCouponDetailsAty target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesCouponDetailsAty_ViewBinding(final ActivitiesCouponDetailsAty target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Fetched as a plain View first because this one view both fills tvGoTo and receives the
    // listener; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_go_to, "field 'tvGoTo' and method 'onClick'");
    target.tvGoTo = Utils.castView(view, R.id.tv_go_to, "field 'tvGoTo'", TextView.class);
    tvGoToView = view;
    // Ignores a tap that arrives while an earlier one is still waiting to run, so rapid double
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesCouponDetailsAty target = this.target;
    // The first unbind nulls the target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvGoTo = null;
    target.tvShopAddress = null;
    target.vLine = null;
    target.tvCode = null;
    target.ivCode = null;
    target.tvTime = null;

    // The saved reference is needed here because target.tvGoTo was already cleared above.
    tvGoToView.setOnClickListener(null);
    tvGoToView = null;
  }
}
