/*
 * Shows the user's browsing history as a paged list with two tabs, which pull-to-refresh and
 * load-more keep up to date, and lets the user clear it through a server call. initData builds the
 * list, adapter and listeners. getData then fetches page 1 for the current tab and replaces the
 * list contents, while getDataMore fetches the next page and appends it. The fields type and page
 * are shared by all three requests: type picks the tab, and page records how far loading has got.
 * getData and getDataMore both rely on mList and mAdapter, which exist only after initData has
 * run.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MyBrowserHistoryAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.BrowserHistoryInfo;

/**
 * 浏览历史
 *
 */
public class MyBrowserHistoryAty extends BaseAty{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rural_title)
    TextView tvRuralTitle;
    @BindView(R.id.tv_mall_title)
    TextView tvMallTitle;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list handed to the adapter; getData clears and refills this same instance instead of
     * replacing it.
     */
    List<BrowserHistoryInfo> mList;
    MyBrowserHistoryAdapter mAdapter;

    /**
     * "1" while the mall tab is highlighted, "2" while the rural tab is; it is sent with every
     * request.
     */
    String type = "1";
    /**
     * Last page appended so far; getData resets it to 1 and getDataMore raises it only when a page
     * comes back non-empty.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.my_browser_history_aty;
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener( (RefreshLayout refreshlayout) -> {
            // The spinner is closed after a fixed 2000 ms delay, whatever the request's outcome.
            refreshlayout.finishRefresh(2000);
            getData();
        } );

        mList = new ArrayList<>();
        mAdapter = new MyBrowserHistoryAdapter(R.layout.my_browser_history_item, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Fires when the list is scrolled to its end; getDataMore then reports back with
        // loadMoreComplete, loadMoreEnd or loadMoreFail.
        mAdapter.setOnLoadMoreListener(() -> {
            getDataMore();
        });

        // Inflated with a null parent and shown by the adapter whenever the list has no items.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {

        });

        // Callback object for the base class; its success hook reloads the first page behind a
        // loading dialog.
        listener = new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
                showLoadingDialog();
                getData();
            }

            @Override
            public void showErrorListener() {

            }

            @Override
            public void showHintListener() {

            }
        };
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.tv_mall_title, R.id.tv_rural_title})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                clearHistory();
                break;
            case R.id.tv_mall_title:
                // A tab reloads only when switching away from the other one, so tapping the active
                // tab does nothing; the new type is set before getData reads it.
                if (type.equals("2")) {
                    type = "1";
                    tvMallTitle.setTextColor(getResources().getColor(R.color.text_black));
                    tvRuralTitle.setTextColor(getResources().getColor(R.color.text_gray));
                    showLoadingDialog();
                    getData();
                }
                break;
            case R.id.tv_rural_title:
                if (type.equals("1")) {
                    type = "2";
                    tvMallTitle.setTextColor(getResources().getColor(R.color.text_gray));
                    tvRuralTitle.setTextColor(getResources().getColor(R.color.text_black));
                    showLoadingDialog();
                    getData();
                }
                break;
        }
    }

    private void getData() {
        // Always asks for page 1; page itself is reset only on success, so a failed refresh keeps
        // the old list and paging position.
        RestClient.Builder()
                .context(this)
                .url("home/users/myBrowserHistory")
                .param("type", type)
                .param("page", "1")
                .success((String s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    mList.addAll(AppJsonUtil.getArrayList(s, BrowserHistoryInfo.class));
                    mAdapter.setNewData(mList);
                    // Load-more is re-enabled here because an earlier loadMoreEnd may have
                    // switched it off for the previous tab or list.
                    mAdapter.setEnableLoadMore(true);
                })
                .failed((String s) -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();
    }

    /**
     * Requests page + 1 without changing page first; for example, with page at 1 it asks for "2",
     * and only a non-empty reply moves page to 2.
     */
    private void getDataMore() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myBrowserHistory")
                .param("type", type)
                .param("page", "" + (page + 1))
                .success((String s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<BrowserHistoryInfo> list = AppJsonUtil.getArrayList(s, BrowserHistoryInfo.class);
                    // An empty page means no more data: loadMoreEnd stops further calls, and page
                    // stays where it was.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .failed((String s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Marks the load as failed so the adapter can offer the same page again; page
                    // is unchanged.
                    mAdapter.loadMoreFail();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }

    /**
     * Sends the current tab's type; on success the server's message is shown as a toast.
     */
    private void clearHistory() {
        RestClient.Builder()
                .context(this)
                .url("home/users/emptyBrowserHistory")
                .param("type", type)
                .success((String s) -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                })
                .failed((String s) -> {

                })
                .error(e -> {

                })
                .build()
                .post();
    }
}
