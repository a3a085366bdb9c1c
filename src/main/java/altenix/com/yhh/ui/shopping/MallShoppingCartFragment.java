/*
 * Runs the mall shopping cart list and its bottom bar. getData replaces mList with the carts the
 * server returns and resets the all-check state. Every check change, whether from a goods row, a
 * shop header or the all-check control, updates the beans' flags, derives each shop's check and
 * the all-check flag from them, and redraws the list. Each change then ends in totalPrice, which
 * rewrites the total and the checkout label. The bottom button either sends the checked cart ids
 * to MallOrderAty or deletes them, depending on the label that menuClick set; a successful delete
 * reloads the list and notifies the keys of MainActivity, ShoppingFragment and ShoppingCartAty.
 * initData must run before any request, since the callbacks use mAdapter, mList and df.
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
import altenix.com.yhh.adapter.MallShoppingCartAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MallShoppingCart;
import altenix.com.yhh.ui.index.mall.MallOrderAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.utils.ObservableManager;
import altenix.com.yhh.utils.UserManager;

/**
 * The mall cart: shops with their goods, checks, quantities, total, checkout to MallOrderAty and
 * delete mode. Goods with status "1" can be bought, status "2" are invalid.
 */
public class MallShoppingCartFragment extends BaseFgt {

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
     * Mirrors the all-check icon: isAllCheck() flips it, the check handlers recompute it, and
     * getData resets it to false.
     */
    private boolean isAllCheck;

    private MallShoppingCartAdapter mAdapter;

    /**
     * The carts shown; getData swaps in a new list object, so read this field rather than holding
     * an old reference.
     */
    private List<MallShoppingCart> mList;

    /**
     * Number of checked goods rows from the last totalPrice; menuClick reuses it when it restores
     * the checkout label.
     */
    int checkedCount;

    /**
     * Two-decimal format for the total, e.g. 12.5 becomes 12.50.
     */
    private DecimalFormat df;

    @Override
    public void initData() {
        // Pull to refresh: the indicator closes after 2000 ms whatever the request does, and
        // requestData reloads only for a logged-in user.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshLayout.finishRefresh(2000);
            requestData();
        });

        df = new DecimalFormat("0.00");
        mList = new ArrayList<>();

        // Action 1 is a quantity change, action 2 a goods check change.
        mAdapter = new MallShoppingCartAdapter(R.layout.item_mall_shopping_cart_fgt, mList, (item, type, action) -> {
            switch (action) {
                case 1://数量
                    // The item is a goods row here, and type carries the direction that is passed
                    // on to the server.
                    incOrDecNum((MallShoppingCart.GoodsListBean) item, type);
                    break;

                case 2://全选
                    // A shop counts as incomplete when it has an unchecked buyable row; a shop
                    // with no buyable rows counts as neither checked nor incomplete.
                    int incompleteCartCount = 0;
                    for (MallShoppingCart cart : mList) {
                        int uncheckedCount = 0;
                        int allowedCount = 0;
                        for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                            if (bean.getStatus().equals("1")) {
                                allowedCount++;
                                if (!bean.isCheck()) {
                                    uncheckedCount++;
                                }
                            }
                        }
                        // Example: if all buyable rows are checked, the shop is checked. If one
                        // buyable row is unchecked, the shop is unchecked and incomplete. If it
                        // has only status "2" rows, the shop is unchecked but does not block
                        // all-check.
                        if (uncheckedCount == 0 && allowedCount != 0) {
                            cart.setCheck(true);
                        } else if (uncheckedCount != 0) {
                            cart.setCheck(false);
                            incompleteCartCount++;
                        } else {
                            cart.setCheck(false);
                        }
                    }
                    // All-check is on when no shop is incomplete, so a cart whose shops hold only
                    // invalid rows also shows it on.
                    isAllCheck = incompleteCartCount == 0;
                    ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(
                            isAllCheck ? R.drawable.iv_shoppingcart_check : R.drawable.iv_shoppingcart_un_check));

                    // The whole list is redrawn because one row change can flip its shop header as
                    // well as the all-check icon.
                    mAdapter.notifyDataSetChanged();

                    // Recomputed after every check change so the total and the checkout count
                    // follow it.
                    totalPrice();
                    break;

                default:
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows of this adapter are shops, so the clicked item is a MallShoppingCart.
                MallShoppingCart item = (MallShoppingCart) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_shop_name:
                        Bundle bundle = new Bundle();
                        // The shop page receives the store id under the key "sid".
                        bundle.putString("sid", item.getStore_id());
                        startActivity(ShopAty.class, bundle);
                        break;
                    case R.id.iv_check:
                        // Checking a shop checks its buyable goods; unchecking clears them all.
                        boolean check = !item.isCheck();
                        for (MallShoppingCart.GoodsListBean bean : item.getGoods_list()) {
                            if (!check || bean.getStatus().equals("1")) {
                                bean.setCheck(check);
                            }
                        }
                        item.setCheck(check);

                        // Unlike action 2, this pass reads each shop's own flag: an unchecked shop
                        // that has buyable rows keeps all-check off.
                        int uncheckedCartCount = 0;
                        for (MallShoppingCart cart : mList) {
                            int allowedCount = 0;
                            for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                                if (bean.getStatus().equals("1")) {
                                    allowedCount++;
                                }
                            }
                            if (!cart.isCheck() && allowedCount != 0) {
                                uncheckedCartCount++;
                            }
                        }
                        // With no such shop, for example when every shop is checked or holds only
                        // invalid rows, all-check turns on.
                        isAllCheck = uncheckedCartCount == 0;
                        ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(
                                isAllCheck ? R.drawable.iv_shoppingcart_check : R.drawable.iv_shoppingcart_un_check));

                        mAdapter.notifyDataSetChanged();

                        totalPrice();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // Inflated with no parent and shown by the adapter while the list is empty, for example
        // when the user is not logged in.
        View nullView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(nullView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_shopping_cart_fgt;
    }

    @Override
    @OnClick({R.id.iv_all_check, R.id.tv_all_check, R.id.tv_calc_delete, R.id.tv_cancel_invalid})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The icon and the label both toggle all-check: the flags change in isAllCheck(), then
            // the list is redrawn and the totals recomputed.
            case R.id.iv_all_check:
            case R.id.tv_all_check:
                isAllCheck();
                mAdapter.notifyDataSetChanged();
                totalPrice();
                break;

            case R.id.tv_calc_delete:
                // Collects the checked cart ids as a comma-joined string with a trailing comma,
                // e.g. "12,15,"; invalid rows are included too if they are checked.
                StringBuffer buffer = new StringBuffer();
                for (MallShoppingCart cart : mList) {
                    for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                        if (bean.isCheck()) {
                            buffer.append(bean.getCart_id() + ",");
                        }
                    }
                }
                // With nothing checked the buffer is empty, so neither checkout nor delete runs.
                if (TextUtils.isEmpty(buffer.toString())) {
                    showHintToast("请选择商品");
                    return;
                }
                // The label tells checkout ("结算") from delete mode ("删除"), as menuClick sets it.
                if (tvCalcDelete.getText().toString().contains("结算")) {
                    Bundle bundle = new Bundle();
                    // MallOrderAty gets the same id string under "cart_id_str".
                    bundle.putString("cart_id_str", buffer.toString());
                    startActivity(MallOrderAty.class, bundle);
                } else if (tvCalcDelete.getText().toString().contains("删除")) {
                    delete(buffer.toString());
                }
                break;
            case R.id.tv_cancel_invalid:
                // Gathers every status "2" row whether checked or not, so a single request removes
                // all invalid goods.
                StringBuffer stringBuffer = new StringBuffer();
                for (MallShoppingCart cart : mList) {
                    for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                        if (bean.getStatus().equals("2")) {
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
     * Posts the comma-joined ids to the remove endpoint without a loading dialog. On success it
     * reloads the list through getData; a failed reply does nothing.
     */
    private void delete(String ids) {
        RestClient.Builder()
                .url("home/ShoppingCart/removeFromCart")
                .context(getContext())
                .param("cart_id", ids)
                .success(result -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                    getData();

                    // Sends true under the keys of three other screens; what happens next is up to
                    // their observers.
                    ObservableManager.getInstance().notify(MainActivity.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                    ObservableManager.getInstance().notify(ShoppingFragment.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                    ObservableManager.getInstance().notify(ShoppingCartAty.FUNCTION_WITH_PARAM_AND_RESULT, Boolean.valueOf(true));
                })
                .error(error -> showErrorPage())
                .failed(f -> {

                })
                .build().post();
    }

    /**
     * Sends a change of one unit in direction type; the bean already holds the new quantity.
     */
    private void incOrDecNum(MallShoppingCart.GoodsListBean bean, int type) {

        showLoadingDialog();

        RestClient.Builder()
                .context(getContext())
                .url("home/ShoppingCart/changeCartNum")
                .param("cart_id", bean.getCart_id())//购物车id
                .param("type", type + "")//增减类型
                .param("num", "1")//数量
                .failed(f -> {
                    hideLoaingDialog();
                    // A failed change reloads the cart so each row shows the server's quantity
                    // again.
                    getData();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    getData();
                })
                .success(s -> {
                    hideLoaingDialog();
                    // On success the local quantity already stands, so only the total is
                    // recomputed.
                    totalPrice();
                })
                .build()
                .post();
    }

    /**
     * true enters delete mode and hides the totals; false goes back to checkout. Does nothing
     * while the views are not bound.
     */
    public void menuClick(boolean flag) {
        // One bound field stands in for all of the views used below, since the binding sets and
        // clears them together.
        if (tvCancelInvalid == null) return;

        if (flag) {
            // totalPrice leaves this label alone while it no longer contains 结算.
            tvCalcDelete.setText("删除");

            tvTotal.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);

            tvCancelInvalid.setVisibility(View.VISIBLE);
        } else {
            if (checkedCount != 0) {
                // Restores the count from the last totalPrice; for example, 3 checked rows give
                // 立即结算(3).
                tvCalcDelete.setText("立即结算(" + checkedCount + ")");
            } else {
                tvCalcDelete.setText("立即结算");
            }

            tvTotal.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.VISIBLE);

            tvCancelInvalid.setVisibility(View.GONE);
        }
    }

    private void isAllCheck() {
        // Flips the flag first. Turning it on checks only buyable rows, while turning it off
        // clears every row, invalid ones included.
        isAllCheck = !isAllCheck;
        for (MallShoppingCart cart : mList) {
            int allowedCount = 0;
            for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                if (!isAllCheck || bean.getStatus().equals("1")) {
                    bean.setCheck(isAllCheck);
                }
                if (bean.getStatus().equals("1")) {
                    allowedCount++;
                }
            }
            // A shop ends up checked only when all-check is on and the shop has at least one
            // buyable row.
            cart.setCheck(isAllCheck && allowedCount != 0);
        }
        ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(
                isAllCheck ? R.drawable.iv_shoppingcart_check : R.drawable.iv_shoppingcart_un_check));
    }

    /**
     * Sums num × sale_price over the checked goods; checkedCount counts goods, not units.
     */
    private void totalPrice() {
        checkedCount = 0;
        Double totalPrice = 0.0;
        for (MallShoppingCart cart : mList) {
            for (MallShoppingCart.GoodsListBean bean : cart.getGoods_list()) {
                if (bean.isCheck()) {
                    // Each checked row adds num × sale_price through mul; e.g. 3 at 19.9 plus 1 at
                    // 5 comes to about 64.7. The Float conversion can leave trailing digits, which
                    // df rounds away, so the total shows ¥64.70.
                    totalPrice += mul(Float.valueOf(bean.getNum()), Float.valueOf(bean.getSale_price()));
                    checkedCount++;
                }
            }
        }

        tvTotalPrice.setText("¥" + df.format(totalPrice));

        // In delete mode the label reads 删除 and is left as it is.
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
        // Logged-out users get no request, so the list stays empty and the empty view shows.
        if (UserManager.isLogin()) {
            showLoadingDialog();
            getData();
        }
    }

    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/ShoppingCart/cartlist")
                .error(e -> {
                    // An error shows the error page; a failed reply keeps whatever was on screen.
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

                    // Clears the list the adapter held, then points mList at the freshly parsed
                    // list, which setNewData gives to the adapter.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, MallShoppingCart.class);
                    mAdapter.setNewData(mList);

                    // A reload always resets all-check to off; totalPrice then counts whichever
                    // rows arrive already checked.
                    ivAllCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
                    isAllCheck = false;
                    totalPrice();
                })
                .build()
                .post();
    }

    /**
     * Builds each BigDecimal from Double.toString so that, for example, 0.1 becomes exactly 0.1
     * rather than its binary expansion, then returns the product as a double.
     */
    public Double mul(Number v1, Number v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }
}
