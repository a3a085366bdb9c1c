/*
 * Binds AddComplaintAty's views with Butter Knife. The constructor looks up each required view by
 * id under the window's decor view or a given root and stores it in the activity's field. For five
 * clickable views, it routes clicks to the activity's single onClick through a debouncing
 * listener. It keeps its own reference to each clickable view, so unbind can detach the listeners
 * after clearing the activity's fields. unbind works once; a second call throws.
 */
package altenix.com.yhh.ui.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class AddComplaintAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private AddComplaintAty target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can still
   * reach them after nulling the activity's fields.
   */
  private View llComplaintGoodsView;

  private View llComplaintTypeView;

  private View tvMallView;

  private View tvRuralView;

  private View tvSubmitComplaintView;

  @UiThread
  public AddComplaintAty_ViewBinding(AddComplaintAty target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintAty_ViewBinding(final AddComplaintAty target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up as a plain View first, so the same object serves both the typed field and the
    // listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_rural, "field 'tvRural' and method 'onClick'");
    target.tvRural = Utils.castView(view, R.id.tv_rural, "field 'tvRural'", TextView.class);
    tvRuralView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, which has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall, "field 'tvMall' and method 'onClick'");
    target.tvMall = Utils.castView(view, R.id.tv_mall, "field 'tvMall'", TextView.class);
    tvMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint_type, "field 'llComplaintType' and method 'onClick'");
    target.llComplaintType = Utils.castView(view, R.id.ll_complaint_type, "field 'llComplaintType'", LinearLayout.class);
    llComplaintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint_goods, "field 'llComplaintGoods' and method 'onClick'");
    target.llComplaintGoods = Utils.castView(view, R.id.ll_complaint_goods, "field 'llComplaintGoods'", LinearLayout.class);
    llComplaintGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content field and the list are bound without listeners.
    target.etComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'etComplaintContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_complaint, "field 'tvSubmitComplaint' and method 'onClick'");
    target.tvSubmitComplaint = Utils.castView(view, R.id.tv_submit_complaint, "field 'tvSubmitComplaint'", TextView.class);
    tvSubmitComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels are bound as plain fields; clicks on their rows are caught by the ll_
    // layouts bound above.
    target.tvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tvComplaintType'", TextView.class);
    target.tvComplaintGoods = Utils.findRequiredViewAsType(source, R.id.tv_complaint_goods, "field 'tvComplaintGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddComplaintAty target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the activity, so it stops holding the view tree after unbind.
    target.mToolbar = null;
    target.tvRural = null;
    target.tvMall = null;
    target.llComplaintType = null;
    target.llComplaintGoods = null;
    target.etComplaintContent = null;
    target.recyclerView = null;
    target.tvSubmitComplaint = null;
    target.tvComplaintType = null;
    target.tvComplaintGoods = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise stay reachable from the views.
    llComplaintGoodsView.setOnClickListener(null);
    llComplaintGoodsView = null;
    llComplaintTypeView.setOnClickListener(null);
    llComplaintTypeView = null;
    tvMallView.setOnClickListener(null);
    tvMallView = null;
    tvRuralView.setOnClickListener(null);
    tvRuralView = null;
    tvSubmitComplaintView.setOnClickListener(null);
    tvSubmitComplaintView = null;
  }
}
