/*
 * Binds popular-recommendation entries: picture, title, score, sales count, location, distance,
 * minimum price, and a read-only rating bar driven by the same score string.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 人气推荐
 */
public class ScenicSpotHotAdapter extends BaseQuickAdapter<StayDetails.RecomBean, BaseViewHolder> {

    public ScenicSpotHotAdapter(int layoutResId, @Nullable List<StayDetails.RecomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayDetails.RecomBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext, iv_pic, item.getAvatar());
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_s, item.getCompre_score() + "分")
                .setText(R.id.tv_buy_num, "已售" + item.getTotal_sale())
                .setText(R.id.tv_address, item.getLocation())
                .setText(R.id.tv_address_desc, item.getDistance() + "km")
                .setText(R.id.tv_price, "¥" + item.getMin_price());

        MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // compre_score is parsed as a float here, so a null or non-numeric value throws during
        // binding; "4.5" gives a rating of 4.5.
        ratingBar.setRating(Float.parseFloat(item.getCompre_score()));
        // An indicator bar is display-only, so taps cannot change the shown rating.
        ratingBar.setIsIndicator(true);
    }
}
