/*
 * Shows district titles for a filter list, colouring each title with the subject colour when its
 * DistrictBean reports checked and black otherwise; the adapter keeps no selection of its own.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayBean;

public class AddressScreenAdapter extends BaseQuickAdapter<StayBean.DistrictBean, BaseViewHolder> {
    public AddressScreenAdapter(int layoutResId, @Nullable List<StayBean.DistrictBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayBean.DistrictBean item) {
        helper.setText(R.id.tv_title, item.getTitle()); //地区名称

        //是否选中
        TextView mTitle = helper.getView(R.id.tv_title);
        // Each bind sets the colour in both branches, so a reused row always matches its current
        // bean.
        if (item.isCheck()) {
            //选中状态
            mTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
        } else {
            //未选中状态
            mTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }
}
