/*
 * Binds each string of the data list as the text of tv_title in its row.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;

public class SearchAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private int position = 0;
    private Context context;
    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged; a null item is passed straight to the TextView, which
        // then shows no text.
        helper.setText(R.id.tv_title,item);
        TextView tv_title = helper.getView(R.id.tv_title);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
