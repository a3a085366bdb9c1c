/*
 * Binds a list of strings to a row layout without filling any views, so each row appears exactly
 * as its layout is inflated.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RurallClassifyDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RurallClassifyDetailsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
