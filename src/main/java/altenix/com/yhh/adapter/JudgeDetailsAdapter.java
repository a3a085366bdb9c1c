/*
 * Lists the qualification entries of a JudgeDetails item. Each row shows the qualification's logo,
 * loaded through GlideHelper, and its title. Both views are set on every bind, so a recycled row
 * never keeps an earlier entry's logo or text.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.JudgeDetails;
import altenix.com.yhh.utils.GlideHelper;

public class JudgeDetailsAdapter  extends BaseQuickAdapter<JudgeDetails.QualificationsBean,BaseViewHolder>{


    public JudgeDetailsAdapter(int layoutResId, @Nullable List<JudgeDetails.QualificationsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JudgeDetails.QualificationsBean item) {
        ImageView iv=helper.getView (R.id.iv_pic);
        GlideHelper.set (mContext,iv,item.getLogo ());
        helper.setText (R.id.tv_title,item.getTitle ());
    }
}
