/*
 * Binds each message to one row: the icon through GlideHelper, then the title, creation time and
 * description texts.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.Message;
import altenix.com.yhh.utils.GlideHelper;

/**
 * 消息列表
 **/

public class MessageChildAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public MessageChildAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        ImageView imgv_icon = helper.getView(R.id.imgv_icon);
        GlideHelper.set(mContext, imgv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_sub_title, item.getDesc());
    }
}
