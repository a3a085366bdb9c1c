/*
 * Shows a store's product categories in a list and opens the goods list for one of them. initData
 * reads the store ID from the launching intent and builds the adapter over mList. requestData
 * shows a loading dialog and posts the store ID to the category endpoint, and the reply replaces
 * the list contents. Tapping a row's arrow launches GoodsListAty with that category and the same
 * store.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;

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
import altenix.com.yhh.adapter.ShopClassifyAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ShopClassify;

public class ShopClassifyAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    RecyclerView refreshLayout;

    private ShopClassifyAdapter mAdapter;
    private List<ShopClassify> mList;
    /**
     * Stays empty when the intent carries no extras; it is sent as-is both in the request and to
     * each GoodsListAty launch.
     */
    private String store_id = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "店铺分类");
        if (getIntent().getExtras() != null) {
            // getStringExtra returns null if the extras exist but lack this key.
            store_id = getIntent().getStringExtra("store_id");
        }
        mList = new ArrayList<>();
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopClassifyAdapter(R.layout.item_shop_classify, mList, store_id);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_arrow:
                        // Only the iv_arrow child is handled; taps on other child views fall
                        // through with no action.
                        ShopClassify item = (ShopClassify) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", item.getCid());
                        bundle.putString("title", item.getTitle());
                        // An empty keyword and type "1" are passed to GoodsListAty together with
                        // the category ID and title.
                        bundle.putString("keyword", "");
                        bundle.putString("store_id", store_id);
                        bundle.putString("type", "1");
                        startActivity(GoodsListAty.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_classify_aty;
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/getStoreCategory")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // mList, the list the adapter was built with, is emptied and then replaced by
                    // the parsed list, which setNewData hands to the adapter so the rows show the
                    // new categories.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, ShopClassify.class);
                    mAdapter.setNewData(mList);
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
