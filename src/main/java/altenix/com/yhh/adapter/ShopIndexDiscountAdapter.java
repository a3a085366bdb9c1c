/*
 * Binds a list of strings to a given row layout but sets nothing per item, so each row shows its
 * layout exactly as inflated.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopIndexDiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopIndexDiscountAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
