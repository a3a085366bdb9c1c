/*
 * Draws spec options as labels whose look follows each bean's check flag: checked labels get the
 * subject colour and the green outline, and the rest get grey text and the grey outline.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayGoodsDetails;

public class RualGoodsSpecAdapter extends BaseQuickAdapter<StayGoodsDetails.SpecBean, BaseViewHolder> {

    public RualGoodsSpecAdapter(int layoutResId, @Nullable List<StayGoodsDetails.SpecBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StayGoodsDetails.SpecBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);

        tvTitle.setText(item.getSpec());
        // Both branches set the colour and the background, so a recycled label never keeps the
        // previous spec's selected style.
        if (item.getCheck()) {

            // Only the styling is handled here. Changing which spec is checked means updating the
            // beans and refreshing the adapter elsewhere.
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
            tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.shape_spec_green));
        } else {

            tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
            tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.shape_spec_grey));
        }


    }
}
