/*
 * Connects RurallClassifyDetailsAty's seven view fields, including the ScreenMenuLayout, to layout
 * views by id through ButterKnife, and nulls them on unbind. A missing id or mismatched view type
 * makes the constructor throw, so the activity's layout must define all seven.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;
import altenix.com.yhh.view.screen.ScreenMenuLayout;

public class RurallClassifyDetailsAty_ViewBinding implements Unbinder {
  private RurallClassifyDetailsAty target;

  @UiThread
  public RurallClassifyDetailsAty_ViewBinding(RurallClassifyDetailsAty target) {
    // The search starts from the window decor view, which contains the content view already set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RurallClassifyDetailsAty_ViewBinding(RurallClassifyDetailsAty target, View source) {
    this.target = target;

    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.tvArrowBot = Utils.findRequiredViewAsType(source, R.id.tv_arrow_bot, "field 'tvArrowBot'", ImageView.class);
    target.vLineWhite = Utils.findRequiredView(source, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The lookup checks for the custom ScreenMenuLayout type, so the screen_layout id must belong
    // to that view class in the layout.
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScreenMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RurallClassifyDetailsAty target = this.target;
    // This guards against a second unbind, which would otherwise act on a target that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchType = null;
    target.tvArrowBot = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.screenLayout = null;
  }
}
