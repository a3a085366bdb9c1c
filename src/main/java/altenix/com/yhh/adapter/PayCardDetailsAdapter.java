/*
 * Binds one pay card transaction per row: card number with remark, payment time, type with amount,
 * payment number and the balance afterwards.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.PayCardDetails;

public class PayCardDetailsAdapter extends BaseQuickAdapter<PayCardDetails, BaseViewHolder> {

    public PayCardDetailsAdapter(int layoutResId, @Nullable List<PayCardDetails> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardDetails item) {


        // Fields are joined to their labels with no separators. card_no and remark run together,
        // and type sits directly before money, as in "-" and 20 giving "-20".
        helper.setText(R.id.tv_title, "支付卡号：" + item.getCard_no() + item.getRemark())
                .setText(R.id.tv_time, "支付时间" + item.getCreate_time())
                .setText(R.id.tv_beans, item.getType() + item.getMoney())
                .setText(R.id.tv_pay_num, "支付编号" + item.getPay_sn())
                .setText(R.id.tv_balance, "当前余额：" + item.getCur_balance());
    }
}
