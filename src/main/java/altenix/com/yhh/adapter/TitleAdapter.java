/*
 * Shows a list of strings, one per row, each written into the tv_title view of the row layout.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;

/**
 * Plain text rows: each string in tv_title.
 */
public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TitleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout given to the constructor must contain a view with id tv_title.
        helper.setText(R.id.tv_title, item);
    }
}
