/*
 * Connects MallOrderAty's view fields to the views found under a root view, and sends clicks on
 * the address row, the address prompt and the commit button to the activity's onClick. The
 * constructor fills every field and attaches the listeners. unbind clears the fields and detaches
 * the listeners, and it may run only once. Each lookup requires its id to exist under the root and
 * to have the expected type. The views that carry listeners are also kept here so unbind can reach
 * them after the activity's fields are nulled.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class MallOrderAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private MallOrderAty target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rlOptionAddressView;

  private View tvOptionAddressView;

  private View tvCommitView;

  @UiThread
  public MallOrderAty_ViewBinding(MallOrderAty target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderAty_ViewBinding(final MallOrderAty target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast
    // into the field and given the listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recyclerGoodsList'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.imLocation = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'imLocation'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.txtConsigneeName = Utils.findRequiredViewAsType(source, R.id.txt_consignee_name, "field 'txtConsigneeName'", TextView.class);
    target.txtAdress = Utils.findRequiredViewAsType(source, R.id.txt_adress, "field 'txtAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_option_address, "field 'rlOptionAddress' and method 'onClick'");
    target.rlOptionAddress = Utils.castView(view, R.id.rl_option_address, "field 'rlOptionAddress'", RelativeLayout.class);
    rlOptionAddressView = view;
    // Wraps the click so a quick repeat tap is not delivered to onClick twice.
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
    // The commit button has no field in the activity, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    MallOrderAty target = this.target;
    // Calling unbind a second time fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerGoodsList = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.rlBtn = null;
    target.imLocation = null;
    target.ivArrow = null;
    target.txtConsigneeName = null;
    target.txtAdress = null;
    target.rlOptionAddress = null;
    target.tvOptionAddress = null;

    // Detaching the listeners drops the anonymous listeners that still reference the activity.
    rlOptionAddressView.setOnClickListener(null);
    rlOptionAddressView = null;
    tvOptionAddressView.setOnClickListener(null);
    tvOptionAddressView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
