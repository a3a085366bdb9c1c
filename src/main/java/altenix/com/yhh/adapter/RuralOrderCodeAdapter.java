/*
 * Lists an order's booking codes. A code with status "1" shows in plain black text, and any other
 * status shows in gray with a strike-through.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralOrderDetails;

public class RuralOrderCodeAdapter extends BaseQuickAdapter<RuralOrderDetails.CodeListBean,BaseViewHolder> {
    public RuralOrderCodeAdapter(int layoutResId, @Nullable List<RuralOrderDetails.CodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralOrderDetails.CodeListBean item) {
        TextView tv_code = helper.getView(R.id.tv_code);
        tv_code.setText(item.getCode());
        // getStatus() must not be null, because equals is called on it.
        if (item.getStatus().equals("1")){
            tv_code.setTextColor(mContext.getResources().getColor(R.color.text_black));
            // Clears a strike-through that a recycled view may still carry.
            tv_code.setPaintFlags(tv_code.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            tv_code.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
            // OR-ing adds the strike-through and leaves the other paint flags as they were.
            tv_code.setPaintFlags(tv_code.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
