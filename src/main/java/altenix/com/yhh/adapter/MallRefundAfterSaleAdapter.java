/*
 * Binds after-sale entries to list rows showing store, status, goods details and a thumbnail, with
 * one right-hand action button whose taps go to the adapter's child click listener. The type
 * passed at construction picks that button's label for every row: "1" shows 申请售后 and any other
 * value shows 查看详情.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallRefundAfterSale;
import altenix.com.yhh.utils.GlideHelper;

/**
 * 全部售后
 */
public class MallRefundAfterSaleAdapter extends BaseQuickAdapter<MallRefundAfterSale, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and must not be null, since convert calls equals on it.
     */
    private String type;

    public MallRefundAfterSaleAdapter(int layoutResId, @Nullable List<MallRefundAfterSale> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallRefundAfterSale item) {
        // Only the right button is registered for child clicks; the host decides what a tap does.
        helper.addOnClickListener(R.id.tv_right);
        helper.setText(R.id.tv_name, item.getStore_title())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_goods_name, item.getGoods_title())
                .setText(R.id.tv_num, "x" + item.getNum())
                .setText(R.id.tv_price, "¥"+item.getPrice());
        // Both branches set the label because row views are reused.
        if (type.equals("1")) {
            helper.setText(R.id.tv_right, "申请售后");
        } else {
            helper.setText(R.id.tv_right, "查看详情");
        }
        ImageView iv_head = helper.getView(R.id.iv_shopping);
        GlideHelper.set(mContext, iv_head, item.getThumb());
    }
}
