/*
 * Shows a store's home page: a horizontal row of discount items, an image banner, and a vertical
 * list of recommended goods. initData reads the store id from the arguments and sets up both lists
 * and their adapters; it must run before requestData, whose single POST fills the banner and the
 * goods list from the response. Tapping a goods item opens the goods details screen with that
 * item's gid. Tapping a banner slide passes that slide's jump type and content to JumpUtils.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ShopIndexContentAdapter;
import altenix.com.yhh.adapter.ShopIndexDiscountAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShopIndexBean;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.JumpUtils;

/**
 * Describe:
 * 商铺首页
 */
public class ShopIndexFragment extends BaseFgt {

    @BindView(R.id.recycler_discount)
    RecyclerView recyclerDiscount;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;

    /**
     * Sent as the store_id parameter. It stays empty when the fragment has no arguments, and
     * becomes null when the arguments lack the key.
     */
    private String store_id = "";
    private List<String> mShopIndexDiscountList;
    //折扣适配器
    private ShopIndexDiscountAdapter mShopIndexDiscountAdapter;
    //商品适配器
    private ShopIndexContentAdapter mShopIndexContentAdapter;
    private List<ShopIndexBean.RecommendGoodsBean> mShopIndexContentList;

    /**
     * Kept after a successful load, because banner clicks look up their slide in it by position.
     */
    ShopIndexBean mShopIndexBean;


    @Override
    public void initData() {
        if (getArguments() != null) {
            store_id = getArguments().getString("store_id");
        }
        mShopIndexDiscountList = new ArrayList<>();
        // Three entries are added so that the discount row has three items to show; no request in
        // this class changes them.
        mShopIndexDiscountList.add("");
        mShopIndexDiscountList.add("");
        mShopIndexDiscountList.add("");
        recyclerDiscount.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mShopIndexDiscountAdapter = new ShopIndexDiscountAdapter(R.layout.item_shop_index_discount, mShopIndexDiscountList);
        recyclerDiscount.setAdapter(mShopIndexDiscountAdapter);

        mShopIndexContentList = new ArrayList<>();
        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mShopIndexContentAdapter = new ShopIndexContentAdapter(mShopIndexContentList);
        recyclerContent.setAdapter(mShopIndexContentAdapter);

        // position indexes the adapter's current data, which getData replaces with the recommended
        // goods.
        mShopIndexContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopIndexBean.RecommendGoodsBean item =
                        (ShopIndexBean.RecommendGoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", item.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });

    }

    /**
     * Rebuilt on each successful load in the same order as getBanner, so a banner position points
     * to the same slide in both.
     */
    private List<String> images;

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder()
                .context(getActivity())
                .url("home/mall/storeIndex")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mShopIndexBean = AppJsonUtil.getObject(s, ShopIndexBean.class);

                    images = new ArrayList<>();
                    for (ShopIndexBean.BannerBean mBanners : mShopIndexBean.getBanner()) {
                        images.add(mBanners.getImg());
                    }
                    // The banner field is null if the response arrives after the view bindings
                    // were cleared, so the banner setup is skipped in that case.
                    if (banner != null) {
                        // Slides rotate every 3000 ms and load their images through
                        // GlideImageLoader.
                        banner.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                JumpUtils.Jump(getContext(), mShopIndexBean.getBanner().get(position).getJump_type(), mShopIndexBean.getBanner().get(position).getContent());
                            }
                        });
                        // An empty banner list hides the banner instead of showing a blank strip.
                        if (images.size() == 0) {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    mShopIndexContentList.clear();
                    for (int i = 0; i < mShopIndexBean.getRecommend_goods().size(); i++) {
                        ShopIndexBean.RecommendGoodsBean mRecommendGoodsBean = mShopIndexBean.getRecommend_goods().get(i);
                        // Each item's type is set to its index in the response, as a string, so
                        // the third item gets "2".
                        mRecommendGoodsBean.setType("" + i);
                        mShopIndexContentList.add(mRecommendGoodsBean);
                    }
                    mShopIndexContentAdapter.setNewData(mShopIndexContentList);


                })
                .error(e -> {
                    // An error shows the error page. A failed response, handled below, keeps the
                    // content page and leaves the list as it was.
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

    @Override
    public int getLayoutId() {
        return R.layout.shop_index_fgt;
    }
}
