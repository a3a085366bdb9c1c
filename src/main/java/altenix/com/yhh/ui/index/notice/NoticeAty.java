/*
 * Shows a paged list of notices and opens a detail screen for a tapped item. initData builds the
 * adapter over mList and wires up taps and load-more, then requestData shows a loading dialog and
 * fetches page 1 through getData, which replaces the list and resets the page counter. Reaching
 * the end of the list calls getDataLoadmore, which asks for page + 1 and appends what comes back.
 * Both requests share the page field, which names the last page loaded so far.
 */
package altenix.com.yhh.ui.index.notice;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.NoticeAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.Notice;

/**
 * <p>
 * 愉哈哈公告列表
 */

public class NoticeAty extends BaseAty {
    private List<Notice> mList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private NoticeAdapter mAdapter;
    /**
     * Last page loaded. It starts at 1 because getData always fetches page 1, and only a non-empty
     * load-more result moves it forward.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.notice_aty;
    }

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public void initData() {
        initToolbar(mToolbar, "愉哈哈公告");
        mList = new ArrayList<>();
        // The adapter starts empty, and items arrive through setNewData and addData once the
        // requests return.
        mAdapter = new NoticeAdapter(R.layout.item_notice, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Notice notice = (Notice) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen reads this id from its extras under the same "n_id" key.
                bundle.putString("n_id", notice.getN_id());
                startActivity(NoticeDetailsAty.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadmore();
            }
        });
        // The empty view is inflated with no parent and appears when the adapter has no items, for
        // example when page 1 comes back empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    /**
     * 公告列表
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/notice/notice")
                .param("page", "1")
                .error(e -> {
                            hideLoaingDialog();
                            showErrorPage();
                        }
                )
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Resetting page here means a later load-more asks for page 2 again, even if
                    // earlier scrolling had reached a higher page.
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, Notice.class);
                    mAdapter.setNewData(mList);
                    // Turns load-more back on, since loadMoreEnd switches it off once a page comes
                    // back empty.
                    mAdapter.setEnableLoadMore(true);
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    private void getDataLoadmore() {
        RestClient.Builder()
                .context(this)
                .url("home/notice/notice")
                .param("page", (page + 1) + "")
                .error(e -> {
                            hideLoaingDialog();
                            showErrorPage();
                            // loadMoreFail lets the user trigger the same page request again.
                            mAdapter.loadMoreFail();
                        }
                )
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    List<Notice> list = AppJsonUtil.getArrayList(s, Notice.class);
                    // An empty page marks the end, and loadMoreEnd stops further requests until
                    // getData turns load-more back on.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        // page is raised only after the data is added, so an empty or failed
                        // request leaves it unchanged and the same page is asked for next time.
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }
}
