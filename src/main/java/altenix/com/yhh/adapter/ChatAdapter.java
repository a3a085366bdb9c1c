/*
 * Chat list adapter that picks a left or right bubble layout for each message from the message's
 * type string.
 */
package altenix.com.yhh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ChatBean;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    /**
     * Same list object that is handed to the superclass, so changes made through either reference
     * are visible to both.
     */
    List<ChatBean> list;

    public ChatAdapter(List<ChatBean> data) {
        super(data);
        this.list = data;
        setMultiTypeDelegate(new MultiTypeDelegate<ChatBean>() {
            @Override
            protected int getItemType(ChatBean entity) {
                // The type string is parsed as an integer; a non-numeric value throws
                // NumberFormatException, and a value other than 1 or 2 has no layout registered.
                return Integer.valueOf(entity.getType());
            }
        });
        // Type 1 maps to the left-hand layout and type 2 to the right-hand one.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_chat_left)
                .registerItemType(2, R.layout.item_chat_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatBean item) {
        switch (holder.getItemViewType()) {

            default:
                break;
        }
    }
}
