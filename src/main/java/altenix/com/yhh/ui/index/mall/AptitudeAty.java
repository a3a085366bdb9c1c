/*
 * Screen listing a store's qualification images. initData reads store_id from the intent and sets
 * up a vertical list with an empty view. requestData posts store_id to the qualification endpoint
 * and hands the parsed Aptitude list to the adapter. A failed response keeps the content page with
 * whatever the adapter already holds, while an error shows the error page.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.AptitudeAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.Aptitude;

/**
 * 查看资质
 */
public class AptitudeAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AptitudeAdapter mAdapter;
    private List<Aptitude> mList;
    /**
     * Stays null when the intent has no extras, and is sent as the store_id parameter as it is.
     */
    private String store_id;

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) store_id = getIntent().getStringExtra("store_id");
        initToolbar(mToolbar, "查看资质");

        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AptitudeAdapter(R.layout.item_image, mList);
        recyclerView.setAdapter(mAdapter);

        // The adapter shows this view while the list it holds is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view,null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();

    }

    private void getData() {

        RestClient.Builder()
                .context(this)
                .url("home/mall/qualification")
                .param("store_id", store_id)
                .success(object -> {
                    hideLoaingDialog();
                    showContentPage();

                    // mList is then pointed at the parsed response list, which is also the list
                    // handed to the adapter.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(object, Aptitude.class);
                    mAdapter.setNewData(mList);
                }).error(exception -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(msg -> {
            hideLoaingDialog();
            showContentPage();
        })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aptitude_aty;
    }
}
