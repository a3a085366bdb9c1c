/*
 * Binds the recommended goods of a home-page category to rows. The thumbnail is loaded with Glide,
 * then the title, the sale price and a struck-through store price are set.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.IndexBean;

public class IndexRuralAdapter extends BaseQuickAdapter<IndexBean.ClassifyBean.RecomGoodsBean,BaseViewHolder> {


    public IndexRuralAdapter(int layoutResId, @Nullable List<IndexBean.ClassifyBean.RecomGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.ClassifyBean.RecomGoodsBean item) {
        ImageView imageView=helper.getView(R.id.iv_reral_icon);
        // Loaded with plain Glide and no request options, so no placeholder or error image is set
        // here.
        Glide.with (mContext)
                .load (item.getThumb ())
                .into (imageView);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_price,"¥"+item.getSale_price());
        TextView tvPrice=helper.getView (R.id.tv_old_price);
        // The old price is labelled "门店价" before the "¥" sign, so an origin price of 20 shows as
        // "门店价¥20".
        tvPrice.setText ("门店价¥"+item.getOrigin_price ());
        // ORs in the strike-through bit, keeping the paint's other flags.
        tvPrice.getPaint ().setFlags(tvPrice.getPaint ().getFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
