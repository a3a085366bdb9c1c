/*
 * Shows a paged list of stays loaded from "home/country/getList", with four dropdown panels
 * (category, district, sort order, filter with a price range) in a ScreenMenuLayout and a
 * check-in/check-out date picker. The filter state lives in string fields (cat_ids,
 * destination_town_id, sort_way, filter_s, keyword, the dates) that the panels write and both
 * request methods read. A confirm or a selection calls getData, which reloads page one and
 * rebuilds all four panel lists from the response, re-checking the options that match the current
 * fields. getDataLoadmore appends later pages with the same fields. onResume separately refreshes
 * the shopping-cart red dot.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.AddressScreenAdapter;
import altenix.com.yhh.adapter.RuralClassifyAdapter;
import altenix.com.yhh.adapter.RuralStayScreenAdapter;
import altenix.com.yhh.adapter.ScreenAdapter;
import altenix.com.yhh.adapter.SortOptionAdapter;
import altenix.com.yhh.adapter.StayAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.FilterS;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.bean.StayBean;
import altenix.com.yhh.callback.SingleResetCallback;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.ragdoll.OnDateSelected;
import altenix.com.yhh.view.ragdoll.Ragdoll;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;
import altenix.com.yhh.view.screen.ScreenMenuLayout;

/**
 * 民宿列表
 */
public class StayListAty extends BaseAty implements StayAdapter.JumpListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.screen_layout)
    ScreenMenuLayout screenLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Header labels for the dropdown menus. Their order matches the order of popupViews and the
     * indices 0 to 3 passed to getMenuView elsewhere in this class, so reordering one means
     * reordering the others.
     */
    private String[] headers = {"分类", "地点", "智能排序", "筛选"};
    /**
     * Panel views, one per header, in the same order: classify, district, sort, filter.
     */
    private List<View> popupViews = new ArrayList<>();
    private ScreenAdapter mScreenAdapter;
    //民宿适配器
    private StayAdapter mAdapter;
    //分类适配器
    private RuralClassifyAdapter mRuralClassifyAdapter;
    //区域adapter
    private AddressScreenAdapter addressAdapter;
    //智能排序adapter
    private SortOptionAdapter mSortOptionAdapter;
    //筛选adapter
    private RuralStayScreenAdapter mRuralStayScreenAdapter;

    @BindView(R.id.iv_red)
    ImageView ivRed;

    /**
     * Builds the list, the four panel views and their listeners, then applies any intent extras.
     * It creates mList and the panel lists that getData's success handler later clears and
     * replaces, so it has to run before the first getData.
     */
    @Override
    public void initData() {
        // Placeholder list handed to the adapter until the first getData swaps in the response
        // list.
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StayAdapter(R.layout.item_rural_list, mList, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop page with the currently chosen dates and day count, so that page
                // sees the same stay dates as this list.
                StayBean.DatalistBean datalistBean = (StayBean.DatalistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("checkin_date", checkin_date);
                bundle.putString("checkout_date", checkout_date);
                bundle.putString("day", day);
                bundle.putString("store_id", datalistBean.getStore_id());
                startActivity(StayShopAty.class, bundle);
            }
        });
        // Each load-more request fetches page + 1 with the current filters.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadmore();
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StayBean.DatalistBean datalistBean = (StayBean.DatalistBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Flips the item's lookMore flag. notifyDataSetChanged redraws every row so
                    // the adapter can render the item's new state.
                    case R.id.tv_look_more:
                        if (datalistBean.isLookMore()) {
                            datalistBean.setLookMore(false);
                        } else {
                            datalistBean.setLookMore(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //区域adapter
        RecyclerView addRecyclerView = new RecyclerView(this);
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        addRecyclerView.setLayoutParams(params1);
        addRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressList = new ArrayList<>();
        addressAdapter = new AddressScreenAdapter(R.layout.item_title, addressList);
        addRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a district stores its id as the filter, shows its title in header 1
                // and reloads. Older check flags are not cleared here, because getData rebuilds
                // addressList from the response and re-checks only the entry whose id equals
                // destination_town_id.
                StayBean.DistrictBean districtBean = (StayBean.DistrictBean) adapter.getItem(position);
                destination_town_id = districtBean.getId();
                TextView addMenu = (TextView) screenLayout.getMenuView(1);
                addMenu.setText(districtBean.getTitle());
                addMenu.setTextColor(getResources().getColor(R.color.subjectColor));
                districtBean.setCheck(true);
                screenLayout.closeMenu();
                getData();
            }
        });

        //智能排序Adapter
        sortOptionBeanList = new ArrayList<>();
        RecyclerView sortRecyclerView = new RecyclerView(this);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        sortRecyclerView.setLayoutParams(params2);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSortOptionAdapter = new SortOptionAdapter(R.layout.item_title, sortOptionBeanList);
        sortRecyclerView.setAdapter(mSortOptionAdapter);
        mSortOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the district panel: the option's val becomes sort_way, its text
                // goes into header 2, and getData re-marks the matching option in the rebuilt
                // list.
                StayBean.SortOptionBean sortOptionBean = (StayBean.SortOptionBean) adapter.getItem(position);
                sort_way = sortOptionBean.getVal();
                TextView sortMenu = (TextView) screenLayout.getMenuView(2);
                sortMenu.setText(sortOptionBean.getTxt());
                sortMenu.setTextColor(getResources().getColor(R.color.subjectColor));
                sortOptionBean.setCheck(true);
                screenLayout.closeMenu();
                getData();
            }
        });

        //分类
        View classifyView = getLayoutInflater().inflate(R.layout.item_rural_classify, null);
        // Category panel: each CategoryBean has child entries, and the children carry the check
        // flags used for cat_ids.
        RecyclerView classifyRecyclerView = classifyView.findViewById(R.id.recycler_view);
        classifyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryBeanList = new ArrayList<>();
        mRuralClassifyAdapter = new RuralClassifyAdapter(R.layout.item_rural_classify_child, categoryBeanList);
        classifyRecyclerView.setAdapter(mRuralClassifyAdapter);
        classifyView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the checks and cat_ids. It neither reloads nor resets header
                // 0; the new state is applied on the next confirm.
                for (StayBean.CategoryBean categoryBean : categoryBeanList) {
                    for (StayBean.CategoryBean.ChildBean childBean : categoryBean.getChild()) {
                        childBean.setCheck(false);
                    }
                }
                cat_ids = "";
                mRuralClassifyAdapter.notifyDataSetChanged();
            }
        });

        classifyView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Collects every checked child into comma-joined id and title strings. For
                // example, checked children with cids 3 and 7 titled A and B give cat_ids "3,7"
                // and header text "A,B" once the trailing commas are cut.
                StringBuffer stringName = new StringBuffer();
                StringBuffer stringId = new StringBuffer();
                for (StayBean.CategoryBean categoryBean : categoryBeanList) {
                    for (StayBean.CategoryBean.ChildBean childBean : categoryBean.getChild()) {
                        if (childBean.isCheck()) {
                            stringId.append(childBean.getCid() + ",");
                            stringName.append(childBean.getTitle() + ",");
                        }
                    }
                }
                cat_ids = stringId.toString();
                String stringTitle = stringName.toString();
                // Any non-empty value built here ends with a comma, so cutting the last character
                // drops exactly that comma.
                if (!TextUtils.isEmpty(cat_ids) && cat_ids.contains(",")) {
                    cat_ids = cat_ids.substring(0, cat_ids.length() - 1);
                }
                if (!TextUtils.isEmpty(stringTitle)) {
                    // stringName and stringTitle have the same length at this point, so this also
                    // drops only the trailing comma.
                    stringTitle = stringTitle.substring(0, stringName.length() - 1);
                }

                TextView classMenu = (TextView) screenLayout.getMenuView(0);
                // With nothing checked, the header falls back to its default label and cat_ids
                // stays empty.
                if (!TextUtils.isEmpty(stringTitle)) {
                    classMenu.setText(stringTitle);
                } else {
                    classMenu.setText("分类");
                }
                screenLayout.closeMenu();
                getData();
            }
        });


        //筛选
        View stayScreen = getLayoutInflater().inflate(R.layout.item_rural_stay_screen, null);
        // etTop is the maximum price and et_bot the minimum; together they form a typed range sent
        // as "min-max".
        etTop = stayScreen.findViewById(R.id.et_top);
        et_bot = stayScreen.findViewById(R.id.et_bot);
        RecyclerView stayScreenRecyclerView = stayScreen.findViewById(R.id.recycler_view);
        stayScreenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterSectionBeanList = new ArrayList<>();
        // Section "0" is handled as single-select price presets: a tap clears both typed price
        // fields and every option in that section, then checks the tapped one. Other sections
        // toggle the tapped option independently, allowing several picks. The watcher below does
        // nothing on these clears because it needs both fields filled.
        mRuralStayScreenAdapter = new RuralStayScreenAdapter(R.layout.item_rural_classify_child, filterSectionBeanList, new SingleResetCallback() {
            @Override
            public void resetOnclick(Object object, int position) {
                StayBean.FilterSectionBean adaptFilterSectionBean = (StayBean.FilterSectionBean) object;
                if (!adaptFilterSectionBean.getSection_id().equals("0")) {
                    if (adaptFilterSectionBean.getOptions().get(position).isCheck()) {
                        adaptFilterSectionBean.getOptions().get(position).setCheck(false);
                    } else {
                        adaptFilterSectionBean.getOptions().get(position).setCheck(true);
                    }
                } else {
                    etTop.setText("");
                    et_bot.setText("");
                    for (int i = 0; i < adaptFilterSectionBean.getOptions().size(); i++) {
                        adaptFilterSectionBean.getOptions().get(i).setCheck(false);
                    }
                    adaptFilterSectionBean.getOptions().get(position).setCheck(true);
                }
                mRuralStayScreenAdapter.notifyDataSetChanged();
            }
        });
        stayScreenRecyclerView.setAdapter(mRuralStayScreenAdapter);
        // Clears every option check, both price fields and filter_s. It does not reload or reset
        // header 3 until confirm.
        stayScreen.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (StayBean.FilterSectionBean filterSectionBean : filterSectionBeanList) {
                    for (StayBean.FilterSectionBean.OptionsBean optionsBean : filterSectionBean.getOptions()) {
                        optionsBean.setCheck(false);
                    }
                }
                mRuralStayScreenAdapter.notifyDataSetChanged();
                et_bot.setText("");
                etTop.setText("");
                filter_s = "";
            }
        });
        stayScreen.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns each checked option into a FilterS holding its section id and val, and
                // also builds the header text. For example, one checked option with val x in
                // section 2 plus a typed min 100 and max 300 give two entries, the second with
                // section "0" and val "100-300", and header text "x,100-300".
                StringBuffer stringBuffer = new StringBuffer();
                List<FilterS> filterSList = new ArrayList<>();
                for (StayBean.FilterSectionBean filterSectionBean : filterSectionBeanList) {
                    for (StayBean.FilterSectionBean.OptionsBean optionsBean : filterSectionBean.getOptions()) {
                        if (optionsBean.isCheck()) {
                            stringBuffer.append(optionsBean.getVal() + ",");
                            FilterS filterS = new FilterS();
                            filterS.setSection_id(filterSectionBean.getSection_id());
                            filterS.setVal(optionsBean.getVal());
                            filterSList.add(filterS);
                        }
                    }
                }
                // The typed range is added only when both fields are filled; a single filled field
                // is ignored.
                if (!TextUtils.isEmpty(et_bot.getText().toString()) && !TextUtils.isEmpty(etTop.getText().toString())) {
                    FilterS filterS = new FilterS();
                    filterS.setSection_id("0");
                    filterS.setVal(et_bot.getText().toString() + "-" + etTop.getText().toString());
                    filterSList.add(filterS);
                    stringBuffer.append(et_bot.getText().toString() + "-" + etTop.getText().toString() + ",");
                }
                TextView textView = (TextView) screenLayout.getMenuView(3);
                // filter_s becomes a Gson JSON array of the entries, which getData later parses
                // back with fastjson to restore the checks. With no entries it is emptied and
                // header 3 shows its default label.
                if (filterSList.size() > 0) {
                    filter_s = new Gson().toJson(filterSList);
                    String text = stringBuffer.toString();
                    // The text always ends with a comma here, since every appended piece ends with
                    // one.
                    textView.setText(text.substring(0, text.length() - 1));
                } else {
                    filter_s = "";
                    textView.setText("筛选");
                }
                screenLayout.closeMenu();
                getData();
            }
        });

        TextWatcher pricePresetClearer = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing in either price field with both filled clears the section "0" presets, so
                // a preset and a typed range are never both picked from here.
                if (!TextUtils.isEmpty(etTop.getText().toString().trim()) && !TextUtils.isEmpty(et_bot.getText().toString().trim())) {
                    for (StayBean.FilterSectionBean filterSectionBean : filterSectionBeanList) {
                        if (filterSectionBean.getSection_id().equals("0")) {
                            for (StayBean.FilterSectionBean.OptionsBean optionsBean : filterSectionBean.getOptions()) {
                                optionsBean.setCheck(false);
                            }
                        }
                    }
                    mRuralStayScreenAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // One watcher instance serves both price fields, so editing either one runs the same
        // check.
        etTop.addTextChangedListener(pricePresetClearer);
        et_bot.addTextChangedListener(pricePresetClearer);


        //添加列表
        popupViews.add(classifyView);
        // Added in the same order as headers, because each panel sits at the index of its header.
        popupViews.add(addRecyclerView);
        popupViews.add(sortRecyclerView);
        popupViews.add(stayScreen);
        mScreenAdapter = new ScreenAdapter(this, Arrays.asList(headers), popupViews);
        screenLayout.setAdapter(mScreenAdapter);
        // Header views 0 and 1 are prefilled from the intent extras below.
        TextView classMenu = (TextView) screenLayout.getMenuView(0);
        TextView addMenu = (TextView) screenLayout.getMenuView(1);

        // Extras are read only when some exist. Otherwise the date views stay visible and every
        // filter keeps its empty default.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("attr") != null) {
                attr = getIntent().getStringExtra("attr");
            }
            if (getIntent().getStringExtra("class_title") != null) {
                classTitle = getIntent().getStringExtra("class_title");
            }
            keyword = getIntent().getStringExtra("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                etSearch.setText(keyword);
            }
            if (!TextUtils.isEmpty(classTitle)) {
                classMenu.setText(classTitle);
            }
            if (!TextUtils.isEmpty(attr)) {
                // Only attr "2" passes a town and dates. Any other value, or none, hides the four
                // date views.
                if (attr.equals("2")) {
                    destination_town_id = getIntent().getStringExtra("destination_town_id");
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("town"))) {
                        town = getIntent().getStringExtra("town");
                        addMenu.setText(town);
                    }
                    checkin_date = getIntent().getStringExtra("checkin_date");
                    checkout_date = getIntent().getStringExtra("checkout_date");
                    day = getIntent().getStringExtra("day");
                    // Dates here are yyyy-MM-dd, so substring(5) keeps MM-dd; for example
                    // "2000-01-05" shows "01-05". The checkin_date and checkout_date extras must
                    // then be present and at least five characters long.
                    tvInTime.setText(checkin_date.substring(5, checkin_date.length()));
                    tvOutTime.setText(checkout_date.substring(5, checkout_date.length()));
                } else {
                    tvB.setVisibility(View.GONE);
                    tvT.setVisibility(View.GONE);
                    tvInTime.setVisibility(View.GONE);
                    tvOutTime.setVisibility(View.GONE);
                }
            } else {
                tvB.setVisibility(View.GONE);
                tvT.setVisibility(View.GONE);
                tvInTime.setVisibility(View.GONE);
                tvOutTime.setVisibility(View.GONE);
            }
            //获取分类id
            cat_ids = getIntent().getExtras().getString("cat_ids");
            coupon_id = getIntent().getExtras().getString("coupon_id");
            activity_id = getIntent().getExtras().getString("activity_id");
        }

        View empty = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(empty);

        // On the keyboard's search action, the typed text becomes keyword, the field is cleared
        // and page one is reloaded. Returning false leaves the default action handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString();
                    etSearch.setText("");
                    getData();
                    hideKeyboard(etSearch);
                }
                return false;
            }
        });


    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Asks the input method service to hide the soft keyboard attached to the view's window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only this initial load shows the loading dialog; the later getData calls from panels or
     * search do not, though their handlers still call hideLoaingDialog.
     */
    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.tv_b, R.id.tv_in_time, R.id.tv_out_time, R.id.iv_back, R.id.tv_t, R.id.iv_shopping_cart, R.id.iv_go_top})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // All four date views open the same range picker.
            case R.id.tv_b:
            case R.id.tv_in_time:
            case R.id.tv_out_time:
            case R.id.tv_t:
                showDateOption();
                break;
            case R.id.iv_go_top:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shopping_cart:
                // Opens the cart with type "2".
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(ShoppingCartAty.class, bundle);

                break;
        }
    }

    /**
     * Filter state shared by getData and getDataLoadmore. Each starts empty and is written by the
     * panels, the search field, the date picker or the intent extras.
     */
    private String destination_town_id = "";
    private String town_id = "";
    private String lng = UserManager.getLongitude();
    private String lat = UserManager.getLatitude();
    private String sort_way = "";
    private String cat_ids = "";
    private String filter_s = "";
    /**
     * Last page appended. getData resets it to 1, and getDataLoadmore raises it only after a
     * non-empty page.
     */
    private int page = 1;
    private String keyword = "";
    private String checkin_date = "";
    private String checkout_date = "";
    private String coupon_id = "";
    private String activity_id = "";
    private List<StayBean.DatalistBean> mList;
    private StayBean mStayBean;
    private boolean isJump;
    private String day = "";
    private String attr = "";
    private String classTitle = "";
    private String town = "";

    private List<StayBean.DistrictBean> addressList;
    private List<StayBean.SortOptionBean> sortOptionBeanList;
    //分类列表
    private List<StayBean.CategoryBean> categoryBeanList;
    //筛选
    private List<StayBean.FilterSectionBean> filterSectionBeanList;
    private BaseDialog dateOption;
    //时间选择
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    //最高价格
    EditText etTop;
    //最低价格
    EditText et_bot;

    /**
     * Always requests page 1 with every current filter, replaces the list, and rebuilds the four
     * panel lists from the same response.
     */
    private void getData() {
        RestClient.Builder().
                context(this).
                url("home/country/getList").
                param("destination_town_id", destination_town_id).
                param("town_id", "").
                param("lng", UserManager.getLongitude()).
                param("lat", UserManager.getLatitude()).
                param("keyword", keyword).
                param("checkin_date", checkin_date).
                param("checkout_date", checkout_date).
                param("cat_ids", cat_ids).
                param("sort_way", sort_way).
                param("filter_s", filter_s).
                param("page", "1").//除该接口固定为1，
                param("activity_id", activity_id).
                param("coupon_id", coupon_id).
                success((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    mStayBean = AppJsonUtil.getObject(s, StayBean.class);
                    // Clears the list the adapter currently holds before switching the field to
                    // the response's list, which setNewData then installs.
                    mList.clear();
                    mList = mStayBean.getDatalist();
                    mAdapter.setNewData(mList);
                    // Re-enables load-more, since loadMoreEnd may have ended it for the previous
                    // results, and resets the page count to match.
                    mAdapter.setEnableLoadMore(true);
                    page = 1;
                    //区域
                    addressList.clear();
                    addressList = mStayBean.getDistrict();
                    // The district list is rebuilt from the response, so the chosen id has to be
                    // re-marked on it.
                    if (!TextUtils.isEmpty(destination_town_id)) {
                        for (int i = 0; i < addressList.size(); i++) {
                            if (destination_town_id.equals(addressList.get(i).getId())) {
                                addressList.get(i).setCheck(true);
                            }
                        }
                    }
                    addressAdapter.setNewData(addressList);
                    //智能排序
                    sortOptionBeanList.clear();
                    sortOptionBeanList = mStayBean.getSortOption();
                    if (!TextUtils.isEmpty(sort_way)) {
                        for (int i = 0; i < sortOptionBeanList.size(); i++) {
                            if (sort_way.equals(sortOptionBeanList.get(i).getVal())) {
                                sortOptionBeanList.get(i).setCheck(true);
                            }
                        }
                    }

                    mSortOptionAdapter.setNewData(sortOptionBeanList);
                    //分类
                    categoryBeanList.clear();
                    categoryBeanList = mStayBean.getCategory();
                    if (!TextUtils.isEmpty(cat_ids)) {
                        List<String> cIds = new ArrayList<>();
                        // Splits cat_ids into ids. For example, "3,7" gives ["3", "7"], and every
                        // child whose cid is in that list is checked.
                        for (int i = 0; i < cat_ids.split(",").length; i++) {
                            cIds.add(cat_ids.split(",")[i]);
                        }
                        for (StayBean.CategoryBean categoryBean : categoryBeanList) {
                            for (StayBean.CategoryBean.ChildBean childBean : categoryBean.getChild()) {
                                if (cIds.contains(childBean.getCid())) {
                                    childBean.setCheck(true);
                                }
                            }
                        }
                    }
                    mRuralClassifyAdapter.setNewData(categoryBeanList);
                    //筛选
                    filterSectionBeanList.clear();
                    filterSectionBeanList = mStayBean.getFilter_section();
                    // Parses filter_s back into entries. An entry whose section id matches a
                    // section checks that section's options with an equal val. A section "0" entry
                    // that holds "-" but equals no preset is a typed range, so "100-300" refills
                    // min 100 and max 300 into the price fields instead.
                    if (!TextUtils.isEmpty(filter_s)) {
                        List<FilterS> filterSList = new ArrayList<>();
                        filterSList.addAll(JSON.parseArray(filter_s, FilterS.class));
                        for (StayBean.FilterSectionBean filterSectionBean : filterSectionBeanList) {
                            for (FilterS adapterFilterS : filterSList) {
                                if (adapterFilterS.getSection_id().equals(filterSectionBean.getSection_id())) {
                                    for (StayBean.FilterSectionBean.OptionsBean optionsBean : filterSectionBean.getOptions()) {
                                        if (adapterFilterS.getVal().equals(optionsBean.getVal())) {
                                            optionsBean.setCheck(true);
                                        }
                                    }
                                } else if (adapterFilterS.getSection_id().equals("0") && adapterFilterS.getVal().contains("-") && !isPresetPrice(adapterFilterS.getVal())) {
                                    et_bot.setText(adapterFilterS.getVal().split("-")[0]);
                                    etTop.setText(adapterFilterS.getVal().split("-")[1]);
                                }
                            }
                        }
                    }
                    // The filter panel now shows the restored checks and typed range.
                    mRuralStayScreenAdapter.setNewData(filterSectionBeanList);
                })
                .error((e) -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is requested only for a logged-in user and is refreshed on every resume.
        if (UserManager.isLogin()) {
            CheckShoppingCart();
        }


    }

    ShoppingCartNumInfo shoppingCartNumInfo;

    /**
     * Fetches cart counts for the badge. Error and failure leave the dot as it was.
     */
    private void CheckShoppingCart() {
        RestClient.Builder().
                context(this).
                url("home/index/shoppingCart").
                success((s) -> {
                    shoppingCartNumInfo = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);

                    // The dot is hidden only when both the country and mall counts are "0"; any
                    // other value shows it.
                    if (shoppingCartNumInfo.getCountry().equals("0") && shoppingCartNumInfo.getMall().equals("0")) {
                        //购物车数量为0时隐藏红点
                        ivRed.setVisibility(View.GONE);
                    } else {
                        ivRed.setVisibility(View.VISIBLE);
                    }

                })
                .error((e) -> {
                })
                .failed((s) -> {
                })
                .build().post();
    }

    /**
     * Sends the same filters as getData but with page + 1, and appends the results instead of
     * replacing them.
     */
    private void getDataLoadmore() {
        RestClient.Builder().
                context(this).
                url("home/country/getList").
                param("destination_town_id", destination_town_id).
                param("town_id", "").
                param("lng", UserManager.getLongitude()).
                param("lat", UserManager.getLatitude()).
                param("keyword", keyword).
                param("checkin_date", checkin_date).
                param("checkout_date", checkout_date).
                param("cat_ids", cat_ids).
                param("sort_way", sort_way).
                param("filter_s", filter_s).
                param("page", (page + 1) + "").
                param("activity_id", activity_id).
                param("coupon_id", coupon_id).
                success((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    mStayBean = AppJsonUtil.getObject(s, StayBean.class);
                    List<StayBean.DatalistBean> datalistBeanList = mStayBean.getDatalist();
                    // An empty page ends load-more. A non-empty page appends, advances page and
                    // lets the next request fire.
                    if (datalistBeanList.size() > 0) {
                        mAdapter.addData(datalistBeanList);
                        page = page + 1;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .error((e) -> {
                    // On error or failure, page is left unchanged, so the next load-more retries
                    // the same page number.
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .failed((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdapter.loadMoreFail();
                })
                .build().post();
    }


    /**
     * Returns true when val equals some option val in section "0". getData uses it to tell a
     * preset price from a typed range that must go back into the price fields.
     */
    private boolean isPresetPrice(String val) {
        for (StayBean.FilterSectionBean section : filterSectionBeanList) {
            if (section.getSection_id().equals("0")) {
                for (StayBean.FilterSectionBean.OptionsBean option : section.getOptions()) {
                    if (val.equals(option.getVal())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a new full-screen bottom dialog on each call and keeps it in dateOption so its
     * listeners can dismiss it.
     */
    private void showDateOption() {
        dateOption = new BaseDialog.Builder(this)
                .setContentView(R.layout.date_option)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        //关闭
        dateOption.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateOption.dismiss();

            }
        });
        Ragdoll ragdoll = dateOption.getView(R.id.ragdoll);
        ragdoll.setOnDateSelected(new OnDateSelected() {
            @Override
            public void selected(Date startDate, Date endDate) {
                // Formats both dates as yyyy-MM-dd and takes the day count from
                // CalendarHelper.calcDayOffset. The dates and count are stored in the fields and
                // in UserManager, and the list is reloaded for the new range before the dialog
                // closes.
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                checkin_date = simple.format(startDate);
                checkout_date = simple.format(endDate);
                day = CalendarHelper.calcDayOffset(startDate, endDate) + "";
                tvInTime.setText(checkin_date.substring(5, checkin_date.length()));
                tvOutTime.setText(checkout_date.substring(5, checkout_date.length()));
                UserManager.setDay(CalendarHelper.calcDayOffset(startDate, endDate) + "");
                UserManager.setOutTime(checkout_date);
                UserManager.setInTime(checkin_date);
                getData();
                dateOption.dismiss();

            }

            @Override
            public void selected(Date single) {

            }
        });
    }

    /**
     * Called by StayAdapter with a goods position inside one list item. It opens that goods'
     * detail page with the current dates and day count.
     */
    @Override
    public void jump(BaseQuickAdapter adapter, int position, StayBean.DatalistBean datalistBean) {
        StayBean.DatalistBean.GoodsBean goodsBean = datalistBean.getGoods().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("gid", goodsBean.getGid());
        bundle.putString("day", day);
        bundle.putString("checkin_date", checkin_date);
        bundle.putString("checkout_date", checkout_date);
        startActivity(StayGoodsDetailsAty.class, bundle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.stay_list_aty;
    }
}
