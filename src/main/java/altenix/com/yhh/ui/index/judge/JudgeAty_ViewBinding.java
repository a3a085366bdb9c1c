/*
 * Binds JudgeAty's toolbar and list with Butter Knife from the decor view or a given root; unbind
 * clears both fields and throws on a second call.
 */
package altenix.com.yhh.ui.index.judge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class JudgeAty_ViewBinding implements Unbinder {
  private JudgeAty target;

  @UiThread
  public JudgeAty_ViewBinding(JudgeAty target) {
    // Searches the whole window, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeAty_ViewBinding(JudgeAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeAty target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
