/*
 * Connects RuralTypeContentAty's nine view fields to the views in its layout by id through
 * ButterKnife, and clears them again on unbind. Each lookup throws if the id is absent or the view
 * has another type, so the layout must define all nine ids.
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

public class RuralTypeContentAty_ViewBinding implements Unbinder {
  private RuralTypeContentAty target;

  @UiThread
  public RuralTypeContentAty_ViewBinding(RuralTypeContentAty target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralTypeContentAty_ViewBinding(RuralTypeContentAty target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.tvArrowBot = Utils.findRequiredViewAsType(source, R.id.tv_arrow_bot, "field 'tvArrowBot'", ImageView.class);
    // vLineWhite is declared as a plain View, so no type check is needed for it.
    target.vLineWhite = Utils.findRequiredView(source, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerTypeContent = Utils.findRequiredViewAsType(source, R.id.recycler_type_content, "field 'recyclerTypeContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralTypeContentAty target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer holds the activity once the call
    // returns.
    this.target = null;

    target.tvLocation = null;
    target.ivLocation = null;
    target.tvSearchType = null;
    target.tvArrowBot = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.recyclerType = null;
    target.recyclerTypeContent = null;
  }
}
