/*
 * Lists sort options by their text and colours the checked option with the subject colour.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayBean;

public class SortOptionAdapter extends BaseQuickAdapter<StayBean.SortOptionBean, BaseViewHolder> {

    public SortOptionAdapter(int layoutResId, @Nullable List<StayBean.SortOptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayBean.SortOptionBean item) {
        helper.setText(R.id.tv_title,item.getTxt());

        TextView tvTitle = helper.getView(R.id.tv_title);
        // Both branches set a colour because rows are recycled. Without the else, an unchecked
        // option could keep the highlight of a checked option that was bound to the same view
        // earlier.
        if (item.isCheck()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

    }
}
