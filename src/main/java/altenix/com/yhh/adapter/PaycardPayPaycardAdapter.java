/*
 * Binds the pay cards used on an order: each row shows the card number and the type joined
 * directly to the amount.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.PayCardPayDetailInfo;

public class PaycardPayPaycardAdapter extends BaseQuickAdapter<PayCardPayDetailInfo.PaymentCardInfoBean, BaseViewHolder> {

    public PaycardPayPaycardAdapter(int layoutResId, @Nullable List<PayCardPayDetailInfo.PaymentCardInfoBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardPayDetailInfo.PaymentCardInfoBean item) {

        // type and money are joined with no separator, so "-" and 15 would show "-15".
        helper.setText(R.id.tv_paycard_number, item.getCard_no())
                .setText(R.id.tv_money, item.getType() + item.getMoney());
    }
}
