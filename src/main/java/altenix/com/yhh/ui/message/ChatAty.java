/*
 * Shows a chat screen whose toolbar title is fixed and whose message list is a fixed set of six
 * ChatBean entries built in memory, passed to ChatAdapter and shown in a vertical RecyclerView. No
 * data is fetched: requestData is empty.
 */
package altenix.com.yhh.ui.message;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ChatAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ChatBean;

public class ChatAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ChatAdapter mChatAdapter;
    private List<ChatBean> mList;
    @Override
    public void initData() {
        initToolbar(mToolbar,"XXX旗舰店");
        // The list is filled locally, with each ChatBean made from an int of 1 or 2. Nothing in
        // this class changes it after the adapter is attached.
        mList=new ArrayList<>();
        mList.add(new ChatBean(1));
        mList.add(new ChatBean(1));
        mList.add(new ChatBean(2));
        mList.add(new ChatBean(1));
        mList.add(new ChatBean(2));
        mList.add(new ChatBean(1));
        mChatAdapter=new ChatAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mChatAdapter);
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_aty;
    }
}
