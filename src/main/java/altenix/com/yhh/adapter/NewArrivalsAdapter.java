/*
 * Binds a new-goods card: the thumbnail, title, sale price, a struck-through original price and
 * the paid count. It also shows up to two activity labels and up to three tag icons, and the
 * number of each decides which views show. Views are first set visible and then hidden case by
 * case, so a recycled row does not keep the last row's state.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallBean;
import altenix.com.yhh.utils.GlideHelper;

public class NewArrivalsAdapter extends BaseQuickAdapter<MallBean.NewGoodsBean, BaseViewHolder> {

    public NewArrivalsAdapter(int layoutResId, @Nullable List<MallBean.NewGoodsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.NewGoodsBean item) {

        ImageView ivPic = helper.getView(R.id.iv_pic);

        // Loads the thumbnail URL into iv_pic through the shared Glide helper.
        GlideHelper.set(mContext, ivPic, item.getThumb());

        TextView tvPriceGrey = helper.getView(R.id.tv_price_grey);
        // ORing the flag keeps the paint's other flags and adds the strike-through. Repeating it
        // on every bind has no further effect.
        tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //判断市场价是否等于售卖价 如果不等于 显示市场价
        if (item.getSale_price().equals(item.getOrigin_price())) {
            // The two prices are compared as strings, so "10" and "10.00" count as different and
            // the original price stays visible.
            tvPriceGrey.setVisibility(View.GONE);
        } else {
            tvPriceGrey.setVisibility(View.VISIBLE);
        }


        // Both prices get a "¥" prefix. pay_num 25 shows "25人付款" (25 people paid).
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getSale_price())
                .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                .setText(R.id.tv_pay_num, item.getPay_num() + "人付款");


        LinearLayout llTag = helper.getView(R.id.ll_tag);
        ImageView ivIv1 = helper.getView(R.id.iv_iv1);
        ImageView ivIv2 = helper.getView(R.id.iv_iv2);
        ImageView ivIv3 = helper.getView(R.id.iv_iv3);

        //先暴力显示全部icon 再根据数据去隐藏
        llTag.setVisibility(View.VISIBLE);
        // ivIv3 is not reset here. The switch below sets it in each case that shows the tag row.
        ivIv1.setVisibility(View.VISIBLE);
        ivIv2.setVisibility(View.VISIBLE);

        // An empty is_logistics leaves tv_pinkage as it was. Otherwise only "1" shows it.
        if (!TextUtils.isEmpty(item.getIs_logistics())){
            //包邮显示
            TextView tvPinkage = helper.getView(R.id.tv_pinkage);
            if (item.getIs_logistics().equals("1")) {
                tvPinkage.setVisibility(View.VISIBLE);
            } else {
                tvPinkage.setVisibility(View.GONE);
            }
        }



        //商品活动
        TextView tvKill = helper.getView(R.id.tv_kill);
        TextView tvFullReduction = helper.getView(R.id.tv_full_reduction);

        //先暴力显示
        tvKill.setVisibility(View.VISIBLE);
        tvFullReduction.setVisibility(View.VISIBLE);

        // One activity puts its title in tv_kill. Two also put the second title in
        // tv_full_reduction. Zero, or more than two, hides both labels.
        switch (item.getActivity().size()) {
            case 0:
                tvKill.setVisibility(View.GONE);
                tvFullReduction.setVisibility(View.GONE);
                break;
            case 1:
                tvKill.setVisibility(View.VISIBLE);
                tvKill.setText(item.getActivity().get(0).getTitle());
                tvFullReduction.setVisibility(View.GONE);
                break;
            case 2:
                tvKill.setVisibility(View.VISIBLE);
                tvKill.setText(item.getActivity().get(0).getTitle());
                tvFullReduction.setVisibility(View.VISIBLE);
                tvFullReduction.setText(item.getActivity().get(1).getTitle());
                break;
            default:
                tvKill.setVisibility(View.GONE);
                tvFullReduction.setVisibility(View.GONE);
                break;
        }

        //商品优化
        switch (item.getOptimization().size()) {
            case 0:
                llTag.setVisibility(View.GONE);
                break;
            case 1:
                llTag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, ivIv1, item.getOptimization().get(0).getPath());
                ivIv2.setVisibility(View.GONE);
                ivIv3.setVisibility(View.GONE);
                break;
            case 2:
                llTag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, ivIv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, ivIv2, item.getOptimization().get(1).getPath());
                ivIv2.setVisibility(View.VISIBLE);
                ivIv2.setVisibility(View.VISIBLE);
                ivIv3.setVisibility(View.GONE);

                break;
            case 3:
                llTag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, ivIv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, ivIv2, item.getOptimization().get(1).getPath());
                GlideHelper.set(mContext, ivIv3, item.getOptimization().get(2).getPath());
                ivIv2.setVisibility(View.VISIBLE);
                ivIv2.setVisibility(View.VISIBLE);
                ivIv3.setVisibility(View.VISIBLE);

                break;
            default:
                llTag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, ivIv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, ivIv2, item.getOptimization().get(1).getPath());
                GlideHelper.set(mContext, ivIv3, item.getOptimization().get(2).getPath());
                ivIv2.setVisibility(View.VISIBLE);
                ivIv2.setVisibility(View.VISIBLE);
                ivIv3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
