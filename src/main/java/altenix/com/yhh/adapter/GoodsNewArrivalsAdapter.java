/*
 * Binds recommended goods to a row: thumbnail, title, sale price, struck-through original price
 * and pay count, then up to two activity labels and up to two tag images. Every bind first makes
 * all tag views visible, then the two switches hide whatever the data does not fill. This way a
 * recycled row never keeps the visibility from its previous item.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoodsDetails;
import altenix.com.yhh.utils.GlideHelper;

public class GoodsNewArrivalsAdapter extends BaseQuickAdapter<GoodsDetails.RecommendGoodsBean,BaseViewHolder>{



    public GoodsNewArrivalsAdapter(int layoutResId, @Nullable List<GoodsDetails.RecommendGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetails.RecommendGoodsBean data) {
        ImageView pic = helper.getView(R.id.iv_pic);
        GlideHelper.set (mContext,pic,data.getThumb ());
        TextView tvPrice = helper.getView (R.id.tv_price_grey);
        // ORs the strike-through bit into the existing paint flags, so other flags stay set and
        // repeated binds are harmless.
        tvPrice.getPaint ().setFlags(tvPrice.getPaint ().getFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_name,data.getTitle())
                .setText(R.id.tv_price,"¥"+data.getSale_price())
                .setText(R.id.tv_price_grey,"¥"+data.getOrigin_price())
                .setText(R.id.tv_pay_num,data.getPay_num()+"人付款");


        LinearLayout llTag=helper.getView (R.id.ll_tag);
        ImageView iv1=helper.getView (R.id.iv_iv1);
        ImageView iv2=helper.getView (R.id.iv_iv2);
        // This reset must come before the switches. Without it, a row recycled from an item with
        // no activities or tags would keep those views hidden.
        llTag.setVisibility (View.VISIBLE);
        iv1.setVisibility (View.VISIBLE);
        iv2.setVisibility (View.VISIBLE);
        TextView tv1=helper.getView (R.id.tv_kill);
        TextView tv2=helper.getView (R.id.tv_full_reduction);
        tv1.setVisibility (View.VISIBLE);
        tv2.setVisibility (View.VISIBLE);
        // Shows at most two activity titles, taken in list order. A list longer than two shows
        // its first two titles. getActivity() must not be
        // null.
        switch (data.getActivity ().size ()){
            case 0:

                tv1.setVisibility (View.GONE);
                tv2.setVisibility (View.GONE);
                break;
            case 1:

                tv1.setVisibility (View.VISIBLE);
                tv1.setText (data.getActivity ().get (0).getTitle ());
                    tv2.setVisibility (View.GONE);
                break;
            default:

                tv1.setVisibility (View.VISIBLE);
                // Trace: with activity titles A, B and C, this branch shows A in tv1 and B in tv2,
                // and C is not shown.
                tv1.setText (data.getActivity ().get (0).getTitle ());
                    tv2.setVisibility (View.VISIBLE);
                    tv2.setText (data.getActivity ().get (1).getTitle ());
                    break;
        }
        // An empty list hides the whole tag row. One path fills iv1 and hides iv2. Two paths fill
        // both. Longer lists fill both from the first two paths. getOptimization() must not be null.
        switch (data.getOptimization ().size ()){
            case 0:
                // Hiding the container is enough here: iv1 and iv2 stay VISIBLE from the reset,
                // but they are not drawn inside a GONE parent.
                llTag.setVisibility (View.GONE);
                break;
            case 1:
                llTag.setVisibility (View.VISIBLE);
                GlideHelper.set (mContext,iv1,data.getOptimization ().get (0).getPath ());
                // iv2 was made visible above, so it is hidden here to keep a single tag from
                // leaving an empty second slot.
                iv2.setVisibility (View.GONE);
                break;
            default:
                llTag.setVisibility (View.VISIBLE);
                GlideHelper.set (mContext,iv1,data.getOptimization ().get (0).getPath ());
                GlideHelper.set (mContext,iv2,data.getOptimization ().get (1).getPath ());
                break;

        }

    }
}
