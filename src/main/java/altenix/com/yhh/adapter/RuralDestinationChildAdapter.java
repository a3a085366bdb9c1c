/*
 * Binds one destination card, with a thumbnail loaded through GlideHelper, a title and a subtitle.
 * RuralDestinationChildAdapter serves as the horizontal list inside RuralDestinationAdapter, which
 * attaches the card's click handling.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.utils.GlideHelper;

public class RuralDestinationChildAdapter extends BaseQuickAdapter<RuralBean.DestinationBean,BaseViewHolder> {
    public RuralDestinationChildAdapter(int layoutResId, @Nullable List<RuralBean.DestinationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralBean.DestinationBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideHelper.set(mContext,imageView,item.getThumb());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_sub_title,item.getSub_title());
    }
}
