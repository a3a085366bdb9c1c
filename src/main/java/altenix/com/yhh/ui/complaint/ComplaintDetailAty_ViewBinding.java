/*
 * Binds ComplaintDetailAty's nine views with Butter Knife, looking each one up by id under the
 * decor view or a given root and storing it in the activity's field. unbind clears the same
 * fields, and it works only once. No listeners are attached, so the constructor only assigns
 * fields and unbind has nothing to detach.
 */
package altenix.com.yhh.ui.complaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ComplaintDetailAty_ViewBinding implements Unbinder {
  private ComplaintDetailAty target;

  @UiThread
  public ComplaintDetailAty_ViewBinding(ComplaintDetailAty target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailAty_ViewBinding(ComplaintDetailAty target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so a layout
    // change that drops one of these ids fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tvComplaintType'", TextView.class);
    target.tvComplaintTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_time, "field 'tvComplaintTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailAty target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.mToolbar = null;
    target.tvReason = null;
    target.tvType = null;
    target.tvOrderNum = null;
    target.tvGoodsName = null;
    target.tvComplaintType = null;
    target.tvComplaintTime = null;
    target.tvContent = null;
    target.llPic = null;
  }
}
