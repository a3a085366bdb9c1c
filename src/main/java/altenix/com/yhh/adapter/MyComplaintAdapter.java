/*
 * Binds a complaint row: the reason, order number, goods title, complaint time, status text and
 * complaint section, most with a Chinese label prefix. It also sets the cancel button's visibility
 * from the status.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyComplaintBean;

/**
 * 我的投诉
 **/

public class MyComplaintAdapter extends BaseQuickAdapter<MyComplaintBean, BaseViewHolder> {
    public MyComplaintAdapter(int layoutResId, @Nullable List<MyComplaintBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyComplaintBean item) {

        // Example: order_sn "123" displays as "订单号：123".
        helper.setText(R.id.tv_title, item.getReason())
                .setText(R.id.tv_order_num, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_goods_name, "商品：" + item.getGoods_title())
                .setText(R.id.tv_complaint_time, "投诉时间：" + item.getCreate_time())
                .setText(R.id.tv_type, item.getStatus_text())
                .setText(R.id.tv_complaint_type, "投诉板块：" + item.getType());
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        // Status "1" shows the cancel button and "2" hides it. Other values hide it as well.
        if (item.getStatus().equals("1")) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        // Cancel taps go to the owner's child click listener. A GONE button receives no taps, so
        // in practice only status "1" rows report them.
        helper.addOnClickListener(R.id.tv_cancel);
    }
}
