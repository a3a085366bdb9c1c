/*
 * Binds each store group of an order being submitted: store title, goods total, postage, an
 * editable remark and a nested list of that store's goods. The remark EditText writes back into
 * the bound item through a TextWatcher that is attached only while the field has focus. Because of
 * that, the setText during binding does not overwrite any item's remark when the view is recycled.
 * Each bind builds a fresh InnerOrderAdapter for the store's goods, and it hides the express and
 * after-sale buttons on every goods row.
 */
package altenix.com.yhh.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import altenix.com.yhh.bean.MallOrderSubmit;
import altenix.com.yhh.utils.GlideHelper;

public class MallOrderAdapter extends BaseQuickAdapter<MallOrderSubmit.ListBean, BaseViewHolder> {

    public MallOrderAdapter(int layoutResId, @Nullable List<MallOrderSubmit.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderSubmit.ListBean item) {
        helper.setText(R.id.tv_name, item.getStore_title())
                .setText(R.id.tv_goods_prcie, "¥"+item.getGoods_total_price())
                .setText(R.id.tv_transport_price,"¥"+item.getPostage());
        final EditText et_remark = helper.getView(R.id.et_remark);
        et_remark.setTag(helper.getPosition());
        // The watcher from the previous bind is kept as a tag keyed by this view's id and removed
        // first; otherwise a recycled EditText would keep writing into the item it showed before.
        Object oldWatcher = et_remark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            et_remark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field is focused are saved, which skips text set
                // programmatically during binding.
                if (et_remark.hasFocus()) {
                    int position = (int) et_remark.getTag();
                    // Writes into the item captured by this bind, so the remark stays with its
                    // store group even after the view scrolls away.
                    item.setRemark(et_remark.getText().toString());
                }
            }
        };
        // Storing the watcher under the view id lets the next bind of this recycled view find and
        // remove it.
        et_remark.setTag(R.id.et_remark, watcher);
        // Replacing the focus listener on each bind drops the one tied to the previous item; focus
        // gain attaches this bind's watcher and focus loss removes it.
        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_remark.addTextChangedListener(watcher);
                } else {
                    et_remark.removeTextChangedListener(watcher);
                }
            }
        });
        // The new watcher is not attached yet, so restoring the stored remark fires no save.
        et_remark.setText(item.getRemark());
        // If the recycled view already holds focus, no focus change will arrive to attach the
        // watcher, so it is attached here directly.
        if (et_remark.hasFocus()) {
            et_remark.addTextChangedListener(watcher);
        }
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on every bind rather than reused.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        InnerOrderAdapter adapter = new InnerOrderAdapter(R.layout.item_mall_order, item.getGoods_list());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Lists the goods of one store group with thumbnail, title, spec, count and unit price.
     */
    class InnerOrderAdapter extends BaseQuickAdapter<MallOrderSubmit.ListBean.GoodsListBean, BaseViewHolder> {

        public InnerOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MallOrderSubmit.ListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrderSubmit.ListBean.GoodsListBean item) {
            ImageView iv_head = helper.getView(R.id.iv_shopping);
            GlideHelper.set(mContext, iv_head, item.getThumb());
            helper.setText(R.id.tv_goods_name, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getNum())
                    .setText(R.id.tv_price, "¥"+item.getPrice());
            TextView tv_check_express = helper.getView(R.id.tv_check_express);//查看物流
            TextView tv_sale_return = helper.getView(R.id.tv_sale_return);//售后
            // Both per-goods action buttons are hidden on every row of this list.
            tv_check_express.setVisibility(View.GONE);
            tv_sale_return.setVisibility(View.GONE);
        }
    }
}
