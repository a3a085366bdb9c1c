/*
 * Lists type titles as rounded tags, drawing the row at mPosition green with white text and every
 * other row grey.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;

public class RuralTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RuralTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item);
        TextView tv_title=helper.getView(R.id.tv_title);
        // The bound row's position is compared with mPosition to choose the highlight; with the
        // default of 0, the first tag is green.
        if (mPosition==helper.getPosition()){
            tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_green_45));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_grey_45));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
        }
    }

    private int mPosition=0;

    /**
     * Private, so only this class can move the highlight, and it does not bind rows again by
     * itself.
     */
    private void setPosition(int position){
        mPosition=position;
    }
}
