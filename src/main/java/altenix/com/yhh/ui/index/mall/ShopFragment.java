/*
 * Shows one store's goods in a paged RecyclerView that can switch between one item per row and two
 * per row, and can be sorted or filtered from a bar of controls. initData reads the store id, then
 * sets up the adapter, a two-span grid whose span sizes depend on each item's type, load-more, and
 * item clicks. requestData and every sort click call getData, which always reloads page 1.
 * Scrolling calls getDataLoadMore, which appends the next page. The handlers share the filter
 * strings, page, isList and mList, and both request methods read them when they build their
 * parameters.
 */
package altenix.com.yhh.ui.index.mall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.GoodsScreenAdapter;
import altenix.com.yhh.adapter.ShopAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShopAllGoods;

public class ShopFragment extends BaseFgt {


    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.iv_comprehensive_arrow)
    ImageView ivComprehensiveArrow;
    @BindView(R.id.tv_have)
    TextView tvHave;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales_sort)
    ImageView ivSalesSort;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_list_type)
    ImageView ivListType;
    @BindView(R.id.screen)
    ConstraintLayout screen;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * These are the two option labels of the "comprehensive" dropdown; they are created the first
     * time the popup is built.
     */
    private List<String> mScreenList;
    private GoodsScreenAdapter goodsScreenAdapter;

    private ShopAdapter mAdapter;
    private List<ShopAllGoods> mList;

    /**
     * cid, keyword, activity_id and coupon_id are never reassigned in this class, so every request
     * sends their initial values.
     */
    private String cid = "";
    private String store_id = "";
    /**
     * The sort fields are sent as string parameters. compre starts selected. sale_num and
     * price_sort use "0" for off, then cycle "1", "2", "1" on repeated clicks.
     */
    private String compre = "1";
    private String sale_num = "0";
    private String price_sort = "0";
    private String has_stock = "0";

    /**
     * page is the last page that was loaded. loadingMore blocks overlapping load-more requests.
     * isList chooses the item type given to loaded items: "2" (full width) when true, "1" (half
     * width) when false.
     */
    private int page = 1;
    private boolean loadingMore;
    private boolean isList = true;

    private String keyword = "";
    private String activity_id = ""; //活动id
    private String coupon_id = "";
    private String new_goods = "";
    private String comment_sort = "";


    @Override
    public int getLayoutId() {
        return R.layout.shop_fgt;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // If no arguments are passed, store_id keeps its initial value and is sent as the
            // "sid" parameter.
            store_id = getArguments().getString("store_id");
        }
        mList = new ArrayList<>();
        mAdapter = new ShopAdapter(mList, "1");
        recyclerContent.setAdapter(mAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerContent.setLayoutManager(manager);

        // An item with type "1" takes one of the two spans, so two such items share a row. Any
        // other type takes both spans. Positions past the data, such as a load-more footer, take
        // one span.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < mAdapter.getData().size()) {
                    if (mAdapter.getData().get(position).getType().equals("1")) {
                        return 1;
                    }
                    return 2;
                } else {
                    return 1;
                }
            }
        });


        // The loadingMore flag keeps a second request from starting while one is in flight, and it
        // is cleared in every callback of getDataLoadMore. finishLoadMore is called at once, so
        // the footer animation stops before the request returns.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loadingMore) {
                    loadingMore = true;
                    getDataLoadMore();
                }
                refreshLayout.finishLoadMore();
            }
        });

        // Opens the goods detail screen with the tapped item's gid and a fixed type of "1".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopAllGoods bean = (ShopAllGoods) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", bean.getGid());
                bundle.putString("type", "1");
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });

    }

    @Override
    public void requestData() {
        // The dialog shown here is hidden in every callback of getData.
        showLoadingDialog();
        getData();
    }


    /**
     * 清空高级搜索界面的状态
     */
    private void clearP() {
        // Sets both advanced-search flags to "0". Before any sort click they are still the initial
        // empty strings, so the first request sends empty values and later ones send "0".
        new_goods = "0";
        comment_sort = "0";
    }

    private void clearParam(int type) {
        // Resets paging, greys the controls that are not selected, and resets their parameters.
        // type 0 keeps comprehensive, 1 keeps sales and 2 keeps price. The kept control's own
        // value is left unchanged, so its caller can cycle it.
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
            case 1:
                tvComprehensive.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvHave.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.text_black_gray));
                ivSort.setImageDrawable(getResources().getDrawable(R.drawable.iv_sort_grey));
                ivComprehensiveArrow.setImageDrawable(getResources().getDrawable(R.drawable.iv_index_arrow_bot_grey));
                compre = "0";
                price_sort = "0";
                has_stock = "0";

                break;
            case 2:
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

    @OnClick({R.id.tv_comprehensive, R.id.tv_have, R.id.iv_list_type, R.id.tv_price, R.id.tv_sales})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_comprehensive:
                // Selecting comprehensive resets the other sorts, sets compre to "1", clears the
                // advanced flags, reloads, and opens the dropdown. Picking an option in the
                // dropdown then changes compre again.
                clearParam(0);
                tvComprehensive.setTextColor(getResources().getColor(R.color.subjectColor));
                ivComprehensiveArrow.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_bot_full_green));
                compre = "1";
                clearP();
                showLoadingDialog();
                getData();
                popupSearch();
                break;
            case R.id.tv_have:

                // The in-stock filter does not call clearParam, so has_stock "1" is added on top
                // of the current sort. Only another sort click sets it back to "0".
                tvHave.setTextColor(getResources().getColor(R.color.subjectColor));
                has_stock = "1";
                showLoadingDialog();
                getData();

                break;
            case R.id.tv_price:
                clearParam(2);
                // clearParam(2) leaves price_sort unchanged, so clicks cycle 0 to 1 (up icon), 1
                // to 2 (down icon), then 2 back to 1. A sales or comprehensive click sets it to
                // "0", so the next price click starts again at ascending.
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
            case R.id.tv_sales:

                clearParam(1);
                // Sales cycles the same way as price; clearParam(1) keeps sale_num, so repeated
                // clicks alternate between "1" and "2".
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
            case R.id.iv_list_type:

                // Retypes every item in mList and resets the adapter's data, so the span lookup
                // lays the items out again. For example, in list mode each item becomes type "1"
                // and takes one span, so two items share a row.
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
            default:
                break;
        }
    }

    /**
     * Always asks for page 1, whatever page holds, and the success handler replaces the whole
     * list. This is why each sort change starts from the top.
     */
    private void getData() {
        RestClient
                .Builder()
                .context(getContext())
                .param("page", "1")
                .url("home/mall/goodsList")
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
                .param("type", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    // mList is reassigned to the newly parsed list, and that list is what
                    // setNewData receives below, so the layout toggle later retypes the same
                    // objects.
                    mList = AppJsonUtil.getArrayList(s, ShopAllGoods.class);
                    for (int i = 0; i < mList.size(); i++) {
                        if (isList) {
                            mList.get(i).setType("2");
                            // end_time is an absolute moment in milliseconds: for count_down "90"
                            // at current time T it becomes T + 90000. A count_down that is null or
                            // not a number makes parseLong throw.
                            mList.get(i).setEnd_time(
                                    (Long.parseLong(mList.get(i).getCount_down()) * 1000)
                                            +
                                            System.currentTimeMillis());
                        } else {
                            mList.get(i).setType("1");
                            mList.get(i).setEnd_time(
                                    (Long.parseLong(mList.get(i).getCount_down()) * 1000)
                                            +
                                            System.currentTimeMillis());
                        }
                    }
                    mAdapter.setNewData(mList);
                    mAdapter.setEnableLoadMore(true);
                }).failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();
    }

    private void getDataLoadMore() {
        // Requests page + 1 with the same filters as getData. page only advances once a non-empty
        // result arrives, so a failed or errored request retries the same page next time.
        RestClient
                .Builder()
                .context(getContext())
                .url("home/mall/goodsList")
                .param("page", page + 1 + "")
                .param("cid", cid)
                .param("keyword", keyword)
                .param("compre", compre)
                .param("sale_num", sale_num)
                .param("price_sort", price_sort)
                .param("has_stock", has_stock)
                .param("activity_id", activity_id)
                .param("coupon_id", coupon_id)
                .param("sid", store_id)
                .param("new_goods", new_goods)
                .param("comment_sort", comment_sort)
                .param("type", "1")
                .success(s -> {
                    // Cleared first in every callback so that the next scroll to the bottom can
                    // start another request.
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                    List<ShopAllGoods> list = AppJsonUtil.getArrayList(s, ShopAllGoods.class);
                    for (int i = 0; i < list.size(); i++) {
                        if (isList) {
                            list.get(i).setType("2");
                            list.get(i).setEnd_time(
                                    (Long.parseLong(list.get(i).getCount_down()) * 1000)
                                            +
                                            System.currentTimeMillis());
                        } else {
                            list.get(i).setType("1");
                            list.get(i).setEnd_time(
                                    (Long.parseLong(list.get(i).getCount_down()) * 1000)
                                            +
                                            System.currentTimeMillis());
                        }
                    }
                    // An empty page means the end of the data. For example, with page 2 loaded, an
                    // empty page 3 shows the "已加载到底部" toast, calls loadMoreEnd, and leaves page at
                    // 2.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        Toast.makeText(getContext(), "已加载到底部", Toast.LENGTH_SHORT).show();
                        mAdapter.loadMoreEnd();
                    }
                }).failed(s -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();
                }).error(e -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showErrorPage();
                }).build().post();
    }


    /**
     * Built on the first comprehensive click and reused after that, so the option list and its
     * selected position persist.
     */
    private PopupWindow popupWindow;

    private void popupSearch() {
        // A popup that already exists is only shown again under the filter bar, without being
        // rebuilt.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(screen);
        } else {
            mScreenList = new ArrayList<>();
            mScreenList.add("新品优先");
            mScreenList.add("评价优先");

            goodsScreenAdapter = new GoodsScreenAdapter(R.layout.item_goods_screen_title, mScreenList);
            goodsScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Puts the chosen label on the comprehensive tab, highlights that row, and
                    // clears compre. It then sets whichever of new_goods or comment_sort matches
                    // the label to "2" and the other to "0", reloads, and closes the popup.
                    String result = (String) adapter.getItem(position);
                    tvComprehensive.setText(result);
                    goodsScreenAdapter.setPosition(position);
                    goodsScreenAdapter.notifyDataSetChanged();
                    compre = "0";
                    if (result.equals("新品优先")) {
                        new_goods = "2";
                        comment_sort = "0";
                    } else if (result.equals("评价优先")) {
                        new_goods = "0";
                        comment_sort = "2";
                    }
                    showLoadingDialog();
                    getData();
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_popup_goods_search, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            recyclerView.setAdapter(goodsScreenAdapter);
            popupWindow.setContentView(view);
            // A background drawable, together with focus and outside-touchable, lets a tap outside
            // the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(screen);
        }
    }
}
