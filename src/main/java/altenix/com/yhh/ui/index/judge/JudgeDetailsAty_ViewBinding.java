/*
 * Binds JudgeDetailsAty's views with Butter Knife. The constructor looks up each required view by
 * id, stores it in the activity's field, and gives four clickable views a debouncing listener that
 * calls the activity's onClick. References to those four views are also kept here, so unbind can
 * remove their listeners after nulling the activity's fields. unbind works once; a second call
 * throws.
 */
package altenix.com.yhh.ui.index.judge;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class JudgeDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  private JudgeDetailsAty target;

  /**
   * The four clickable views are kept separately so unbind can detach their listeners even after
   * the activity's fields are null.
   */
  private View tvShopLookView;

  private View tvGoToView;

  private View tvConfirmView;

  private View ivArrowView;

  @UiThread
  public JudgeDetailsAty_ViewBinding(JudgeDetailsAty target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; passing a root that lacks any of these ids makes the
   * constructor throw.
   */
  @UiThread
  public JudgeDetailsAty_ViewBinding(final JudgeDetailsAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // Field names here must match the activity's fields exactly, names such as tvAddressTilte
    // included, because the binding assigns them directly.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvShopComment = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment, "field 'tvShopComment'", TextView.class);
    // Looked up as a plain View first, so the same object serves the typed field and the listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shop_look, "field 'tvShopLook' and method 'onClick'");
    target.tvShopLook = Utils.castView(view, R.id.tv_shop_look, "field 'tvShopLook'", TextView.class);
    tvShopLookView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share the activity's single onClick, which must tell them apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopPicBot = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic_bot, "field 'ivShopPicBot'", ImageView.class);
    target.tvShopNameBot = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_bot, "field 'tvShopNameBot'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopCommentBot = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_bot, "field 'tvShopCommentBot'", TextView.class);
    target.tvShopCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_num, "field 'tvShopCommentNum'", TextView.class);
    // Only the reference is bound here; nothing in this class loads or releases the page.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // No class is given for this lookup, so any View at that id is accepted; the same holds for
    // vLine1, vLine2 and vLine7.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvAddressTilte = Utils.findRequiredViewAsType(source, R.id.tv_address_tilte, "field 'tvAddressTilte'", TextView.class);
    target.tvAddressTilteDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_tilte_desc, "field 'tvAddressTilteDesc'", TextView.class);
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    target.tvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.tv_service_attitude, "field 'tvServiceAttitude'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    // Bound the same way as tvShopLook: one lookup feeds both the field and its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_to, "field 'tvGoTo' and method 'onClick'");
    target.tvGoTo = Utils.castView(view, R.id.tv_go_to, "field 'tvGoTo'", TextView.class);
    tvGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHas = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tvHas'", TextView.class);
    target.tvHasNum = Utils.findRequiredViewAsType(source, R.id.tv_has_num, "field 'tvHasNum'", TextView.class);
    // The progress bar is bound as a plain field; its value is set elsewhere.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    // The third clickable view, handled like the others.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clTag = Utils.findRequiredViewAsType(source, R.id.cl_tag, "field 'clTag'", ConstraintLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    // An ImageView rather than a TextView, checked by castView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine7 = Utils.findRequiredView(source, R.id.v_line7, "field 'vLine7'");
    // The scroll container is bound last; binding order has no effect, since each lookup is
    // independent.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeDetailsAty target = this.target;
    // Guards against a second unbind: target is nulled right after, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the activity stops referencing its views.
    target.mToolbar = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.tvShopComment = null;
    target.tvShopLook = null;
    target.tvShopName = null;
    target.ivShopPicBot = null;
    target.tvShopNameBot = null;
    target.tvShopType = null;
    target.tvShopCommentBot = null;
    target.tvShopCommentNum = null;
    target.webView = null;
    target.vLine = null;
    target.ivShopPic = null;
    target.tvAddressTilte = null;
    target.tvAddressTilteDesc = null;
    target.tvAddressLocation = null;
    target.tvServiceAttitude = null;
    target.tvSpeed = null;
    target.tvGoTo = null;
    target.llHead = null;
    target.tvNum = null;
    target.tvHas = null;
    target.tvHasNum = null;
    target.pb = null;
    target.tvTimeDesc = null;
    target.tvTime = null;
    target.vLine1 = null;
    target.tvConfirm = null;
    target.clTag = null;
    target.vLine2 = null;
    target.recyclerType = null;
    target.ivArrow = null;
    target.vLine7 = null;
    target.nsv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep it reachable from the views.
    tvShopLookView.setOnClickListener(null);
    tvShopLookView = null;
    tvGoToView.setOnClickListener(null);
    tvGoToView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
  }
}
