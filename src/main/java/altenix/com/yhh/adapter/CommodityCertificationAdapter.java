/*
 * Lists product certifications: for each CommodityCertification, the row's image view receives the
 * logo through GlideHelper and two text views receive its title and description. The adapter holds
 * no state beyond the list it was given.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.CommodityCertification;
import altenix.com.yhh.utils.GlideHelper;

public class CommodityCertificationAdapter extends BaseQuickAdapter<CommodityCertification, BaseViewHolder> {
    public CommodityCertificationAdapter(int layoutResId, @Nullable List<CommodityCertification> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCertification item) {
        ImageView mIvPic = helper.getView(R.id.iv_pic);
        //加载照片
        GlideHelper.set(mContext, mIvPic, item.getLogo());

        helper.setText(R.id.tv_title, item.getTitle()) //标题
                .setText(R.id.tv_content, item.getDesc()); //描述
    }
}
