/*
 * Binds each new-goods entry to one row of the given layout. It loads the thumbnail through
 * GlideHelper, then fills the name, sale price, discount, struck-through original price and pay
 * count.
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
import altenix.com.yhh.bean.MallBean;
import altenix.com.yhh.utils.GlideHelper;

public class GoodsListAdaoter extends BaseQuickAdapter<MallBean.NewGoodsBean,BaseViewHolder>{


    public GoodsListAdaoter(int layoutResId, @Nullable List<MallBean.NewGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.NewGoodsBean data) {
        ImageView pic = helper.getView(R.id.iv_pic);
        GlideHelper.set (mContext,pic,data.getThumb ());
        TextView tvPrice = helper.getView (R.id.tv_price_grey);
        // ORs the strike-through bit into the paint's existing flags, so flags already set, such
        // as anti-aliasing, stay on. Reapplying it on a recycled row leaves the flags unchanged.
        tvPrice.getPaint ().setFlags(tvPrice.getPaint ().getFlags () | Paint.STRIKE_THRU_TEXT_FLAG);

        // Prices get a "¥" prefix by string concatenation, so a sale price of 12.5 shows as
        // "¥12.5". The pay count gets "人付款" appended.
        helper.setText(R.id.tv_name,data.getTitle())
                .setText(R.id.tv_price,"¥"+data.getSale_price())
                .setText(R.id.tv_discount,data.getDiscount())
                .setText(R.id.tv_price_grey,"¥"+data.getOrigin_price())
                .setText(R.id.tv_pay_num,data.getPay_num()+"人付款");

    }
}
