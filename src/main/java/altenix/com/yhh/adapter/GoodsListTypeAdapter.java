/*
 * Single-layout list adapter over strings: each row is inflated from the layout passed in, and no
 * per-item data is set on it.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsListTypeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public GoodsListTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
