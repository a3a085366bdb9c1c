/*
 * Looks up WebAty's web view and toolbar by id when constructed, stores them in the activity's
 * fields, and nulls those fields again on unbind.
 */
package altenix.com.yhh;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebAty_ViewBinding implements Unbinder {
  private WebAty target;

  @UiThread
  public WebAty_ViewBinding(WebAty target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAty_ViewBinding(WebAty target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAty target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.mToolbar = null;
  }
}
