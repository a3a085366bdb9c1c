/*
 * Renders mall categories as rows with a title and an icon, the icon loaded through GlideHelper
 * from the category's image address. Both views are set on every bind, so recycled rows never keep
 * a previous category's title or icon.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallBean;
import altenix.com.yhh.utils.GlideHelper;

public class MallClassifyAdapter extends BaseQuickAdapter<MallBean.CategoryBean,BaseViewHolder>{

    public MallClassifyAdapter(int layoutResId, @Nullable List<MallBean.CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.CategoryBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        ImageView iv=helper.getView (R.id.iv_icon);
        GlideHelper.set (mContext,iv,item.getImage ());
    }
}
