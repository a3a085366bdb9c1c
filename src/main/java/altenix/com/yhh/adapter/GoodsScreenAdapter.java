/*
 * Shows filter option strings. The row whose adapter position equals the stored selection is
 * coloured with the subject colour, and all others are dark grey. The caller sets the selection
 * through setPosition and must refresh the adapter itself, because setting the value alone redraws
 * nothing.
 */
package altenix.com.yhh.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;

public class GoodsScreenAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {


    /**
     * Index of the selected row, compared against each holder's adapter position. It defaults to
     * 0, so the first row is highlighted until a value is set.
     */
    private int mPosition;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public GoodsScreenAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item);
        TextView tvTitle=helper.getView(R.id.tv_title);
        if (mPosition==helper.getAdapterPosition()){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
        }else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
            // Non-selected rows end with the opaque dark grey parsed from the ARGB string.
            tvTitle.setTextColor(Color.parseColor("#ff333333"));
        }



    }
}
