/*
 * Lists the user's delivery addresses page by page and lets them delete or edit an entry. When
 * opened with type "1", it also lets them pick one address and return it to the caller. initData
 * builds the list, adapter and listeners, requestData loads page one, onResume reloads when the
 * screen comes back, and load-more fetches the pages after that. The callbacks share mList, page
 * and the selected position: getData resets all three, getDataLoadMore only advances page, and
 * item clicks only move the selection.
 */
package altenix.com.yhh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.AddressAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressBean;

/**
 * 收货地址
 */

public class AddressAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    /**
     * Index of the last page loaded; load-more asks for page + 1.
     */
    private int page = 1;
    private AddressAdapter mAddressAdapter;
    private List<AddressBean> mList;
    /**
     * Set on every child click and read later by the delete dialog, so deletion targets the row
     * whose icon was tapped last.
     */
    AddressBean clickedAddress;
    /**
     * Stays false until the first onResume, which lets that first resume skip reloading because
     * requestData already started a load.
     */
    private boolean isFirst;
    private String type = "";
    /**
     * Index of the selected row, or -1 when no address exists. The confirm button refuses to
     * return anything while it is -1.
     */
    private int mPosition = -1;


    @Override
    public void initData() {
        initToolbar(mToolbar, "收货地址");
        // Only type "1" shows the confirm button that returns a chosen address; any other type
        // hides it. The same type is also passed to the adapter.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("1")) {
                tvComfirm.setVisibility(View.VISIBLE);
            } else {
                tvComfirm.setVisibility(View.GONE);
            }
        }
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLaoyut) -> {
            // The refresh indicator closes after a fixed 2000 ms delay, no matter when the reload
            // below finishes.
            refreshLaoyut.finishRefresh(2000);
            getData();
        });

        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressAdapter = new AddressAdapter(R.layout.item_address, mList, type);
        recyclerView.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedAddress = (AddressBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_delete:
                    showDeleteDialog();
                    break;
                case R.id.iv_edit:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", clickedAddress);
                    startActivity(AddOrEditAddressAty.class, bundle);
                    break;
            }
        });
        // Tapping a row marks it selected in the adapter and redraws the list so the mark moves.
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            mAddressAdapter.setPosition(position);
            mAddressAdapter.notifyDataSetChanged();
        });
        mAddressAdapter.setOnLoadMoreListener(() -> {
            getDataLoadMore();
        });
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAddressAdapter.setEmptyView(view);


    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.tv_add, R.id.tv_comfirm})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                startActivity(AddOrEditAddressAty.class, null);
                break;
            case R.id.tv_comfirm:
                // mPosition is -1 only before any address has loaded or after a reload returns
                // none.
                if (mPosition == -1) {
                    showHintToast("请新建地址");
                    return;
                }
                // The returned address comes from the adapter's own position, which every
                // selection change sets together with mPosition. Result code 200 and the "info"
                // extra carry the address back to the caller.
                AddressBean mAddressBean = mAddressAdapter.getItem(mAddressAdapter.getPosition());
                Intent intent = new Intent();
                intent.putExtra("info", mAddressBean);
                setResult(200, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the add or edit screen triggers this resume, which reloads the list
        // with the changes.
        if (isFirst) {
            getData();
        }
        isFirst = true;
    }

    /**
     * Example: after a fresh load page is 1, so this call sends "2". If three addresses come back,
     * they are appended and page becomes 2, so the next call sends "3". An empty page ends
     * load-more and leaves page unchanged, and errors mark load-more as failed so it can be
     * retried.
     */
    private void getDataLoadMore() {
        RestClient.Builder().context(this)
                .url("home/users/myAddress")
                .param("page", page + 1 + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<AddressBean> list = AppJsonUtil.getArrayList(s, AddressBean.class);
                    if (list.size() > 0) {
                        mAddressAdapter.addData(list);
                        page++;
                        mAddressAdapter.loadMoreComplete();
                    } else {
                        mAddressAdapter.loadMoreEnd();
                    }
                })
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAddressAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAddressAdapter.loadMoreFail();
                })
                .build()
                .post();
    }


    /**
     * Always loads page one and replaces the whole list. It serves the first load,
     * pull-to-refresh, resume and the reload after a deletion.
     */
    final void getData() {
        RestClient.Builder().context(this)
                .url("home/users/myAddress")
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    // The old list is the one the adapter held. It is emptied before mList is
                    // pointed at the newly parsed list that goes to setNewData.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, AddressBean.class);
                    mAddressAdapter.setNewData(mList);
                    mAddressAdapter.setEnableLoadMore(true);
                    if (mList.size() == 0) {
                        mPosition = -1;
                    } else {
                        // A non-empty reload always selects the first address, dropping any
                        // earlier selection.
                        mAddressAdapter.setPosition(0);
                        mPosition = 0;
                        mAddressAdapter.notifyDataSetChanged();
                    }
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
     * Shows a confirmation dialog for clickedAddress. Cancel only closes it, while delete posts
     * the address id and, on success, shows the server message and reloads page one. Error and
     * failed replies close the dialog without reloading.
     */
    private void showDeleteDialog() {
        BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_address_delete)
                .show();
        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                RestClient.Builder().context(AddressAty.this)
                        .url("home/users/deleteAddress")
                        .param("aid", clickedAddress.getId())
                        .success(s -> {
                            hideLoaingDialog();
                            showContentPage();
                            showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                            dialog.dismiss();
                            // The loading dialog is shown again because getData hides it in every
                            // outcome.
                            showLoadingDialog();
                            getData();
                        })
                        .error(throwable -> {
                            dialog.dismiss();
                            hideLoaingDialog();
                            showErrorPage();
                        })
                        .failed(s -> {
                            dialog.dismiss();
                            hideLoaingDialog();
                            showContentPage();
                        })
                        .build()
                        .post();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_aty;
    }
}
