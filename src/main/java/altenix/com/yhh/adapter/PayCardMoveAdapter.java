/*
 * Lists pay cards with their number and balance. Taps on a cancel icon are routed to the adapter's
 * child click listener, and a divider is drawn below every row except the last.
 */
package altenix.com.yhh.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyPayCardBean;

public class PayCardMoveAdapter extends BaseQuickAdapter<MyPayCardBean, BaseViewHolder> {

    public PayCardMoveAdapter(int layoutResId, @Nullable List<MyPayCardBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayCardBean item) {

        helper.setText(R.id.tv_name, item.getCard_no())
                .setText(R.id.tv_balance, "当前余额：" + item.getCur_value() + "元");
        // Registers iv_cancel so its taps go to the adapter's item child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.iv_cancel);

        View vLine = helper.getView(R.id.v_line);
        // Example: with three cards, positions 0 and 1 show the line and position 2 hides it. Any
        // header views would shift getAdapterPosition past getData().size() - 1.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }


    }


}
