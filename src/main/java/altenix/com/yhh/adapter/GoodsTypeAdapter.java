/*
 * Draws the first-level category menu, with each row showing the category title. The row at the
 * selected index gets a white background, subject-colour text and a visible indicator line. The
 * other rows get a light grey background, grey text and a hidden line. The selection is set with
 * setmPosition, and the caller must refresh the adapter for the change to show.
 */
package altenix.com.yhh.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ConcreteClassify;

public class GoodsTypeAdapter extends BaseQuickAdapter<ConcreteClassify.CategoryOneBean,BaseViewHolder>{

    /**
     * Selected row index. It starts at 0, so the first category is highlighted before any choice
     * is made.
     */
    private int mPosition=0;

    public GoodsTypeAdapter(@LayoutRes int layoutResId, @Nullable List<ConcreteClassify.CategoryOneBean> data) {
        super(layoutResId, data);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConcreteClassify.CategoryOneBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        View line=helper.getView (R.id.v_line);
        TextView tv=helper.getView (R.id.tv_title);
        // Compares the stored index against the holder's position in the list to decide which row
        // is drawn as selected.
        if (mPosition==helper.getPosition ()){
            line.setVisibility (View.VISIBLE);
            tv.setBackgroundColor (mContext.getResources ().getColor (R.color.white));
            tv.setTextColor (mContext.getResources ().getColor (R.color.subjectColor));
        }else {
            // INVISIBLE rather than GONE keeps the line's space, so row sizes don't shift when the
            // selection moves.
            line.setVisibility (View.INVISIBLE);
            tv.setBackgroundColor (Color.parseColor ("#F7F7FA"));
            tv.setTextColor (mContext.getResources ().getColor (R.color.text_black_gray));
        }
    }
}
