/*
 * Lets the user pick payment cards from a paged server list and returns the checked ones to the
 * screen that opened it. initData sets up the list and adapter. requestData shows a loading dialog
 * and loads page 1 through getData. Reaching the end of the list calls getDataLodeMore, which asks
 * for the page after the shared page counter. Every resume after the first reloads page 1. confirm
 * returns the items whose isCheck is true under "info" with result code 999.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.OptionPayAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyPayCardBean;

/**
 * 选择支付卡
 */
public class OptionPayCardAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Rows shown by the adapter and scanned by confirm. getData replaces this reference with the
     * freshly parsed list and passes that same list to setNewData.
     */
    private List<MyPayCardBean> mList;
    private OptionPayAdapter mAdaprer;
    /**
     * Number of the last page loaded. getData resets it to 1, and getDataLodeMore raises it only
     * when a reply has items. For example, once pages 1 and 2 are loaded, page is 2 and the next
     * request asks for 3.
     */
    private int page = 1;
    /**
     * Stays false until the first onResume finishes, so the first resume does not call getData.
     * Later resumes, such as returning from AddPayCardAty, reload page 1.
     */
    private boolean isFirst;

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择支付卡");
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdaprer = new OptionPayAdapter(R.layout.option_pay_card, mList);
        recyclerView.setAdapter(mAdaprer);

        mAdaprer.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLodeMore();
            }
        });

        mAdaprer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is handed to the adapter, and then every row is redrawn
                // rather than only the tapped one. This keeps rows whose look depends on that
                // position up to date.
                mAdaprer.setPosition(position);
                mAdaprer.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_pay_card_aty;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_add})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_add:
                startActivity(AddPayCardAty.class, null);
                break;
        }
    }

    /**
     * Collects every item with isCheck true. If there are none, it shows a hint and the screen
     * stays open. Otherwise it returns them as a list under "info" with result code 999 and
     * finishes, so the caller must look for code 999.
     */
    private void confirm() {
        List<MyPayCardBean> list = new ArrayList<>();
        for (MyPayCardBean item :
                mList) {
            if (item.isCheck()) {
                list.add(item);
            }
        }

        if (list.size()==0){
            showHintToast("请选择支付卡");
            return;
        }

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because list is an ArrayList, which implements Serializable.
        bundle.putSerializable("info", (Serializable) list);
        data.putExtras(bundle);
        setResult(999, data);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            getData();
        }
        isFirst = true;
    }

    /**
     * Requests page + 1 with type "1". On a non-empty reply it appends the rows, advances page and
     * calls loadMoreComplete. An empty reply calls loadMoreEnd. On error or failure it calls
     * loadMoreFail and leaves page unchanged, so the next attempt asks for the same page again.
     */
    private void getDataLodeMore() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myPaymentCard")
                .param("page", (page + 1) + "")
                .param("type", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MyPayCardBean> list = AppJsonUtil.getArrayList(s, MyPayCardBean.class);
                    if (list.size()>0) {
                        mAdaprer.addData(list);
                        page++;
                        mAdaprer.loadMoreComplete();
                    } else {
                        mAdaprer.loadMoreEnd();
                    }

                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdaprer.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdaprer.loadMoreFail();
                })
                .build()
                .post();
    }

    /**
     * Always requests page 1. On success it resets page, replaces the rows and turns load-more
     * back on. On error or failure it leaves the current rows in place.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myPaymentCard")
                .param("page", "1")
                .param("type", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, MyPayCardBean.class);
                    mAdaprer.setNewData(mList);
                    mAdaprer.setEnableLoadMore(true);
                })
                .error(e -> {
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
}
