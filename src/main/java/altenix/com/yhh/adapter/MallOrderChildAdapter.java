/*
 * Binds the buyer's order list. Each row shows one store's order with its status text, total count
 * and price, two store-level action buttons and a nested list of goods. The order status string
 * chooses the labels and visibility of the left and right buttons. Through setExpress and
 * setReturn it also decides whether each goods row shows the express-lookup and after-sale
 * buttons. Tapping a goods row opens the order details, express lookups go to the
 * LookExpressInfoListener, and the after-sale button opens the refund type screen with a
 * MallRefundAfterSale built from the order and the goods line.
 */
package altenix.com.yhh.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallOrderChild;
import altenix.com.yhh.bean.MallRefundAfterSale;
import altenix.com.yhh.ui.mine.MallOrderDetailsAty;
import altenix.com.yhh.ui.mine.MallRefundAfterSaleTypeAty;
import altenix.com.yhh.utils.GlideHelper;

public class MallOrderChildAdapter extends BaseQuickAdapter<MallOrderChild, BaseViewHolder> {
    /**
     * Receives express lookups from any goods row; while it is null, those taps do nothing.
     */
    private LookExpressInfoListener listener;

    /**
     * 查看物流
     *
     * @return
     */
    public LookExpressInfoListener getListener() {
        return listener;
    }

    /**
     * 查看物流
     *
     * @param listener
     */
    public void setListener(LookExpressInfoListener listener) {
        this.listener = listener;
    }

    public MallOrderChildAdapter(int layoutResId, @Nullable List<MallOrderChild> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderChild item) {
        // Registers both store buttons so their taps reach the outer adapter's
        // OnItemChildClickListener; this method only sets their text and visibility.
        helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_left = helper.getView(R.id.tv_left);
        helper.setText(R.id.tv_name, item.getStore_title())
                .setText(R.id.tv_goods_num, "共" + item.getTotal_num() + "件商品   合计:" +"¥"+item.getTotal_price())
                .setText(R.id.tv_status, item.getStatus_text());
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter's flags are set in the switch below before setAdapter, so its first
        // binding already uses them.
        InnerOrderAdapter adapter = new InnerOrderAdapter(R.layout.item_mall_order, item.getGoods_list());
        // A status that matches no case sets neither button, so their text and visibility stay as
        // this reused view was last bound, while both goods-row flags keep their default false.
        switch (item.getStatus()) {
            case "1"://待付款  上面会出现【取消订单】【立即付款】
                tv_left.setText("取消订单");
                tv_right.setText("立即付款");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(false);
                adapter.setReturn(false);
                break;
            case "2"://待发货  上面会出现【申请退款】【催促发货】
                tv_left.setText("申请退款");
                tv_right.setText("催促发货");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(false);
                adapter.setReturn(false);
                break;
            case "3"://待收货  上面会出现【确认收货】
                tv_left.setVisibility(View.GONE);
                tv_right.setText("确认收货");
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(true);
                adapter.setReturn(true);
                break;
            case "4"://已完成  订单下面会出现【查看物流】【售后】
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("评价");
                adapter.setExpress(true);
                adapter.setReturn(true);
                break;
            case "5"://退款中  订单下面会出现【查看物流】
                tv_left.setVisibility(View.GONE);
                tv_right.setText("删除");
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(true);
                adapter.setReturn(false);
                break;
            case "6"://已取消  订单下面不会有按钮
                tv_left.setVisibility(View.GONE);
                tv_right.setText("删除");
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(false);
                adapter.setReturn(false);
                break;
            case "7"://退款成功  出现【查看详情】按钮
                tv_left.setVisibility(View.GONE);
                tv_right.setText("查看详情");
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(false);
                adapter.setReturn(false);
                break;
            case "8"://退款失败
                tv_left.setVisibility(View.GONE);
                tv_right.setText("删除");
                tv_right.setVisibility(View.VISIBLE);
                adapter.setExpress(false);
                adapter.setReturn(false);
                break;
            // Statuses 12 and 13 both show the express button on goods rows but not the after-sale
            // button. 12 hides both store buttons, while 13 keeps only the right one, with the
            // same 删除 label as 5, 6 and 8.
            case "12":
                tv_right.setVisibility(View.GONE);
                tv_left.setVisibility(View.GONE);
                adapter.setExpress(true);
                adapter.setReturn(false);
                break;
            case "13":
                tv_right.setText("删除");
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setVisibility(View.GONE);
                adapter.setExpress(true);
                adapter.setReturn(false);
                break;
        }
        // The adapter is attached after the flags are set, so every goods row of this order binds
        // with the flags chosen above.
        recycler_view.setAdapter(adapter);
        // A tap anywhere on a goods row opens the details of the whole order by oid, not of that
        // goods line; mContext must be a BaseAty for the cast to work.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("oid", item.getOid());
            ((BaseAty) mContext).startActivity(MallOrderDetailsAty.class, bundle);
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods entry is read from the inner adapter's data at the clicked position
                // before the button is known.
                MallOrderChild.GoodsListBean itemData = (MallOrderChild.GoodsListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Only the inner adapter and the position are passed on; the listener looks up
                    // the goods entry itself.
                    case R.id.tv_check_express://查看物流
                        if (listener != null)
                            listener.lookExpressInfo(adapter, position);
                        break;
                    case R.id.tv_sale_return://退货
                        // The after-sale request combines the store title and oid from the order
                        // with the goods line's details; the line's detail id becomes relate_id.
                        MallRefundAfterSale returnReasonInfo = new MallRefundAfterSale();
                        returnReasonInfo.setStore_title(item.getStore_title());
                        returnReasonInfo.setGoods_title(itemData.getGoods_title());
                        returnReasonInfo.setThumb(itemData.getThumb());
                        returnReasonInfo.setSpec(itemData.getSpec());
                        returnReasonInfo.setRelate_id(itemData.getDetail_id());
                        returnReasonInfo.setPrice(itemData.getPrice());
                        returnReasonInfo.setOid(item.getOid());
                        returnReasonInfo.setNum(itemData.getNum());
                        // Every after-sale request started from this list carries status "1".
                        returnReasonInfo.setStatus("1");
                        bundle.putSerializable("info", returnReasonInfo);
                        ((BaseAty) mContext).startActivity(MallRefundAfterSaleTypeAty.class,bundle);
                        break;
                }
            }
        });
    }


    /**
     * Goods list of one order. Its two flags are set by the outer switch and apply to all goods
     * rows of that order alike.
     */
    class InnerOrderAdapter extends BaseQuickAdapter<MallOrderChild.GoodsListBean, BaseViewHolder> {
        boolean isExpress;
        boolean isReturn;

        public boolean isExpress() {
            return isExpress;
        }

        public void setExpress(boolean express) {
            isExpress = express;
        }

        public boolean isReturn() {
            return isReturn;
        }

        public void setReturn(boolean aReturn) {
            isReturn = aReturn;
        }

        public InnerOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MallOrderChild.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrderChild.GoodsListBean item) {
            // The per-line price is hidden here; the outer row shows the order total instead.
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
            ImageView iv_head = helper.getView(R.id.iv_shopping);
            GlideHelper.set(mContext, iv_head, item.getThumb());
            helper.setText(R.id.tv_goods_name, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getNum());
            // Registering both buttons routes their taps to the OnItemChildClickListener set in
            // the outer convert.
            helper.addOnClickListener(R.id.tv_check_express, R.id.tv_sale_return);
            TextView tv_check_express = helper.getView(R.id.tv_check_express);//查看物流
            TextView tv_sale_return = helper.getView(R.id.tv_sale_return);//售后
            // Both branches set visibility explicitly because row views are recycled between goods
            // lines.
            if (isExpress) {
                tv_check_express.setVisibility(View.VISIBLE);
            } else {
                tv_check_express.setVisibility(View.GONE);
            }
            if (isReturn) {
                tv_sale_return.setVisibility(View.VISIBLE);
            } else {
                tv_sale_return.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host screen to show express information for a goods line. It receives the
     * inner adapter, so it can fetch the entry at the given position.
     */
    public interface LookExpressInfoListener {
        void lookExpressInfo(BaseQuickAdapter adapter, int position);
    }
}
