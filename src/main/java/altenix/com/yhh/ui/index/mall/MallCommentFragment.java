/*
 * Loads one page of reviews for a product and review type, then appends further pages as the list
 * reaches its end. gid and type come from the fragment arguments. getData fetches page 1 and
 * replaces the list, while getDataLoadMore asks for page + 1 and advances page only when rows come
 * back. Both post to the same endpoint and pass the MallComment to the host MallCommentAty so its
 * tab counts update.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallCommentAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MallComment;

public class MallCommentFragment extends BaseFgt {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MallCommentAdapter mAdapter;
    private List<MallComment.ListBean> mList;
    private MallComment mMallComment;
    /**
     * page is the last page merged into the adapter; it starts at 1 and every full reload resets
     * it to 1.
     */
    private String type = "";
    private String gid = "";
    private int page = 1;

    @Override
    public void initData() {
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
            type = getArguments().getString("type");
        }
        mList = new ArrayList<>();
        mAdapter = new MallCommentAdapter(R.layout.item_mall_comment, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // The adapter calls this when the user scrolls to the end of the list, which requests the
        // next page.
        mAdapter.setOnLoadMoreListener(() -> getDataLoadMore());

        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);

    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .param("page", "1")
                .url("home/mall/goodsEvaluation")
                .param("gid", gid)
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    page = 1;

                    // A successful reload swaps in the list from the response, so rows added by
                    // earlier load-more calls are dropped and paging starts over from page 1.
                    mMallComment = AppJsonUtil.getObject(s, MallComment.class);
                    mList.clear();
                    mList = mMallComment.getList();
                    mAdapter.setNewData(mList);
                    mAdapter.setEnableLoadMore(true);

                    // getActivity() returns null after the fragment is detached, so setTab is
                    // skipped then; the host must be a MallCommentAty or the cast throws.
                    if((MallCommentAty)getActivity()!=null){
                        ((MallCommentAty)getActivity()).setTab(mMallComment);
                    }

                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();
    }

    private void getDataLoadMore() {
        RestClient.Builder()
                .context(getContext())
                .param("page", "" + (page + 1))
                .url("home/mall/goodsEvaluation")
                .param("gid", gid)
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    if((MallCommentAty)getActivity()!=null){
                        ((MallCommentAty)getActivity()).setTab(mMallComment);
                    }

                    // Only the "list" array is read here, not the counts. Example: with page at 1
                    // the request asks for 2; if three rows arrive they are appended and page
                    // becomes 2, so the next call asks for 3; an empty array ends load-more
                    // instead.
                    List<MallComment.ListBean> list = AppJsonUtil.getArrayList(s, "list", MallComment.ListBean.class);
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // page is left unchanged on failure, so the next attempt requests the same
                    // page again.
                    mAdapter.loadMoreFail();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_comment_fgt;
    }
}
