/*
 * Shows the rural home screen and lets the user choose a location. On request it posts to the
 * rural index endpoint, parses the reply into a RuralBean and rebuilds a fixed stack of section
 * adapters inside one DelegateAdapter. Tapping the location label asks for coarse-location
 * permission and opens a bottom dialog with three cascading wheels (province, city, town), each
 * filled from the city endpoint by getAddressInfo. While the dialog is open, an AMap client
 * locates the device and resolves its town id through getTownId. A confirmed pick is written to
 * UserManager, and townIdSeq, midFid and endFid let late replies that no longer match the current
 * choice be dropped.
 */
package altenix.com.yhh.ui.index.rural;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralActivityRecomAdapter;
import altenix.com.yhh.adapter.RuralDestinationAdapter;
import altenix.com.yhh.adapter.RuralIndexBannerAdapter;
import altenix.com.yhh.adapter.RuralRecommendSubjectAdapter;
import altenix.com.yhh.adapter.RuralTypeAdapter;
import altenix.com.yhh.adapter.RuralTypeContentAdapter;
import altenix.com.yhh.adapter.RurallClassifyAdapter;
import altenix.com.yhh.adapter.RurallClassifyChildAdapter;
import altenix.com.yhh.adapter.YRurallClassifyChildAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.MyLocationInfo;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.ui.mine.SearchAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.UserManager;

public class RuralAty extends BaseAty {

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_arrow_bot)
    ImageView tvArrowBot;
    @BindView(R.id.v_line_white)
    View vLineWhite;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    /**
     * Built once in initData and reused by every initParams call, so a reload swaps adapters
     * without rebuilding the layout manager or the pool.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters in display order; initParams clears and refills this list, so a repeated
     * load does not stack duplicate sections.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private RecyclerView.RecycledViewPool viewPool;
    private RuralBean mRuralBean;
    private RuralTypeAdapter mRuralTypeAdapter;
    private RuralTypeContentAdapter mRuralTypeContentAdapter;
    private List<String> mRuralTypeList;
    private List<String> mRuralTypeContentList;
    private List<RuralBean.ClassifyBean> mMallClassifyList;
    private List<RuralBean.Classify2Bean> mMallClassifyChildList;
    private RurallClassifyAdapter mRurallClassifyAdapter;
    private RurallClassifyChildAdapter mRurallClassifyChildAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.rural_aty;
    }

    @Override
    public void initData() {
        // initParams relies on adapters and delegateAdapter created here, so this setup has to
        // come before the index reply is handled.
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare holders of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        // Shows the last stored district until the user picks another; onResume repeats this so
        // changes made elsewhere appear on return.
        tvLocation.setText(UserManager.getDistrict());
    }

    /**
     * Uses the window token of v, so v should be attached to a window for the keyboard to be
     * hidden.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void requestData() {
        // Every outcome branch in getData (success, error and failed) closes the loading dialog
        // opened here.
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_shopping_cart, R.id.tv_location, R.id.et_search, R.id.iv_go_top})
    public void onClick(View view) {
        super.onClick(view);
        // A fresh Bundle is made on each click; only the search and cart cases fill it, both with
        // type "2".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                RxPermissions permissions = new RxPermissions(this);
                // The picker dialog opens only when permission is granted; a denial does nothing
                // and the label keeps its text.
                permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(hasPermisiion -> {
                    if (hasPermisiion) {
                        optionAddress();
                    }
                });
                break;
            case R.id.et_search:
                bundle.putString("type", "2");
                startActivity(SearchAty.class, bundle);
                break;
            case R.id.iv_shopping_cart:
                bundle.putString("type", "2");
                startActivity(ShoppingCartAty.class,bundle);
                break;
            case R.id.iv_go_top:
                // Jumps straight to the top section without smooth scrolling.
                recyclerView.scrollToPosition(0);
                break;
        }
    }


    private void getData() {
        // Success shows the content page and rebuilds the sections. Error shows the error page.
        // Failed shows the content page but leaves the current sections unchanged, so a failure on
        // the first load leaves the list empty.
        RestClient.Builder()
                .context(this)
                .url("home/country/index")
                .success(json -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Replaced on each load; initParams reads every section list from this object.
                    mRuralBean = AppJsonUtil.getObject(json, RuralBean.class);
                    initParams();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(json -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();


    }

    /**
     * Rebuilds six sections in fixed order: banner, a category grid, the second-level category
     * block, activity picks, destinations and the subject block. Each gets its own layout helper.
     * setAdapters replaces the previous set, so a reload shows only the new data.
     */
    private void initParams() {
        adapters.clear();
        SingleLayoutHelper bannerHelper = new SingleLayoutHelper();
        adapters.add(new RuralIndexBannerAdapter(this, bannerHelper, R.layout.item_banner, mRuralBean.getBanner()));
        // 5 is the column count; for example, ten categories fill two rows.
        GridLayoutHelper classifyHelper = new GridLayoutHelper(5);
        adapters.add(new RurallClassifyAdapter(this, classifyHelper, R.layout.item_classify, mRuralBean.getClassify()));
        SingleLayoutHelper classifyChildHelper = new SingleLayoutHelper();
        adapters.add(new YRurallClassifyChildAdapter(this, classifyChildHelper, R.layout.layout_classify_child, mRuralBean.getClassify_2()));
        SingleLayoutHelper activityRecomHelper = new SingleLayoutHelper();
        adapters.add(new RuralActivityRecomAdapter(this, activityRecomHelper, R.layout.item_rural_activity_recom, mRuralBean.getActivity_recom()));
        SingleLayoutHelper destinationHelper = new SingleLayoutHelper();
        adapters.add(new RuralDestinationAdapter(this, destinationHelper, R.layout.item_destination, mRuralBean.getDestination()));
        SingleLayoutHelper subjectHelper = new SingleLayoutHelper();
        adapters.add(new RuralRecommendSubjectAdapter(this, subjectHelper, R.layout.item_rural_recom_subject, mRuralBean.getClassify()));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Recreated on each optionAddress call; getAddressInfo dismisses it when a request errors or
     * fails.
     */
    private BaseDialog dialog;
    MyLocationInfo myLocationInfo;
    ShoppingCartNumInfo shoppingCartNumInfo;
    /**
     * Last list parsed by getAddressInfo; shared by all three levels, so it holds whichever reply
     * came last.
     */
    List<AddressInfo> info;
    WheelPicker wheel_start;
    WheelPicker wheel_mid;
    WheelPicker wheel_end;
    /**
     * Current wheel picks. An empty string means no choice at that level, and the confirm button
     * then refuses to close.
     */
    private String province = "";
    private String city = "";
    private String town = "";
    private String provinceId = "";
    private String cityId = "";
    private String townId = "";
    /**
     * Entries behind each wheel; wheel position i is list index i because format keeps the order.
     */
    private List<AddressInfo> mStartList;
    private List<AddressInfo> mMidList;
    private List<AddressInfo> mEndList;
    /**
     * Parent ids of the newest city and town requests; replies for any other parent are discarded.
     * endFid is set to null when a province has no cities.
     */
    private String midFid;
    private String endFid;
    /**
     * Bumped on each confirmed manual pick. getTownId compares it with its own snapshot and drops
     * replies started before the pick.
     */
    private int townIdSeq;
    /**
     * At most one live client: optionAddress destroys the old one before making another, and
     * onDestroy releases the last.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 选择城市弹框
     */

    private void optionAddress() {

        // Full-screen sheet sliding from the bottom; each call builds and wires a new dialog.
        dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_option_address)
                .setFullScreen()
                .setFromBottom(true)
                .show();

        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The refresh row shows the stored district. Tapping its text adopts that district as the
        // label and closes the dialog, without touching the wheels or the stored town id.
        dialog.getView(R.id.ll_refresh).setVisibility(View.VISIBLE);
        TextView tv_refresh = dialog.getView(R.id.tv_refresh);
        tv_refresh.setText(UserManager.getDistrict());
        dialog.getView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLocation.setText(UserManager.getDistrict());
                dialog.dismiss();
            }
        });

        // The icon only re-reads the stored district, which the location callback may have updated
        // in the meantime.
        dialog.getView(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_refresh.setText(UserManager.getDistrict());
            }
        });

        wheel_start = dialog.getView(R.id.wheel_start);
        wheel_mid = dialog.getView(R.id.wheel_mid);
        wheel_end = dialog.getView(R.id.wheel_end);

        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The non-short-circuit | still tests all three values; any empty level shows the
                // empty-address hint and keeps the dialog open.
                if (TextUtils.isEmpty(province) | TextUtils.isEmpty(city) | TextUtils.isEmpty(town)) {
                    showHintToast("地址不能为空");
                    return;
                } else {
                    dialog.dismiss();
                    tvLocation.setText(town);
                    // Town id, town name and district all take the chosen town, so onResume keeps
                    // showing it.
                    UserManager.setTownid(townId);
                    UserManager.setTownName(town);
                    UserManager.setDistrict(town);
                    // Any getTownId reply already in flight now fails its sequence check, so a
                    // late located town id cannot overwrite the one just chosen.
                    townIdSeq++;
                }
            }
        });

        // o is the picked title and i its index in mStartList. The province is recorded at once,
        // while city and town are reset only when the chained replies arrive.
        wheel_start.setOnItemSelectedListener((picker, o, i) -> {
            Log.e("ssss", o.toString());
            getAddressInfo(mStartList.get(i).getCid(), "2");
            province = mStartList.get(i).getTitle();
            provinceId = mStartList.get(i).getCid();
        });
        // Picking a city loads its towns the same way a province loads its cities.
        wheel_mid.setOnItemSelectedListener((picker, o, i) -> {
            getAddressInfo(mMidList.get(i).getCid(), "3");

            city = mMidList.get(i).getTitle();
            cityId = mMidList.get(i).getCid();
        });
        // A town pick needs no request; it only records the choice.
        wheel_end.setOnItemSelectedListener((picker, o, i) -> {
            town = mEndList.get(i).getTitle();
            townId = mEndList.get(i).getCid();
        });
        // Starts the cascade: level 1 with an empty parent fetches provinces. Its reply then loads
        // the first province's cities, and that reply loads the first city's towns.
        getAddressInfo("", "1");
        // The mid and end wheels are emptied so they do not show lists from an earlier opening of
        // the dialog.
        mMidList = new ArrayList<>();
        mEndList = new ArrayList<>();
        wheel_mid.setData(format(mMidList));
        wheel_end.setData(format(mEndList));

        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
//设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 means a fix. District, latitude and longitude are stored in
                // UserManager as strings, and the district also fills the refresh row.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        Log.e("location", amapLocation.getDistrict());
                        UserManager.setDistrict(amapLocation.getDistrict());
                        UserManager.setLatitude(amapLocation.getLatitude() + "");
                        UserManager.setLongitude(amapLocation.getLongitude() + "");
                        if (tv_refresh != null) {
                            tv_refresh.setText(amapLocation.getDistrict());
                        }
                        // Resolves the located names to a town id on the server; the id is stored
                        // only if no manual pick was confirmed after this request started.
                        getTownId(amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict());

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });

//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 20000 ms, that is 20 seconds, for the network part of a fix.
        mLocationOption.setHttpTimeOut(20000);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        // With a 1000 ms interval, each fix while the dialog is open stores the position again and
        // posts another getTownId request, so this can happen about once per second.
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();

        // Any way of closing the dialog stops updates but keeps the client; it is destroyed on the
        // next opening or in onDestroy.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mLocationClient.stopLocation();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the district because the confirm button or the location callback may have
        // changed it. The cart dot is refreshed only for logged-in users.
        tvLocation.setText(UserManager.getDistrict());
        if (UserManager.isLogin()){
            CheckShoppingCart();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location client before the activity goes, and nulls it so the next check
        // sees no client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches cart counts to drive the red dot on the cart icon; error and failed replies leave
     * the dot as it was.
     */
    private void CheckShoppingCart() {
        RestClient.Builder()
                .context(this)
                .url("home/index/shoppingCart")
                .success(json -> {
                    shoppingCartNumInfo = AppJsonUtil.getObject(json, ShoppingCartNumInfo.class);
                    // Counts are compared as strings, so the dot hides only when both the rural
                    // and the mall count are exactly "0".
                    if (shoppingCartNumInfo.getCountry().equals("0") && shoppingCartNumInfo.getMall().equals("0")) {
                        ivRed.setVisibility(View.GONE);
                    } else {
                        ivRed.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {

                })
                .failed(json -> {

                })
                .build()
                .post();

    }

    private void getTownId(String province, String city, String town) {
        // Snapshot taken before posting. Example: seq 0 is captured, the user confirms a town and
        // townIdSeq becomes 1, so the reply sees 0 != 1 and returns without storing.
        final int seq = townIdSeq;
        RestClient.Builder()
                .context(this)
                .url("home/index/accordNameReturn")
                .param("province", province)
                .param("city", city)
                .param("town", town)
                .success(json -> {
                    if (seq != townIdSeq) {
                        return;
                    }
                    myLocationInfo = AppJsonUtil.getObject(json, MyLocationInfo.class);
                    // The numeric id is turned into a string by concatenation before it is stored.
                    UserManager.setTownid("" + myLocationInfo.getTown().getId());
                })
                .error(e -> {
                    showErrorToast(e.getMessage());
                })
                .failed(json -> {
                })
                .build()
                .post();
    }

    /**
     * Loads one level of the address tree under parent fid: "1" fills the province wheel, "2" the
     * city wheel and "3" the town wheel. Each non-empty reply selects its first entry. For levels
     * 1 and 2 it also requests the next level under that entry, so one level-1 call chains down to
     * the towns.
     */
    private void getAddressInfo(String fid, String level) {
        // Records the newest parent for this level before posting, so older replies can be
        // recognised when they return.
        if ("2".equals(level)) {
            midFid = fid;
        } else if ("3".equals(level)) {
            endFid = fid;
        }
        info = new ArrayList<>();
        RestClient.Builder()
                .context(this)
                .url("home/users/cityArr")
                .param("fid", fid)
                .success(json -> {
                    // Drops a city or town reply whose parent is no longer the newest. Example:
                    // provinces A then B are picked quickly, midFid becomes B, and the late city
                    // list for A returns here without touching the wheels. Province replies are
                    // not checked.
                    if (("2".equals(level) && !fid.equals(midFid)) || ("3".equals(level) && !fid.equals(endFid))) {
                        return;
                    }
                    info = AppJsonUtil.getArrayList(json, AddressInfo.class);
                    switch (level) {
                        case "1":
                            mStartList = info;
                            wheel_start.setData(format(mStartList));
                            // No provinces clears the province choice and ends the chain there.
                            if (mStartList.isEmpty()) {
                                province = "";
                                provinceId = "";
                                break;
                            }
                            wheel_start.setSelectedItemPosition(0);
                            province = mStartList.get(0).getTitle();
                            provinceId = mStartList.get(0).getCid();
                            getAddressInfo(mStartList.get(0).getCid(), "2");
                            break;
                        case "2":
                            mMidList = info;
                            wheel_mid.setData(format(mMidList));
                            if (mMidList.isEmpty()) {
                                city = "";
                                cityId = "";
                                town = "";
                                townId = "";
                                // A null endFid makes any town reply still pending fail the parent
                                // check, since fid.equals(null) is false.
                                endFid = null;
                                // Without cities there can be no towns, so the town wheel is
                                // emptied here instead of waiting for a request that is never
                                // sent.
                                mEndList = new ArrayList<>();
                                wheel_end.setData(format(mEndList));
                                break;
                            }
                            wheel_mid.setSelectedItemPosition(0);
                            city = mMidList.get(0).getTitle();
                            cityId = mMidList.get(0).getCid();
                            getAddressInfo(mMidList.get(0).getCid(), "3");
                            break;
                        case "3":
                            mEndList = info;
                            wheel_end.setData(format(mEndList));
                            if (mEndList.isEmpty()) {
                                town = "";
                                townId = "";
                                break;
                            }
                            wheel_end.setSelectedItemPosition(0);
                            town = mEndList.get(0).getTitle();
                            townId = mEndList.get(0).getCid();
                            break;
                    }
                })
                .error(e -> {
                    // An error or failure at any level closes the whole dialog; error also shows
                    // its message.
                    showErrorToast(e.getMessage());
                    dialog.dismiss();
                })
                .failed(json -> {
                    dialog.dismiss();
                })
                .build()
                .post();
    }

    private List<String> format(List<AddressInfo> list) {
        // Titles in list order, so wheel index i names list entry i; an empty list gives an empty
        // wheel.
        List<String> format = new ArrayList<>();
        for (AddressInfo info : list) {
            format.add(info.getTitle());
        }
        return format;
    }
}
