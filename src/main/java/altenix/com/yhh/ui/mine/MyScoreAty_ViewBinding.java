/*
 * Fills MyScoreAty's seven view fields from the activity's decor view or from a given root, and
 * nulls them on unbind. Each field is matched to the view with the id named for it.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class MyScoreAty_ViewBinding implements Unbinder {
  private MyScoreAty target;

  @UiThread
  public MyScoreAty_ViewBinding(MyScoreAty target) {
    // Uses the whole window as the search root, so the views can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreAty_ViewBinding(MyScoreAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // vTag is declared as View, so it is taken without a cast to a narrower type.
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.tvScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
    target.tvScoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_score_details, "field 'tvScoreDetails'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so a second unbind hits the null
    // check and throws.
    MyScoreAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.bg = null;
    target.tvScore = null;
    target.vTag = null;
    target.tvScoreDesc = null;
    target.tvScoreDetails = null;
    target.recyclerView = null;
  }
}
