/*
 * Shows one destination: a picture, title and description, plus a two-tab grid of popular sights
 * and lodgings whose items open a goods or shop screen when tapped. initData reads the destination
 * id, adds both tabs, builds the adapter and listens for tab changes, then requestData fetches the
 * destination once through getData. The fetched object, mDestinationDetails, is shared with the
 * tab listener, which rebuilds the grid from it on each switch, so changing tabs makes no network
 * call. The back icon closes the screen.
 */
package altenix.com.yhh.ui.index.rural;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.DestinationDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.DestinationDetails;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.utils.GlideHelper;

/**
 * <p>
 * 目的地详情
 */

public class DestinationDetailsAty extends BaseAty {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DestinationDetailsAdapter mAdapter;
    /**
     * Holds the items behind the grid, and getData replaces it with the fetched scenic spot list.
     */
    private List<DestinationDetails.ScenicSpotBean> mList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Stays empty when no extras are passed, and is sent as the did parameter.
     */
    private String did = "";
    private DestinationDetails mDestinationDetails;

    @Override
    public int getLayoutId() {
        return R.layout.destination_details_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            did = getIntent().getStringExtra("did");
        }
        // The first tab added becomes the selected one, and because the listener is registered
        // later, this selection fires no callback. The data getData shows first matches this tab.
        tabLayout.addTab(tabLayout.newTab().setText("热门景点"));
        tabLayout.addTab(tabLayout.newTab().setText("热门住宿"));
        mList = new ArrayList<>();
        // Lays out two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new DestinationDetailsAdapter(R.layout.item_destination_details, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DestinationDetails.ScenicSpotBean scenicSpotBean = (DestinationDetails.ScenicSpotBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Type "1" opens a goods detail screen with the store id under "gid", and type "2"
                // opens a shop screen with it under "store_id". Any other type does nothing. Hotel
                // items also arrive here, carrying the hotel's own type.
                if (scenicSpotBean.getType().equals("1")) {
                    bundle.putString("gid", scenicSpotBean.getStore_id());
                    startActivity(StayGoodsDetailsAty.class, bundle);
                } else if (scenicSpotBean.getType().equals("2")) {
                    bundle.putString("store_id", scenicSpotBean.getStore_id());
                    startActivity(StayShopAty.class, bundle);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs can be switched before the request returns, and until then there is nothing
                // to show.
                if (mDestinationDetails == null) {
                    return;
                }
                switch (tab.getPosition()) {
                    case 0:
                        // Shows the scenic spot list taken directly from the fetched object.
                        mAdapter.setNewData(mDestinationDetails.getScenic_spot());
                        break;
                    case 1:
                        // Each hotel is copied into a ScenicSpotBean with its image, store id,
                        // type and title, so one adapter and one item layout can serve both tabs.
                        // A new list is built every time this tab is selected.
                        List<DestinationDetails.ScenicSpotBean> list = new ArrayList<>();
                        for (DestinationDetails.HotelBean item : mDestinationDetails.getHotel()) {
                            DestinationDetails.ScenicSpotBean scenicSpotBean = new DestinationDetails.ScenicSpotBean();
                            scenicSpotBean.setImg(item.getImg());
                            scenicSpotBean.setStore_id(item.getStore_id());
                            scenicSpotBean.setType(item.getType());
                            scenicSpotBean.setTitle(item.getTitle());
                            list.add(scenicSpotBean);
                        }
                        mAdapter.setNewData(list);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        // The binding sends only iv_back clicks here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        RestClient.Builder()
                .url("home/country/destination")
                .context(this)
                .param("did", did)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mDestinationDetails = AppJsonUtil.getObject(s, DestinationDetails.class);
                    // GlideHelper loads the destination's image into the header picture.
                    GlideHelper.set(this, ivPic, mDestinationDetails.getImg());
                    tvTitleTop.setText(mDestinationDetails.getTitle());
                    // The section heading is the destination title followed by "简介".
                    tvTitle.setText(mDestinationDetails.getTitle() + "简介");
                    tvContent.setText(mDestinationDetails.getContent());
                    mList.clear();
                    mList = mDestinationDetails.getScenic_spot();
                    // Always fills the grid with scenic spots, which matches the tab selected by
                    // default.
                    mAdapter.setNewData(mList);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    // Keeps the content page, leaving the header empty and the grid showing its
                    // empty view.
                    showContentPage();
                })
                .build()
                .post();
    }
}
