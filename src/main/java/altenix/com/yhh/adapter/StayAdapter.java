/*
 * Lists stay venues, each row showing score, sales, location and a nested list of that venue's
 * goods. Each bind builds a new inner adapter over the venue's goods. When there are more than two
 * goods, the row shows a toggle whose state comes from the bean's look-more flag. Clicks on inner
 * goods are forwarded through JumpListener together with the venue, and clicks on the toggle reach
 * the host through the base adapter's child-click listener.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayBean;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StayAdapter extends BaseQuickAdapter<StayBean.DatalistBean, BaseViewHolder> {

    /**
     * May be null, in which case clicks on inner goods are ignored.
     */
    JumpListener listener;

    public StayAdapter(int layoutResId, @Nullable List<StayBean.DatalistBean> data, JumpListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayBean.DatalistBean item) {
        helper.addOnClickListener(R.id.tv_look_more);

        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext, ivPic, item.getAvatar());

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_s, item.getCompre_score() + "分")
                .setText(R.id.tv_buy_num, "已售" + item.getTotal_sale())
                .setText(R.id.tv_address, item.getLocation())
                .setText(R.id.tv_address_desc, item.getDistance())
                .setText(R.id.tv_price, item.getMin_price());

        // The distance line is hidden when the location text is empty, so a distance is not shown
        // without an address next to it.
        if (TextUtils.isEmpty(item.getLocation())) {
            helper.getView(R.id.tv_address_desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_address_desc).setVisibility(View.VISIBLE);
        }

        MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The score must be numeric text: "4.5" gives a 4.5 rating beside "4.5分". Indicator mode
        // makes the bar display-only.
        ratingBar.setRating(Float.parseFloat(item.getCompre_score()));
        ratingBar.setIsIndicator(true);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and inner adapter are created on every bind, so the nested list
        // shows the current venue's goods rather than those of the row that was recycled.
        InnerAdapter adapter = new InnerAdapter(R.layout.iten_stay_list_inner, item.getGoods());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // The position is within the inner adapter's current data. When the row is
                // collapsed, that data is the first two goods, which share indices 0 and 1 with
                // the full list.
                listener.jump(adapter1, position, item);
            }
        });
        recyclerView.setAdapter(adapter);

        TextView tvLookMore = helper.getView(R.id.tv_look_more);
        if (item.getGoods().size() > 2) {
            tvLookMore.setVisibility(View.VISIBLE);
            // A set look-more flag means collapsed. With five goods, for example, the row shows
            // only two of them and a down arrow; with the flag cleared it shows all five and an up
            // arrow.
            if (item.isLookMore()) {
                List<StayBean.DatalistBean.GoodsBean> datas = new ArrayList<>();
                datas.add(item.getGoods().get(0));
                datas.add(item.getGoods().get(1));
                adapter.setNewData(datas);
                tvLookMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.iv_arrow_d_gray), null);
            } else {
                tvLookMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.iv_arrow_t_gray), null);
                adapter.setNewData(item.getGoods());
            }
        } else {
            tvLookMore.setVisibility(View.GONE);
            adapter.setNewData(item.getGoods());
        }
    }

    public interface JumpListener {
        /**
         * Receives the inner adapter, the clicked position within it, and the venue bean the goods
         * belong to.
         */
        void jump(BaseQuickAdapter adapter, int position, StayBean.DatalistBean item);
    }

    class InnerAdapter extends BaseQuickAdapter<StayBean.DatalistBean.GoodsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<StayBean.DatalistBean.GoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StayBean.DatalistBean.GoodsBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, "¥" + item.getSale_price())
                    .setText(R.id.tv_price_grey, "门市价：¥" + item.getOrigin_price())
                    .setText(R.id.tv_buy_num, "已售：" + item.getSale_num());

            TextView tvPriceGrey = helper.getView(R.id.tv_price_grey);
            tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The struck-through original price is hidden when it equals the sale price. The
            // comparison is on strings, so "100" and "100.00" count as different.
            if (item.getSale_price().equals(item.getOrigin_price())) {
                tvPriceGrey.setVisibility(View.GONE);
            } else {
                tvPriceGrey.setVisibility(View.VISIBLE);
            }
        }
    }

}
