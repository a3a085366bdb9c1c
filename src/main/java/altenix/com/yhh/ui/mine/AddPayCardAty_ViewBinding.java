/*
 * Wires AddPayCardAty's annotated fields to views found by id under a root view, routes the add
 * button's clicks to its onClick, and undoes all of it in unbind. The one-argument constructor
 * uses the activity window's decor view as that root. Binding must happen before the activity
 * touches any of these fields, and unbind may run only once.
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

public class AddPayCardAty_ViewBinding implements Unbinder {
  private AddPayCardAty target;

  /**
   * Keeps the add button so that unbind can detach the click listener set on it.
   */
  private View view2131297067;

  @UiThread
  public AddPayCardAty_ViewBinding(AddPayCardAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayCardAty_ViewBinding(final AddPayCardAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297067 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so fast repeated
    // taps are less likely to start duplicate add requests.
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
    AddPayCardAty target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.line = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvAdd = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
