/*
 * Shows a product list from home/mall/goodsList that can be sorted, filtered by stock and by area,
 * paged without end, and shown as full-width rows or a two-column grid, with a red dot for the
 * cart. All sort and filter choices are string fields that both getData and getDataLoadMore send,
 * so every handler changes those fields first and then calls getData, which always fetches page 1
 * and replaces the list; getDataLoadMore appends the next page. The area picker steps through
 * provinces, cities and towns with getAddressInfo, keeps each level in its own list, and records
 * the current level in areaType. The type field on each item, "1" or "2", makes the span lookup
 * give it one of two columns or the whole row.
 */
package altenix.com.yhh.ui.index.mall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.AddressAreaAdapter;
import altenix.com.yhh.adapter.GoodsScreenAdapter;
import altenix.com.yhh.adapter.ShopAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.ShopAllGoods;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.UserManager;

/**
 * 商品列表
 */
public class GoodsListAty extends BaseAty implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.screen)
    ConstraintLayout screen;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;//综合
    @BindView(R.id.iv_comprehensive_arrow)
    ImageView ivComprehensiveArrow;
    @BindView(R.id.tv_sales)
    TextView tvSales;//销量
    @BindView(R.id.iv_sales_sort)
    ImageView ivSalesSort;
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_list_type)
    ImageView ivListType;
    @BindView(R.id.iv_shop_classify)
    ImageView ivShopClassify;
    @BindView(R.id.tv_have)
    TextView tvHave;
    @BindView(R.id.tv_product_area)
    TextView tvProductArea;
    @BindView(R.id.iv_product_area)
    ImageView ivProductArea;
    private View mView;
    /**
     * True means each item is tagged type "2" and spans the full row; false tags items "1" so two
     * fit per row. Both fetch callbacks read it to tag the items they receive.
     */
    private boolean isList = true;//列表、网格type
    private ShopAdapter mAdapter;
    private PopupWindow popupWindow;
    private List<ShopAllGoods> mList;
    private List<String> mScreenList;
    private GoodsScreenAdapter goodsScreenAdapter;
    /**
     * Area picker popup; on each tap of the area tab it is passed back into showPopupWindow and
     * replaced by what that returns, and it is dismissed from the picker's own handlers.
     */
    CommonPopupWindow ProductPopWindow;
    private String cid = "";
    /**
     * Sort and filter codes sent as-is with every goods request. sale_num and price_sort use "0"
     * for off and "1" or "2" for the two directions shown by the top and bottom arrow icons;
     * clearParam resets the others when one sort tab is tapped.
     */
    private String compre = "1", sale_num = "0", price_sort = "0", has_stock = "0"/*是否有货*/;
    /**
     * Last page merged into the list; getData resets it to 1, and getDataLoadMore asks for page +
     * 1 and advances it only when that page had items.
     */
    private int page = 1;
    private String keyword = "";//搜索词
    private String activity_id = "";//活动ID
    private String coupon_id = "";
    private String store_id = "";//商铺id
    /**
     * new_goods and comment_sort are set by the comprehensive popup, where "2" turns an option on
     * and "0" off; they start empty until clearP or a pick sets them.
     */
    private String title = "";
    private String new_goods = "";
    private String comment_sort = "";
    /**
     * Goods list type from the launching intent, sent with every request and passed to
     * ShopAdapter; it is separate from the per-item type that drives the layout.
     */
    private String type = "1";
    ShoppingCartNumInfo shoppingCartNumInfo;
    /**
     * Shared by all three area levels: getChildView creates it, and getAddressInfo and the level
     * tabs swap its data.
     */
    AddressAreaAdapter addressAdapter;
    /*省*/
    List<AddressInfo> provinceInfo;
    /*城市*/
    List<AddressInfo> cityInfo;
    /*乡镇*/
    List<AddressInfo> townInfo;
    /*省id*/
    private String province_id = "";
    /*城市id*/
    private String city_id = "";
    /*城镇id*/
    private String town_id = "";
    /**
     * Level the area picker is showing: "1" provinces, "2" cities, "3" towns. Item clicks read it
     * to decide whether to drill down or apply the choice.
     */
    String areaType = "1";
    /**
     * Label placed on the area tab when a choice is applied.
     */
    String areaName = "";
    /**
     * Snapshot of province_id, city_id, town_id and areaName taken when the picker opens, restored
     * if the user taps the dimmed background to cancel.
     */
    private String[] lastArea;
    /**
     * Set while a next-page request is running and cleared in every callback, so repeated
     * load-more triggers don't request the same page twice.
     */
    private boolean loadingMore;
    /**
     * Whether an option was picked in the comprehensive popup; its dismiss listener reloads only
     * when this is false, so a pick doesn't fetch twice.
     */
    private boolean screenPicked;

    @Override
    public int getLayoutId() {
        return R.layout.goods_list_aty;
    }


    @Override
    public void initData() {
        // Extras are read only when the launching intent carries a bundle; otherwise every filter
        // keeps its empty default and type stays "1". A key missing from a bundle that is present
        // makes getStringExtra return null, which replaces the empty default.
        if (getIntent().getExtras() != null) {
            cid = getIntent().getStringExtra("cid");
            title = getIntent().getStringExtra("title");
            keyword = getIntent().getStringExtra("keyword");//搜索词
            activity_id = getIntent().getStringExtra("activity_id");//是否是活动商品
            coupon_id = getIntent().getStringExtra("coupon_id");//优惠券
            store_id = getIntent().getStringExtra("store_id");
            type = getIntent().getStringExtra("type");
            // The toolbar title is set only on this branch.
            initToolbar(mToolbar, title);
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataLoadMore();
                // finishLoadMore runs at once, so the spinner closes before the next page arrives;
                // loadingMore is what stops page requests from overlapping.
                refreshLayout.finishLoadMore();
            }
        });
        mList = new ArrayList<>();
        // The adapter and mList start as the same list object; getData later points mList at a new
        // list and hands that list to the adapter with setNewData.
        mAdapter = new ShopAdapter(mList, type);
        recyclerContent.setAdapter(mAdapter);
        int spanCount = 2;
        GridLayoutManager gLayoutManager = new GridLayoutManager(this, spanCount);
        //设置GridLayoutManager的span数
        gLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (position < mAdapter.getData().size()) {
                    if (mAdapter.getData().get(position).getType().equals("1")) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
                return 2;
            }
        });
        recyclerContent.setLayoutManager(gLayoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped goods, keyed by its gid.
                ShopAllGoods data = (ShopAllGoods) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", data.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
        // The area lists start empty; getChildView sees an empty provinceInfo and fetches
        // provinces the first time the area picker opens.
        provinceInfo = new ArrayList<>();
        cityInfo = new ArrayList<>();
        townInfo = new ArrayList<>();

    }

    @Override
    public void requestData() {
        // First load after initData; every getData callback hides the dialog again.
        showLoadingDialog();
        getData();
    }

    /**
     * Runs when a sort tab is tapped: it resets page, grays the other tabs and zeroes their codes.
     * The tapped tab's own code is kept so its handler can advance it from its current value: case
     * 0 keeps compre, case 2 keeps sale_num and case 3 keeps price_sort. Every case zeroes
     * has_stock, and cases 2 and 3 also zero compre.
     */
    private void clearParam(int type) {
        page = 1;
        switch (type) {
            case 0:
                tvHave.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvSales.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.text_black_gray));
                ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_grey));
                ivSalesSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_grey));
                sale_num = "0";
                price_sort = "0";
                has_stock = "0";
                break;
            case 2://销量
                tvComprehensive.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvHave.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.text_black_gray));
                ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_grey));
                ivComprehensiveArrow.setImageDrawable(getResources().getDrawable(R.drawable.iv_index_arrow_bot_grey));
                compre = "0";
                price_sort = "0";
                has_stock = "0";
                break;
            case 3://价格
                tvComprehensive.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvHave.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvSales.setTextColor(getResources().getColor(R.color.text_black_gray));
                ivComprehensiveArrow.setImageDrawable(getResources().getDrawable(R.drawable.iv_index_arrow_bot_grey));
                ivSalesSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_grey));
                sale_num = "0";
                has_stock = "0";
                compre = "0";
                break;

            default:
                break;
        }
    }

    /**
     * Turns off the new-first and rating-first options from the comprehensive popup, so a sales or
     * price sort is sent without them.
     */
    private void clearP() {
        new_goods = "0";
        comment_sort = "0";
    }

    @OnClick({R.id.iv_list_type, R.id.tv_sales, R.id.tv_price, R.id.tv_have,
            R.id.tv_comprehensive, R.id.iv_go_top, R.id.iv_shop_classify, R.id.tv_product_area, R.id.iv_shopping_cart})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The cart screen is opened with type "1".
            case R.id.iv_shopping_cart:

                Bundle data = new Bundle();
                data.putString("type", "1");
                startActivity(ShoppingCartAty.class, data);
                break;
            case R.id.iv_shop_classify:
                startActivity(GoodsClassifyAty.class, null);
                break;
            case R.id.iv_go_top:
                recyclerContent.scrollToPosition(0);
                break;
            case R.id.tv_product_area://产品
                // getChildView turns the area tab green when the popup's content is set up, and
                // this dismiss listener turns it gray again.
                ProductPopWindow = showPopupWindow(ProductPopWindow, R.layout.popwindow_goodlist_product_area, 1.0f, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, this);
                ProductPopWindow.showAsDropDown(screen);
                ProductPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvProductArea.setTextColor(getResources().getColor(R.color.text_black_gray));
                        ivProductArea.setImageResource(R.drawable.iv_index_arrow_bot_grey);
                    }
                });
                break;
            // Comprehensive resets the other sorts and opens the popup instead of fetching. The
            // reload comes either from picking an option or from closing the popup without one,
            // which is why screenPicked is cleared here.
            case R.id.tv_comprehensive://综合
                clearParam(0);
                screenPicked = false;
                tvComprehensive.setTextColor(getResources().getColor(R.color.subjectColor));
                ivComprehensiveArrow.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_bot_full_green));
                popupSearch();
                break;
            case R.id.tv_sales://销量

                clearParam(2);
                // Sales cycles its code: "0" goes to "1" with the top arrow, then "2" with the
                // bottom arrow, then back to "1", and tapping never returns it to "0". Example:
                // from a fresh state, three taps send 1, 2, 1. Tapping price zeroes sale_num, so
                // the next sales tap starts at 1 again.
                if (sale_num.equals("0")) {
                    sale_num = "1";
                    ivSalesSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_top));
                } else if (sale_num.equals("1")) {
                    sale_num = "2";
                    ivSalesSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_bot));
                } else if (sale_num.equals("2")) {
                    sale_num = "1";
                    ivSalesSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_top));
                }
                tvSales.setTextColor(getResources().getColor(R.color.subjectColor));
                clearP();
                showLoadingDialog();
                getData();
                break;
            case R.id.tv_price://价格
                clearParam(3);

                // Price follows the same cycle with price_sort; clearParam(3) keeps price_sort so
                // the cycle continues, and it zeroes sale_num.
                if (price_sort.equals("0")) {
                    price_sort = "1";
                    ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_top));
                } else if (price_sort.equals("1")) {
                    price_sort = "2";
                    ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_bot));
                } else if (price_sort.equals("2")) {
                    price_sort = "1";
                    ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_top));
                }
                tvPrice.setTextColor(getResources().getColor(R.color.subjectColor));
                clearP();
                showLoadingDialog();
                getData();
                break;
            // In-stock sets has_stock to "1" on top of the current sort and clears nothing;
            // tapping it again only reloads. It goes back to "0" only through clearParam when a
            // sort tab is tapped.
            case R.id.tv_have:
                tvHave.setTextColor(getResources().getColor(R.color.subjectColor));
                has_stock = "1";
                showLoadingDialog();
                getData();
                break;
            case R.id.iv_list_type://切换列表、网格
                // The layout toggle retags every loaded item so the span lookup works out new
                // widths after setNewData: going from rows to grid sets type "1", and the reverse
                // sets "2".
                if (isList) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setType("1");
                    }
                    mAdapter.setNewData(mList);
                    isList = false;
                    ivListType.setImageDrawable(getResources().getDrawable(R.drawable.iv_grid));
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setType("2");
                    }
                    mAdapter.setNewData(mList);
                    isList = true;
                    ivListType.setImageDrawable(getResources().getDrawable(R.drawable.iv_list));
                }
                break;

        }
    }

    /**
     * Fetches page 1 with every current filter and replaces the list; every sort, filter and area
     * handler ends here. The page param is always "1", whatever page holds.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsList")
                .param("page", "1")
                .param("cid", cid)
                .param("compre", compre)
                .param("sale_num", sale_num)
                .param("price_sort", price_sort)
                .param("has_stock", has_stock)
                .param("keyword", keyword)
                .param("activity_id", activity_id)
                .param("coupon_id", coupon_id)
                .param("sid", store_id)
                .param("new_goods", new_goods)
                .param("comment_sort", comment_sort)
                .param("type", type)
                .param("town_id", town_id)
                .param("province_id", province_id)
                .param("city_id", city_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Resets paging so the next load-more asks for page 2.
                    page = 1;
                    // The old list is cleared before mList is pointed at the newly parsed list,
                    // which the adapter then takes over.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, ShopAllGoods.class);
                    for (int i = 0; i < mList.size(); i++) {
                        // Items are tagged to match the current layout, so new data keeps the
                        // chosen row or grid look.
                        if (isList) {
                            mList.get(i).setType("2");
                            // count_down is taken as seconds and turned into an absolute end time
                            // in milliseconds. Example: "90" gives the current time plus 90,000
                            // ms. It must parse as a long, or parseLong throws.
                            mList.get(i).setEnd_time((Long.parseLong(mList.get(i).getCount_down()) * 1000) + System.currentTimeMillis());
                        } else {
                            mList.get(i).setType("1");
                            mList.get(i).setEnd_time((Long.parseLong(mList.get(i).getCount_down()) * 1000) + System.currentTimeMillis());
                        }
                    }
                    mAdapter.setNewData(mList);
                    // Load-more is enabled again for the new result set.
                    mAdapter.setEnableLoadMore(true);
                    // The empty view shows only when the whole first page came back empty.
                    if (mList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                })
                .failed(s -> {
                    // A failed response keeps the list already shown and switches to the content
                    // page; a transport error, below, switches to the error page instead.
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();
    }

    /**
     * Fetches the page after page with the same filters and appends it. Example: page is 1, so
     * page 2 is requested; if it has items they are appended and page becomes 2, and if it is
     * empty the adapter is told there is no more data. On failure or error page stays the same, so
     * the next trigger retries that page.
     */
    private void getDataLoadMore() {
        // Drops the call if a page request is already running.
        if (loadingMore)
            return;
        loadingMore = true;
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsList")
                .param("page", (page + 1) + "")
                .param("cid", cid)
                .param("keyword", keyword)
                .param("compre", compre)
                .param("sale_num", sale_num)
                .param("price_sort", price_sort)
                .param("has_stock", has_stock)
                .param("activity_id", activity_id)
                .param("coupon_id", coupon_id)
                .param("sid", store_id)
                .param("type", type)
                .param("new_goods", new_goods)
                .param("comment_sort", comment_sort)
                .param("town_id", town_id)
                .param("province_id", province_id)
                .param("city_id", city_id)
                .success(s -> {
                    // Cleared first in each callback so a later scroll can fetch again.
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                    List<ShopAllGoods> productClassifyInfo = AppJsonUtil.getArrayList(s, ShopAllGoods.class);
                    for (int i = 0; i < productClassifyInfo.size(); i++) {
                        if (isList) {
                            productClassifyInfo.get(i).setType("2");
                            productClassifyInfo.get(i).setEnd_time((Long.parseLong(productClassifyInfo.get(i).getCount_down()) * 1000) + System.currentTimeMillis());
                        } else {
                            productClassifyInfo.get(i).setType("1");
                            productClassifyInfo.get(i).setEnd_time((Long.parseLong(productClassifyInfo.get(i).getCount_down()) * 1000) + System.currentTimeMillis());
                        }
                    }
                    if (productClassifyInfo.size() > 0) {
                        mAdapter.addData(productClassifyInfo);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .failed(s -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();
    }

    /**
     * 综合筛选弹窗
     */
    private void popupSearch() {
        // Built once and reused: later taps only show it again below the sort bar, and the adapter
        // keeps the option it last highlighted.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(screen);
        } else {
            View view;
            mScreenList = new ArrayList<>();
            // Position 0 means new first and position 1 means rating first; the click handler
            // compares these strings, so the labels and the checks must match.
            mScreenList.add("新品优先");
            mScreenList.add("评价优先");
            goodsScreenAdapter = new GoodsScreenAdapter(R.layout.item_goods_screen_title, mScreenList);
            goodsScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String title = (String) adapter.getItem(position);
                    tvComprehensive.setText(title);
                    goodsScreenAdapter.setPosition(position);
                    goodsScreenAdapter.notifyDataSetChanged();
                    // Either option turns off the plain comprehensive code and sets one of
                    // new_goods or comment_sort to "2" and the other to "0".
                    compre = "0";
                    if (title.equals("新品优先"))
                    {
                        new_goods = "2";comment_sort = "0";
                    }
                    else if (title.equals("评价优先")) {
                        new_goods = "0";comment_sort = "2";
                    }
                    showLoadingDialog();
                    getData();
                    // screenPicked must be set before dismiss, because dismiss runs the listener
                    // below, which would otherwise fetch a second time.
                    screenPicked = true;
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(RecyclerView.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(MobSDK.getContext());
            view = inflater.inflate(R.layout.dialog_popup_goods_search, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(goodsScreenAdapter);
            popupWindow.setContentView(view);
            // A transparent background together with focusable and outside-touchable lets a tap
            // outside close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Closing without a pick still reloads, because clearParam(0) already changed the sort
            // fields when the tab was tapped.
            popupWindow.setOnDismissListener(() -> {
                if (!screenPicked) {
                    showLoadingDialog();
                    getData();
                }
            });
            popupWindow.showAsDropDown(screen);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popwindow_goodlist_product_area:
                tvProductArea.setTextColor(getResources().getColor(R.color.subjectColor));
                ivProductArea.setImageResource(R.drawable.iv_arrow_bot_full_green);
                areaType = "1";
                TextView tvProvince = view.findViewById(R.id.tv_province);
                View v_province = view.findViewById(R.id.v_province);
                TextView tvCity = view.findViewById(R.id.tv_city);
                View v_city = view.findViewById(R.id.v_city);
                TextView tvTown = view.findViewById(R.id.tv_town);
                View v_Town = view.findViewById(R.id.v_town);
                TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                // The adapter starts on the province list; getAddressInfo swaps in the list for
                // whichever level it loads.
                addressAdapter = new AddressAreaAdapter(R.layout.item_title, provinceInfo);
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsListAty.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(addressAdapter);
                // Starting level: if no provinces are held yet, they are loaded with an empty
                // parent id; a province without a city opens on its cities; a chosen city opens on
                // its towns. If provinces are held and nothing is chosen, none of these branches
                // run and the held provinces show as they are.
                if (provinceInfo.size() < 1) {
                    areaName = "全部";
                    areaType = "1";
                    getAddressInfo("", areaType);
                } else if (!TextUtils.isEmpty(province_id) && TextUtils.isEmpty(city_id)) {
                    areaType = "2";
                    tvProvince.setTextColor(getResources().getColor(R.color.text_black_gray));
                    v_province.setVisibility(View.INVISIBLE);
                    tvCity.setTextColor(getResources().getColor(R.color.text_black));
                    v_city.setVisibility(View.VISIBLE);
                    getAddressInfo(province_id, areaType);
                } else if (!TextUtils.isEmpty(city_id)) {
                    areaType = "3";
                    tvProvince.setTextColor(getResources().getColor(R.color.text_black_gray));
                    v_province.setVisibility(View.INVISIBLE);
                    tvTown.setTextColor(getResources().getColor(R.color.text_black));
                    v_Town.setVisibility(View.VISIBLE);
                    getAddressInfo(city_id, areaType);
                }

                // The snapshot is taken after the branch above, so it includes the "全部" name set
                // when provinces are first loaded.
                lastArea = new String[]{province_id, city_id, town_id, areaName};
                addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the tapped row stays checked.
                        AddressInfo addressInfo = (AddressInfo) adapter.getData().get(position);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            ((AddressInfo) adapter.getData().get(i)).setCheck(false);
                        }
                        addressInfo.setCheck(true);
                        // Row 0 is the "全部" entry that getAddressInfo puts first at every level,
                        // so it means no narrower choice. The ids below the current level are
                        // cleared, the label becomes the parent's name ("全部" at the top level),
                        // and the filter is applied at once.
                        if (position == 0) {
                            switch (areaType) {
                                case "1":
                                    province_id = "";
                                    city_id = "";
                                    town_id = "";
                                    areaName = "全部";
                                    break;
                                case "2":
                                    city_id = "";
                                    town_id = "";
                                    // Looks up the chosen province's title to use as the label; if
                                    // no entry matches, areaName keeps its last value.
                                    for (int i = 0; i < provinceInfo.size(); i++) {
                                        if (province_id.equals(provinceInfo.get(i).getCid())) {
                                            areaName = provinceInfo.get(i).getTitle();
                                        }
                                    }
                                    break;
                                case "3":
                                    town_id = "";
                                    for (int i = 0; i < cityInfo.size(); i++) {
                                        if (city_id.equals(cityInfo.get(i).getCid())) {
                                            areaName = cityInfo.get(i).getTitle();
                                        }
                                    }
                                    break;
                            }
                            tvProductArea.setText(areaName);
                            getData();
                            ProductPopWindow.dismiss();
                        } else {
                            // Any other row drills down: a province loads its cities and a city
                            // loads its towns, each clearing the ids below it. A town only records
                            // the choice and waits for the confirm button.
                            switch (areaType) {
                                case "1":
                                    areaType = "2";
                                    tvProvince.setTextColor(getResources().getColor(R.color.text_black_gray));
                                    v_province.setVisibility(View.INVISIBLE);
                                    tvCity.setTextColor(getResources().getColor(R.color.text_black));
                                    v_city.setVisibility(View.VISIBLE);
                                    province_id = addressInfo.getCid();
                                    city_id = "";
                                    town_id = "";
                                    getAddressInfo(province_id, areaType);
                                    areaName = addressInfo.getTitle();
                                    break;
                                case "2":
                                    areaType = "3";
                                    tvCity.setTextColor(getResources().getColor(R.color.text_black_gray));
                                    v_city.setVisibility(View.INVISIBLE);
                                    tvTown.setTextColor(getResources().getColor(R.color.text_black));
                                    v_Town.setVisibility(View.VISIBLE);
                                    city_id = addressInfo.getCid();
                                    town_id = "";
                                    getAddressInfo(city_id, areaType);
                                    areaName = addressInfo.getTitle();
                                    break;
                                case "3":
                                    town_id = addressInfo.getCid();
                                    // Redraws so the new check mark shows; the town list is not
                                    // fetched again.
                                    adapter.notifyDataSetChanged();
                                    areaName = addressInfo.getTitle();
                                    break;
                            }
                        }


                    }
                });
                // The level tabs switch the list to a level already held, with no request.
                // Province can always be reached; city and town need a parent chosen first, or a
                // toast asks for one.
                tvProvince.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        areaType = "1";
                        tvCity.setTextColor(getResources().getColor(R.color.text_black_gray));
                        v_city.setVisibility(View.INVISIBLE);
                        tvTown.setTextColor(getResources().getColor(R.color.text_black_gray));
                        v_Town.setVisibility(View.INVISIBLE);
                        tvProvince.setTextColor(getResources().getColor(R.color.text_black));
                        v_province.setVisibility(View.VISIBLE);
                        addressAdapter.setNewData(provinceInfo);
                    }
                });
                tvCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(province_id)) {
                            areaType = "2";
                            tvCity.setTextColor(getResources().getColor(R.color.text_black));
                            v_city.setVisibility(View.VISIBLE);
                            tvTown.setTextColor(getResources().getColor(R.color.text_black_gray));
                            v_Town.setVisibility(View.INVISIBLE);
                            tvProvince.setTextColor(getResources().getColor(R.color.text_black_gray));
                            v_province.setVisibility(View.INVISIBLE);
                            // Shows the cities last loaded, which belong to the province most
                            // recently drilled into.
                            addressAdapter.setNewData(cityInfo);
                        } else
                            showToast("请选择省份");
                    }
                });

                tvTown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(city_id)) {
                            areaType = "3";
                            tvCity.setTextColor(getResources().getColor(R.color.text_black_gray));
                            v_city.setVisibility(View.INVISIBLE);
                            tvTown.setTextColor(getResources().getColor(R.color.text_black));
                            v_Town.setVisibility(View.VISIBLE);
                            tvProvince.setTextColor(getResources().getColor(R.color.text_black_gray));
                            v_province.setVisibility(View.INVISIBLE);
                            addressAdapter.setNewData(townInfo);
                        } else
                            showToast("请选择城市");
                    }
                });
                // Confirm applies whatever level was reached, using the name of the last tapped
                // row as the label.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvProductArea.setText(areaName);
                        getData();
                        ProductPopWindow.dismiss();
                    }
                });
                // Tapping the dimmed background cancels: the ids and the label go back to the
                // snapshot taken on open, so choices made while browsing are dropped.
                view.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        province_id = lastArea[0];
                        city_id = lastArea[1];
                        town_id = lastArea[2];
                        areaName = lastArea[3];
                        if (ProductPopWindow != null)
                            ProductPopWindow.dismiss();
                    }
                });
                break;
        }

    }

    /**
     * Loads the children of fid ("" for the top level) and rebuilds the list for the given level;
     * type here is the area level, not the goods type field. Each list gets a "全部" entry with an
     * empty cid first, then the rows matching that level's current id are checked, and the adapter
     * is switched to the list.
     */
    private void getAddressInfo(String fid, String type) {
        RestClient.Builder()
                .context(MobSDK.getContext())
                .url("home/users/cityArr")
                .param("fid", fid)
                .success(result -> {
                    switch (type) {
                        case "1":
                            provinceInfo.clear();
                            AddressInfo addressinfo = new AddressInfo();
                            addressinfo.setCid("");
                            addressinfo.setTitle("全部");
                            addressinfo.setCheck(false);
                            provinceInfo.add(addressinfo);
                            provinceInfo.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
                            int filterSize = 0;
                            for (int i = 0; i < provinceInfo.size(); i++) {
                                // With no province chosen, province_id is "" and matches the "全部"
                                // entry, so that entry is checked. Any single match clears
                                // city_id, whether it is "全部" or the chosen province.
                                if (province_id.equals(provinceInfo.get(i).getCid())) {
                                    provinceInfo.get(i).setCheck(true);
                                    filterSize++;
                                }
                            }
                            if (filterSize == 1)
                                city_id = "";
                            addressAdapter.setNewData(provinceInfo);
                            break;
                        case "2":
                            cityInfo.clear();
                            AddressInfo addressinfo2 = new AddressInfo();
                            addressinfo2.setCid("");
                            addressinfo2.setTitle("全部");
                            addressinfo2.setCheck(false);
                            cityInfo.add(addressinfo2);
                            cityInfo.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
                            int filterSize1 = 0;
                            for (int i = 0; i < cityInfo.size(); i++) {
                                // The same rule one level down: a single match on city_id clears
                                // town_id.
                                if (city_id.equals(cityInfo.get(i).getCid())) {
                                    cityInfo.get(i).setCheck(true);
                                    filterSize1++;
                                }
                            }
                            if (filterSize1 == 1)
                                town_id = "";
                            addressAdapter.setNewData(cityInfo);
                            break;
                        case "3":
                            townInfo.clear();
                            AddressInfo addressinfo3 = new AddressInfo();
                            addressinfo3.setCid("");
                            addressinfo3.setTitle("全部");
                            addressinfo3.setCheck(false);
                            townInfo.add(addressinfo3);
                            townInfo.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
                            // Towns are only marked; no level sits below them.
                            for (int i = 0; i < townInfo.size(); i++) {
                                if (town_id.equals(townInfo.get(i).getCid())) {
                                    townInfo.get(i).setCheck(true);
                                }
                            }
                            addressAdapter.setNewData(townInfo);
                            break;
                    }

                })
                .error(e -> {
                    // An error shows its message and closes the picker; a failed response closes
                    // it without a message.
                    showToast(e.getMessage());
                    if (ProductPopWindow != null)
                        ProductPopWindow.dismiss();
                })
                .failed(s -> {
                    if (ProductPopWindow != null)
                        ProductPopWindow.dismiss();
                })
                .build().post();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.isLogin())
            CheckShoppingCart();
    }

    /**
     * The red dot is hidden only when both the country and mall counts are the string "0"; any
     * other value shows it. Errors and failures are ignored, so the dot keeps its previous state.
     */
    private void CheckShoppingCart() {

        RestClient.Builder()
                .context(this)
                .url("home/index/shoppingCart")
                .success(s -> {

                    shoppingCartNumInfo = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    if (shoppingCartNumInfo.getCountry().equals("0") && shoppingCartNumInfo.getMall().equals("0")) {
                        ivRed.setVisibility(View.GONE);
                    } else {
                        ivRed.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {
                })
                .failed(s -> {
                })
                .build().post();
    }
}
