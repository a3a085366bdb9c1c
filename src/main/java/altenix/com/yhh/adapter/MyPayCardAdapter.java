/*
 * Shows one pay card per row, drawing its look from the type passed to the constructor. The type
 * is one adapter-wide value, so every row in a list gets the same background and countdown
 * visibility, while the text and the countdown's colours come from each bean.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyPayCardBean;

public class MyPayCardAdapter extends BaseQuickAdapter<MyPayCardBean, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed, so it applies to every row this adapter
     * binds.
     */
    private String type;

    public MyPayCardAdapter(int layoutResId, @Nullable List<MyPayCardBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayCardBean item) {
        ConstraintLayout clContent = helper.getView(R.id.cl_content);
        TextView tvTimeSerc = helper.getView(R.id.tv_time_serc);
        // Only "1", "2" and "3" match a case. Any other value leaves the background and the
        // countdown's visibility as they were.
        switch (type) {
            case "1":
                clContent.setBackground(mContext.getResources().getDrawable(R.drawable.iv_pay_card_bg));
                tvTimeSerc.setVisibility(View.VISIBLE);
                break;
            case "2":
                clContent.setBackground(mContext.getResources().getDrawable(R.drawable.iv_pay_card_bg_already_used));
                tvTimeSerc.setVisibility(View.INVISIBLE);
                break;
            case "3":
                clContent.setBackground(mContext.getResources().getDrawable(R.drawable.iv_pay_card_bg_time_out));
                tvTimeSerc.setVisibility(View.INVISIBLE);
                break;
        }

        // Example: cur_value 50 and remain_day 7 give "余额50元" (balance 50 yuan) and "剩余7天" (7 days
        // remaining).
        helper.setText(R.id.tv_shop_name, item.getCard_no())
                .setText(R.id.tv_balance, "余额" + item.getCur_value() + "元")
                .setText(R.id.tv_time, "有效期至:" + item.getEnd_time())
                .setText(R.id.tv_time_serc, "剩余" + item.getRemain_day() + "天");

        // is_tips is compared as a string. Only "1" gets the red badge with white text; any other
        // value gets the grey badge.
        if (item.getIs_tips().equals("1")) {
            tvTimeSerc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_red_45));
            tvTimeSerc.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvTimeSerc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_grey_45));
            tvTimeSerc.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
        }

    }
}
