/*
 * Lists the user's payment cards for one status, given by the "type" argument, with
 * pull-to-refresh, paged load-more and tap-to-open details. requestData and a pull call getData,
 * which fetches page 1 of home/users/myPaymentCard and replaces the adapter's rows. The adapter's
 * load-more callback calls getDataLodeMore, which requests page + 1 and appends. Both requests
 * share the page counter, and the add button is visible only for type "1".
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MyPayCardAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MyPayCardBean;

public class MyPayCardFragment extends BaseFgt {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<MyPayCardBean> mList;
    private MyPayCardAdapter mMyPayCardAdapter;
    private String type;
    /**
     * Highest page loaded so far. getData resets it to 1, and each non-empty load-more raises it
     * by one.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.my_pay_card_fgt;
    }

    @Override
    public void initData() {
        // Needs a "type" string in the arguments, which MyPayCardAty supplies; without one, this
        // line throws.
        type = getArguments().getString("type");
        if (type.equals("1")) tvAdd.setVisibility(View.VISIBLE);
        else tvAdd.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // The spinner ends after 2000 ms without waiting for getData; page is reset only when
            // its response arrives.
            refreshLayout1.finishRefresh(2000);
            getData();

        });
        mList = new ArrayList<>();
        mMyPayCardAdapter = new MyPayCardAdapter(R.layout.item_my_pay_cart, mList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mMyPayCardAdapter);
        mMyPayCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLodeMore();
            }
        });
        View view = getLayoutInflater().inflate(R.layout.empty_view,null);
        mMyPayCardAdapter.setEmptyView(view);

        mMyPayCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped card's number becomes the "keyword" for the details screen.
                MyPayCardBean item = (MyPayCardBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", item.getCard_no());
                startActivity(PayCardDetailsAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        // The base handler runs first, then the ids handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(AddPayCardAty.class, null);
                break;

        }

    }

    /**
     * Requests the page after the last one loaded: with page = 2 it sends page 3 and, on a
     * non-empty reply, sets page to 3. An empty reply ends load-more. An error or failure calls
     * loadMoreFail and leaves page unchanged, so a retry asks for the same page.
     */
    private void getDataLodeMore() {
        RestClient.Builder()
                .context(getContext())
                .url("home/users/myPaymentCard")
                .param("page", "" + (page + 1))
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MyPayCardBean> list = AppJsonUtil.getArrayList(s, MyPayCardBean.class);
                    if (list.size() > 0) {
                        mMyPayCardAdapter.addData(list);
                        page++;
                        mMyPayCardAdapter.loadMoreComplete();
                    } else {
                        mMyPayCardAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mMyPayCardAdapter.loadMoreFail();

                })
                .failed(msg1 -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMyPayCardAdapter.loadMoreFail();

                })
                .build().post();
    }

    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/users/myPaymentCard")
                .param("page", "1")
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Reset before the new list is shown, so the next load-more asks for page 2.
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, MyPayCardBean.class);
                    mMyPayCardAdapter.setNewData(mList);
                    // Turns load-more back on for the new list after an earlier loadMoreEnd.
                    mMyPayCardAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    hideLoaingDialog();
                    // An error swaps in the error page, while a failure keeps the content page
                    // with its current rows.
                    showErrorPage();

                })
                .failed(msg -> {
                    hideLoaingDialog();
                    showContentPage();

                })
                .build().post();
    }
}
