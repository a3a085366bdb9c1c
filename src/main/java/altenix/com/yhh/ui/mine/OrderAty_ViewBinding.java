/*
 * Looks up OrderAty's toolbar, two radio buttons and radio group by id and expected type. A
 * missing view or a wrong type produces an error naming the field. The one-argument constructor
 * searches the window's decor view, and unbind nulls the fields exactly once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class OrderAty_ViewBinding implements Unbinder {
  private OrderAty target;

  @UiThread
  public OrderAty_ViewBinding(OrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAty_ViewBinding(OrderAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.radioLeft = Utils.findRequiredViewAsType(source, R.id.radio_left, "field 'radioLeft'", RadioButton.class);
    target.radioRight = Utils.findRequiredViewAsType(source, R.id.radio_right, "field 'radioRight'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAty target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.radioLeft = null;
    target.radioRight = null;
    target.radioGroup = null;
  }
}
