/*
 * Shows the user's cart as a list of stores, each holding goods, and lets the user check goods,
 * check whole stores or check everything, then either check out or delete. Check flags live on the
 * store and goods beans in mList. Each path that changes them recomputes the store flags, the
 * all-check icon and isAllCheck, redraws the adapter, then calls totalPrice, which sums the
 * checked goods and writes the count onto the bottom button. The bottom button checks out or
 * deletes depending on the label menuClick last gave it. Each successful load from getData
 * replaces the list and resets the all-check state to off.
 */
package altenix.com.yhh.ui.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralShoppingCartAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.RuralShoppingCart;
import altenix.com.yhh.ui.index.rural.stay.StayOrderAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.utils.ObservableManager;
import altenix.com.yhh.utils.UserManager;

public class RuralShoppingCartFragment extends BaseFgt {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_calc_delete)
    TextView tvCalcDelete;
    @BindView(R.id.tv_cancel_invalid)
    TextView tvCancelInvalid;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept in step with the all-check icon: isAllCheck() flips it, the check-recount paths
     * recompute it, and each successful load resets it to false.
     */
    private boolean isAllCheck;

    private RuralShoppingCartAdapter mAdapter;

    /**
     * Replaced by a new list on each successful load, not only cleared. The lambdas read this
     * field, so they see the new list.
     */
    private List<RuralShoppingCart> mList;

    /**
     * Number of checked goods across all stores, set by totalPrice. menuClick reuses it to rebuild
     * the checkout label when leaving edit mode.
     */
    int checkedCount;

    @Override
    public void initData() {
        /*刷新*/
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // Ends the pull animation after 2000 ms, whatever the request below returns.
            refreshLayout.finishRefresh(2000);
            requestData();
        });

        // Must exist before the first totalPrice call, which happens when a load succeeds.
        df = new DecimalFormat("0.00");
        mList = new ArrayList<>();

        // The adapter calls back with action 1 to change a quantity, where type gives the
        // direction, and with action 2 after a check change inside a store.
        mAdapter = new RuralShoppingCartAdapter(R.layout.item_rural_shopping_cart_fgt, mList, (item, type, action) -> {
            switch (action) {
                case 1://数量
                    incOrDecNum((RuralShoppingCart.GoodslistBean) item, type);
                    break;

                case 2://全选
                    // The two per-store counters are reset for each store, but incompleteCartCount
                    // runs across all stores. For a store whose goods have allow_buy "1", "1" and
                    // "2", with both "1" goods checked, the counts are unchecked 0 and allowed 2,
                    // so the store becomes checked.
                    int uncheckedCount = 0;
                    int allowedCount = 0;
                    int incompleteCartCount = 0;
                    for (RuralShoppingCart cart : mList) {
                        uncheckedCount = 0;
                        allowedCount = 0;
                        for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                            if (bean.getAllow_buy().equals("1")) {
                                allowedCount++;
                            }
                            if (!bean.isCheck()) {
                                if (bean.getAllow_buy().equals("1")) {
                                    uncheckedCount++;
                                }
                            }
                        }

                        if (uncheckedCount == 0 && allowedCount != 0) {
                            cart.setCheck(true);
                        } else if (uncheckedCount != 0 && allowedCount != 0) {
                            cart.setCheck(false);
                            ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                            incompleteCartCount++;
                            isAllCheck = false;
                        } else {
                            cart.setCheck(false);
                        }
                    }
                    // Also true for an empty list, which turns the all-check icon on.
                    if (incompleteCartCount == 0) {
                        ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_check));
                        isAllCheck = true;
                    }

                    mAdapter.notifyDataSetChanged();

                    totalPrice();
                    break;

                default:
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RuralShoppingCart item = (RuralShoppingCart) adapter.getItem(position);
                switch (view.getId()) {
                    // Tapping the store name opens that store's page, passing its store_id.
                    case R.id.rl_shop_name:
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", item.getStore_id());
                        startActivity(StayShopAty.class, bundle);
                        break;
                    case R.id.iv_check:
                        // Unchecking a store clears every good in it, including goods that cannot
                        // be bought. Checking a store marks only goods whose allow_buy is "1", and
                        // the store flag is set true even when there are none.
                        if (item.isCheck()) {
                            for (RuralShoppingCart.GoodslistBean bean : mList.get(position).getGoodslist()) {
                                bean.setCheck(false);
                            }
                            mList.get(position).setCheck(false);
                        } else {
                            for (RuralShoppingCart.GoodslistBean bean : mList.get(position).getGoodslist()) {
                                if (bean.getAllow_buy().equals("1")) {
                                    bean.setCheck(true);
                                }
                            }
                            mList.get(position).setCheck(true);
                        }


                        // Stores without any goods whose allow_buy is "1" are skipped in this
                        // count, so a cart made only of such stores shows the all-check icon.
                        int uncheckedCartCount = 0;
                        int allowedCount = 0;
                        for (RuralShoppingCart cart : mList) {
                            allowedCount = 0;
                            for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                                if (bean.getAllow_buy().equals("1")) {
                                    allowedCount++;
                                }
                            }
                            if (!cart.isCheck()) {
                                if (allowedCount != 0) {
                                    uncheckedCartCount++;
                                }
                            }
                        }
                        if (uncheckedCartCount == 0) {
                            ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_check));
                            isAllCheck = true;
                        } else {
                            ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                            isAllCheck = false;
                        }

                        mAdapter.notifyDataSetChanged();

                        totalPrice();

                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // The adapter shows this view in place of rows when the list is empty.
        View nullView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(nullView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rural_shopping_cart_fgt;
    }

    @Override
    @OnClick({R.id.iv_all_check, R.id.tv_all_check, R.id.tv_calc_delete, R.id.tv_cancel_invalid})
    public void onClick(View v) {
        // The ViewBinding class routes all four ids here. The base class handles the click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_all_check:
            case R.id.tv_all_check:
                // isAllCheck() only changes flags and the icon, so the redraw and the recomputed
                // total follow here.
                isAllCheck();
                mAdapter.notifyDataSetChanged();
                totalPrice();
                break;

            case R.id.tv_calc_delete:
                // Builds the cart ids of checked goods with a trailing comma, for example
                // "12,15,", and sends the same string whether checking out or deleting.
                StringBuffer buffer = new StringBuffer();
                for (RuralShoppingCart cart : mList) {
                    for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                        if (bean.isCheck()) {
                            buffer.append(bean.getCart_id() + ",");
                        }
                    }
                }

                // The action depends on the current label: menuClick(true) sets the 删除 text, while
                // totalPrice only rewrites the label while it contains 结算. Checkout passes the ids
                // with type "2" to StayOrderAty.
                if (tvCalcDelete.getText().toString().contains("结算")) {
                    if (TextUtils.isEmpty(buffer.toString())) {
                        showHintToast("请选择商品");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("cart_id_str", buffer.toString());
                    bundle.putString("type", "2");
                    startActivity(StayOrderAty.class, bundle);
                } else if (tvCalcDelete.getText().toString().contains("删除")) {

                    if (TextUtils.isEmpty(buffer.toString())) {
                        showHintToast("请选择商品");
                        return;
                    }
                    delete(buffer.toString());
                }

                break;
            case R.id.tv_cancel_invalid:
                // Collects the goods whose allow_buy is "2", whether they are checked or not.
                StringBuffer stringBuffer = new StringBuffer();
                for (RuralShoppingCart cart : mList) {
                    for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                        if (bean.getAllow_buy().equals("2")) {
                            stringBuffer.append(bean.getCart_id() + ",");
                        }
                    }
                }
                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    showHintToast("购物车中无失效商品");
                    return;
                }
                delete(stringBuffer.toString());
                break;
        }
    }

    /**
     * On success the list is reloaded, which resets all checks, and three observers are told the
     * cart changed. A failed result reloads the list; RestClient shows its message.
     */
    private void delete(String ids) {
        RestClient.Builder()
                .url("home/country/removeFromCart")
                .context(getContext())
                .param("cart_id", ids)
                .success(result -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                    getData();

                    ObservableManager.getInstance().notify(MainActivity.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                    ObservableManager.getInstance().notify(ShoppingFragment.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                    ObservableManager.getInstance().notify(ShoppingCartAty.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                })
                .error(error -> showErrorPage())
                .failed(f -> {
                    getData();
                })
                .build().post();
    }

    /**
     * Sends a change of one unit in direction type. The bean's buy_num is not touched here, so the
     * total reflects whatever count the adapter already holds. The total is recomputed on success;
     * a refused or failed change reloads the cart.
     */
    private void incOrDecNum(RuralShoppingCart.GoodslistBean bean, int type) {

        // Each of the three outcomes below hides this dialog.
        showLoadingDialog();

        RestClient.Builder()
                .context(getContext())
                .url("home/country/changeCartNum")
                .param("cart_id", bean.getCart_id())//购物车id
                .param("type", type + "")//增减类型
                .param("num", "1")//数量
                .failed(f -> {
                    hideLoaingDialog();
                    getData();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    getData();
                })
                .success(s -> {
                    hideLoaingDialog();
                    // The total is recomputed from the buy_num the bean already holds.
                    totalPrice();
                })
                .build()
                .post();
    }

    /**
     * true switches to edit mode, with the delete label, no totals and the invalid-goods button
     * shown. false restores the checkout label from the last checkedCount. The null checks return
     * early while the views are not bound, before binding or after unbind.
     */
    public void menuClick(boolean flag) {
        if (tvCancelInvalid == null) return;
        if (tvTotal == null) return;
        if (tvTotalPrice == null) return;
        if (tvCalcDelete == null) return;

        if (flag) {
            tvCalcDelete.setText("删除");

            tvTotal.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);

            tvCancelInvalid.setVisibility(View.VISIBLE);
        } else {
            if (checkedCount != 0) {
                tvCalcDelete.setText("立即结算(" + checkedCount + ")");
            } else {
                tvCalcDelete.setText("立即结算");
            }

            tvTotal.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.VISIBLE);

            tvCancelInvalid.setVisibility(View.GONE);
        }
    }

    /**
     * Turning all-check off clears every store and every good. Turning it on checks only goods
     * whose allow_buy is "1", and only stores holding at least one such good. The caller redraws
     * and recomputes the total.
     */
    private void isAllCheck() {
        if (isAllCheck) {
            isAllCheck = false;
            for (RuralShoppingCart cart : mList) {
                cart.setCheck(isAllCheck);

                for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                    bean.setCheck(isAllCheck);
                }
            }

            ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        } else {
            isAllCheck = true;
            ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_check));
            int allowedCount = 0;
            for (RuralShoppingCart cart : mList) {
                allowedCount = 0;
                for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                    if (bean.getAllow_buy().equals("1")) {
                        bean.setCheck(isAllCheck);
                        allowedCount++;
                    }
                }
                if (allowedCount != 0) {
                    cart.setCheck(isAllCheck);
                }
            }
        }
    }

    private DecimalFormat df;

    private void totalPrice() {
        // Reset on every call, so the count reflects only the current pass.
        checkedCount = 0;
        Double totalPrice = 0.0;
        for (RuralShoppingCart cart : mList) {
            for (RuralShoppingCart.GoodslistBean bean : cart.getGoodslist()) {
                if (bean.isCheck()) {
                    // Prices and counts are parsed as double and throw on non-numeric text. mul
                    // rebuilds each value from its shortest decimal form, so "19.9" with buy_num
                    // "2" gives 39.8, shown as "¥39.80" by the two-decimal format.
                    totalPrice+=mul(Double.valueOf(bean.getBuy_num()), Double.valueOf(bean.getSale_price()));
                    checkedCount++;
                }
            }
        }

        // The price text is always rewritten, but the button label changes only in checkout mode,
        // so the delete label survives. Three checked goods give "立即结算(3)".
        tvTotalPrice.setText("¥" + df.format(totalPrice));

        if (tvCalcDelete.getText().toString().contains("结算")) {
            if (checkedCount != 0) {
                tvCalcDelete.setText("立即结算(" + checkedCount + ")");
            } else {
                tvCalcDelete.setText("立即结算");
            }
        }
    }

    @Override
    public void requestData() {
        // When the user is not logged in, nothing is requested and the list keeps what it shows.
        if (UserManager.isLogin()) {
            showLoadingDialog();
            getData();
        }
    }

    /**
     * Shows no loading dialog itself. requestData shows one first, while the delete and quantity
     * callbacks call this directly. Each outcome calls hideLoaingDialog.
     */
    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/country/cartlist")
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(f -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .success(s -> {
                    hideLoaingDialog();

                    showContentPage();

                    mList.clear();
                    // The adapter gets the new list object, so mList and the adapter's data refer
                    // to the same list afterwards.
                    mList = AppJsonUtil.getArrayList(s, RuralShoppingCart.class);
                    mAdapter.setNewData(mList);

                    // Each load turns all-check off, whatever the new data holds.
                    ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                    isAllCheck = false;
                    totalPrice();
                })
                .build()
                .post();
    }

    /**
     * Plain double math gives 0.1 * 3 = 0.30000000000000004, whereas going through Double.toString
     * gives BigDecimal values 0.1 and 3, and the product becomes exactly 0.3 before turning back
     * into a double.
     */
    public Double mul(Number v1, Number v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }
}
