/*
 * Binds a recommended-goods card with a thumbnail, a title, a sale price and an original price.
 * The original price is struck through so it reads as the old price.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.utils.GlideHelper;

public class RuralInnerAdapter extends BaseQuickAdapter<RuralBean.ClassifyBean.RecomGoodsBean, BaseViewHolder> {
    public RuralInnerAdapter(int layoutResId, @Nullable List<RuralBean.ClassifyBean.RecomGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralBean.ClassifyBean.RecomGoodsBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideHelper.set(mContext,iv_icon,item.getThumb());
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_price,"¥"+item.getSale_price())
                .setText(R.id.tv_price_grey,"¥"+item.getOrigin_price());
        TextView tv_price_grey = helper.getView(R.id.tv_price_grey);
        // OR-ing adds the strike-through flag and keeps the paint's other flags. Every bind sets
        // the flag, so recycled views always show it.
        tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
