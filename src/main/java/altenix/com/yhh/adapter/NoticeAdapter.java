/*
 * Binds each notice row: its icon is loaded into iv_pic through the Glide helper, and its title
 * and creation time go into the two text views.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.Notice;
import altenix.com.yhh.utils.GlideHelper;

public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    public NoticeAdapter(int layoutResId, @Nullable List<Notice> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {

        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The icon value is passed straight to the Glide helper, which loads it into the row's
        // image view.
        GlideHelper.set(mContext, ivPic, item.getIcon());
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time());
    }


}
