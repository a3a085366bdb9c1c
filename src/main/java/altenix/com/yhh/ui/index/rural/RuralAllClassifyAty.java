/*
 * Shows every rural category as a four-column grid, with each group header on its own full row
 * followed by its children. The screen fetches the data from "home/country/classify" and flattens
 * the groups into one list for a multi-type adapter. Tapping a child opens either a stay screen or
 * a list screen with the child's attr, cid and title. getData uses mList and mAdapter, which
 * initData creates.
 */
package altenix.com.yhh.ui.index.rural;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralAllClassifyAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralAllClassify;
import altenix.com.yhh.ui.index.rural.stay.StayAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;

public class RuralAllClassifyAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RuralAllClassifyAdapter mAdapter;
    String town_id = "";
    private List<MultiItemEntity> mContentList;
    private List<RuralAllClassify> mList;

    @Override
    public void initData() {
        initToolbar(mToolbar, "更多分类");
        mContentList = new ArrayList<>();
        mList = new ArrayList<>();
        // The adapter receives mContentList itself, and dataFormat later refills that same list.
        mAdapter = new RuralAllClassifyAdapter(mContentList);
        recyclerView.setAdapter(mAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // With four spans, a group with 6 children takes one header row, then a row of 4 items and
        // a row of 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Group headers (type 1) span the full row
                return mAdapter.getItemViewType(position) == 1 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity itemEntity = (MultiItemEntity) adapter.getItem(position);
                // Only type 2 entries are children and are cast to ChildBean, so taps on headers
                // do nothing.
                if (itemEntity.getItemType() == 2) {
                    Bundle bundle = new Bundle();
                    RuralAllClassify.ChildBean childBean = (RuralAllClassify.ChildBean) itemEntity;
                    // An attr of "2" leads to StayAty and any other value to StayListAty, and both
                    // receive the same three extras; getAttr must not be null because equals is
                    // called on it.
                    if (childBean.getAttr().equals("2")) { //住
                        bundle.putString("attr", childBean.getAttr());
                        bundle.putString("cat_ids", childBean.getCid());
                        bundle.putString("class_title", childBean.getTitle());
                        startActivity(StayAty.class, bundle);
                    } else {
                        bundle.putString("attr", childBean.getAttr());
                        bundle.putString("cat_ids", childBean.getCid());
                        bundle.putString("class_title", childBean.getTitle());
                        startActivity(StayListAty.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Each callback of the request hides this dialog again.
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder().context(this)
                .url("home/country/classify")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, RuralAllClassify.class);
                    // The flat list sets headers and children into the adapter in display order.
                    mAdapter.setNewData(dataFormat(mList));
                })
                .error(e -> {
                    hideLoaingDialog();
                    // On error the error page replaces the content, but on failure the content
                    // page stays and keeps whatever items it already shows.
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }

    /**
     * Groups A (2 children) and B (1 child) become A, a1, a2, B, b1; each header comes just before
     * its children, so the span lookup starts each group on a new row; getChild must not return
     * null.
     */
    private List<MultiItemEntity> dataFormat(List<RuralAllClassify> list) {
        mContentList.clear();
        for (RuralAllClassify ruralAllClassify : list) {
            mContentList.add(ruralAllClassify);
            for (RuralAllClassify.ChildBean childBean : ruralAllClassify.getChild()) {
                mContentList.add(childBean);
            }
        }
        return mContentList;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain m_toolbar and recycler_view for the bound fields.
        return R.layout.rural_all_classify_aty;
    }
}
