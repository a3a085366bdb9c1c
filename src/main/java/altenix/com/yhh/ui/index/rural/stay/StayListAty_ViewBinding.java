/*
 * Binds the views of a StayListAty screen in the ButterKnife style. The constructor finds each
 * required view in a source view, stores it into the activity's fields, and attaches debouncing
 * click listeners to seven views that all forward to the activity's single onClick. It keeps its
 * own references to those seven views so unbind can remove their listeners. unbind clears the
 * activity's view fields and the listeners, and it can run only once for each binding.
 */
package altenix.com.yhh.ui.index.rural.stay;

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
import altenix.com.yhh.view.screen.ScreenMenuLayout;

public class StayListAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone and a second unbind is
   * rejected.
   */
  private StayListAty target;

  /**
   * These view fields exist only so unbind can detach click listeners. For the shopping cart and
   * go-top views they are the only references, because the activity has no field for them.
   */
  private View ivBackView;

  private View tvTView;

  private View tvInTimeView;

  private View tvBView;

  private View tvOutTimeView;

  private View ivShoppingCartView;

  private View ivGoTopView;

  @UiThread
  public StayListAty_ViewBinding(StayListAty target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayListAty_ViewBinding(final StayListAty target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is absent from the layout or has an unexpected type, so
    // every id used here must exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScreenMenuLayout.class);
    // Looks the view up once, casts it for the activity's field, and keeps the uncast view for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat clicks. Every listener calls the same onClick, which must tell
    // the sources apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_t, "field 'tvT' and method 'onClick'");
    target.tvT = Utils.castView(view, R.id.tv_t, "field 'tvT'", TextView.class);
    tvTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime' and method 'onClick'");
    target.tvInTime = Utils.castView(view, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    tvInTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime' and method 'onClick'");
    target.tvOutTime = Utils.castView(view, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    tvOutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    // This view is bound for its click only, so it needs no cast and sets no activity field.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onClick'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_top, "method 'onClick'");
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StayListAty target = this.target;
    // Reads and nulls target before clearing anything, so a repeated call fails here without
    // touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.screenLayout = null;
    target.ivBack = null;
    target.tvT = null;
    target.tvInTime = null;
    target.tvB = null;
    target.tvOutTime = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivRed = null;

    // Uses this binding's own view references, because the activity's fields were just nulled and
    // two of these views never had one.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTView.setOnClickListener(null);
    tvTView = null;
    tvInTimeView.setOnClickListener(null);
    tvInTimeView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvOutTimeView.setOnClickListener(null);
    tvOutTimeView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
  }
}
