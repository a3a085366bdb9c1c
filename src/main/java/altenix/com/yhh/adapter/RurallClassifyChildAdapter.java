/*
 * Binds second-level categories to rows, filling a title and a subtitle from each bean; no click
 * handling is set here, so taps depend on listeners added by the adapter's owner.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralBean;

public class RurallClassifyChildAdapter extends BaseQuickAdapter<RuralBean.Classify2Bean, BaseViewHolder> {
    public RurallClassifyChildAdapter(int layoutResId, @Nullable List<RuralBean.Classify2Bean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RuralBean.Classify2Bean item) {
        helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_sub_title,item.getSub_title());

    }
}
