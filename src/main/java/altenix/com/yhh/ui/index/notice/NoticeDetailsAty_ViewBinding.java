/*
 * Connects NoticeDetailsAty's annotated fields to the views in its layout and lets them go again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * clears the fields and can succeed only once.
 */
package altenix.com.yhh.ui.index.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class NoticeDetailsAty_ViewBinding implements Unbinder {
  private NoticeDetailsAty target;

  @UiThread
  public NoticeDetailsAty_ViewBinding(NoticeDetailsAty target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsAty_ViewBinding(NoticeDetailsAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsAty target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvName = null;
    target.tvPlatform = null;
    target.tvTime = null;
    target.webView = null;
  }
}
