/*
 * Binds the goods lines of a single order's detail view: thumbnail, title, spec, count and price.
 * Each row also has express-lookup and after-sale buttons whose taps go to the adapter's child
 * click listener. Two flags, set by the caller through setExpress and setReturn, apply to every
 * row alike. They are read only at bind time, so they must be set before the rows are bound, or
 * the list refreshed afterwards.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallOrderDetails;
import altenix.com.yhh.utils.GlideHelper;

public class MallOrderDetailsAdapter extends BaseQuickAdapter<MallOrderDetails.GoodsListBean, BaseViewHolder> {
    /**
     * Default false, so both buttons stay hidden until the caller enables them.
     */
    boolean isExpress;
    boolean isReturn;

    public MallOrderDetailsAdapter(int layoutResId, @Nullable List<MallOrderDetails.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderDetails.GoodsListBean item) {
        ImageView iv_head = helper.getView(R.id.iv_shopping);
        GlideHelper.set(mContext, iv_head, item.getThumb());
        helper.setText(R.id.tv_goods_name, item.getGoods_title())
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_num, "x" + item.getNum())
                .setText(R.id.tv_price, item.getPrice());
        helper.addOnClickListener(R.id.tv_sale_return, R.id.tv_check_express);
        TextView tv_check_express = helper.getView(R.id.tv_check_express);//查看物流
        TextView tv_sale_return = helper.getView(R.id.tv_sale_return);//售后
        if (isExpress) {
            tv_check_express.setVisibility(View.VISIBLE);
        } else {
            tv_check_express.setVisibility(View.GONE);
        }
        if (isReturn) {
            tv_sale_return.setVisibility(View.VISIBLE);
        } else {
            // The after-sale button becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout, while a hidden express button collapses.
            tv_sale_return.setVisibility(View.INVISIBLE);
        }
    }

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
}
