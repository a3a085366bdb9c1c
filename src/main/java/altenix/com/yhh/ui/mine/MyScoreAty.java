/*
 * Shows the user's points total and a paged list of point records. requestData fetches page 1 of
 * home/users/pointsDetail as one object, puts its total into tvScoreDesc and its details list into
 * the adapter. The adapter's load-more callback calls getDataLodeMore, which requests page + 1 and
 * reads only the "details" array. Both requests share page, and only requestData resets it.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import altenix.com.yhh.adapter.MyScoreAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyScoreBean;

public class MyScoreAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.v_tag)
    View vTag;
    @BindView(R.id.tv_score_desc)
    TextView tvScoreDesc;
    @BindView(R.id.tv_score_details)
    TextView tvScoreDetails;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Rows from the details array: replaced when page 1 loads and extended by load-more.
     */
    private List<MyScoreBean.DetailsBean> mList;
    private MyScoreAdapter mMyScoreAdapter;
    private MyScoreBean mMyScoreBean;
    /**
     * Last page loaded; after two non-empty load-mores starting from page 1, it is 3.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.my_score_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的积分");
        mList = new ArrayList<>();
        mMyScoreAdapter = new MyScoreAdapter(R.layout.item_my_score, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyScoreAdapter);
        mMyScoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLodeMore();
            }
        });
        // The adapter shows this view when the details list is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view,null);
        mMyScoreAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        // This screen has no pull-to-refresh, so this is the only path that reloads page 1.
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/pointsDetail")
                .param("page", "1")
                .success(s -> {
                    showContentPage();
                    hideLoaingDialog();
                    page = 1;
                    mMyScoreBean = AppJsonUtil.getObject(s, MyScoreBean.class);
                    mList.clear();
                    // The parsed details list replaces the cleared one and becomes the adapter's
                    // data.
                    mList = mMyScoreBean.getDetails();
                    mMyScoreAdapter.setNewData(mList);
                    mMyScoreAdapter.setEnableLoadMore(true);
                    // The total comes from the same response as the first page of records.
                    tvScoreDesc.setText(mMyScoreBean.getTotal_points());
                })
                .error(e -> {
                    showErrorPage();
                    hideLoaingDialog();

                })
                .failed(msg -> {
                    showContentPage();
                    hideLoaingDialog();

                })
                .build().post();
    }

    private void getDataLodeMore() {
        RestClient.Builder()
                .context(this)
                .url("home/users/pointsDetail")
                .param("page", "" + (page + 1))
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Load-more reads only the "details" array, so the displayed total stays the
                    // one from page 1.
                    List<MyScoreBean.DetailsBean> list = AppJsonUtil.getArrayList(s, "details", MyScoreBean.DetailsBean.class);
                    // An empty page ends load-more. Otherwise the rows are appended and page
                    // advances, for example from 1 to 2.
                    if (list.size() > 0) {
                        mMyScoreAdapter.addData(list);
                        page++;
                        mMyScoreAdapter.loadMoreComplete();
                    } else {
                        mMyScoreAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    // page is left unchanged, so a retry requests the same page again.
                    mMyScoreAdapter.loadMoreFail();
                })
                .failed(msg -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMyScoreAdapter.loadMoreFail();
                })
                .build().post();
    }
}
