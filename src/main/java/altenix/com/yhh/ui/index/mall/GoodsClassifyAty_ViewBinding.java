/*
 * Binds the category screen's back button, search icon, both lists and search box from a root
 * view, and routes taps on the back button and search box to the activity's onClick. The clickable
 * views are kept here so unbind can clear their listeners after nulling the activity's fields;
 * unbind throws if the bindings were already cleared.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class GoodsClassifyAty_ViewBinding implements Unbinder {
  private GoodsClassifyAty target;

  private View view2131296585;

  private View view2131296514;

  @UiThread
  public GoodsClassifyAty_ViewBinding(GoodsClassifyAty target) {
    // The decor view is the root, so the activity's views must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyAty_ViewBinding(final GoodsClassifyAty target, View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon is only bound; no click listener is attached to it here.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131296514 = view;
    // A debounced tap on the search box goes to onClick, which opens the search screen.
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
    GoodsClassifyAty target = this.target;
    // A second unbind throws rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.recyclerTitle = null;
    target.recyclerContent = null;
    target.etSearch = null;

    // With the listeners detached, these views can no longer call the activity after unbind.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
