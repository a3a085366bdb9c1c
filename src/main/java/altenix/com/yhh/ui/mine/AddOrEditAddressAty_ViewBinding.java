/*
 * Binds AddOrEditAddressAty's views and sends taps on three views to its single onClick, which
 * tells them apart by id. tv_address and iv_address_check fill fields and also get listeners.
 * tv_add gets only a listener, because the activity has no field for it. Every lookup is required,
 * so a missing id or a wrong view type fails while the binding is built. unbind clears the eight
 * fields and then detaches the three listeners through saved view references, and it works only
 * once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class AddOrEditAddressAty_ViewBinding implements Unbinder {
  private AddOrEditAddressAty target;

  /**
   * Each clickable view is saved here because unbind nulls the matching fields before it removes
   * the listeners, and tv_add has no field at all.
   */
  private View tvAddressView;

  private View ivAddressCheckView;

  private View tvAddView;

  @UiThread
  public AddOrEditAddressAty_ViewBinding(AddOrEditAddressAty target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressAty_ViewBinding(final AddOrEditAddressAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A single lookup serves both the tvAddress field and its click binding.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_address_check, "field 'ivAddressCheck' and method 'onClick'");
    target.ivAddressCheck = Utils.castView(view, R.id.iv_address_check, "field 'ivAddressCheck'", ImageView.class);
    ivAddressCheckView = view;
    // This listener sends taps on the default-address icon to the same onClick as the other two
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAddressAty = Utils.findRequiredViewAsType(source, R.id.edit_address_aty, "field 'editAddressAty'", LinearLayout.class);
    // Only the method is named in the description and no cast is made, since no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    AddOrEditAddressAty target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddress = null;
    target.ivAddressCheck = null;
    target.editAddressAty = null;

    // The listeners are removed through the saved references, since the fields were cleared above
    // and tv_add never had one.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivAddressCheckView.setOnClickListener(null);
    ivAddressCheckView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
