/*
 * Adapter for a string list that inflates rows from the given layout id; convert writes nothing
 * into them, so each row shows the layout unchanged.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CouponAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
