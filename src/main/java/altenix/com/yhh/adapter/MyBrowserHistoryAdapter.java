/*
 * Binds a browsing-history row with an enlarged price, the goods title and thumbnail, and a
 * disabled label. Goods whose status is not "1" get the label and grey text. The original text
 * colours are kept on the views as tags, so active rows can get them back after a recycled row was
 * greyed.
 */
package altenix.com.yhh.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.BrowserHistoryInfo;
import altenix.com.yhh.utils.GlideHelper;

/**
 * 我的 浏览历史
 **/

public class MyBrowserHistoryAdapter extends BaseQuickAdapter<BrowserHistoryInfo, BaseViewHolder> {
    public MyBrowserHistoryAdapter(int layoutResId, @Nullable List<BrowserHistoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowserHistoryInfo item) {
        String priceText = "￥" + item.getPrice();
        // The span starts at index 1, so the currency sign keeps its normal size. Example:
        // "￥12.50" has its dot at index 3, so the end is 4 and "12." is enlarged 1.5x while "50"
        // stays normal. "￥12" has no dot, so the end is its length, 3, and both digits are
        // enlarged.
        SpannableString spannableString = new SpannableString(priceText);
        //价格没有小数点时放大到末尾
        int spanEnd = priceText.indexOf(".") == -1 ? priceText.length() : priceText.indexOf(".") + 1;
        //调大价格的字体大小
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString)
                .setText(R.id.tv_goods_name, item.getTitle());
        // Each view stores its own ColorStateList under its own id as the tag key.
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_disabled = helper.getView(R.id.tv_disabled);
        // The non-"1" branch sets gray text colours. The "1" branch restores the layout's own colours,
        // saved on the view the first time it is bound.
        if (tv_goods_name.getTag(R.id.tv_goods_name) == null) {
            tv_goods_name.setTag(R.id.tv_goods_name, tv_goods_name.getTextColors());
            tv_price.setTag(R.id.tv_price, tv_price.getTextColors());
        }
        // Every status other than "1" takes the grey branch.
        if (item.getStatus().equals("1")) {
            tv_disabled.setVisibility(View.GONE);
            tv_goods_name.setTextColor((ColorStateList) tv_goods_name.getTag(R.id.tv_goods_name));
            tv_price.setTextColor((ColorStateList) tv_price.getTag(R.id.tv_price));
        } else {
            tv_disabled.setVisibility(View.VISIBLE);
            tv_goods_name.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
        }
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        GlideHelper.set(mContext, iv_goods, item.getThumb());//设置图片
    }
}
