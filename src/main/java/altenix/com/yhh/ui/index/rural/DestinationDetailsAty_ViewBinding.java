/*
 * Binds DestinationDetailsAty's annotated views to its layout and sends clicks on the back icon to
 * its onClick. The constructor finds each view by id under the source root and casts it. For
 * iv_back it also installs a click listener and keeps the view in ivBackView. unbind sets every
 * field to null and removes that listener, and it can run only once per binding.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import altenix.com.yhh.R;

public class DestinationDetailsAty_ViewBinding implements Unbinder {
  private DestinationDetailsAty target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View ivBackView;

  @UiThread
  public DestinationDetailsAty_ViewBinding(DestinationDetailsAty target) {
    // Uses the window's decor view as the search root, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationDetailsAty_ViewBinding(final DestinationDetailsAty target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // findRequiredView throws if iv_back is absent, and the description names both the field and
    // the method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then doClick
    // passes the view to the activity's onClick, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationDetailsAty target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.llTag = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivBack = null;
    target.tvTitleTop = null;
    target.toolbar = null;

    // Removing the listener stops the view from keeping a reference to target after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
