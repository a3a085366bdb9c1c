/*
 * Shows goods from orders for a complaint form, with a checkbox per row driven by a set of
 * selected tids rather than by each bean's own flag. The constructor seeds that set and the
 * selected bean from items already marked checked. Callers read or change the selection through
 * the getters, and convert reflects it on each bind.
 */
package altenix.com.yhh.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ComplaintReasonInfo;

public class ComplaintGoodsAdapter extends BaseQuickAdapter<ComplaintReasonInfo.GoodsBean, BaseViewHolder> {
    //选中商品的id集合
    HashSet<String> IdSet = new HashSet<>();
    //选中的商品
    ComplaintReasonInfo.GoodsBean goodsBean;

    public ComplaintGoodsAdapter(int layoutResId, @Nullable List<ComplaintReasonInfo.GoodsBean> data) {
        super(layoutResId, data);
        // data must not be null because it is iterated here; if several beans are checked, all
        // their tids enter the set, but goodsBean ends up as the last one in list order.
        for (ComplaintReasonInfo.GoodsBean bean : data) {
            if (bean.isChecked()) {
                IdSet.add(bean.getTid());
                goodsBean = bean;
            }
        }
    }

    public ComplaintReasonInfo.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    /**
     * Returns the live set itself, so a caller's additions or removals change what convert ticks
     * on the next bind.
     */
    public HashSet<String> getIdSet() {
        return IdSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintReasonInfo.GoodsBean item) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.getSn()) //订单号
                .setText(R.id.tv_goods_name, "商品：" + item.getTitle()); //商品名称

        //是否选中
        CheckBox mCbComplaint = helper.getView(R.id.cb_complaint);
        // The checkbox is set in both branches so a recycled row never shows a stale tick.
        if (IdSet.contains(item.getTid())) {
            mCbComplaint.setChecked(true);
        } else {
            mCbComplaint.setChecked(false);
        }
    }
}
