/*
 * Connects RuralRefundAty's annotated fields and its click handler to views in the layout. The
 * one-argument constructor looks views up under the activity's decor view, and each lookup throws
 * if the id is missing or the view has the wrong type. The refund button gets a
 * DebouncingOnClickListener that forwards to target.onClick. The button is kept in view2131297283
 * so unbind() can detach that listener. unbind() nulls the target first, so a second call throws
 * IllegalStateException.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class RuralRefundAty_ViewBinding implements Unbinder {
  private RuralRefundAty target;

  private View view2131297283;

  @UiThread
  public RuralRefundAty_ViewBinding(RuralRefundAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralRefundAty_ViewBinding(final RuralRefundAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerOption = Utils.findRequiredViewAsType(source, R.id.recycler_option, "field 'recyclerOption'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tvReturnType'", TextView.class);
    target.etQuesion = Utils.findRequiredViewAsType(source, R.id.et_quesion, "field 'etQuesion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    view2131297283 = view;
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
    RuralRefundAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerOption = null;
    target.tvPrice = null;
    target.tvReturnType = null;
    target.etQuesion = null;

    view2131297283.setOnClickListener(null);
    view2131297283 = null;
  }
}
