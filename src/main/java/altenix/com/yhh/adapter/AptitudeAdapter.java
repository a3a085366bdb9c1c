/*
 * Shows one qualification image per Aptitude item, loading each item's path into the row's image
 * view through GlideHelper; no text is bound.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.Aptitude;
import altenix.com.yhh.utils.GlideHelper;

public class AptitudeAdapter extends BaseQuickAdapter<Aptitude, BaseViewHolder> {
    public AptitudeAdapter(int layoutResId, @Nullable List<Aptitude> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Aptitude item) {
        ImageView mIvPic = helper.getView(R.id.iv_pic);
        //加载照片
        GlideHelper.set(mContext, mIvPic, item.getPath());
    }
}
