/*
 * Binds order detail rows: order number, goods, and the price breakdown in yuan. One adapter-wide
 * flag decides whether the postage line is shown.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.PayCardPayDetailInfo;

public class PaycardPayDetailAdapter extends BaseQuickAdapter<PayCardPayDetailInfo.OrderDetailBean, BaseViewHolder> {

    /**
     * Shared by all rows and false by default, so postage stays hidden until setExpress(true) is
     * called.
     */
    private boolean isExpress;

    public PaycardPayDetailAdapter(int layoutResId, @Nullable List<PayCardPayDetailInfo.OrderDetailBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardPayDetailInfo.OrderDetailBean item) {

        LinearLayout llExpressPrice = helper.getView(R.id.ll_express_price);
        // Postage text is set only while the row is visible. Hidden rows keep whatever text they
        // had, which is not shown.
        if (isExpress){
            llExpressPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_express_price,item.getPostage()+"元");
        }else {
            llExpressPrice.setVisibility(View.GONE);
        }

        // Each amount gets "元" (yuan) appended, so total_price 99 shows "99元".
        helper.setText(R.id.tv_order_number, item.getSn())
                .setText(R.id.tv_goods_name, item.getGoods())
                .setText(R.id.tv_goods_price, item.getTotal_price() + "元")
                .setText(R.id.tv_pay_price, item.getShould_pay() + "元")
                .setText(R.id.tv_paycard_pay, item.getPayment_card_pay() + "元")
                .setText(R.id.tv_all_balance, item.getTotal_discounts() + "元")
                .setText(R.id.tv_wechat_pay, item.getOnline_pay() + "元");
    }

    public boolean isExpress() {
        return isExpress;
    }

    /**
     * Only stores the flag. Rows bound earlier change only when the adapter is refreshed, so call
     * this before setting data or notify afterwards.
     */
    public void setExpress(boolean express) {
        isExpress = express;
    }
}
