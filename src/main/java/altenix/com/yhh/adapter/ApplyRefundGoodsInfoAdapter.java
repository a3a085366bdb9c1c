/*
 * Fills one row per goods line of a refund application with its thumbnail, title, spec, quantity
 * and price.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ApplyRefundBeforeInfo;
import altenix.com.yhh.utils.GlideHelper;

public class ApplyRefundGoodsInfoAdapter extends BaseQuickAdapter<ApplyRefundBeforeInfo.GoodsInfoBean, BaseViewHolder> {
    public ApplyRefundGoodsInfoAdapter(int layoutResId, @Nullable List<ApplyRefundBeforeInfo.GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyRefundBeforeInfo.GoodsInfoBean item) {
        //商品图片
        ImageView mShoppingPic = helper.getView(R.id.iv_shopping);
        // The thumbnail path is handed as-is to the project's GlideHelper for loading.
        GlideHelper.set(mContext, mShoppingPic, item.getThumb());

        // Quantity and price get an "x" and a yuan sign prepended, e.g. num 2 and price 9.90 give
        // "x2" and "￥9.90"; no further formatting is applied.
        helper.setText(R.id.tv_goods_name, item.getGoods_title()) //商品名称
                .setText(R.id.tv_spec, item.getSpec()) //规格
                .setText(R.id.tv_num, "x" + item.getNum()) //数量
                .setText(R.id.tv_price, "￥" + item.getPrice()); //价格
    }
}
