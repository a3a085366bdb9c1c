/*
 * Shows the user's saved shops and goods in a two-column list that loads page by page from
 * home/users/myCollection. The list is filtered by the fields type (shop or goods tab), store_type
 * (picked from a drop-down) and an optional date picked in a time dialog. getData always reloads
 * page 1 and replaces the list, while getDataLoadmore appends the next page. Both read the same
 * filter fields, so every filter change is a field write followed by getData. An edit mode toggled
 * from tvMenu reveals a bottom bar; cancle sends the checked items to
 * home/users/myCollectionDelete, and each successful reload leaves edit mode and clears the
 * all-check state.
 */
package altenix.com.yhh.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MyCollectionAdapter;
import altenix.com.yhh.adapter.SearchAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyCollection;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

public class MyCollectionAty extends BaseAty {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Rows shown by mAdapter. getData replaces this reference with the parsed response and passes
     * that same list to setNewData, so the check and edit loops over it act on the adapter's rows,
     * and pages appended by addData land in it too.
     */
    private List<MyCollection> mList;
    private MyCollectionAdapter mAdapter;

    private int mPosition = 0;

    private String type = "2";  //1商品收藏 2店铺收藏
    private String store_type = "2";  //  1 商城 2 乡村
    /**
     * Sent with lat on every list request; neither is assigned anywhere here, so both stay empty
     * strings.
     */
    private String lng = "";
    /**
     * Date filter in yyyy-MM-dd form, set by showTimeDialog. It is empty until a date is chosen,
     * is cleared again only by pull-to-refresh, and is kept across tab and store-type changes.
     */
    private String time = "";

    private SearchAdapter adapter;
    private PopupWindow popupWindow;
    private List<String> searchList;

    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.tv_calc_delete)
    TextView tvCalcDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of the last page merged into the list; getData resets it to 1, and getDataLoadmore
     * raises it only after a non-empty page arrives.
     */
    private int page = 1;
    private String lat = "";

    /**
     * Mirrors the image on ivAllCheck: every path that changes one changes the other, and tab
     * changes, deletes and reloads reset both to unchecked.
     */
    boolean isAllCheck;

    @Override
    public int getLayoutId() {
        return R.layout.my_collection_aty;
    }

    @Override
    public void initData() {
        // The listener below picks type by comparing the tab's label text, so the shop label here
        // must match the string tested in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("店铺收藏"));
        tabLayout.addTab(tabLayout.newTab().setText("商品收藏"));



        // Clearing time drops the date filter before the reload; finishRefresh(2000) closes the
        // header after two seconds whatever the request's outcome.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshLayout1.finishRefresh(2000);
            time = "";
            getData();
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                // Any tab whose label is not the shop label falls to goods, type "1". The reload
                // starts before the edit UI is reset here, and getData's success resets that UI
                // again.
                if (tab.getText().equals("店铺收藏")){
                    type = "2";
                    getData();
                }else {
                    type = "1";
                    getData();
                }
                tvMenu.setText("编辑");
                ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                isAllCheck = false;
                rlBot.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        mList = new ArrayList<>();
        mAdapter = new MyCollectionAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // collect_type picks the screen. "1" and "3" open a goods page by gid; "2" and "4"
                // open a shop by its store id, and the "4" shop also gets a one-night stay from
                // today to tomorrow. Other values do nothing.
                MyCollection myCollection = (MyCollection) adapter.getItem(position);
                switch (myCollection.getCollect_type()) {
                    case "1":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("gid", myCollection.getGid());
                        startActivity(GoodsDetailsAty.class, bundle1);
                        break;
                    case "2":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("sid", myCollection.getStore_id());
                        startActivity(ShopAty.class, bundle2);
                        break;
                    case "3":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("gid", myCollection.getGid());
                        startActivity(StayGoodsDetailsAty.class, bundle3);
                        break;
                    case "4":
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("store_id", myCollection.getStore_id());
                        bundle4.putString("day", "1");
                        bundle4.putString("checkin_date", new CalendarHelper().getFormatToday());
                        bundle4.putString("checkout_date", new CalendarHelper().getFormatTomorrow());
                        startActivity(StayShopAty.class, bundle4);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // 商品类收藏（1、3）占一列，其余占整行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Log.e("zzzz", "i的值" + position + " list" + mAdapter.getData().size());
                // Positions past the data, such as the load-more footer or the empty view, take
                // the whole row. collect_type must be numeric text or Integer.valueOf throws.
                // Example: types 1, 3, 2 put the first two side by side and the third on its own
                // row.
                if (position < mAdapter.getData().size()) {
                    if (Integer.valueOf(mAdapter.getData().get(position).getCollect_type()) == 3)
                        return 1;
                    else if (Integer.valueOf(mAdapter.getData().get(position).getCollect_type()) == 1)
                        return 1;
                    else
                        return 2;
                } else
                    return 2;

            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter calls this when the list is scrolled to its end while loading more is
        // enabled; getData re-enables it after each reload.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadmore();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()){
                    case R.id.iv_check:

                        // Indexes mList by adapter position, which works because mList is the
                        // adapter's own data list. Unchecking any item clears the all-check.
                        // Checking one scans every item and sets the all-check only if none is
                        // left unchecked: with three items and two checked, checking the third
                        // turns it on.
                        if (mList.get(position).isCheck()) {
                            mList.get(position).setCheck(false);
                            ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                            isAllCheck = false;
                        } else {
                            mList.get(position).setCheck(true);
                            boolean bool = true;
                            for (MyCollection data : mList) {
                                if (!data.isCheck()) {
                                    bool = false;
                                }
                            }
                            if (bool) {
                                ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_check));
                                isAllCheck = true;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        // Shown by the adapter while its data is empty, such as when a filter matches nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    public void requestData() {
        // The dialog is hidden again in every callback of getData.
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.iv_all_check, R.id.tv_all_check, R.id.tv_search, R.id.tv_time, R.id.tv_calc_delete})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // tv_all_check and iv_all_check share one toggle, which flips isAllCheck and gives
            // every loaded item the new check state.
            case R.id.tv_all_check:
            case R.id.iv_all_check:
                if (isAllCheck){
                    ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                    isAllCheck = false;
                    for (MyCollection myCollection : mList){
                        myCollection.setCheck(false);
                    }
                }else {
                    isAllCheck = true;
                    ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_check));
                    for (MyCollection myCollection : mList){
                        myCollection.setCheck(true);
                    }
                }

                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_calc_delete:
                cancle();
                break;
            case R.id.tv_menu:
                // Edit mode is tracked only through tvMenu's text. Entering it calls setShow(true)
                // on every loaded item and reveals rlBot, which holds the all-check and delete
                // controls; leaving it reverses both.
                if (tvMenu.getText().equals("编辑")) {
                    tvMenu.setText("完成");
                    for (MyCollection myCollection : mList){
                        myCollection.setShow(true);
                    }
                    rlBot.setVisibility(View.VISIBLE);
                } else {
                    tvMenu.setText("编辑");
                    rlBot.setVisibility(View.GONE);
                    for (MyCollection myCollection : mList){
                        myCollection.setShow(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search:
                popupSearch();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
        }
    }

    private void showTimeDialog() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes the filter, and page 1 is reloaded with it.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = simpleDateFormat.format(date);
                getData();
            }
        });
        // The boolean array enables only the year, month and day wheels, so no time of day reaches
        // the filter string.
        timePickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(14)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.subjectColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.subjectColor))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//各列单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    private void cancle() {
        // Collects the checked items as a comma list with a trailing comma: gid on the goods tab,
        // store_id on the shop tab. For example, goods with gids 7 and 9 give "7,9,". Any other
        // type value adds nothing.
        StringBuffer sb = new StringBuffer();
            for (MyCollection myCollection : mList) {
                if (myCollection.isCheck()) {
                    switch (type) {
                        case "1":
                            sb.append(myCollection.getGid() + ",");
                            break;
                        case "2":
                            sb.append(myCollection.getStore_id() + ",");
                            break;
                    }
                }
            }
        // With nothing checked the buffer stays empty, so a hint is shown and no request is sent.
        if (TextUtils.isEmpty(sb.toString())) {
            showHintToast("请选择");
            return;
        }
        RestClient.Builder()
                .url("home/users/myCollectionDelete")
                .context(this)
                .param("type", type)
                .param("store_type", store_type)
                .param("ids", sb.toString())
                .success(s -> {
                    // On success the list reloads from page 1 and edit mode is left; no checks
                    // survive, because the reload replaces every item.
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    getData();
                    rlBot.setVisibility(View.GONE);
                    isAllCheck = false;
                    tvMenu.setText("编辑");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();

    }

    private void popupSearch() {
        // A new popup and adapter are built on each tap. The two labels are matched by text in the
        // click handler below, so the strings must agree.
        searchList = new ArrayList<>();
        searchList.add("美丽乡村");
        searchList.add("精品商城");
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_popup_search, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(R.layout.item_search, searchList, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String childName = MyCollectionAty.this.adapter.getItem(position);
                // "美丽乡村" selects store_type "2" and "精品商城" selects "1". An unknown label keeps the
                // current value but still resets edit mode and reloads.
                switch (childName) {
                    case "美丽乡村":
                        store_type = "2";
                        break;
                    case "精品商城":
                        store_type = "1";
                        break;
                }
                ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                isAllCheck = false;
                tvMenu.setText("编辑");
                rlBot.setVisibility(View.GONE);
                tvSearch.setText(childName);
                getData();
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        popupWindow.setContentView(view);
        // Setting a background drawable with outside touch lets a tap outside the popup dismiss
        // it; being focusable lets the popup take the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tvSearch);
    }

    /**
     * Always asks for page 1 with the current filters. On success it discards all loaded rows and
     * their check state, and resets paging and edit mode.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myCollection")
                .param("type", type)
                .param("store_type", store_type)
                .param("lng", lng)
                .param("time", time)
                .param("lat", lat)
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    // mList is rebound to the parsed list rather than filled, so setNewData gives
                    // the adapter that same list.
                    mList = AppJsonUtil.getArrayList(s, MyCollection.class);
                    mAdapter.setNewData(mList);
                    // loadMoreEnd in getDataLoadmore marks the end of paging; this lets a fresh
                    // list page again.
                    mAdapter.setEnableLoadMore(true);
                    tvMenu.setText("编辑");
                    rlBot.setVisibility(View.GONE);
                    ivAllCheck.setImageDrawable(getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                    isAllCheck = false;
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

    /**
     * Requests page + 1. page advances only when rows come back, so after a failure the same page
     * is asked for again. Example: with page at 1 it sends "2", and if rows arrive page becomes 2.
     */
    private void getDataLoadmore() {
        RestClient.Builder()
                .context(this)
                .url("home/users/myCollection")
                .param("type", type)
                .param("store_type", store_type)
                .param("lng", lng)
                .param("time", time)
                .param("lat", lat)
                .param("page", (page + 1) + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // This local list shadows the field; addData appends its rows to the adapter's
                    // data, which is the same list as mList.
                    List<MyCollection> mList = AppJsonUtil.getArrayList(s, MyCollection.class);
                    if (mList.size() > 0) {
                        mAdapter.addData(mList);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty page means there is no more data and stops further load-more
                        // requests.
                        mAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }
}
