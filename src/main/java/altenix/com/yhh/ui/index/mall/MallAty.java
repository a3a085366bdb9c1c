/*
 * Runs the shop home screen: one POST to "home/mall/index" fills the top banner, category grid,
 * discount banner, three portrait images, flash-sale row and new-arrivals grid. Pulling past the
 * end appends further new-goods pages through a separate paged request. On resume it refreshes the
 * district label and, for logged-in users, the cart badge. Tapping the location label asks for
 * coarse location and opens a bottom dialog with three cascading wheel pickers and a location
 * client that keep the district and town id in UserManager up to date. The lists and adapters
 * created in initData must exist before getData's success callback runs, because that callback
 * clears and replaces them.
 */
package altenix.com.yhh.ui.index.mall;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallClassifyAdapter;
import altenix.com.yhh.adapter.MallFlashSaleAdapter;
import altenix.com.yhh.adapter.NewArrivalsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.MallBean;
import altenix.com.yhh.bean.MyLocationInfo;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.ui.mine.SearchAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.JumpUtils;
import altenix.com.yhh.utils.UserManager;

public class MallAty extends BaseAty {


    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.recycler_banner_top)
    Banner recyclerBannerTop;
    @BindView(R.id.recycler_classify)
    RecyclerView recyclerClassify;
    @BindView(R.id.iv_get_discount)
    Banner ivGetDiscount;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_mid)
    ImageView ivMid;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_flash_sale)
    ImageView ivFlashSale;
    @BindView(R.id.v_tag)
    View vTag;
    @BindView(R.id.ll_flash_sale)
    LinearLayout llFlashSale;
    @BindView(R.id.recycler_flash_sale)
    RecyclerView recyclerFlashSale;
    @BindView(R.id.iv_new_arrivals)
    ImageView ivNewArrivals;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.recycler_new_arrivals)
    RecyclerView recyclerNewArrivals;



    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.v_line_white)
    View vLineWhite;

    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Category items shown in the four-column grid; getData replaces this reference with the
     * server's category list and hands it to the adapter.
     */
    private List<MallBean.CategoryBean> mMallClassifyList;
    private MallClassifyAdapter mMallClassifyAdapter;
    /**
     * Parsed index response; it stays null until the first successful getData, and the banner and
     * portrait click handlers read their jump data from it by position.
     */
    private MallBean mMallBean;
    /**
     * Top-banner image URLs, rebuilt in the same order as mMallBean.getBanner(), so banner
     * position n matches banner bean n.
     */
    private List<String> images;
    /**
     * Discount-banner image URLs, rebuilt in the same order as
     * mMallBean.getOptimization_transverse(), so click positions line up with the beans.
     */
    private List<String> optimization_transverse;

    private MallFlashSaleAdapter mMallFlashSaleAdapter;
    private List<MallBean.DiscountGoodsBean> mMallFlashSaleList;

    private NewArrivalsAdapter mNewArrivalsAdapter;
    private List<MallBean.NewGoodsBean> mNewArrivalsList;

    /**
     * Last cart-count response; it only drives the red badge.
     */
    ShoppingCartNumInfo shoppingCartNumInfo;


    @Override
    public void initData() {
        // The indicator is finished right away rather than when the request returns; the
        // loadingMore flag in getDataLoadMore keeps repeated pulls from sending overlapping
        // requests.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataLoadMore();
                refreshLayout.finishLoadMore();
            }
        });

        //顶端轮播
        images = new ArrayList<>();
        optimization_transverse = new ArrayList<>();
        // Starts the banner with an empty list; getData fills the list and restarts the banner
        // once data arrives.
        recyclerBannerTop.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
        //分类
        mMallClassifyList = new ArrayList<>();
        recyclerClassify.setLayoutManager(new GridLayoutManager(this, 4));
        mMallClassifyAdapter = new MallClassifyAdapter(R.layout.item_classify, mMallClassifyList);
        recyclerClassify.setAdapter(mMallClassifyAdapter);
        mMallClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBean.CategoryBean bean=(MallBean.CategoryBean)adapter.getItem(position);
                // A category id of "0" opens the full category screen; any other id opens the
                // goods list with type "1", the id as "cid" and the title.
                if(bean.getId().equals("0")){
                    startActivity(GoodsClassifyAty.class, null);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("type","1");
                    bundle.putSerializable("cid",bean.getId());
                    bundle.putString("title",bean.getTitle());
                    bundle.putString("type","1");
                    startActivity(GoodsListAty.class, bundle);
                }
            }
        });
        //处理地址
        tvLocation.setText(UserManager.getDistrict());
        //限时抢购
        mMallFlashSaleList = new ArrayList<>();
        mMallFlashSaleAdapter = new MallFlashSaleAdapter(R.layout.item_flash_sale, mMallFlashSaleList);
        // A horizontal, non-reversed row for the flash-sale cards.
        recyclerFlashSale.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerFlashSale.setAdapter(mMallFlashSaleAdapter);
        mMallFlashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBean.DiscountGoodsBean bean=(MallBean.DiscountGoodsBean)adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("gid",bean.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
        //新品推荐
        mNewArrivalsList = new ArrayList<>();
        mNewArrivalsAdapter = new NewArrivalsAdapter(R.layout.item_new_arrivals, mNewArrivalsList);
        // New arrivals are laid out two per row.
        recyclerNewArrivals.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerNewArrivals.setAdapter(mNewArrivalsAdapter);
        mNewArrivalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBean.NewGoodsBean bean=(MallBean.NewGoodsBean)adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("gid",bean.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });

        // Tapping the search field opens SearchAty with type "1".
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(SearchAty.class, bundle);
            }
        });

        recyclerBannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes mMallBean.getBanner() directly, which matches only because
                // the images list was built from that same list in the same order.
                JumpUtils.Jump(MallAty.this,mMallBean.getBanner().get(position).getJump_type(),mMallBean.getBanner().get(position).getContent() );
            }
        });
        // Uses the same position-to-bean mapping for the discount banner, based on the
        // optimization_transverse list.
        ivGetDiscount.setOnBannerListener(position -> JumpUtils.Jump(MallAty.this,mMallBean.getOptimization_transverse().get(position).getJump_type(),mMallBean.getOptimization_transverse().get(position).getContent() ));

    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored district so a value changed by the location dialog or another screen
        // shows up when the user returns.
        tvLocation.setText(UserManager.getDistrict());
        // Guests skip the cart request, so the badge keeps whatever visibility it already had.
        if (UserManager.isLogin()){
            CheckShoppingCart();
        }
    }

    private void CheckShoppingCart() {
        RestClient.Builder()
                .context(this)
                .url("home/index/shoppingCart")
                .success(response -> {
                    shoppingCartNumInfo=AppJsonUtil.getObject(response,ShoppingCartNumInfo.class);
                    // The badge is hidden only when both counts are the string "0"; for example
                    // country "0" and mall "2" shows it. Errors and failures leave it as it is.
                    if(shoppingCartNumInfo.getCountry().equals("0")&&shoppingCartNumInfo.getMall().equals("0")){
                        ivRed.setVisibility(View.GONE);
                    }else {
                        ivRed.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {

                })
                .failed(response -> {

                })
                .build()
                .post();
    }

    /**
     * Number of the last new-goods page appended; requests ask for page+1, and the count moves up
     * only when a non-empty page arrives (page 1, request 2, 6 items back, page becomes 2).
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight; each outcome of the request clears it.
     */
    private boolean loadingMore = false;

    private void getDataLoadMore() {
        // Drops the call while a previous page is still loading, so the same page is never
        // requested twice at once.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        RestClient.Builder()
                .context(this)
                .param("page", "" + (page+1))
                .url("home/mall/newGoodsRecommend")
                .success(response -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                    List<MallBean.NewGoodsBean> list = AppJsonUtil.getArrayList(response, MallBean.NewGoodsBean.class);
                    // An empty page marks the end of the list with loadMoreEnd and leaves page
                    // unchanged, so a later pull asks for the same page again.
                    if (list.size() > 0) {
                        mNewArrivalsAdapter.addData(list);
                        page = page + 1;
                        mNewArrivalsAdapter.loadMoreComplete();
                    } else {
                        mNewArrivalsAdapter.loadMoreEnd();
                    }
                })
                .failed(response -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();

    }
    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    public void requestData() {
        // The loading dialog shown here is hidden by each outcome of getData.
        showLoadingDialog();
        getData();

    }

    private void getData(){
        RestClient.Builder()
                .context(this)
                .url("home/mall/index")
                .error(e -> {
                    hideLoaingDialog();
                    // A transport error shows the error page, while a server failure still shows
                    // the content page with whatever data it already had.
                    showErrorPage();
                })
                .failed(response -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .success(response -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMallBean= AppJsonUtil.getObject(response,MallBean.class);
                    //顶部轮播
                    images.clear();
                    // Rebuilds the image list in place so the banner and its click handler keep
                    // the same ordering.
                    for(MallBean.BannerBean bean:mMallBean.getBanner()){
                        images.add(bean.getImg());
                    }
                    // Restarts the banner with the new images only if the view is still bound.
                    if (recyclerBannerTop!=null){
                        recyclerBannerTop.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();

                    }

                    //分类
                    mMallClassifyList.clear();
                    // Clears the previous list, which is the one the adapter holds, and then
                    // points the field at the response's category list, which becomes the
                    // adapter's data.
                    mMallClassifyList=mMallBean.getCategory();
                    mMallClassifyAdapter.setNewData(mMallClassifyList);
                    //优惠
                    optimization_transverse.clear();
                    for(MallBean.OptimizationTransverseBean bean:mMallBean.getOptimization_transverse()){
                        optimization_transverse.add(bean.getImg());
                    }
                    ivGetDiscount.setImages(optimization_transverse).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
                    //优惠简图
                    if (mMallBean.getOptimization_portrait().size() > 0) GlideHelper.set(MallAty.this,ivLeft,mMallBean.getOptimization_portrait().get(0).getImg());
                    if (mMallBean.getOptimization_portrait().size() > 1) GlideHelper.set(MallAty.this,ivMid,mMallBean.getOptimization_portrait().get(1).getImg());
                    if (mMallBean.getOptimization_portrait().size() > 2) GlideHelper.set(MallAty.this,ivRight,mMallBean.getOptimization_portrait().get(2).getImg());
                    //限时抢购
                    mMallFlashSaleList.clear();
                    mMallFlashSaleList=mMallBean.getDiscount_goods();
                    for(MallBean.DiscountGoodsBean bean:mMallFlashSaleList){
                        // Turns count_down seconds into an absolute end time in milliseconds; for
                        // example "90" gives now plus 90000. A non-numeric value makes
                        // Long.parseLong throw NumberFormatException.
                        bean.setEnd_time(Long.parseLong(bean.getCount_down())*1000+ System.currentTimeMillis());
                    }
                    mMallFlashSaleAdapter.setNewData(mMallFlashSaleList);
                    // The flash-sale heading, its container, the tag and the list are hidden or
                    // shown together, depending on whether any discount goods came back.
                    if (mMallBean.getDiscount_goods().size()==0){
                        ivFlashSale.setVisibility(View.GONE);
                        llFlashSale.setVisibility(View.GONE);
                        vTag.setVisibility(View.GONE);
                        recyclerFlashSale.setVisibility(View.GONE);
                    }else {
                        ivFlashSale.setVisibility(View.VISIBLE);
                        llFlashSale.setVisibility(View.VISIBLE);
                        vTag.setVisibility(View.VISIBLE);
                        recyclerFlashSale.setVisibility(View.VISIBLE);
                    }
                    //新品
                    mNewArrivalsList.clear();
                    // New goods are parsed straight from the response's "new_goods" array rather
                    // than from mMallBean, and they replace any pages appended by earlier
                    // load-more requests.
                    mNewArrivalsList=AppJsonUtil.getArrayList(response,"new_goods",MallBean.NewGoodsBean.class);
                    mNewArrivalsAdapter.setNewData(mNewArrivalsList);
                })
                .build()
                .post();
    }



    @OnClick({R.id.iv_back, R.id.iv_shopping_cart, R.id.tv_location, R.id.iv_left, R.id.iv_mid, R.id.iv_right, R.id.iv_flash_sale, R.id.iv_new_arrivals,R.id.iv_go_top})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One bundle is shared by all cases; only the cases that start another screen put values
        // in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_go_top:
                nsv.smoothScrollTo(0,0);
                break;
            case R.id.iv_shopping_cart:
                bundle.putString("type","1");

                startActivity(ShoppingCartAty.class,bundle);
                break;
            case R.id.tv_location:
                // Permission is requested on every tap; the address dialog opens only when it is
                // granted, and a denial does nothing.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> {
                    if (aBoolean) {
                        optionAddress();
                    }
                });

                break;
            case R.id.iv_left:
                // Guards against a tap before the index data has loaded, or when fewer portraits
                // than this slot exist.
                if (mMallBean == null || mMallBean.getOptimization_portrait().size() < 1) break;
                JumpUtils.Jump(this,mMallBean.getOptimization_portrait().get(0).getJump_type(),mMallBean.getOptimization_portrait().get(0).getContent() );
                break;
            case R.id.iv_mid:
                if (mMallBean == null || mMallBean.getOptimization_portrait().size() < 2) break;
                JumpUtils.Jump(this,mMallBean.getOptimization_portrait().get(1).getJump_type(),mMallBean.getOptimization_portrait().get(1).getContent() );
                break;
            case R.id.iv_right:
                if (mMallBean == null || mMallBean.getOptimization_portrait().size() < 3) break;
                JumpUtils.Jump(this,mMallBean.getOptimization_portrait().get(2).getJump_type(),mMallBean.getOptimization_portrait().get(2).getContent() );
                break;
            case R.id.iv_flash_sale:
                    // The goods list uses type "3" for flash sale and type "2" for new arrivals,
                    // each with its own title.
                    bundle.putString("type", "3");
                    bundle.putString("title", "限时抢购");
                    startActivity(GoodsListAty.class, bundle);
                break;
            case R.id.iv_new_arrivals:
                bundle.putString("type", "2");
                bundle.putString("title", "新品推荐");
                startActivity(GoodsListAty.class, bundle);
                break;

        }

    }

    /**
     * 选择城市地址
     */
    private BaseDialog dialog;
    /**
     * Wheel views are looked up again each time the dialog is built, so they always refer to the
     * dialog currently shown.
     */
    WheelPicker wheel_start;
    WheelPicker wheel_mid;
    WheelPicker wheel_end;
    /**
     * The current selection at each level; an empty string means nothing is selected, and confirm
     * needs all three names to be non-empty.
     */
    private String province="";
    private String city="";
    private String town="";
    private String provinceId="";
    private String cityId="";
    private String townId="";
    /**
     * These lists back the wheels, so wheel position n maps to entry n; format keeps titles in
     * list order to preserve this.
     */
    private List<AddressInfo> mStartList;//省数据
    private List<AddressInfo> mMidList;//市数据
    private List<AddressInfo> mEndList;//县数据
    List<AddressInfo> info;
    MyLocationInfo myLocationInfo;

    /**
     * One client is created each time the dialog opens; it is released when the dialog is
     * dismissed or the activity is destroyed.
     */
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds the address dialog, wires its buttons and wheels, starts the province to city to town
     * cascade, and starts continuous location updates that stop when the dialog is dismissed.
     */
    private void optionAddress() {

        dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_option_address)
                .setFullScreen()
                .setFromBottom(true)
                .show();

        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The refresh row shows the stored district; tapping its text applies that district to the
        // screen label and closes the dialog.
        dialog.getView(R.id.ll_refresh).setVisibility(View.VISIBLE);
        TextView tv_refresh=dialog.getView(R.id.tv_refresh);
        tv_refresh.setText(UserManager.getDistrict());
        dialog.getView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLocation.setText(UserManager.getDistrict());
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the stored district, which the location callback may have replaced
                // since the dialog opened.
                tv_refresh.setText(UserManager.getDistrict());
            }
        });


        wheel_start=(WheelPicker) dialog.getView(R.id.wheel_start);
        wheel_mid=(WheelPicker) dialog.getView(R.id.wheel_mid);
        wheel_end=(WheelPicker) dialog.getView(R.id.wheel_end);

        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast is shown unless province, city and town all hold a value.
                if(TextUtils.isEmpty(province)|TextUtils.isEmpty(city)| TextUtils.isEmpty(town)){
                    showToast("地址不能为空");
                }else {
                    dialog.dismiss();
                    // Confirming stores only the town, as district, town name and town id; the
                    // province and city selections are not saved.
                    tvLocation.setText(town);
                    UserManager.setTownid(townId);
                    UserManager.setTownName(town);
                    UserManager.setDistrict(town);
                }
            }
        });
        // Choosing a province requests its cities, and the level-2 response goes on to load the
        // towns of the first city.
        wheel_start.setOnItemSelectedListener((picker, data, position) -> {
            Log.e("ssss", data.toString());
            getAddressInfo(mStartList.get(position).getCid(), "2");
            province=mStartList.get(position).getTitle();
            provinceId=mStartList.get(position).getCid();

        });

        wheel_mid.setOnItemSelectedListener((picker, data, position) -> {

            // Choosing a city requests its towns; the level-3 response resets the town selection
            // to the first entry.
            getAddressInfo(mMidList.get(position).getCid(), "3");
            city=mMidList.get(position).getTitle();
            cityId=mMidList.get(position).getCid();
        });

        wheel_end.setOnItemSelectedListener((picker, data, position) -> {
            town=mEndList.get(position).getTitle();
            townId=mEndList.get(position).getCid();
        });

        // Level "1" with an empty parent id loads the provinces, which starts the whole cascade.
        getAddressInfo("", "1");
        // Empty lists start the middle and end wheels with no items until a level-2 or level-3
        // response replaces them.
        mMidList = new ArrayList<>();
        mEndList = new ArrayList<>();

        wheel_mid.setData(format(mMidList));
        wheel_end.setData(format(mEndList));

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // On error code 0 the district, latitude and longitude are stored as strings,
                // shown in the dialog, and the names are sent to getTownId to resolve the town id;
                // any other code is only logged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        Log.e("location",aMapLocation.getDistrict());
                        UserManager.setDistrict(aMapLocation.getDistrict());
                        UserManager.setLatitude(""+aMapLocation.getLatitude());
                        UserManager.setLongitude(""+aMapLocation.getLongitude());
                        if (tv_refresh!=null){
                            tv_refresh.setText(aMapLocation.getDistrict());
                        }
                        getTownId(aMapLocation.getProvince(),aMapLocation.getCity(),aMapLocation.getDistrict());
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // Battery-saving mode with address data, a 20000 ms HTTP timeout and a 1000 ms interval;
        // updates repeat every second until the dismiss listener stops them.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        //设置定位模式为Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Ends and releases the continuous updates started above; every opening of the
                // dialog creates its own client.
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                    mLocationClient = null;
                }
            }
        });
    }

    /**
     * Sends the located province, city and district names to the server to resolve the numeric
     * town id.
     */
    private void getTownId(String province,String city,String town){
        RestClient.Builder()
                .context(this)
                .url("home/index/accordNameReturn")
                .param("province",province)
                .param("city",city)
                .param("town",town)
                .success(response -> {
                    myLocationInfo=AppJsonUtil.getObject(response,MyLocationInfo.class);
                    // Only the town id is kept from the name lookup, and only while the stored
                    // district is still the located one; the district name was already stored by
                    // the location callback.
                    if (TextUtils.equals(town, UserManager.getDistrict())) {
                        UserManager.setTownid(""+myLocationInfo.getTown().getId());
                    }
                })
                .error(e->showToast(e.getMessage()))
                .failed(response -> {

                })
                .build()
                .post();
    }
    /**
     * Loads the children of parent id fid for wheel level "1", "2" or "3". Each non-empty result
     * selects its first entry and loads the next level, and each empty result clears the levels
     * below it. An error or failure closes the dialog, which also stops location updates.
     */
    private void getAddressInfo( String fid, String level) {
        // Resets info before the request, so it holds an empty list until the response replaces
        // it.
        info = new ArrayList<>();
        RestClient.Builder()
                .context(this)
                .url("home/users/cityArr")
                .param("fid", fid)
                .success(response -> {
                    info = AppJsonUtil.getArrayList(response, AddressInfo.class);
                    switch (level) {
                        case "1":
                            mStartList = info;
                            wheel_start.setData(format(mStartList));
                            wheel_start.setSelectedItemPosition(0);
                            // Defaults the selection to the first province, so confirm has values
                            // even if the user never scrolls.
                            province=mStartList.get(0).getTitle();
                            provinceId=mStartList.get(0).getCid();
                            getAddressInfo(mStartList.get(0).getCid(), "2");
                            break;
                        case "2":
                            mMidList = info;
                            wheel_mid.setData(format(mMidList));
                            // A province with no cities clears the city and town selection and
                            // empties the last wheel, so confirm reports an empty address.
                            if (mMidList.isEmpty()) {
                                city=""; cityId=""; town=""; townId="";
                                mEndList = new ArrayList<>();
                                wheel_end.setData(format(mEndList));
                                break;
                            }
                            wheel_mid.setSelectedItemPosition(0);
                            city=mMidList.get(0).getTitle();
                            cityId=mMidList.get(0).getCid();
                            getAddressInfo(mMidList.get(0).getCid(), "3");
                            break;
                        case "3":
                            mEndList = info;
                            wheel_end.setData(format(mEndList));
                            // With no towns the town selection is cleared, so confirm is refused
                            // until another city is chosen.
                            if (mEndList.isEmpty()) {
                                town=""; townId="";
                                break;
                            }
                            wheel_end.setSelectedItemPosition(0);
                            town=mEndList.get(0).getTitle();
                            townId=mEndList.get(0).getCid();
                            break;
                    }

                })
                .error(e -> {
                    showErrorToast(e.getMessage());
                    // Closing the dialog here also runs its dismiss listener, which stops and
                    // releases the location client.
                    dialog.dismiss();
                })
                .failed(response -> {
                    dialog.dismiss();
                })
                .build()
                .post();

    }

    /**
     * Maps each address to its title, in list order, for the wheel picker; an empty list gives an
     * empty wheel.
     */
    private List<String> format(List<AddressInfo> list) {
        List<String> list1 = new ArrayList<>();
        for (AddressInfo info:list
        ) {
            list1.add(info.getTitle());
        }
        return list1;
    }
    @Override
    public void onDestroy() {
        // Releases a location client that is still running if the activity ends while the dialog
        // is open.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies the views bound by the @BindView fields above.
        return R.layout.mall_aty;
    }

}
