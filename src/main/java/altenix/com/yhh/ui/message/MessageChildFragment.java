/*
 * Shows one page of the message tabs as a paged list. requestData loads the first page from
 * "home/news/sysMessage" and replaces the list. The adapter's load-more callback then asks for
 * page+1 and appends the result. The shared page field records the last page that was loaded. Only
 * a fragment whose "type" argument is "0" fetches anything, and only for a logged-in user; any
 * other fragment keeps its empty view.
 */
package altenix.com.yhh.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.adapter.MessageChildAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.Message;
import altenix.com.yhh.utils.UserManager;

public class MessageChildFragment extends BaseFgt {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MessageChildAdapter mAdapter;
    private List<Message> mList;
    /**
     * Read from the "type" argument in initData. It decides in requestData whether this tab loads
     * data at all.
     */
    private String type = "";
    /**
     * The number of the last page loaded. getData resets it to 1, and getDataLoadmore raises it
     * only when the requested page returns at least one item.
     */
    private int page = 1;

    @Override
    public void initData() {
        if (getArguments() != null)
            type = getArguments().getString("type");
        mList = new ArrayList<>();
        mAdapter = new MessageChildAdapter(R.layout.item_message, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // Tapping a message opens WebAty with "type" set to "1" and the message's m_id as "info".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message msg = (Message) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("info", msg.getM_id());
                startActivity(WebAty.class, bundle);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadmore();
            }
        });

        // Shown by the adapter while the list has no items. For example, non-"0" tabs never load,
        // so they keep showing it.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }


    @Override
    public void requestData() {
        if (type.equals("0") && UserManager.isLogin()) {
            showLoadingDialog();
            getData();
        }
    }


    private void getData() {
        MessageChildFragment fragment = this;
        RestClient.Builder().context(getContext()).url("home/news/sysMessage").param("page", "1")
                .error(e -> {
                    fragment.hideLoaingDialog();
                    fragment.showErrorPage();
                })
                .success(s -> {
                    fragment.hideLoaingDialog();
                    fragment.showContentPage();
                    // On success the state is reset in this order: page back to 1, then mList
                    // replaced by the parsed "msglist" array and handed to the adapter. Load-more
                    // is re-enabled so that a list previously ended by loadMoreEnd can page again.
                    fragment.page = 1;
                    fragment.mList.clear();
                    fragment.mList = AppJsonUtil.getArrayList(s, "msglist", Message.class);
                    fragment.mAdapter.setNewData(fragment.mList);
                    fragment.mAdapter.setEnableLoadMore(true);
                })
                .failed(s -> {
                    fragment.hideLoaingDialog();
                    fragment.showContentPage();
                })
                .build()
                .post();
    }


    private void getDataLoadmore() {
        MessageChildFragment fragment = this;
        // Asks for the page after the last one loaded. For example, with page at 3 the request
        // sends "4", and page becomes 4 only if that response has items.
        RestClient.Builder().context(getContext()).url("home/news/sysMessage").param("page", "" + (fragment.page + 1))
                .error(e -> {
                    fragment.hideLoaingDialog();
                    fragment.showErrorPage();
                    fragment.mAdapter.loadMoreFail();
                })
                .success(s -> {
                    fragment.hideLoaingDialog();
                    fragment.showContentPage();
                    List<Message> list = AppJsonUtil.getArrayList(s, "msglist", Message.class);
                    // An empty page ends paging through loadMoreEnd and leaves page unchanged.
                    // After a failure page also stays put, so the same page is requested again.
                    if (list.size() > 0) {
                        fragment.mAdapter.addData(list);
                        fragment.page++;
                        fragment.mAdapter.loadMoreComplete();
                    } else {
                        fragment.mAdapter.loadMoreEnd();
                    }
                })
                .failed(s -> {
                    fragment.hideLoaingDialog();
                    fragment.showContentPage();
                    fragment.mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_child;
    }
}
