/*
 * Shows a paged list of mall stores matching a keyword, with a radio group that chooses the sort
 * parameters. initData wires up the list, its adapter and the listeners, and requestData then
 * loads page one through getData. getData replaces the list and resets the page counter, while
 * reaching the bottom calls getDataLoadMore, which appends the next page. Both requests share the
 * keyword, the four sort fields and search_type, so load-more after a sort change keeps paging in
 * the new order. Tapping the search box opens SearchAty instead of editing here.
 */
package altenix.com.yhh.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.SearchMallShopAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallShopBean;
import altenix.com.yhh.ui.index.mall.ShopAty;

public class SearchMallShopAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_sales)
    RadioButton rbSales;
    @BindView(R.id.rb_evaluate)
    RadioButton rbEvaluate;
    @BindView(R.id.rb_have_goods)
    RadioButton rbHaveGoods;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rg_search)
    RadioGroup rgSearch;

    SearchMallShopAdapter mAdapter;
    List<MallShopBean> shopBeanList;


    /**
     * Request parameters are held as strings. The defaults match the rb_sort choice: compre 1,
     * with sale_num, comment_sort and has_stock at 0.
     */
    String keyword = "";
    String compre = "1";
    String has_stock = "0";
    /**
     * Last page loaded into the list. getData sets it to 1, and each non-empty load-more adds 1.
     */
    int page = 1;
    /**
     * True while a load-more request is pending, so a second scroll to the end does not send a
     * duplicate page request.
     */
    boolean loadingMore;

    String comment_sort = "0";
    String sale_num = "0";
    /**
     * Not changed anywhere in this class, so every request sends search_type 2.
     */
    String search_type = "2";

    @Override
    public void initData() {
        // getStringExtra can still return null when extras exist without a keyword entry.
        // TextUtils.isEmpty treats null as empty, so the search box is left untouched in that
        // case.
        if (getIntent().getExtras() != null) {
            keyword = getIntent().getStringExtra("keyword");
        }
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataLoadMore();
                // The footer is finished as soon as getDataLoadMore returns, not inside the
                // request callbacks.
                refreshLayout.finishLoadMore();
            }
        });
        shopBeanList = new ArrayList<>();
        mAdapter = new SearchMallShopAdapter(R.layout.search_shop_result_child, shopBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter's current data, which getData and
                // getDataLoadMore fill. Only the tv_income_shop child reacts, opening ShopAty with
                // the store id under sid.
                MallShopBean bean = (MallShopBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_income_shop) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", bean.getStore_id());
                    startActivity(ShopAty.class, bundle);
                }
            }
        });
        // Inflated without a parent and handed to the adapter, which shows it whenever the list
        // has no rows.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);

        rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice resets all four sort fields before setting its own, so nothing from
                // an earlier choice carries over. For example, rb_sales sends compre 0, sale_num
                // 2, comment_sort 0 and has_stock 0. Every case then reloads from page one.
                switch (checkedId) {
                    case R.id.rb_sort:
                        compre = "1";
                        sale_num = "0";
                        comment_sort = "0";
                        has_stock = "0";
                        getData();
                        break;
                    case R.id.rb_sales:
                        compre = "0";
                        sale_num = "2";
                        comment_sort = "0";
                        has_stock = "0";
                        getData();
                        break;
                    case R.id.rb_evaluate:
                        compre = "0";
                        sale_num = "0";
                        comment_sort = "0";
                        has_stock = "2";
                        getData();
                        break;
                    case R.id.rb_have_goods:
                        compre = "0";
                        sale_num = "0";
                        comment_sort = "0";
                        has_stock = "1";
                        getData();
                        break;

                }
            }
        });
    }

    /**
     * Asks the input method service to hide any soft keyboard attached to v's window; flag 0 puts
     * no condition on the hide.
     */
    public void hideKeyboard(View v) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void requestData() {
        // The loading dialog is hidden again by whichever of getData's three callbacks runs.
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.et_search, R.id.iv_menu})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The search box acts as a button: it opens SearchAty with type 1 and mallType 2
            // rather than searching here.
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("mallType", "2");
                startActivity(SearchAty.class,bundle);
                break;
            // The menu icon is bound for clicks but does nothing here.
            case R.id.iv_menu:
                break;
        }
    }

    /**
     * 获取搜索列表
     */
    private void getData() {
        // Always asks for page 1, so it serves both the first load and every sort change.
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsList")
                .param("keyword", keyword)
                .param("page", "1")
                .param("compre", compre)
                .param("sale_num", sale_num)
                .param("comment_sort", comment_sort)
                .param("has_stock", has_stock)
                .param("search_type", search_type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Clears and refills the same list the adapter was built with, then resets
                    // page and re-enables load-more, so paging restarts after a new sort.
                    shopBeanList.clear();
                    shopBeanList.addAll(AppJsonUtil.getArrayList(s, MallShopBean.class));
                    page = 1;
                    mAdapter.setNewData(shopBeanList);
                    mAdapter.setEnableLoadMore(true);
                }).failed(s -> {
            // On a failed response the current list stays as it was; only the error callback
            // switches to the error page.
            hideLoaingDialog();
            showContentPage();
        }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).build().post();
    }

    private void getDataLoadMore() {
        // Returns at once while another load-more is still pending.
        if (loadingMore)
            return;
        loadingMore = true;
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsList")
                .param("keyword", keyword)
                .param("page", page + 1 + "")
                .param("compre", compre)
                .param("sale_num", sale_num)
                .param("comment_sort", comment_sort)
                .param("has_stock", has_stock)
                .param("search_type", search_type)
                .success(s -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                    List<MallShopBean> list = AppJsonUtil.getArrayList(s, MallShopBean.class);
                    // page only advances when rows arrive. With page 1, a non-empty reply to "2"
                    // sets it to 2, while an empty reply marks the end and leaves it at 1.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }).failed(s -> {
            // Every callback clears loadingMore, since otherwise no later load-more could start.
            loadingMore = false;
            hideLoaingDialog();
            showContentPage();
        }).error(e -> {
            loadingMore = false;
            hideLoaingDialog();
            showErrorPage();
        }).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_list_aty;
    }
}
