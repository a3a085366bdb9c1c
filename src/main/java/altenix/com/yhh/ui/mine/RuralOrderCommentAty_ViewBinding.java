/*
 * Looks up the comment screen's views inside a given root view and stores them in the activity's
 * fields. It also wires the submit text view's taps to the activity's onClick through a debouncing
 * listener. The constructor does every lookup at once, so each listed ID must exist in the layout
 * or construction fails. unbind reverses this by nulling each field and detaching the listener,
 * and it may be called only once per instance.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RuralOrderCommentAty_ViewBinding implements Unbinder {
    private RuralOrderCommentAty target;
    /**
     * Keeps the submit view so unbind can remove its click listener, because unbind nulls the
     * activity's own field first and could no longer reach the view through it.
     */
    private View view7f090441;

    @UiThread
    public RuralOrderCommentAty_ViewBinding(RuralOrderCommentAty target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuralOrderCommentAty_ViewBinding(final RuralOrderCommentAty target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.service_rating_bar, "field 'serviceRatingBar'", MaterialRatingBar.class);
        target.shopRatingBar = Utils.findRequiredViewAsType(source, R.id.shop_rating_bar, "field 'shopRatingBar'", MaterialRatingBar.class);
        // The submit view is looked up once as a plain View and then type-checked by castView, so
        // the same reference can be stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view7f090441 = view;
        // The debouncing listener drops repeat taps that arrive before the main thread re-enables
        // it, so a quick double tap on submit forwards one onClick.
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
        RuralOrderCommentAty target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.ivShopping = null;
        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.ratingBar = null;
        target.etComment = null;
        target.recyclerView = null;
        target.serviceRatingBar = null;
        target.shopRatingBar = null;
        target.tvSubmit = null;
        // Detaching the listener drops the anonymous class that captured the activity, so the view
        // no longer keeps the activity reachable through it.
        this.view7f090441.setOnClickListener(null);
        this.view7f090441 = null;
    }
}
