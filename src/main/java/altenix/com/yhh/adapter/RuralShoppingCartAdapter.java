/*
 * Builds a shopping cart grouped by shop: each outer row holds the shop name, a shop-level check
 * icon and a nested list of that shop's goods. Goods rows show an image, prices, a spec line
 * chosen by attr, a quantity picker and a check icon. Quantity and check changes first change the
 * goods bean and then report it through the shared NumCallbackAdapter with type 1 or 2, leaving
 * totals and shop-level state to whoever owns the callback. Taps on the shop check icon and shop
 * name go to the outer adapter's child-click listener, and taps on a goods row open its details
 * screen.
 */
package altenix.com.yhh.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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
import altenix.com.yhh.bean.RuralShoppingCart;
import altenix.com.yhh.callback.NumCallbackAdapter;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.view.SelectNumberBtn;

public class RuralShoppingCartAdapter extends BaseQuickAdapter<RuralShoppingCart, BaseViewHolder> {

    /**
     * Passed into every nested adapter, so the goods rows of all shops report to one receiver.
     */
    private NumCallbackAdapter callbcak;

    public RuralShoppingCartAdapter(int layoutResId, @Nullable List<RuralShoppingCart> data, NumCallbackAdapter callbcak) {
        super(layoutResId, data);
        this.callbcak = callbcak;
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralShoppingCart item) {

        // Registers these views with BaseQuickAdapter's child-click mechanism; the handling lives
        // in the OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.rl_shop_name);

        helper.setText(R.id.tv_name, item.getTitle());
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is created on every bind, over the shop bean's own goods list.
        InnerOrderAdapter adapter = new InnerOrderAdapter(R.layout.item_rural_shopping_cart_child, item.getGoodslist(), callbcak);
        recycler_view.setAdapter(adapter);

        // The goods id is read by position from the shop's goods list and passed under the "gid"
        // key.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, StayGoodsDetailsAty.class);
            Bundle bundle = new Bundle();
            bundle.putString("gid", item.getGoodslist().get(position).getGid());
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });

        ImageView iv_check = helper.getView(R.id.iv_check);
        // Counts goods whose allow_buy is "1". For three goods with "2", "1", "2" the count is 1
        // and the shop check icon stays enabled; a shop with no buyable goods gets a disabled
        // icon.
        int isAllBuyable = 0;
        for (RuralShoppingCart.GoodslistBean goodslistBean : item.getGoodslist()) {
            if (goodslistBean.getAllow_buy().equals("1")) {
                isAllBuyable++;
            }
        }
        if (isAllBuyable == 0) {
            iv_check.setEnabled(false);
        } else {
            iv_check.setEnabled(true);
        }
        // The icon follows the shop bean's own check flag, which this adapter never sets.
        if (item.isCheck()) {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }

    }


    class InnerOrderAdapter extends BaseQuickAdapter<RuralShoppingCart.GoodslistBean, BaseViewHolder> {

        private NumCallbackAdapter callbcak;

        public InnerOrderAdapter(@LayoutRes int layoutResId, @Nullable List<RuralShoppingCart.GoodslistBean> data, NumCallbackAdapter callbcak) {
            super(layoutResId, data);
            this.callbcak = callbcak;
        }

        @Override
        protected void convert(BaseViewHolder helper, RuralShoppingCart.GoodslistBean item) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            GlideHelper.set(mContext, iv_icon, item.getThumb());
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_spec = helper.getView(R.id.tv_spec);
            TextView tvRefundType = helper.getView(R.id.tv_refund_type);
            // The refund label is hidden when its text is null or empty and shown with that text
            // otherwise.
            if (TextUtils.isEmpty(item.getRefund_text())) {
                tvRefundType.setVisibility(View.GONE);
            } else {
                tvRefundType.setVisibility(View.VISIBLE);
                tvRefundType.setText(item.getRefund_text());
            }
            // attr picks the spec line: "1" shows the spec only when one is present, "2" shows
            // check-in and check-out dates plus the number of nights, and "3" shows the travel
            // date; any other value leaves tv_spec untouched.
            switch (item.getAttr()) {
                case "1":
                    if (!TextUtils.isEmpty(item.getSpec())) {
                        tv_spec.setVisibility(View.VISIBLE);
                        tv_spec.setText("规格：" + item.getSpec());
                    } else {
                        tv_spec.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    tv_spec.setVisibility(View.VISIBLE);
                    tv_spec.setText("入离日期：" + item.getIn_time() + "—" + item.getOut_time() + " " + item.getDaynum() + "晚");
                    break;
                case "3":
                    tv_spec.setVisibility(View.VISIBLE);
                    tv_spec.setText("出行日期：" + item.getBooking_date());
                    break;

            }
            helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_price, "¥" + item.getSale_price())
                    .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price());

            SelectNumberBtn number_btn = helper.getView(R.id.number_btn);
            number_btn.setNum(item.getBuy_num());
            // The new quantity is written to the bean before the callback with type 1, so the
            // receiver reads the updated buy_num; pos comes from the picker itself.
            number_btn.setNumberButtonListener((num, pos) -> {
                item.setBuy_num(num);
                callbcak.callback(item, pos, 1);
            });

            TextView tv_price_grey = helper.getView(R.id.tv_price_grey);
            // Strike-through is added on top of the existing paint flags.
            tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tv_invalid = helper.getView(R.id.tv_invalid);
            ImageView iv_check = helper.getView(R.id.iv_check);

            // "2" greys out the title and price, shows the invalid label and disables both the
            // quantity picker and the check icon, while "1" restores the normal look; any other
            // value changes none of these views.
            switch (item.getAllow_buy()) {//1正常2失效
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
            // Flips the bean's check flag first, then reports the bean with type 2 and this row's
            // position within the shop's goods list. The listener is replaced on every bind, so it
            // always toggles the bean currently shown.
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
