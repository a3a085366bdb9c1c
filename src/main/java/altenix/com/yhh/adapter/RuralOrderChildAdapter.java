/*
 * Renders one order row and picks its optional detail line and action buttons from string codes.
 * item.getAttr() selects what the detail line shows: spec, stay dates or travel date.
 * item.getStatus() decides which of the two buttons are visible and what they say. Both buttons
 * are registered as child click targets, so taps reach any child click listener the host sets on
 * this adapter.
 */
package altenix.com.yhh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralOrderChild;
import altenix.com.yhh.utils.GlideHelper;

public class RuralOrderChildAdapter extends BaseQuickAdapter<RuralOrderChild, BaseViewHolder> {

    public RuralOrderChildAdapter(int layoutResId, @Nullable List<RuralOrderChild> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RuralOrderChild item) {
        // Registering the buttons on every bind routes their taps to the adapter's child click
        // listener with this row's position.
        helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);
        // Labels are prefixed or wrapped. For example, a sale price of 20, a quantity of 2 and a
        // total of 40 give "¥20", "x2" and "合计：¥40".
        helper.setText(R.id.tv_name, item.getStore_name()).setText(R.id.tv_status, item.getStatus_desc()).setText(R.id.tv_goods_name, item.getTitle()).setText(R.id.tv_price, "¥" + item.getSale_price()).setText(R.id.tv_num, "x" + item.getBuy_num()).setText(R.id.tv_total_price, "合计：¥" + item.getShould_pay());
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_left = helper.getView(R.id.tv_left);
        ImageView iv_shopping = helper.getView(R.id.iv_shopping);
        GlideHelper.set(mContext, iv_shopping, item.getThumb());
        View v_line = helper.getView(R.id.v_line);
        // The divider is hidden only under the last row of the data list. Both branches set
        // visibility so recycled rows stay correct.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }
        TextView tv_spec = helper.getView(R.id.tv_spec);
        // The spec line is changed only for attr "1", "2" or "3". Any other attr leaves tv_spec as
        // the recycled view last had it.
        switch (item.getAttr()) {
            case "1": // 商品
                // For goods, the line shows only when a spec name is present. A null or empty name
                // hides it.
                if (!TextUtils.isEmpty(item.getSpec_name())) {
                    tv_spec.setVisibility(View.VISIBLE);
                    tv_spec.setText("规格：" + item.getSpec_name());
                } else {
                    tv_spec.setVisibility(View.GONE);
                }
                break;
            case "2":// 民宿
                tv_spec.setVisibility(View.VISIBLE);
                // Stay dates come out as check-in, a dash, then check-out. For example, "2" with
                // in 1 and out 3 gives "入离日期：1—3".
                tv_spec.setText("入离日期：" + item.getIn_time() + "—" + item.getOut_time());
                break;
            case "3": //景点
                tv_spec.setVisibility(View.VISIBLE);
                tv_spec.setText("出行日期：" + item.getBooking_date());
                break;


        }
        // Status "1" shows only "取消订单" (cancel order). Status "5" shows "查看订购码" (view booking
        // code) and "6" shows "去评价" (write a review). Statuses "7" to "11" show "退款详情" (refund
        // details). Statuses "12" and "13" hide both buttons. Any other status leaves the buttons
        // as last bound.
        switch (item.getStatus()) {
            case "1":
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("取消订单");
                tv_left.setVisibility(View.GONE);
                break;
            // Status "4" is the only case that shows both buttons: cancel on the left and "立即支付"
            // (pay now) on the right.
            case "4":
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("立即支付");
                tv_left.setText("取消订单");
                break;
            case "5":
                tv_right.setText("查看订购码");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                break;
            case "6":
                tv_right.setText("去评价");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                break;
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
                tv_right.setText("退款详情");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                break;

            case "12":
            case "13":
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
        }

    }
}
