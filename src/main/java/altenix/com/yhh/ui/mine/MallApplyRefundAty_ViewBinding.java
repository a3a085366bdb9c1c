/*
 * Binds MallApplyRefundAty's annotated fields to views in its layout and routes taps on the
 * reason, type and submit views to the activity's onClick. The constructors look up each required
 * view and cast it, then attach a debouncing listener to the three clickable ones. unbind reverses
 * this: it nulls every bound field and clears the stored listeners, and a second call throws.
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

public class MallApplyRefundAty_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private MallApplyRefundAty target;

    /**
     * The three clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view7f090407;
    private View view7f090456;
    private View view7f090441;

    @UiThread
    public MallApplyRefundAty_ViewBinding(MallApplyRefundAty target) {
        // Without an explicit root, the window's decor view is used, so every id is searched in
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallApplyRefundAty_ViewBinding(final MallApplyRefundAty target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tv_refund_why is both a bound field and a click target, so it is found once and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_refund_why, "field 'tvRefundWhy' and method 'onClick'");
        target.tvRefundWhy = Utils.castView(view, R.id.tv_refund_why, "field 'tvRefundWhy'", TextView.class);
        view7f090407 = view;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding the view to the
        // activity's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", EditText.class);
        target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", EditText.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.etRefundRemark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'etRefundRemark'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f090456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
        // tv_submit has no field, so it is only looked up and wired to onClick.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f090441 = view;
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
        MallApplyRefundAty target = this.target;
        // The target doubles as a release flag; unbind is valid only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call finds null and
        // throws.
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.tvRefundWhy = null;
        target.tvCallName = null;
        target.tvCallPhone = null;
        target.tvTag = null;
        target.etRefundRemark = null;
        target.tvName = null;
        target.tvStatus = null;
        target.ivShopping = null;
        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvType = null;
        target.tvGoods = null;
        target.tvGoodsType = null;
        target.tvReturnReason = null;

        // Removing the listeners releases the anonymous classes, which hold the target and would
        // otherwise keep the activity reachable through its views.
        view7f090407.setOnClickListener(null);
        view7f090407 = null;
        view7f090456.setOnClickListener(null);
        view7f090456 = null;
        view7f090441.setOnClickListener(null);
        view7f090441 = null;
    }
}
