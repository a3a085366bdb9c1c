package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.Share;

public class ShareAdapter extends BaseQuickAdapter<Share, BaseViewHolder> {

    public ShareAdapter(int layoutResId, @Nullable List<Share> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Share item) {
        // getResId must be a drawable resource id. It is shown as the icon, with the name under it
        // in tv_title.
        helper.setImageResource(R.id.imgv_icon, item.getResId())
                .setText(R.id.tv_title, item.getName());
    }
}
