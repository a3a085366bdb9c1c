/*
 * Binds a coupon row: the discount amount, the spending threshold, the shop title and the
 * usable-time text.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyCouponBean;

/**
 * 我的优惠券
 **/

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public MyCouponAdapter(int layoutResId, @Nullable List<MyCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        // Example: discount_money "10" and use_threshold "100" display as "¥10" and "满100元可用".
        helper.setText(R.id.tv_title, "¥" + item.getDiscount_money())
                .setText(R.id.tv_sub_tilte, "满" + item.getUse_threshold() + "元可用")
                .setText(R.id.tv_shop_name, item.getTitle())
                .setText(R.id.tv_time, item.getCan_use_time());
        TextView tv_time_out = helper.getView(R.id.tv_time_out);
        if (item.getIs_overdue().equals("0")) {
        } else if (item.getIs_overdue().equals("1")) {
        }
    }
}
