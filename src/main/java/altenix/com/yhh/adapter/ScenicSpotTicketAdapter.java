/*
 * Supplies one row of the given layout for each string in the data list, without changing any view
 * in the row.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScenicSpotTicketAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScenicSpotTicketAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
