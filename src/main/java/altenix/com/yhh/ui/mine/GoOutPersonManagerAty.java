/*
 * Shows the user's travellers page by page, with pull-to-refresh, load-more, and delete and edit
 * on each row. An options-menu entry opens the add screen. requestData loads page one behind a
 * loading dialog, onResume reloads after returning from the add or edit screen, and the load-more
 * callback appends the pages after that. getData and getDataLoadMore share page and mList: a full
 * reload resets page to 1 and replaces the list, while load-more advances page only when a page
 * brings rows.
 */
package altenix.com.yhh.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.GoOutPersonManagerAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.GoOutPersonManager;

/**
 * 出行人管理
 */

public class GoOutPersonManagerAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Index of the last page loaded; load-more requests page + 1.
     */
    private int page = 1;
    private GoOutPersonManagerAdapter mGoOutPersonManagerAdapter;
    private List<GoOutPersonManager> mList;
    /**
     * The row last acted on through a delete or edit icon; the delete confirmation reads it when
     * the user confirms.
     */
    GoOutPersonManager mGoOutPersonManager;
    /**
     * Stays false until the first onResume, so that resume does not repeat the load already
     * started by requestData.
     */
    private boolean isFrist;

    @Override
    public void initData() {
        initToolbar(mToolbar, "出行人管理");
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoOutPersonManagerAdapter = new GoOutPersonManagerAdapter(R.layout.item_go_out_person_manager, mList);
        recyclerView.setAdapter(mGoOutPersonManagerAdapter);

        refreshLayout.setOnRefreshListener((RefreshLayout refreshLaoyut) -> {
            // Closes the refresh indicator after a fixed 2000 ms, whether or not the reload below
            // has answered.
            refreshLaoyut.finishRefresh(2000);
            getData();
        });
        mGoOutPersonManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadMore();
            }
        });
        mGoOutPersonManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the switch, so both the edit bundle and the later delete request
                // use this row.
                mGoOutPersonManager = (GoOutPersonManager) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        delete();
                        break;
                    case R.id.iv_edit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", mGoOutPersonManager);
                        // The same screen the menu opens with no bundle gets this row here under
                        // "info".
                        startActivity(AddGoOutPersonAty.class, bundle);
                        break;
                }
            }
        });
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mGoOutPersonManagerAdapter.setEmptyView(view);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the add or edit screen reaches this branch and reloads the list.
        if (isFrist) {
            getData();
        }
        isFrist = true;
    }

    /**
     * Asks for confirmation first, and only the positive button posts the row's id as tid. On
     * success the server message is shown and page one is reloaded; error and failed replies leave
     * the list as it was.
     */
    private void delete(){
        new AlertDialog.Builder(this)
                .setMessage("确定删除此出行人？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        RestClient.Builder().context(GoOutPersonManagerAty.this)
                                .url("home/users/deleteTravelPeopel")
                                .param("tid", mGoOutPersonManager.getId())
                                .success(s -> {
                                    hideLoaingDialog();
                                    showContentPage();
                                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                                    dialog.dismiss();
                                    getData();
                                })
                                .error(throwable -> {
                                    hideLoaingDialog();
                                    showErrorPage();
                                })
                                .failed(s -> {
                                    hideLoaingDialog();
                                    showContentPage();
                                })
                                .build()
                                .post();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Always fetches page one and swaps in the parsed list. It resets page, so later load-more
     * calls continue from page two.
     */
    final void getData() {
        RestClient.Builder().context(this)
                .url("home/users/myTravelPeopel")
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    // Empties the list the adapter was showing before mList is pointed at the new
                    // one.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, GoOutPersonManager.class);
                    mGoOutPersonManagerAdapter.setNewData(mList);
                    mGoOutPersonManagerAdapter.setEnableLoadMore(true);
                })
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    /**
     * Example: with page 2 already loaded, this call sends "3". Returned rows are appended and
     * page becomes 3, while an empty reply ends load-more and leaves page at 2. Error and failed
     * replies mark load-more as failed so the adapter can retry.
     */
    private void getDataLoadMore() {
        RestClient.Builder().context(this)
                .url("home/users/myTravelPeopel")
                .param("page", page + 1 + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<GoOutPersonManager> list = AppJsonUtil.getArrayList(s, GoOutPersonManager.class);
                    if (list.size() > 0) {
                        mGoOutPersonManagerAdapter.addData(list);
                        page++;
                        mGoOutPersonManagerAdapter.loadMoreComplete();
                    } else {
                        mGoOutPersonManagerAdapter.loadMoreEnd();
                    }
                })
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mGoOutPersonManagerAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mGoOutPersonManagerAdapter.loadMoreFail();
                })
                .build()
                .post();
    }


    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.go_out_person_manager_aty;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_go_out_person, menu);
        // Returns the base class result after adding the menu item; taps on the item are handled
        // in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the add screen with no bundle, unlike the edit icon, which passes the row
            // under "info".
            case R.id.menu_go_out_person:
                startActivity(AddGoOutPersonAty.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
