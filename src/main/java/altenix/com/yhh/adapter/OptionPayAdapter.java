/*
 * Lists pay cards for selection. Each row shows the card number, balance, expiry and days
 * remaining, plus a check icon taken from the bean's check flag; setPosition flips that flag for
 * one card.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyPayCardBean;

public class OptionPayAdapter extends BaseQuickAdapter<MyPayCardBean, BaseViewHolder> {

    public OptionPayAdapter(int layoutResId, @Nullable List<MyPayCardBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayCardBean item) {

        // Example: cur_value 30 shows "(余额30）" (balance 30), and end_time goes after "有效期至："
        // (valid until).
        helper.setText(R.id.tv_name, item.getCard_no())
                .setText(R.id.tv_balance, "(余额" + item.getCur_value() + "）")
                .setText(R.id.tv_time, "有效期至：" + item.getEnd_time())
                .setText(R.id.tv_time_serc, "剩余" + item.getRemain_day() + "天");

        TextView tvTimeSerc = helper.getView(R.id.tv_time_serc);
        // Only is_tips "1" gives the red badge; any other value gives the grey one. The text
        // colour is not changed here.
        if (item.getIs_tips().equals("1")) {
            tvTimeSerc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_red_45));
        } else {
            tvTimeSerc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_grey_45));
        }

        ImageView ivCheck = helper.getView(R.id.iv_check);
        // The icon follows the bean's flag, so checked state survives recycling as long as the
        // flag is kept up to date.
        if (item.isCheck()) {
            ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }
    }

    /**
     * Flips the check flag of the card at this data index and leaves the other cards alone, so
     * several cards can be checked at once. It does not refresh any row; the caller must notify
     * the adapter to redraw the icon.
     */
    public void setPosition(int position) {
        if (mData.get(position).isCheck()) {
            mData.get(position).setCheck(false);
        } else {
            mData.get(position).setCheck(true);
        }
    }

}
