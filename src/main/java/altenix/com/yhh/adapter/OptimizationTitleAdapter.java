package altenix.com.yhh.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.Optimization;
import altenix.com.yhh.utils.GlideHelper;

/**
 * Draws a row of titled icons where one row is highlighted. The caller stores the highlighted
 * index with setMposition. Each bind compares that index with the row's adapter position: the
 * highlighted row gets dark text and an untinted logo, and every other row gets grey text and a
 * grey-tinted logo.
 */
public class OptimizationTitleAdapter extends BaseQuickAdapter<Optimization.OptimizationBeanX, BaseViewHolder> {

    /**
     * Starts at -1, so until setMposition is called no row at a valid adapter position is
     * highlighted.
     */
    private int mposition = -1;

    public OptimizationTitleAdapter(int layoutResId, @Nullable List<Optimization.OptimizationBeanX> data) {
        super(layoutResId, data);

    }

    public int getMposition() {
        return mposition;
    }

    /**
     * Only stores the index. Rows already on screen keep their colours until the caller rebinds
     * them, for example with a notify call.
     */
    public void setMposition(int mposition) {
        this.mposition = mposition;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, Optimization.OptimizationBeanX item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);

        helper.setText(R.id.tv_name, item.getTitle());


        TextView tvName = helper.getView(R.id.tv_name);
        // getAdapterPosition counts any header views the adapter has, so mposition must use the
        // same indexing.
        if (mposition == helper.getAdapterPosition()) {
            tvName.setTextColor(Color.parseColor("#111111"));
            GlideHelper.set(mContext, ivIcon, item.getLogo());
            // Clearing the filter is needed because a recycled view may still carry the grey tint
            // from an unselected row.
            ivIcon.setColorFilter(null);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
            GlideHelper.set(mContext, ivIcon, item.getLogo());
            ivIcon.setColorFilter(mContext.getResources().getColor(R.color.text_black_gray));
        }
    }
}
