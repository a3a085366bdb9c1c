/*
 * Binds the order-details screen by looking up every view the activity uses in one root view and
 * assigning each to an activity field. Six of those views also get a debouncing click listener
 * that forwards to the activity's single onClick. Each lookup is required and throws on a missing
 * or wrongly typed view, naming the field in its message, so construction either binds everything
 * or fails. The six clickable views are also kept in private fields of this binding. unbind, which
 * may run only once, uses them to null the activity's fields and then detach each listener.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RuralOrderDetailsAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; while it is non-null the binding is
     * live.
     */
    private RuralOrderDetailsAty target;
    /**
     * The six fields below hold the clickable views in the order they are bound, so unbind can
     * detach their listeners after the activity's own fields have been nulled. Each is set in the
     * constructor and cleared only by unbind.
     */
    private View view7f09014c;
    private View view7f090422;
    private View view7f09040e;
    private View view7f0903b3;
    private View view7f0900ab;
    private View view7f0900a7;

    @UiThread
    public RuralOrderDetailsAty_ViewBinding(RuralOrderDetailsAty target) {
        // Delegates with the window's decor view as root, which covers the whole window, so the
        // content layout must be set before the activity creates this binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuralOrderDetailsAty_ViewBinding(final RuralOrderDetailsAty target, View source) {
        // target is stored first so unbind can reach the activity later; it is also the flag
        // unbind checks to reject a second call.
        this.target = target;
        // The quoted string argument is used only to build the error message when a lookup fails;
        // a successful lookup ignores it.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The divider views are fetched with findRequiredView and no class, so only their presence
        // is checked and they are stored as plain View.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        // cvCode is cast to the AndroidX CardView, so a layout that uses another card class fails
        // the type check at construction.
        target.cvCode = Utils.findRequiredViewAsType(source, R.id.cv_code, "field 'cvCode'", CardView.class);
        target.tvUsedCode = Utils.findRequiredViewAsType(source, R.id.tv_used_code, "field 'tvUsedCode'", TextView.class);
        target.tvUsedCodeStatus = Utils.findRequiredViewAsType(source, R.id.tv_used_code_status, "field 'tvUsedCodeStatus'", TextView.class);
        target.tvUsedCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_used_code_time, "field 'tvUsedCodeTime'", TextView.class);
        target.clUsed = Utils.findRequiredViewAsType(source, R.id.cl_used, "field 'clUsed'", ConstraintLayout.class);
        target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        // ratingBar must be a MaterialRatingBar in the layout; a platform RatingBar there is not
        // an instance of that class and fails the type check.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
        target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Clickable views are found untyped first, so one reference serves both the type-checked
        // field assignment and the listener. The description names both the field and onClick, so
        // a missing view's error points at both bindings.
        View view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        this.view7f09014c = view;
        // Each listener captures the final target parameter rather than this.target, so it still
        // calls the activity after unbind has nulled this.target, until the listener itself is
        // removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.clTag = Utils.findRequiredViewAsType(source, R.id.cl_tag, "field 'clTag'", ConstraintLayout.class);
        // recyclerTop and recyclerBot are only found here; this binding sets no adapter or layout
        // manager on them.
        target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
        target.recyclerBot = Utils.findRequiredViewAsType(source, R.id.recycler_bot, "field 'recyclerBot'", RecyclerView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
        target.tvOrderSm = Utils.findRequiredViewAsType(source, R.id.tv_order_sm, "field 'tvOrderSm'", TextView.class);
        target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        // tvService gets the same forwarding as ivCall. All six listeners call the one onClick
        // with the tapped view, so that method can tell them apart only by the view it is given,
        // such as by its ID.
        View view2 = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view2, R.id.tv_service, "field 'tvService'", TextView.class);
        this.view7f090422 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The activity field is assigned by its exact name, tv_right, so renaming it in the
        // activity requires the same change here, in the description string and in unbind.
        View view3 = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view3, R.id.tv_right, "field 'tv_right'", TextView.class);
        this.view7f09040e = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_left and tv_right each get their own listener instance and stored view, so unbind
        // detaches them one by one.
        View view4 = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view4, R.id.tv_left, "field 'tv_left'", TextView.class);
        this.view7f0903b3 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlBtn is bound after the two buttons but gets no listener; only views whose description
        // mentions method 'onClick' get one.
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
        target.llInTime = Utils.findRequiredViewAsType(source, R.id.ll_in_time, "field 'llInTime'", LinearLayout.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        target.llOutTime = Utils.findRequiredViewAsType(source, R.id.ll_out_time, "field 'llOutTime'", LinearLayout.class);
        target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
        target.llReserveTime = Utils.findRequiredViewAsType(source, R.id.ll_reserve_time, "field 'llReserveTime'", LinearLayout.class);
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
        target.llArrivalTime = Utils.findRequiredViewAsType(source, R.id.ll_arrival_time, "field 'llArrivalTime'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvConcreatePrice = Utils.findRequiredViewAsType(source, R.id.tv_concreate_price, "field 'tvConcreatePrice'", TextView.class);
        target.tvArrivalerNum = Utils.findRequiredViewAsType(source, R.id.tv_arrivaler_num, "field 'tvArrivalerNum'", TextView.class);
        target.recyclerGoToOut = Utils.findRequiredViewAsType(source, R.id.recycler_go_to_out, "field 'recyclerGoToOut'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.llConcreatePrice = Utils.findRequiredViewAsType(source, R.id.ll_concreate_price, "field 'llConcreatePrice'", LinearLayout.class);
        target.llGoToOut = Utils.findRequiredViewAsType(source, R.id.ll_go_to_out, "field 'llGoToOut'", LinearLayout.class);
        target.recyclerCodeList = Utils.findRequiredViewAsType(source, R.id.recycler_code_list, "field 'recyclerCodeList'", RecyclerView.class);
        target.llCodeNum = Utils.findRequiredViewAsType(source, R.id.ll_code_num, "field 'llCodeNum'", LinearLayout.class);
        target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
        target.llArrivalerNum = Utils.findRequiredViewAsType(source, R.id.ll_arrivaler_num, "field 'llArrivalerNum'", LinearLayout.class);
        // clShop is a whole ConstraintLayout, so taps anywhere inside it that its children do not
        // consume reach onClick.
        View view5 = Utils.findRequiredView(source, R.id.cl_shop, "field 'clShop' and method 'onClick'");
        target.clShop = Utils.castView(view5, R.id.cl_shop, "field 'clShop'", ConstraintLayout.class);
        this.view7f0900ab = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // clGoodsInfo is the sixth and last view given a listener, matched by the last pair of
        // lines in unbind.
        View view6 = Utils.findRequiredView(source, R.id.cl_goods_info, "field 'clGoodsInfo' and method 'onClick'");
        target.clGoodsInfo = Utils.castView(view6, R.id.cl_goods_info, "field 'clGoodsInfo'", ConstraintLayout.class);
        this.view7f0900a7 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBigCode = Utils.findRequiredViewAsType(source, R.id.iv_big_code, "field 'ivBigCode'", ImageView.class);
        target.llCodeNums = Utils.findRequiredViewAsType(source, R.id.ll_code_nums, "field 'llCodeNums'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared up front while the remaining lines still reach
        // the activity's fields.
        RuralOrderDetailsAty target = this.target;
        if (target == null) {
            // Thrown when unbind runs a second time, since the first call set this.target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here, so the activity drops its references
        // to the views. A field added to the constructor needs a matching line in this list.
        target.mToolbar = null;
        target.tvOrderNum = null;
        target.tvStatus = null;
        target.vLine = null;
        target.ivPic = null;
        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.vLine1 = null;
        target.tvCode = null;
        target.ivCode = null;
        target.cvCode = null;
        target.tvUsedCode = null;
        target.tvUsedCodeStatus = null;
        target.tvUsedCodeTime = null;
        target.clUsed = null;
        target.ivShopPic = null;
        target.tvName = null;
        target.tvSearchType = null;
        target.ratingBar = null;
        target.tvS = null;
        target.ivArrow = null;
        target.vLine3 = null;
        target.ivLocation = null;
        target.tvAddress = null;
        target.tvLocation = null;
        target.ivCall = null;
        target.ivEdit = null;
        target.clTag = null;
        target.recyclerTop = null;
        target.recyclerBot = null;
        target.llInfo = null;
        target.tvOrderInfo = null;
        target.tvOrderSm = null;
        target.tvCreate = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.tvPayNum = null;
        target.llOrderInfo = null;
        target.tvService = null;
        target.tv_right = null;
        target.tv_left = null;
        target.rlBtn = null;
        target.tvInTime = null;
        target.llInTime = null;
        target.tvOutTime = null;
        target.llOutTime = null;
        target.tvReserveTime = null;
        target.llReserveTime = null;
        target.tvArrivalTime = null;
        target.llArrivalTime = null;
        target.tvDiscount = null;
        target.tvConcreatePrice = null;
        target.tvArrivalerNum = null;
        target.recyclerGoToOut = null;
        target.tvTotalPrice = null;
        target.llTotalPrice = null;
        target.llDiscount = null;
        target.llConcreatePrice = null;
        target.llGoToOut = null;
        target.recyclerCodeList = null;
        target.llCodeNum = null;
        target.tvCodeNum = null;
        target.llArrivalerNum = null;
        target.clShop = null;
        target.clGoodsInfo = null;
        target.ivBigCode = null;
        target.llCodeNums = null;
        // Listeners are detached only after the fields are nulled. Each stored view is non-null
        // here, because the constructor set all six before returning.
        this.view7f09014c.setOnClickListener(null);
        this.view7f09014c = null;
        this.view7f090422.setOnClickListener(null);
        this.view7f090422 = null;
        this.view7f09040e.setOnClickListener(null);
        this.view7f09040e = null;
        this.view7f0903b3.setOnClickListener(null);
        this.view7f0903b3 = null;
        this.view7f0900ab.setOnClickListener(null);
        this.view7f0900ab = null;
        this.view7f0900a7.setOnClickListener(null);
        this.view7f0900a7 = null;
    }
}
