/*
 * Shows recommended goods with a thumbnail, a title, a sale price and a struck-through original
 * price, with both prices prefixed by the ¥ sign.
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
import altenix.com.yhh.bean.StayGoodsDetails;
import altenix.com.yhh.utils.GlideHelper;

public class StayGoodsDetailsAdapter extends BaseQuickAdapter<StayGoodsDetails.RecomBean, BaseViewHolder> {

    public StayGoodsDetailsAdapter(int layoutResId, @Nullable List<StayGoodsDetails.RecomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayGoodsDetails.RecomBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext,ivPic,item.getThumb());

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,"¥"+item.getSale_price())
                .setText(R.id.tv_price_grey,"¥"+item.getOrigin_price());

        TextView tvPriceGrey = helper.getView(R.id.tv_price_grey);
        // ORing the strike-through flag onto the existing paint flags keeps the other flags.
        // Repeating it on a recycled row changes nothing.
        tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


    }
}
