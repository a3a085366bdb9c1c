/*
 * Lists the signed-in user's rural orders of one type in a pull-to-refresh, paged list, and sends
 * taps on each row to the detail, payment, comment or refund screens. initData builds the list and
 * adapter and wires the listeners, so it has to run before getData, whose success handler uses
 * both. getData reloads page 1 and resets the page counter. getDataLodeMore asks for the next page
 * and advances the counter only when rows come back. The row last hit by a child button is kept in
 * the item field, which cancleOrder reads when the user confirms.
 */
package altenix.com.yhh.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralOrderChildAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.RuralOrderChild;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.utils.UserManager;

public class RuralOrderChildFragment extends BaseFgt {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RuralOrderChildAdapter mRuralOrderChildAdapter;
    private List<RuralOrderChild> mList;
    /**
     * Number of the last page shown; getData resets it to 1 and getDataLodeMore raises it only
     * after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Order type from the fragment arguments, sent with every list request; it stays null when no
     * arguments were given.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.rural_order_child_fgt;
    }

    @Override
    public void requestData() {
        // Guests get no request and no loading dialog.
        if(UserManager.isLogin()){
            showLoadingDialog();
            getData();
        }
    }

    /**
     * Row chosen through a child button; it is shared with cancleOrder, which posts this row's oid
     * once the cancel dialog is confirmed.
     */
    RuralOrderChild item;
    @Override
    public void initData() {

        if (getArguments() != null) {
            type =  getArguments().getString("type");
        }

        mList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(2000) closes the refresh header after a fixed two-second delay,
            // whenever getData's reply arrives.
            refreshLayout.finishRefresh(2000);
            getData();
        });

        mRuralOrderChildAdapter = new RuralOrderChildAdapter(R.layout.item_rural_order_child, mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mRuralOrderChildAdapter);
        mRuralOrderChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This local shadows the item field, so a plain row tap does not change which order
            // cancleOrder would cancel.
            RuralOrderChild item = (RuralOrderChild) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("oid",item.getOid());
            startActivity(RuralOrderDetailsAty.class,bundle);
        });

        mRuralOrderChildAdapter.setOnLoadMoreListener(() -> getDataLodeMore());

        //加载缺省图
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mRuralOrderChildAdapter.setEmptyView(view);

        mRuralOrderChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field before branching, because the cancel confirmation runs later
                // and reads the row from there.
                item = (RuralOrderChild) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_left:
                        // The left button acts only for status "4", where it cancels; for any
                        // other status it does nothing.
                        if(item.getStatus().equals("4")){
                            cancleOrder();
                        }
                        break;
                    case R.id.tv_right:
                        // Status picks the right button's action: "1" cancels, "4" opens
                        // PayOrderAty with type "2" and isOrder set, "5" opens the details, "6"
                        // opens the comment screen, and "7" to "11" open refund details; any other
                        // status does nothing.
                        switch (item.getStatus()) {
                            case "1":
                                cancleOrder();
                                break;
                            case "4":
                                Bundle bundle = new Bundle();
                                bundle.putString("oid", item.getOid());
                                bundle.putString("type", "2");
                                bundle.putBoolean("isOrder", true);
                                startActivity(PayOrderAty.class, bundle);
                                break;
                            case "5":
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("oid",item.getOid());
                                startActivity(RuralOrderDetailsAty.class, bundle1);
                                break;
                            case "6":
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("oid",item.getOid());
                                // RuralOrderCommentAty reads this extra to fill its product
                                // header.
                                bundle2.putSerializable("info",item);
                                startActivity(RuralOrderCommentAty.class, bundle2);
                                break;
                            case "7":
                            case "8":
                            case "9":
                            case "10":
                            case "11":
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("oid",item.getOid());
                                startActivity(RuralRefundDetailsAty.class, bundle3);
                                break;
                        }

                        break;
                }
            }
        });


    }

    /**
     * 取消订单
     */
    private void cancleOrder() {
        // Asks for confirmation first; only the positive button posts the cancel request for the
        // stored item's oid, and a successful reply reloads page 1 so the row's new status shows.
        new AlertDialog.Builder(getContext())
                .setMessage("确定取消该订单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        RestClient.Builder()
                                .context(getContext())
                                .url("home/country/cancelOrder")
                                .param("oid",item.getOid())
                                .failed(msg -> {
                                    hideLoaingDialog();
                                    dialog.dismiss();
                                })
                                .error(exception -> {
                                    hideLoaingDialog();
                                    showErrorPage();
                                })
                                .success(result -> {
                                    hideLoaingDialog();
                                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                                    getData();
                                    dialog.dismiss();
                                })
                                .build().post();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Requests page+1 with the same type. Example: after a refresh page is 1, so "2" is sent; ten
     * rows are appended and page becomes 2; the next call sends "3", and an empty reply calls
     * loadMoreEnd while page stays 2.
     */
    private void getDataLodeMore() {
        RestClient.Builder()
                .context(getContext())
                .url("home/country/orderList")
                .param("page",""+(page+1))
                .param("type",type)
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<RuralOrderChild> array = AppJsonUtil.getArrayList(result, RuralOrderChild.class);
                    if (array.size() > 0) {
                        mRuralOrderChildAdapter.addData(array);
                        page++;
                        mRuralOrderChildAdapter.loadMoreComplete();
                    } else {
                        mRuralOrderChildAdapter.loadMoreEnd();
                    }
                }).error(exception -> {
            hideLoaingDialog();
            showErrorPage();
            // Marks the load-more attempt as failed; page is unchanged, so the next attempt
            // requests the same page.
            mRuralOrderChildAdapter.loadMoreFail();
        }).failed(errormsg -> {
            hideLoaingDialog();
            showContentPage();
            mRuralOrderChildAdapter.loadMoreFail();
        }).build().post();
    }

    /**
     * Reloads from page 1, replacing the whole list rather than appending; used on first load, on
     * pull-to-refresh and after a cancel.
     */
    final void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/country/orderList")
                .param("page","1")
                .param("type",type)
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Reset so the next load-more asks for page 2 again.
                    page = 1;
                    mList.clear();
                    // mList now refers to the freshly parsed list, and that list is what the
                    // adapter is given next.
                    mList = AppJsonUtil.getArrayList(result, RuralOrderChild.class);
                    mRuralOrderChildAdapter.setNewData(mList);
                    // Turns paging back on, which an earlier loadMoreEnd may have ended.
                    mRuralOrderChildAdapter.setEnableLoadMore(true);
                }).error(exception -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(errormsg -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();
    }


}
