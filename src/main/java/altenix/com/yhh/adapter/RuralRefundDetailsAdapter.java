package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralRefundDetails;

/**
 * The steps of a rural refund in the order the server sends them (the first is the current one),
 * each with what happened and when. The timeline beside them is drawn by TimeItemGDecoration.
 */
public class RuralRefundDetailsAdapter extends BaseQuickAdapter<RuralRefundDetails.ProcessBean, BaseViewHolder> {

    public RuralRefundDetailsAdapter(int layoutResId, @Nullable List<RuralRefundDetails.ProcessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralRefundDetails.ProcessBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getTime());
    }
}
