/*
 * Lists one tab's after-sale records, fetched page by page from "home/mall/afterSaleList" with the
 * tab's type. requestData shows a loading dialog and loads page 1, and pull-to-refresh does the
 * same reload. The adapter's load-more asks for page+1 and appends the result. The page field
 * records the last page loaded: it is reset to 1 on each full load and raised only after a
 * non-empty extra page. Tapping a row opens order details, and the item's right button opens a
 * screen chosen by type.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallRefundAfterSaleAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MallRefundAfterSale;

public class MallRefundAfterSaleFragment extends BaseFgt {
    /**
     * Stays "" when there are no arguments; then no case in the right-button switch matches and
     * the button does nothing.
     */
    private String type = "";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The last page loaded successfully; the next load-more asks for page+1.
     */
    private int page = 1;
    private MallRefundAfterSaleAdapter mAdapter;
    private List<MallRefundAfterSale> mList;


    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed after a fixed 2000 ms, whether or not the request
            // has finished.
            refreshLayout.finishRefresh(2000);
            getData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        // The adapter is also given the type, for drawing items per tab.
        mAdapter = new MallRefundAfterSaleAdapter(R.layout.item_mall_refund_after_sale, mList, type);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MallRefundAfterSale item = (MallRefundAfterSale) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // Only the oid is passed to the details screen.
            bundle.putString("oid", item.getOid());
            startActivity(MallOrderDetailsAty.class, bundle);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            getDataLodeMore();
        });
        //这里绑定item 里控件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MallRefundAfterSale item = (MallRefundAfterSale) adapter.getItem(position);
            if (view.getId() == R.id.tv_right) {
                // Type "1" passes the whole item serialized, plus type "1"; types "2" and "3" pass
                // only relate_id.
                switch (type) {
                    case "1":
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", item);
                        bundle.putString("type", "1");
                        startActivity(MallRefundAfterSaleTypeAty.class, bundle);
                        break;
                    case "2":
                    case "3":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("relate_id", item.getRelate_id());
                        startActivity(MallReturnGoodsAty.class, bundle1);
                }
            }
        });
        // The adapter shows this view while its list is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getDataLodeMore() {
        RestClient.Builder()
                .context(getContext())
                .url("home/mall/afterSaleList")
                .param("page", (page + 1) + "")
                .param("type", type)
                .success(json -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MallRefundAfterSale> arrayList = AppJsonUtil.getArrayList(json, MallRefundAfterSale.class);
                    // For example, with page 1 this asks for 2; five items are appended and page
                    // becomes 2, while an empty reply ends load-more and page stays 1.
                    if (arrayList.size() > 0) {
                        mAdapter.addData(arrayList);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .error(error -> {
                    hideLoaingDialog();
                    // error shows the error page, while failed below keeps the content page; both
                    // mark the load-more as failed so it can be retried.
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .failed(json -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdapter.loadMoreFail();
                })
                .build().post();
    }

    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/mall/afterSaleList")
                .param("page", "1")
                .param("type", type)
                .success(json -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Reset so that the next load-more continues from page 2.
                    page = 1;
                    mList.clear();
                    // mList is swapped for the parsed list, which is also handed to the adapter,
                    // so the field keeps tracking the adapter's data.
                    mList = AppJsonUtil.getArrayList(json, MallRefundAfterSale.class);
                    mAdapter.setNewData(mList);
                    // Turns load-more back on, since a loadMoreEnd after an earlier empty page may
                    // have stopped it.
                    mAdapter.setEnableLoadMore(true);
                })
                .error(error -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(json -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }


    @Override
    public int getLayoutId() {
        return R.layout.mall_refund_after_sale_fgt;
    }
}
