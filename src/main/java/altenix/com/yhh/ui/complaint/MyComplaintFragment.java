/*
 * Shows a paged list of complaints of one type, loaded from "home/complaint/complaintList" into
 * MyComplaintAdapter. initData builds the adapter around beanList and wires pull-to-refresh,
 * load-more, item clicks and the cancel button. requestData, getData and getDataLodeMore all post
 * to that same endpoint. getData replaces the list with page 1 and resets page, while
 * getDataLodeMore appends page+1 and advances page only when that page has items. Cancelling goes
 * through a confirmation dialog to cancelComplaint, which reloads page 1 on success. The response
 * handlers use beanList and the adapter, so initData must have run before any request returns.
 */
package altenix.com.yhh.ui.complaint;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MyComplaintAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MyComplaintBean;

public class MyComplaintFragment extends BaseFgt {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced in initData by the "type" argument, then sent unchanged as the "type" parameter on
     * every list request.
     */
    String type = "1";
    /**
     * Number of the last page merged into the list: 1 after getData, and raised by getDataLodeMore
     * only when its page returned items.
     */
    int page = 1;
    MyComplaintAdapter myComplaintAdapter;
    /**
     * The same list instance is handed to the adapter, so getData mutates it in place and passes
     * it back through setNewData.
     */
    List<MyComplaintBean> beanList;

    @Override
    public void initData() {
        type = getArguments().getString("type");
        // finishRefresh(2000) ends the refresh indicator after a 2000 ms delay whatever the
        // request's outcome; the reload runs alongside it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            getData();

        });

        beanList = new ArrayList<>();
        myComplaintAdapter = new MyComplaintAdapter(R.layout.item_my_complaint, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myComplaintAdapter);
        // Inflated with no parent so the adapter can show it whenever the list is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        myComplaintAdapter.setEmptyView(view);
        myComplaintAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLodeMore();
            }
        });
        myComplaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the clicked position; its
                // cid is the only value passed to the detail screen.
                MyComplaintBean item = (MyComplaintBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getCid());
                startActivity(ComplaintDetailAty.class,bundle);
            }
        });
        myComplaintAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cancel button reacts; any other child id is ignored.
                if (view.getId() == R.id.tv_cancel) {
                    MyComplaintBean item = (MyComplaintBean) adapter.getData().get(position);
                    new AlertDialog.Builder(getActivity()).setMessage("确认撤销该投诉?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           // item was captured when the button was clicked, so the cid sent is the
                           // one for the row tapped, even if the list reloads before the user
                           // confirms.
                           cancelComplaint(item.getCid());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

    }

    @Override
    public void requestData() {
        // Each getData handler hides this dialog again.
        showLoadingDialog();
        getData();
    }

    private void getDataLodeMore() {
        // Example: after getData page is 1, so this asks for page 2. If the response holds 5 items
        // they are appended and page becomes 2, so the next call asks for 3. An empty list leaves
        // page unchanged and marks loading as ended.
        RestClient.Builder().context(getActivity()).url("home/complaint/complaintList")
                .param("type", type)
                .param("page",  (page+ 1) + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MyComplaintBean> list = AppJsonUtil.getArrayList(s, MyComplaintBean.class);
                    if (list.size() > 0) {
                        myComplaintAdapter.addData(list);
                        page++;
                        myComplaintAdapter.loadMoreComplete();
                    } else {
                        myComplaintAdapter.loadMoreEnd();
                    }
                }).error(e -> {
            // On error the whole page switches to the error view and the load-more footer fails,
            // while failed keeps the list visible and only fails the footer.
            hideLoaingDialog();
            showErrorPage();
            myComplaintAdapter.loadMoreFail();

        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
            myComplaintAdapter.loadMoreFail();
        }).build().post();
    }
    private void getData(){
        RestClient.Builder().context(getActivity()).url("home/complaint/complaintList")
                .param("type", type)
                .param("page", 1 + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // page is reset only on success, so a refresh that errors or fails keeps the
                    // older paging position.
                    page = 1;
                    beanList.clear();
                    beanList.addAll(AppJsonUtil.getArrayList(s, MyComplaintBean.class));
                    myComplaintAdapter.setNewData(beanList);
                    // Load-more is enabled again here so a list that earlier reached loadMoreEnd
                    // can page again after a refresh.
                    myComplaintAdapter.setEnableLoadMore(true);
                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();

        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_compaint_fgt;
    }

    private void cancelComplaint(String cid){
        RestClient.Builder().context(getActivity()).url("home/complaint/complaintCancel")
                .param("cid", cid)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The toast text comes from the response's result message. The list is then
                    // reloaded from page 1 under a fresh loading dialog so the cancelled
                    // complaint's new state shows.
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    showLoadingDialog();
                    getData();
                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();

        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();
    }
}
