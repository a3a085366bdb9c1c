/*
 * Binds MerchantEntryAty's toolbar, WebView, title and add button to their views by id, and routes
 * clicks on the add button to the activity's onClick. unbind clears those fields and removes the
 * listener. The constructor needs the layout already set, and unbind can run only once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class MerchantEntryAty_ViewBinding implements Unbinder {
  private MerchantEntryAty target;

  /**
   * Kept so unbind can remove the listener, which holds the activity.
   */
  private View tvAddView;

  @UiThread
  public MerchantEntryAty_ViewBinding(MerchantEntryAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantEntryAty_ViewBinding(final MerchantEntryAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Found once as a View and then cast, so one reference serves as the field, the handle kept
    // for unbind and the listener's owner.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryAty target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.webView = null;
    target.tvAdd = null;
    target.tvTitle = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
