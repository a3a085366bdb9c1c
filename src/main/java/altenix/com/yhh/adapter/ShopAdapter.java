/*
 * Binds shop goods with one of two layouts per item, chosen by the item's type field. Type 1 uses
 * item_new_arrivals with a plain image; any other value uses item_goods_kill with a rounded
 * 300×300 image. Each row shows the sale and struck-through original price, discount, payer count,
 * shipping label, up to two activity titles and up to three tag icons. When the adapter's own type
 * is "3", each row shows a countdown to end_time. The countdown restarts when the row is attached
 * and stops when it is detached.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ShopAllGoods;
import altenix.com.yhh.utils.GlideHelper;

public class ShopAdapter extends BaseQuickAdapter<ShopAllGoods, BaseViewHolder> {
    List<ShopAllGoods> list;
    /**
     * Adapter-wide mode string; only "3" enables countdowns, and a null value would throw at each
     * type.equals call.
     */
    private String type;

    public ShopAdapter(@Nullable List<ShopAllGoods> data, String type) {
        super(data);
        list = data;
        setMultiTypeDelegate(new MultiTypeDelegate<ShopAllGoods>() {
            @Override
            protected int getItemType(ShopAllGoods shopAllGoods) {
                // A non-numeric or null type throws NumberFormatException; "1" selects layout 1,
                // and "5" or "0" selects layout 2.
                int i = Integer.parseInt(shopAllGoods.getType());
                if (i == 1) {
                    return 1;
                }
                return 2;
            }
        });
        // convert looks up the same ids for both view types and mostly uses them without null
        // checks, so both layouts must contain them all.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_new_arrivals)
                .registerItemType(2, R.layout.item_goods_kill);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAllGoods item) {
        // A null or empty discount hides the label; its text is still set further down.
        if(TextUtils.isEmpty(item.getDiscount())){
            helper.getView(R.id.tv_discount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_discount).setVisibility(View.VISIBLE);
        }

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        if (helper.getItemViewType() == 1) {
            GlideHelper.set(mContext, iv_pic, item.getThumb());
        } else {
            // RoundedCorners takes a radius in pixels, and override fixes the decoded size at 300
            // by 300 pixels.
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(15))
                    .override(300, 300);
            Glide.with(mContext)
                    .load(item.getThumb())
                    .apply(options)
                    .into(iv_pic);
        }

        TextView tv_price_grey = helper.getView(R.id.tv_price_grey);
        tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Prices are compared as strings, so "10" and "10.00" count as different and the grey
        // price stays visible; a null sale_price throws here.
        if (item.getSale_price().equals(item.getOrigin_price())) {
            tv_price_grey.setVisibility(View.GONE);
        } else {
            tv_price_grey.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getSale_price())
                .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                .setText(R.id.tv_discount, item.getDiscount())
                .setText(R.id.tv_pay_num, item.getPay_num() + "人付款");

        LinearLayout ll_tag = helper.getView(R.id.ll_tag);
        ImageView iv_iv1 = helper.getView(R.id.iv_iv1);
        ImageView iv_iv2 = helper.getView(R.id.iv_iv2);
        ImageView iv_iv3 = helper.getView(R.id.iv_iv3);

        // Views are recycled, so visibility is reset before the switches below; otherwise a row
        // once hidden would stay hidden for later items.
        ll_tag.setVisibility(View.VISIBLE);
        iv_iv1.setVisibility(View.VISIBLE);
        iv_iv2.setVisibility(View.VISIBLE);

        // "1" shows tv_pinkage, and any other value hides it while keeping its space (INVISIBLE).
        // An empty is_logistics puts it back to the layout's GONE.
        if (!TextUtils.isEmpty(item.getIs_logistics())) {
            TextView tv_pinkage = helper.getView(R.id.tv_pinkage);
            if(item.getIs_logistics().equals("1")){
                tv_pinkage.setVisibility(View.VISIBLE);
            } else {
                tv_pinkage.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.tv_pinkage).setVisibility(View.GONE);
        }

        TextView tv_kill = helper.getView(R.id.tv_kill);
        TextView tv_full_reduction = helper.getView(R.id.tv_full_reduction);

        tv_kill.setVisibility(View.VISIBLE);
        tv_full_reduction.setVisibility(View.VISIBLE);

        // With 0 activities, or more than 2, both labels are hidden; 1 shows only the first title
        // and 2 show both. A list of 3 activities therefore shows no label.
        switch (item.getActivity().size()) {
            case 0:
                tv_kill.setVisibility(View.GONE);
                tv_full_reduction.setVisibility(View.GONE);
                break;
            case 1:
                tv_kill.setVisibility(View.VISIBLE);
                tv_kill.setText(item.getActivity().get(0).getTitle());
                tv_full_reduction.setVisibility(View.GONE);
                break;
            case 2:
                tv_kill.setVisibility(View.VISIBLE);
                tv_kill.setText(item.getActivity().get(0).getTitle());
                tv_full_reduction.setVisibility(View.VISIBLE);
                tv_full_reduction.setText(item.getActivity().get(1).getTitle());
                break;
            default:
                tv_kill.setVisibility(View.GONE);
                tv_full_reduction.setVisibility(View.GONE);
                break;
        }

        // With 0 tags the whole tag row is hidden, and 1 to 3 tags show that many icons. With more
        // than three, only the first three paths are loaded; a list of 5 shows icons 0, 1 and 2.
        switch (item.getOptimization().size()) {
            case 0:
                ll_tag.setVisibility(View.GONE);
                break;
            case 1:
                ll_tag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, iv_iv1, item.getOptimization().get(0).getPath());
                iv_iv2.setVisibility(View.GONE);
                iv_iv3.setVisibility(View.GONE);
                break;
            case 2:
                ll_tag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, iv_iv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, iv_iv2, item.getOptimization().get(1).getPath());
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv3.setVisibility(View.GONE);
                break;
            case 3:
                ll_tag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, iv_iv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, iv_iv2, item.getOptimization().get(1).getPath());
                GlideHelper.set(mContext, iv_iv3, item.getOptimization().get(2).getPath());
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv3.setVisibility(View.VISIBLE);
                break;
            default:
                ll_tag.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, iv_iv1, item.getOptimization().get(0).getPath());
                GlideHelper.set(mContext, iv_iv2, item.getOptimization().get(1).getPath());
                GlideHelper.set(mContext, iv_iv3, item.getOptimization().get(2).getPath());
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv2.setVisibility(View.VISIBLE);
                iv_iv3.setVisibility(View.VISIBLE);
                break;
        }
        // end_time is compared with System.currentTimeMillis, so it is epoch milliseconds; an end
        // 60000 ms away starts a one-minute countdown.
        if(type.equals("3")){
            helper.getView(R.id.ll_count).setVisibility(View.VISIBLE);
            CountdownView countdownView = helper.getView(R.id.countdowm);
            countdownView.start(item.getEnd_time()-System.currentTimeMillis());
        }else{
            helper.getView(R.id.ll_count).setVisibility(View.GONE);
        }


    }

    /**
     * 刷新倒计时
     *
     * @param holder
     */
    public void refreshTime(CountdownView holder, long countDownTime) {
        // Only acts in mode "3". A positive remaining time restarts the count, and zero or
        // negative stops it with every field shown as zero.
        if (type.equals("3")) {
            if (countDownTime > 0) {
                holder.start(countDownTime);
            } else {//倒计时为时间为0时，将倒计时所有view显示为0
                holder.stop();
                holder.allShowZero();
            }
        }
    }

    /**
     * 当view添加到window时，给倒计时添加倒计时效果
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (type.equals("3")) {
            // The bean is found by the row's layout position and its remaining time is worked out
            // again, so a countdown resumes from the true remaining time when the row scrolls back
            // in.
            int position = holder.getLayoutPosition();
            int layoutPosition = holder.getAdapterPosition();
            int position1 = holder.getPosition();
            Log.e("tagg","position的值  "+position);
            ShopAllGoods bean = mData.get(position);
            CountdownView countdownView = holder.getView(R.id.countdowm);
            refreshTime(countdownView, bean.getEnd_time() - System.currentTimeMillis());
        }
    }

    /**
     * 当view从window移除时，停止倒计时
     *
     * @param holder
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        if (type.equals("3")) {
            // Stopping on detach keeps rows off screen from ticking; onViewAttachedToWindow
            // restarts them.
            CountdownView countdownView = holder.getView(R.id.countdowm);
            countdownView.stop();
        }
    }
}
