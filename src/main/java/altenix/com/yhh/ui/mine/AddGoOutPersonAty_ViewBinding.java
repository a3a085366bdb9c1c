/*
 * Binds AddGoOutPersonAty's views into its fields and sends taps on the tv_add view to the
 * activity's onClick. unbind reverses both steps. Every view is required, so a layout without one
 * of these ids, or with a view of the wrong type, fails when the binding is built. The target is
 * kept only until the first unbind.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class AddGoOutPersonAty_ViewBinding implements Unbinder {
  private AddGoOutPersonAty target;

  /**
   * Kept so the listener can still be removed after unbind has nulled target.tvAdd.
   */
  private View tvAddView;

  @UiThread
  public AddGoOutPersonAty_ViewBinding(AddGoOutPersonAty target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoOutPersonAty_ViewBinding(final AddGoOutPersonAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // One lookup serves both the tvAdd field and the click binding, and the description string
    // names both for the error.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debounced, so a quick second tap on the add button does not call onClick twice before the
    // first has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoOutPersonAty target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.line = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvAdd = null;
    target.tvPhone = null;
    target.etPhone = null;

    // Detached through the saved view because the tvAdd field is already null at this point.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
