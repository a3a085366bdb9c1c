/*
 * Shows the info sections of one store in a vertical list. initData reads the store id from the
 * intent and attaches an adapter over mList with an empty view. It must run before requestData,
 * because the request callbacks fill that same list. A successful reply is parsed into
 * StayDetails, and its store info replaces mList's contents. An error swaps in the error page,
 * while a failed reply only restores the content page.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.StayDetailsInfoAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.StayDetails;

/**
 * 商家信息: every store info section of the store "store_id", opened from the store page.
 */
public class StayInfoAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private StayDetailsInfoAdapter mAdapter;
    private List<MultiItemEntity> mList;
    /**
     * Stays empty when the intent has no extras, so the request then goes out with an empty
     * store_id.
     */
    private String store_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.stay_info_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "商家信息");
        if (getIntent().getExtras() != null) {
            // getStringExtra yields null when extras exist but lack this key.
            store_id = getIntent().getStringExtra("store_id");
        }
        mList = new ArrayList<>();
        mAdapter = new StayDetailsInfoAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Inflated without a parent; the adapter shows it while mList has no rows, including
        // before the first reply.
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
                .context(this)
                .url("home/country/store")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    StayDetails stayDetails = AppJsonUtil.getObject(s, StayDetails.class);
                    // mList is the list handed to the adapter in initData, so it is cleared and
                    // refilled in place.
                    mList.clear();
                    mList.addAll(stayDetails.getStore_info());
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
