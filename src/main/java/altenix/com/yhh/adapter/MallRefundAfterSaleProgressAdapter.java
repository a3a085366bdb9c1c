/*
 * Renders each return or after-sale progress step as one row of a vertical timeline: a circle
 * marker, the step description, and connector views above and below the marker. Which connectors
 * show depends on the row's position in the list. Their colours depend on the step's is_check
 * flag, and the lower connector also reads the next step's flag, so a line is coloured only
 * between two checked steps.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallReturnGoods;

/**
 * 退货说明
 **/

public class MallRefundAfterSaleProgressAdapter extends BaseQuickAdapter<MallReturnGoods.InfoBean.ProgressBean, BaseViewHolder> {
    public MallRefundAfterSaleProgressAdapter(int layoutResId, @Nullable List<MallReturnGoods.InfoBean.ProgressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallReturnGoods.InfoBean.ProgressBean item) {
        View before = helper.getView(R.id.v_before);
        View after = helper.getView(R.id.v_after);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        View v_circle = helper.getView(R.id.v_circle);
        // The first row has nothing above it, so its upper connector is hidden; INVISIBLE keeps
        // the space so the markers stay aligned.
        if (helper.getAdapterPosition() == 0) {
            before.setVisibility(View.INVISIBLE);
        } else {
            before.setVisibility(View.VISIBLE);
        }
        // In the same way, the last row hides its lower connector.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            after.setVisibility(View.INVISIBLE);
        } else {
            after.setVisibility(View.VISIBLE);
        }
        tv_progress.setText(item.getDescribe());
        if (item.getIs_check().equals("1")) {
            v_circle.setBackgroundResource(R.drawable.shape_circler_green);
            before.setBackgroundResource(R.color.subjectColor);
            // This is skipped for the last row, whose lower connector is invisible and has no next
            // step to read. Example: flags [1,1,0] give row 0 a coloured lower line and row 1 a
            // grey one.
            if (helper.getAdapterPosition() != getData().size() - 1) {
                if (getData().get(helper.getAdapterPosition() + 1).getIs_check().equals("1")) {
                    after.setBackgroundResource(R.color.subjectColor);
                } else {
                    after.setBackgroundResource(R.color.text_black_gray);
                }
            }
        } else if (item.getIs_check().equals("0")) {
            v_circle.setBackgroundResource(R.drawable.shape_circler_grey);
            before.setBackgroundResource(R.color.text_black_gray);
            after.setBackgroundResource(R.color.text_black_gray);
        }
    }
}
