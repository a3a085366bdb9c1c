/*
 * Shows the shopping cart grouped by shop. The outer adapter binds one row per shop and fills that
 * row's nested RecyclerView with an InnerOrderAdapter over the shop's goods list. Both levels
 * share one NumCallbackAdapter: inner rows report quantity changes with code 1 and check toggles
 * with code 2. Shop-level check and name taps go through the library's child click mechanism
 * instead. Goods beans are changed in place (num, check) before the callback fires, so the
 * receiver gets the updated bean.
 */
package altenix.com.yhh.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallShoppingCart;
import altenix.com.yhh.callback.NumCallbackAdapter;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.view.SelectNumberBtn;

/**
 * 商品购物车的中间 商店外层
 **/

public class MallShoppingCartAdapter extends BaseQuickAdapter<MallShoppingCart, BaseViewHolder> {
    /**
     * Receiver of goods-level events; it is passed to every inner adapter this adapter creates.
     */
    private NumCallbackAdapter callbcak;

    public MallShoppingCartAdapter(int layoutResId, @Nullable List<MallShoppingCart> data, NumCallbackAdapter callbcak) {
        super(layoutResId, data);
        this.callbcak = callbcak;
    }

    //商品购物车的中间 商店外层
    @Override
    protected void convert(BaseViewHolder holder, MallShoppingCart item) {
        // These are registered as child clicks, so the owner's item-child-click listener handles
        // shop selection and shop-name taps.
        holder.addOnClickListener(R.id.iv_check);
        holder.addOnClickListener(R.id.rl_shop_name);
        holder.setText(R.id.tv_name, item.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are built on each bind, so a recycled shop row
        // shows only the current shop's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        InnerOrderAdapter mAdapter = new InnerOrderAdapter(R.layout.item_mall_shopping_cart_child, item.getGoods_list(), callbcak);
        recyclerView.setAdapter(mAdapter);
        // position is an index into this shop's goods list, so the gid is read from the same list
        // the inner adapter displays.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, GoodsDetailsAty.class);
            Bundle bundle = new Bundle();
            bundle.putString("gid", item.getGoods_list().get(position).getGid());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        TextView tv_coupon = holder.getView(R.id.tv_coupon);
        // Any has_coupon value other than "0" shows the coupon label.
        if (item.getHas_coupon().equals("0")) {
            tv_coupon.setVisibility(View.GONE);
        } else {
            tv_coupon.setVisibility(View.VISIBLE);
        }
        ImageView iv_check = holder.getView(R.id.iv_check);
        // Counts goods whose status is "1". A shop whose goods all have other statuses gets a
        // disabled shop check box. Example: statuses [2,2] give 0 and disable it, while [1,2] give
        // 1 and enable it.
        int check_all = 0;
        for (MallShoppingCart.GoodsListBean bean : item.getGoods_list()) {
            if (bean.getStatus().equals("1")) {
                check_all += 1;
            }
        }
        if (check_all == 0) {
            iv_check.setEnabled(false);
        } else {
            iv_check.setEnabled(true);
        }
        if (item.isCheck()) {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }
    }

    //商品购物车的中间 商店内层
    class InnerOrderAdapter extends BaseQuickAdapter<MallShoppingCart.GoodsListBean, BaseViewHolder> {
        private NumCallbackAdapter callbcak;

        public InnerOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MallShoppingCart.GoodsListBean> data, NumCallbackAdapter callbcak) {
            super(layoutResId, data);
            this.callbcak = callbcak;
        }

        @Override
        protected void convert(BaseViewHolder helper, MallShoppingCart.GoodsListBean item) {

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_price = helper.getView(R.id.tv_price);
            GlideHelper.set(mContext, iv_icon, item.getThumb());
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_price, "¥" + item.getSale_price());
            SelectNumberBtn number_btn = helper.getView(R.id.number_btn);
            // The stepper's minimum is the purchase value parsed as an int, so a non-numeric
            // purchase string throws NumberFormatException here.
            number_btn.setMinNumber(Integer.parseInt(item.getPurchase()));
            number_btn.setNum(item.getNum());
            // The new quantity is stored on the bean before notifying, and the stepper view is
            // passed as the second argument with code 1.
            number_btn.setNumberButtonListener((number, view) -> {
                item.setNum(number);
                callbcak.callback(item, view, 1);
            });
            TextView tv_invalid = helper.getView(R.id.tv_invalid);
            ImageView iv_check = helper.getView(R.id.iv_check);
            // Only "1" and "2" are handled. Each branch sets all four views, so a recycled row
            // takes on the full look of the current status.
            switch (item.getStatus()) {
                case "1":
                    tv_invalid.setVisibility(View.GONE);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.text_red));
                    number_btn.setChildClick(true);
                    iv_check.setEnabled(true);
                    break;
                case "2":
                    tv_invalid.setVisibility(View.VISIBLE);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
                    number_btn.setChildClick(false);
                    iv_check.setEnabled(false);
                    break;
            }
            if (item.isCheck()) {
                iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
            } else {
                iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
            }
            // Flips the bean's check flag, then reports code 2 with the holder position instead of
            // a view. The listener does not change the icon; the icon follows isCheck on the next
            // bind.
            iv_check.setOnClickListener(v -> {
                if (item.isCheck()) {
                    item.setCheck(false);
                } else {
                    item.setCheck(true);
                }
                callbcak.callback(item, helper.getPosition(), 2);
            });

        }
    }
}
