/*
 * Binds accommodation groups to rows: each row shows a title, an icon loaded with Glide, and a
 * nested vertical list of that group's goods. Tapping a nested goods row opens StayGoodsDetailsAty
 * with the goods gid in a Bundle. Tapping a goods row's tv_buy_know passes that goods item to the
 * callback given at construction. At both levels the v_line divider is hidden on the last row.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.callback.AdapterCallbcak;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.utils.GlideHelper;

public class ScenicSpotAccommodationAdapter extends BaseQuickAdapter<StayDetails.GoodsBean, BaseViewHolder> {
    /**
     * The same callback is shared by every InnerAdapter created in convert; when it is null,
     * buy-notice taps do nothing.
     */
    private AdapterCallbcak callback;

    public ScenicSpotAccommodationAdapter(int layoutResId, @Nullable List<StayDetails.GoodsBean> data, AdapterCallbcak callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayDetails.GoodsBean item) {
        TextView tv_goods_title = helper.getView(R.id.tv_goods_title);
        tv_goods_title.setText(item.getTitle());

        ImageView iv_title = helper.getView(R.id.iv_title);
        Glide.with(mContext).load(item.getIcon()).into(iv_title);

        RecyclerView recycler_goods_list = helper.getView(R.id.recycler_goods_list);
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the goods of the group it showed before.
        InnerAdapter adapter = new InnerAdapter(R.layout.item_scenic_spot_child, item.getGoods_list());
        recycler_goods_list.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_goods_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The index is read from the captured outer item's goods list, the same list the
                // inner adapter was given, so i points at the tapped goods.
                StayDetails.GoodsBean.GoodsListBean bean = item.getGoods_list().get(i);
                // Only gid is passed on; mContext must be a BaseAty or the cast below throws
                // ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putString("gid", bean.getGid());
                ((BaseAty) mContext).startActivity(StayGoodsDetailsAty.class, bundle);
            }
        });

        View v_line = helper.getView(R.id.v_line);
        // The divider shows on every row except the last; with 3 groups, positions 0 and 1 show it
        // and position 2 hides it.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }
    }

    /**
     * The class is non-static so its click handler can reach the outer adapter's callback field.
     */
    class InnerAdapter extends BaseQuickAdapter<StayDetails.GoodsBean.GoodsListBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<StayDetails.GoodsBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, StayDetails.GoodsBean.GoodsListBean item) {
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            GlideHelper.set(mContext, iv_pic, item.getThumb());
            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, "¥" + item.getSale_price())
                    .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                    .setText(R.id.tv_use, "已售" + item.getSale_num());

            TextView tv_price_grey = holder.getView(R.id.tv_price_grey);
            // ORing the strike-through flag onto the existing paint flags crosses out the original
            // price without dropping flags already set on the paint.
            tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            TextView tv_buy_know = holder.getView(R.id.tv_buy_know);
            tv_buy_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.callback(item);
                    }
                }
            });

            View v_line = holder.getView(R.id.v_line);
            // The divider rule is the same as the outer one, but it counts within one group's
            // goods list.
            if (holder.getAdapterPosition() != getData().size() - 1) {
                v_line.setVisibility(View.VISIBLE);
            } else {
                v_line.setVisibility(View.GONE);
            }
        }

    }
}
