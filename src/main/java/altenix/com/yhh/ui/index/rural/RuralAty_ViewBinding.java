/*
 * Connects a RuralAty to its layout. The constructor finds each view by id and stores it in the
 * activity's fields. Five clickable views get listeners that forward to RuralAty.onClick. unbind
 * reverses this by clearing the fields and detaching every listener, and it may be called only
 * once.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class RuralAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as released.
   */
  private RuralAty target;

  /**
   * Views holding a click listener, kept only so unbind can remove those listeners.
   */
  private View view2131296585;

  private View view2131297205;

  private View view2131296514;

  private View view2131296604;

  private View view2131296667;

  @UiThread
  public RuralAty_ViewBinding(RuralAty target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralAty_ViewBinding(final RuralAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type, so a layout
    // mismatch fails here at bind time rather than later.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.tvArrowBot = Utils.findRequiredViewAsType(source, R.id.tv_arrow_bot, "field 'tvArrowBot'", ImageView.class);
    target.vLineWhite = Utils.findRequiredView(source, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296585 = view;
    // The debouncing listener ignores rapid repeat taps, then passes the tap to the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    // iv_go_top and iv_shopping_cart have no field in the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onClick'");
    view2131296667 = view;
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
    RuralAty target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed with the activity; any use of them after unbind
    // meets null.
    target.ivLocation = null;
    target.tvSearchType = null;
    target.tvArrowBot = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.tvLocation = null;
    target.etSearch = null;
    target.ivRed = null;

    // Removing the listeners stops the views from holding the activity through them.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
