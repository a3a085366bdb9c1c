/*
 * Lists area names for a region picker and colours each title by the item's own check flag, so
 * selection state lives in the AddressInfo beans rather than in the adapter.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.AddressInfo;

public class AddressAreaAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public AddressAreaAdapter(int layoutResId, @Nullable List<AddressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        helper.setText(R.id.tv_title, item.getTitle()); //地区名称

        //是否选中
        TextView mTitle = helper.getView(R.id.tv_title);
        // Both colours are set explicitly so a recycled row does not carry over the previous
        // item's highlight.
        if (item.isCheck()) {
            //选中状态
            mTitle.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
        } else {
            //未选中状态
            mTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }
}
