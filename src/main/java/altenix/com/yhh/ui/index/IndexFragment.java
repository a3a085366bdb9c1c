/*
 * Shows the app's home screen from one server response and sends taps on it to other screens.
 * requestData calls getData, which stores the parsed IndexBean in mIndexBean and fills the banner,
 * image slots, activity carousel, category tabs and notice ticker. The click handlers and the tab
 * listener later read entries of that same object by position. The location label opens a bottom
 * sheet whose province, city and town wheels load in a cascade from the city endpoint, while a
 * location client runs until the sheet closes; confirmed choices and location fixes are written to
 * UserManager. The scan button opens a QR capture screen, and its result either starts a PC login
 * confirmation or opens a shop, goods or stay screen.
 */
package altenix.com.yhh.ui.index;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.IndexNoticeAdapter;
import altenix.com.yhh.adapter.IndexRuralAdapter;
import altenix.com.yhh.adapter.SearchAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.IndexBean;
import altenix.com.yhh.bean.MyLocationInfo;
import altenix.com.yhh.bean.QRCode;
import altenix.com.yhh.ui.index.judge.JudgeAty;
import altenix.com.yhh.ui.index.judge.JudgeDetailsAty;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.mall.MallAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.ui.index.notice.NoticeAty;
import altenix.com.yhh.ui.index.rural.RuralAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.ui.mine.SearchAty;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.JumpUtils;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.NoticeView;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

/**
 * ButterKnife fills the BindView fields from the views with those ids in the layout that
 * getLayoutId returns. The code below uses them directly, with no null checks.
 */
public class IndexFragment extends BaseFgt {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_get_coupons)
    ImageView ivGetCoupons;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_index_decorate_bg)
    ImageView ivIndexDecorateBg;
    @BindView(R.id.recycler_index_decorate)
    Banner recyclerIndexDecorate;
    @BindView(R.id.tv_index_coupon)
    TextView tvIndexCoupon;
    @BindView(R.id.iv_left_action)
    ImageView ivLeftAction;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    @BindView(R.id.iv_right_bot)
    ImageView ivRightBot;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.con_action)
    ConstraintLayout conAction;
    @BindView(R.id.con_action_all)
    ConstraintLayout conActionAll;
    @BindView(R.id.tv_index_rural)
    TextView tvIndexRural;
    @BindView(R.id.tv_index_mall)
    TextView tvIndexMall;
    @BindView(R.id.ll_tag)
    ConstraintLayout llTag;
    @BindView(R.id.v_line_tag)
    View vLineTag;
    @BindView(R.id.v_line_tag1)
    View vLineTag1;
    @BindView(R.id.v_line_tag2)
    View vLineTag2;
    @BindView(R.id.v_line_white)
    View vLineWhite;
    @BindView(R.id.v_wheels_line)
    View vWheelsLine;
    @BindView(R.id.tv_index_decorate)
    TextView tvIndexDecorate;
    @BindView(R.id.tv_index_tilte_rural)
    TextView tvIndexTilteRural;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_arrow_bot)
    ImageView tvArrowBot;
    /**
     * Created over ruralList itself. The tab listener and getData both change ruralList in place,
     * so the adapter shows whatever that one list instance holds.
     */
    private IndexRuralAdapter ruralAdapter;

    /**
     * Banner image URLs, kept in the same order as mIndexBean's banner list, so a banner click
     * position indexes both.
     */
    private List<String> images;
    private List<IndexBean.ClassifyBean.RecomGoodsBean> ruralList;
    private IndexNoticeAdapter noticeListAdapter;
    private List<CharSequence> noticeList;
    /**
     * Activity carousel pictures, in the order of activity_tasting, so a carousel click position
     * indexes that list.
     */
    private List<String> judgeList;
    private boolean isfirst = true;
    /**
     * Null until the first success of getData. Every click and tab handler below reads entries
     * from it by position.
     */
    IndexBean mIndexBean;
    /**
     * The province, city and town entries now on the three wheels. format keeps their order, so a
     * wheel position indexes these lists directly.
     */
    private List<AddressInfo> mStartList;
    private List<AddressInfo> mMidList;
    private List<AddressInfo> mEndList;
    /**
     * The current wheel selection as titles and cids. Each cascade load resets a level to its
     * first entry, and a lower level that comes back empty clears the values below it. Confirm
     * needs all three titles to be non-empty.
     */
    private String province = "";
    private String city = "";
    private String town = "";
    private String provinceId = "";
    private String cityId = "";
    private String townId = "";
    /**
     * Raised each time a town is confirmed by hand. getTownId captures it when it sends a lookup
     * and drops the response if the value has changed since then.
     */
    private int townIdSeq;
    /**
     * The address sheet from optionAddress. onDestroy dismisses it.
     */
    private BaseDialog dialog;

    WheelPicker wheel_start;
    WheelPicker wheel_mid;
    WheelPicker wheel_end;
    MyLocationInfo myLocationInfo;
    /**
     * A new client is made each time the sheet opens. The sheet's dismiss listener stops and
     * destroys it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Sent as the "type" extra to SearchAty when the search field is tapped. popupSearch switches
     * it between the two values.
     */
    private String store_type = "1";//1商城2乡村
    private List<String> searchList;
    /**
     * Built again on every call to popupSearch.
     */
    private PopupWindow popupWindow;
    private SearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    /**
     * Sets up lists, the adapter and listeners without any network call. The location label shows
     * the stored district, or a placeholder text while location is pending.
     */
    @Override
    public void initData() {
        images = new ArrayList<>();
        ruralList = new ArrayList<>();
        judgeList = new ArrayList<>();
        noticeList = new ArrayList<>();
        if (!TextUtils.isEmpty(UserManager.getDistrict())) {
            tvLocation.setText(UserManager.getDistrict());
        } else {
            tvLocation.setText("定位中");
        }
        ruralAdapter = new IndexRuralAdapter(R.layout.index_rural_item, ruralList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(ruralAdapter);
        // Reads ruralList at the clicked position. That is the list the adapter displays, so
        // positions line up.
        ruralAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("gid", ruralList.get(position).getGid());
            startActivity(StayGoodsDetailsAty.class, bundle);

        });

        // Replaces ruralList with the goods of the category at the tab's position. getData creates
        // the tabs from classify in order, so tab position indexes classify directly.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ruralList.clear();
                ruralList.addAll(mIndexBean.getClassify().get(tab.getPosition()).getRecom_goods());
                ruralAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mIndexBean's banner list, which matches the order of images.
                JumpUtils.Jump(getActivity(), mIndexBean.getBanner().get(position).getJump_type(),
                        mIndexBean.getBanner().get(position).getContent());
            }
        });
        // Tapping the field opens SearchAty instead of taking input here, passing the current
        // store_type.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", store_type);
                startActivity(SearchAty.class, bundle);
            }
        });

    }

    /**
     * Hides the soft keyboard for the window that v is attached to; flag 0 adds no extra
     * conditions.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void requestData() {
        // Shows the loading dialog that every outcome of getData hides again.
        showLoadingDialog();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label on return, for example after the stored district changed. An empty
        // stored district leaves the current text in place.
        if (!TextUtils.isEmpty(UserManager.getDistrict())) {
            tvLocation.setText(UserManager.getDistrict());
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the sheet also runs its dismiss listener, which stops location updates before
        // the fragment is torn down.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_get_coupons, R.id.iv_left, R.id.tv_index_rural, R.id.iv_right,
            R.id.tv_index_mall, R.id.iv_left_action, R.id.iv_right_top, R.id.iv_right_bot, R.id.iv_scan,
            R.id.tv_location, R.id.tv_index_decorate, R.id.iv_notice, R.id.tv_index_coupon, R.id.tv_search_type})
    @Override
    public void onClick(View view) {
        // Only the ids listed in the OnClick annotation reach this switch. The superclass handler
        // runs first.
        super.onClick(view);
        switch (view.getId()) {
            // The three middle slots map to middle entries 0, 1 and 2. Any exception, such as
            // fewer entries than the slot index or no response yet, is caught and printed, so the
            // tap does nothing.
            case R.id.iv_get_coupons:
                try {
                    JumpUtils.Jump(getActivity(), mIndexBean.getMiddle().get(0).getJump_type(),
                            mIndexBean.getMiddle().get(0).getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_left:
                try {
                    JumpUtils.Jump(getActivity(), mIndexBean.getMiddle().get(1).getJump_type(),
                            mIndexBean.getMiddle().get(1).getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_right:
                try {
                    JumpUtils.Jump(getActivity(), mIndexBean.getMiddle().get(2).getJump_type(),
                            mIndexBean.getMiddle().get(2).getContent());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_index_rural:
                //美丽乡村
                startActivity(RuralAty.class, null);
                break;
            case R.id.tv_index_mall:
                //精品商城
                startActivity(MallAty.class, null);
                break;
            // These three read destination entries 0 to 2 without a guard. The views sit inside
            // conActionAll, which getData shows only when destination has at least three entries.
            case R.id.iv_left_action:
                JumpUtils.Jump(getActivity(), mIndexBean.getDestination().get(0).getJump_type(),
                        mIndexBean.getDestination().get(0).getContent());
                break;
            case R.id.iv_right_top:
                JumpUtils.Jump(getActivity(), mIndexBean.getDestination().get(1).getJump_type(),
                        mIndexBean.getDestination().get(1).getContent());
                break;
            case R.id.iv_right_bot:
                JumpUtils.Jump(getActivity(), mIndexBean.getDestination().get(2).getJump_type(),
                        mIndexBean.getDestination().get(2).getContent());
                break;
            case R.id.iv_scan:
                //扫一扫
                scan();
                break;
            case R.id.tv_location:
                //定位
                new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(b -> {
                            if (b) {
                                optionAddress();

                            }
                        });

                break;
            case R.id.iv_notice:
                startActivity(NoticeAty.class, null);
                break;
            case R.id.tv_index_coupon:
                startActivity(CouponCenterAty.class, null);
                break;
            case R.id.tv_search_type:
                popupSearch();
                break;
            case R.id.tv_index_decorate:
                startActivity(JudgeAty.class, null);
                break;
        }

    }

    private void scan() {
        // Opens the capture screen only after camera permission is granted. Request code 100 is
        // the one onActivityResult checks.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(b -> {
                    if (b) {
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        startActivityForResult(intent, 100);
                    }
                });

    }

    /**
     * Set in onActivityResult just before checkQRCode. pcLogin reads this field rather than a
     * parameter, so it binds the most recently scanned code.
     */
    private String sn;

    /**
     * First step of the PC login. It reports the scanned sn to the server, and only on success
     * asks the user to confirm; the positive button calls pcLogin. A network error shows a retry
     * toast, and a failed result does nothing.
     */
    private void checkQRCode(String sn) {
        RestClient.Builder()
                .context(getContext())
                .url("home/users/loginQrcodeScan")
                .param("sn", sn)
                .success(s -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("是否在PC端登录？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pcLogin();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                })
                .error(e -> showErrorToast("网络问题请重试"))
                .failed(s -> {

                })
                .build().post();
    }

    /**
     * Binds the scanned sn to the current user and shows the message from the response's result
     * info.
     */
    final void pcLogin() {
        RestClient.Builder()
                .context(getContext())
                .url("home/users/loginQrcodeBindUser")
                .param("sn", sn)
                .success(s -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                })
                .error(e -> showErrorToast("网络问题请重试"))
                .failed(s -> {

                })
                .build().post();
    }

    private String result;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request 100 that returns data with extras. result_type 1 carries a decoded
        // string, 2 means decoding failed, and other values are ignored.
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                result = bundle.getString("result_string");
                // A string without "http" is parsed as JSON into QRCode. A parse error, or any
                // exception on that path, shows a QR error hint instead of crashing.
                if (!result.contains("http")) {
                    try {
                        QRCode code = new Gson().fromJson(result, QRCode.class);
                        sn = code.getSn();
                        checkQRCode(code.getSn());
                    } catch (Exception e) {
                        showHintToast("二维码异常");
                    }


                } else {

                    // For a result ending "?type=2&rid=55", lastIndexOf("=") finds the sign before
                    // "55", so id is "55". subString then yields "2", which opens GoodsDetailsAty
                    // with gid "55". Types outside 1 to 4 open nothing.
                    String id = result.substring(result.lastIndexOf("=") + 1, result.length());
                    String type = subString(result, "type=", "&rid=");
                    switch (type) {
                        case "1": {
                            //店铺
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("sid", id);
                            startActivity(ShopAty.class, bundle1);
                            break;
                        }
                        case "2": {
                            //商品
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("gid", id);
                            startActivity(GoodsDetailsAty.class, bundle1);
                            break;
                        }
                        case "3": {
                            //民宿
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("store_id", id);
                            bundle1.putString("day", "1");
                            // Opens the stay shop for a one-night stay from today to tomorrow,
                            // with dates formatted by CalendarHelper.
                            bundle1.putString("checkin_date", new CalendarHelper().getFormatToday());
                            bundle1.putString("checkout_date", new CalendarHelper().getFormatTomorrow());
                            startActivity(StayShopAty.class, bundle1);
                            break;
                        }
                        case "4": {
                            //民宿商品
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("gid", id);
                            startActivity(StayGoodsDetailsAty.class, bundle1);
                            break;
                        }
                    }
                }


            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the text between the first strStart and the first strEnd: it cuts from the start of
     * strStart to the start of strEnd, then drops strStart's length. For "x?type=3&rid=9" the
     * indexes are 2 and 8, giving "type=3", and dropping five characters leaves "3". If either
     * marker is missing it returns a descriptive message instead, which matches no type case in
     * onActivityResult.
     */
    public String subString(String str, String strStart, String strEnd) {
        /* 找出指定的2个字符在 该字符串里面的 位置 */
        int strStartIndex = str.indexOf(strStart);
        int strEndIndex = str.indexOf(strEnd);
        /* index 为负数 即表示该字符串中 没有该字符 */
        if (strStartIndex < 0) {
            return "字符串 :---->" + str + "<---- 中不存在 " + strStart + ", 无法截取目标字符串";
        }
        if (strEndIndex < 0) {
            return "字符串 :---->" + str + "<---- 中不存在 " + strEnd + ", 无法截取目标字符串";
        }
        /* 开始截取 */
        return str.substring(strStartIndex, strEndIndex).substring(strStart.length());
    }

    /**
     * Loads the home payload. Every outcome hides the loading dialog; success and failed show the
     * content page, and error shows the error page. On success each section is rebuilt from the
     * new IndexBean, and lists are cleared first so a repeated call doesn't pile up entries.
     */
    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/index/appIndex")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mIndexBean = AppJsonUtil.getObject(s, IndexBean.class);

                    images.clear();
                    for (IndexBean.BannerBean banner : mIndexBean.getBanner()) {
                        images.add(banner.getImg());
                    }
                    // The banner rotates every 3000 ms using Glide through GlideImageLoader.
                    banner.setImages(images)
                            .setDelayTime(3000)
                            .setImageLoader(new GlideImageLoader()).start();

                    noticeList.clear();

                    // Each middle image loads only if that entry exists. A missing slot keeps
                    // whatever image it already showed.
                    if (mIndexBean.getMiddle().size() > 0) Glide.with(this).load(mIndexBean.getMiddle().get(0).getImg()).into(ivGetCoupons);
                    if (mIndexBean.getMiddle().size() > 1) Glide.with(this).load(mIndexBean.getMiddle().get(1).getImg()).into(ivLeft);
                    if (mIndexBean.getMiddle().size() > 2) Glide.with(this).load(mIndexBean.getMiddle().get(2).getImg()).into(ivRight);

                    judgeList.clear();
                    for (int i = 0; i < mIndexBean.getActivity_tasting().size(); i++) {
                        judgeList.add(mIndexBean.getActivity_tasting().get(i).getPic());
                    }
                    recyclerIndexDecorate.setImages(judgeList)
                            .setDelayTime(3000)
                            .setImageLoader(new GlideImageLoader()).start();

                    // Reads activity_tasting at the clicked position, which lines up with
                    // judgeList.
                    recyclerIndexDecorate.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("a_id", mIndexBean.getActivity_tasting().get(position).getA_id());
                            startActivity(JudgeDetailsAty.class, bundle);
                        }
                    });
                    // With no activities, the title, background, carousel and its divider are all
                    // hidden together; otherwise all four are shown.
                    if (mIndexBean.getActivity_tasting().size() == 0) {

                        tvIndexDecorate.setVisibility(View.GONE);
                        ivIndexDecorateBg.setVisibility(View.GONE);
                        recyclerIndexDecorate.setVisibility(View.GONE);
                        vLineTag1.setVisibility(View.GONE);

                    } else {

                        tvIndexDecorate.setVisibility(View.VISIBLE);
                        ivIndexDecorateBg.setVisibility(View.VISIBLE);
                        recyclerIndexDecorate.setVisibility(View.VISIBLE);
                        vLineTag1.setVisibility(View.VISIBLE);

                    }
                    // The section is shown whenever destination has more than two entries. The three
                    // images below are loaded from indexes 0 to 2.
                    if (mIndexBean.getDestination() != null && mIndexBean.getDestination().size() > 2) {
                        conActionAll.setVisibility(View.VISIBLE);
                        Glide.with(this).load(mIndexBean.getDestination().get(0).getThumb()).into(ivLeftAction);
                        Glide.with(this).load(mIndexBean.getDestination().get(1).getThumb()).into(ivRightTop);
                        Glide.with(this).load(mIndexBean.getDestination().get(2).getThumb()).into(ivRightBot);
                    } else {
                        conActionAll.setVisibility(View.GONE);
                    }

                    // Tabs are rebuilt from classify in order, which is what the tab listener's
                    // position indexing depends on.
                    tabLayout.removeAllTabs();
                    for (int i = 0; i < mIndexBean.getClassify().size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(mIndexBean.getClassify().get(i).getTitle()));
                    }

                    // The adapter gets back the same ruralList instance it already holds.
                    ruralAdapter.setNewData(ruralList);

                    // With no categories, the tabs, list and title are hidden. Otherwise ruralList
                    // is refilled with the first category's goods, matching the first tab.
                    if (mIndexBean.getClassify().size() == 0) {
                        tabLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tvIndexTilteRural.setVisibility(View.GONE);
                    } else {
                        tabLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvIndexTilteRural.setVisibility(View.VISIBLE);
                        ruralList.clear();
                        ruralList.addAll(mIndexBean.getClassify().get(0).getRecom_goods());
                    }

                    initnotice();


                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();
    }

    private void initnotice() {
        // Stops the ticker, gives it a new adapter over mIndexBean's notice list, and starts it
        // again.
        noticeView.stop();
        noticeListAdapter = new IndexNoticeAdapter(mIndexBean.getNotice(), getActivity());
        noticeView.setAdapter(noticeListAdapter);
        noticeView.start();


    }

    /**
     * Opens the full-screen bottom sheet. Each call creates a new dialog, new wheel listeners and
     * a new location client.
     */
    private void optionAddress() {
        dialog = new BaseDialog.Builder(getContext())
                .setContentView(R.layout.dialog_option_address)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        // Cancel dismisses the sheet, which also stops location through the dismiss listener.
        dialog.getView(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.getView(R.id.ll_refresh).setVisibility(View.VISIBLE);

        // Shows the stored district. Tapping it copies that text into the location label only and
        // leaves the saved town id unchanged.
        TextView tv_refresh = dialog.getView(R.id.tv_refresh);
        tv_refresh.setText(UserManager.getDistrict());
        dialog.getView(R.id.tv_refresh).setOnClickListener(v -> {
                    tvLocation.setText(UserManager.getDistrict());
                    dialog.dismiss();
                }
        );
        //刷新定位
        dialog.getView(R.id.iv_refresh).setOnClickListener(v -> {
            // Reads the stored district again. The location callback keeps updating it while the
            // sheet is open.
            tv_refresh.setText(UserManager.getDistrict());
        });

        wheel_start = (WheelPicker) dialog.getView(R.id.wheel_start);
        wheel_mid = (WheelPicker) dialog.getView(R.id.wheel_mid);
        wheel_end = (WheelPicker) dialog.getView(R.id.wheel_end);
        dialog.getView(R.id.tv_comfirm).setOnClickListener(v -> {
            // The non-short-circuit | checks all three titles, with the same result as ||. On
            // success the town id is saved, the town name is saved as both town name and district,
            // and townIdSeq is raised so a pending getTownId response is ignored.
            if (TextUtils.isEmpty(province) | TextUtils.isEmpty(city) | TextUtils.isEmpty(town)) {
                showHintToast("地址不能为空");
            } else {
                dialog.dismiss();

                tvLocation.setText(town);

                UserManager.setTownid(townId);
                UserManager.setTownName(town);
                UserManager.setDistrict(town);
                townIdSeq++;

            }

        });


        // Picking a province stores it and loads its cities with status "2", which cascades on to
        // towns. The log line prints the selected title.
        wheel_start.setOnItemSelectedListener((picker, data, position) -> {
            Log.e("ssss", data.toString());
            getAddressInfo(mStartList.get(position).getCid(), "2");
            province = mStartList.get(position).getTitle();
            provinceId = mStartList.get(position).getCid();
        });

        // Picking a city stores it and loads its towns with status "3".
        wheel_mid.setOnItemSelectedListener((picker, data, position) -> {
            getAddressInfo(mMidList.get(position).getCid(), "3");
            city = mMidList.get(position).getTitle();
            cityId = mMidList.get(position).getCid();
        });

        // Picking a town only stores its title and cid.
        wheel_end.setOnItemSelectedListener((picker, data, position) -> {
            town = mEndList.get(position).getTitle();
            townId = mEndList.get(position).getCid();

        });
        // An empty fid requests the top level and starts the cascade. The city and town wheels
        // start empty until their loads return.
        getAddressInfo("", "1");
        mMidList = new ArrayList<>();
        mEndList = new ArrayList<>();
        wheel_mid.setData(format(mMidList));
        wheel_end.setData(format(mEndList));
        //开始定位
        mLocationClient = new AMapLocationClient(getActivity());
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each fix with error code 0 stores the district, latitude and longitude as
                // strings, looks up the town id, and updates the sheet's district text. A failed
                // fix logs the code and info and sets the label to the choose-area text.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        Log.e("location", aMapLocation.getDistrict());
                        UserManager.setDistrict(aMapLocation.getDistrict());
                        UserManager.setLatitude(aMapLocation.getLatitude()+"");
                        UserManager.setLongitude(aMapLocation.getLongitude()+"");
                        getTownId(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                        if (tv_refresh != null) {
                            tv_refresh.setText(aMapLocation.getDistrict());
                        }

                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        tvLocation.setText("选择区域");
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);

        // Battery-saving mode with address data needed, a 20000 ms HTTP timeout and a 1000 ms
        // interval. Fixes, and the town-id lookups they trigger, can repeat about once a second
        // until the sheet closes.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置可以返回地址信息
        mLocationOption.setNeedAddress(true);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(20000);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the sheet stops and releases location, including the dismissals made by
                // getAddressInfo when a request errors or fails.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();

            }
        });


    }

    private void getTownId(String province, String city, String town) {
        // Captures the counter at send time for the check in the success callback.
        final int seq = townIdSeq;
        RestClient.Builder()
                .context(getContext())
                .url("home/index/accordNameReturn")
                .param("province", province)
                .param("city", city)
                .param("town", town)
                .success(s -> {
                    // A town confirmed by hand since the lookup was sent keeps its id.
                    if (seq != townIdSeq) {
                        return;
                    }
                    myLocationInfo = AppJsonUtil.getObject(s, MyLocationInfo.class);
                    // The server's numeric town id is stored as a string through + "".
                    UserManager.setTownid(myLocationInfo.getTown().getId() + "");
                })
                .error(e -> {
                    // A network error shows the exception message; a failed result is ignored.
                    showErrorToast(e.getMessage());
                })
                .failed(s -> {

                })
                .build().post();


    }

    /**
     * Loads the children of fid; status picks the target wheel: "1" province, "2" city, "3" town.
     * Each level selects its first entry and requests the next, so one province pick fills both
     * lower wheels. For example, picking province index 4 loads its cities, selects city 0, then
     * loads and selects town 0 of that city.
     */
    private void getAddressInfo(String fid, String status) {
        // A shared field, overwritten by whichever response arrives.
        info = new ArrayList<>();
        RestClient.Builder()
                .context(getContext())
                .url("home/users/cityArr")
                .param("fid", fid)
                .success(s -> {

                    info = AppJsonUtil.getArrayList(s, AddressInfo.class);
                    switch (status) {
                        case "1":
                            mStartList = info;
                            wheel_start.setData(format(mStartList));
                            wheel_start.setSelectedItemPosition(0);
                            province = mStartList.get(0).getTitle();
                            provinceId = mStartList.get(0).getCid();
                            getAddressInfo(mStartList.get(0).getCid(), "2");
                            break;
                        case "2":
                            mMidList = info;
                            wheel_mid.setData(format(mMidList));
                            // An empty city list clears the city and town selection and empties
                            // the town wheel, so confirm refuses until a valid pick is made.
                            if (mMidList.isEmpty()) {
                                city = ""; cityId = ""; town = ""; townId = "";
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
                            // An empty town list clears the town, so confirm refuses.
                            if (mEndList.isEmpty()) {
                                town = ""; townId = "";
                                break;
                            }
                            wheel_end.setSelectedItemPosition(0);
                            town = mEndList.get(0).getTitle();
                            townId = mEndList.get(0).getCid();
                            break;
                    }


                })
                .error(e -> {
                    // An error or failure closes the sheet, which runs the dismiss listener and
                    // stops location.
                    showErrorToast(e.getMessage());
                    dialog.dismiss();

                })
                .failed(s -> {
                    dialog.dismiss();

                })
                .build().post();


    }

    List<AddressInfo> info;

    /**
     * Maps entries to their titles in the same order, so a wheel position indexes the source list.
     */
    private List<String> format(List<AddressInfo> list) {
        List<String> list1 = new ArrayList<>();
        for (AddressInfo i : list) {
            list1.add(i.getTitle());
        }
        return list1;
    }

    //弹出类型选择弹框
    private void popupSearch() {
        // Builds a new popup on each call listing the two store types. Picking one sets store_type
        // and the label, then dismisses the popup.
        searchList = new ArrayList<>();
        searchList.add("精品商城");
        searchList.add("美丽乡村");
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_popup_search, null);
        RecyclerView recycler = popupView.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchAdapter(R.layout.item_search, searchList, getContext());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches on the item text, which is one of the two strings added above.
                switch (adapter.getItem(position).toString()) {
                    case "精品商城":
                        store_type = "1";
                        tvSearchType.setText("精品商城");
                        break;
                    case "美丽乡村":
                        store_type = "2";
                        tvSearchType.setText("美丽乡村");
                        break;
                }
                popupWindow.dismiss();
            }
        });
        recycler.setAdapter(adapter);

        popupWindow.setContentView(popupView);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // ColorDrawable(0) is a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Anchored just below the search type label.
        popupWindow.showAsDropDown(tvSearchType);
    }


}
