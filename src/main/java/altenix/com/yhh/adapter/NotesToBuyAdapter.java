/*
 * Binds a title and content pair from each certification bean into one row.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.CommodityCertification;

public class NotesToBuyAdapter extends BaseQuickAdapter<CommodityCertification, BaseViewHolder> {

    public NotesToBuyAdapter(int layoutResId, @Nullable List<CommodityCertification> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCertification item) {

        // Both fields are set directly from the bean with no formatting or prefix.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());


    }
}
