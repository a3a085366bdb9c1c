/*
 * Shows a paged list of comments for one store, using store_id, type and gid from the fragment
 * arguments. requestData loads page 1 and replaces the list. The adapter's load-more listener
 * loads the next page and appends it, and the shared page field links the two requests. Both
 * requests also pass the whole response, parsed as StayDetails, to the host activity's setTab, so
 * the host must be a RuralCommentAty. initData must run before either request because it creates
 * the adapter they use.
 */
package altenix.com.yhh.ui.index.rural;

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
import altenix.com.yhh.adapter.RuralCommentAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.StayDetails;

/**
 * @Describe 农家乐详情 评论
 */
public class RuralCommentFragment extends BaseFgt {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<StayDetails.CommentBean> mList;
    private RuralCommentAdapter mAdapter;

    private String store_id = "";
    private String type = "";
    private String gid = "";

    @Override
    public void initData() {
        // If a key is absent, getString returns null, and that null is what gets sent as the
        // request parameter.
        if (getArguments() != null) {
            store_id = getArguments().getString("store_id");
            type = getArguments().getString("type");
            gid = getArguments().getString("gid");
        }

        mList = new ArrayList<>();

        mAdapter = new RuralCommentAdapter(R.layout.item_rural_comment, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // BaseQuickAdapter calls this when the list reaches its last item while load more is
        // enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLodeMore();
            }
        });

        // The view is inflated with a null parent, and the adapter shows it whenever it holds no
        // items.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    /**
     * Holds the number of the last page shown. A refresh sets it to 1, and it only moves forward
     * on a non-empty load-more reply.
     */
    private int page = 1;

    private void getData() {
        RestClient.Builder().context(getContext()).url("home/country/commentList").param("store_id", store_id).param("page", "1").param("type", type).param("gid", gid)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // A refresh always restarts from page 1, so the next load more asks for page
                    // 2.
                    page = 1;
                    mList.clear();
                    // The parsed list replaces mList, and setNewData hands that same list to the
                    // adapter, so later addData calls grow the list this field points to.
                    mList = AppJsonUtil.getArrayList(s, "list", StayDetails.CommentBean.class);
                    mAdapter.setNewData(mList);
                    // Load more is switched back on so that scrolling past the fresh first page
                    // can fetch page 2 again.
                    mAdapter.setEnableLoadMore(true);

                    if (getActivity() != null) {
                        ((RuralCommentAty) getActivity()).setTab(AppJsonUtil.getObject(s, StayDetails.class));
                    }
                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();
    }

    private void getDataLodeMore() {
        RestClient.Builder()
                .context(getContext())
                .url("home/country/commentList")
                .param("store_id", store_id)
                .param("page", "" + (page + 1))
                .param("type", type)
                .param("gid", gid)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    if (getActivity() != null) {
                        ((RuralCommentAty) getActivity()).setTab(AppJsonUtil.getObject(s, StayDetails.class));
                    }

                    List<StayDetails.CommentBean> list = AppJsonUtil.getArrayList(s, "list", StayDetails.CommentBean.class);
                    // For example, with page 1 shown this request asked for page 2. If ten
                    // comments come back, they are appended and page becomes 2. If the list is
                    // empty, paging ends and page stays 1.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
            // page is left unchanged here, so the next load-more attempt asks for the same page
            // again.
            mAdapter.loadMoreFail();
        }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
            mAdapter.loadMoreFail();
        }).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rural_comment_fgt;
    }
}
