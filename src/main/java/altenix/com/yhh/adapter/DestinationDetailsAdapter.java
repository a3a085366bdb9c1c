/*
 * Shows a destination's scenic spots, each row holding the spot's title and an image loaded from
 * its img path through GlideHelper; the adapter adds no state or click handling of its own.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.DestinationDetails;
import altenix.com.yhh.utils.GlideHelper;

public class DestinationDetailsAdapter extends BaseQuickAdapter<DestinationDetails.ScenicSpotBean, BaseViewHolder> {
    public DestinationDetailsAdapter(int layoutResId, @Nullable List<DestinationDetails.ScenicSpotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DestinationDetails.ScenicSpotBean item) {
        ImageView mIvPic = helper.getView(R.id.iv_pic);
        helper.setText(R.id.tv_title, item.getTitle()); //标题
        GlideHelper.set(mContext, mIvPic, item.getImg());    //图标
    }
}
