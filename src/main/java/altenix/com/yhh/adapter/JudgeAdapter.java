/*
 * Binds each JudgeBean to a row showing its title, its activity time range, and a picture loaded
 * through GlideHelper.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.JudgeBean;
import altenix.com.yhh.utils.GlideHelper;

public class JudgeAdapter extends BaseQuickAdapter<JudgeBean,BaseViewHolder>{

    public JudgeAdapter(int layoutResId, @Nullable List<JudgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JudgeBean item) {
        // Start and end are joined with a hyphen after "活动时间：", so start X and end Y show as
        // "活动时间：X-Y".
        helper.setText (R.id.tv_title,item.getTitle ())
        .setText (R.id.tv_time,"活动时间："+item.getStart_time ()+"-"+item.getEnd_time ());
        ImageView iv=helper.getView (R.id.iv_pic);
        GlideHelper.set (mContext,iv,item.getPic ());
    }
}
