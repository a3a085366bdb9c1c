/*
 * Binds flash-sale goods to list rows, each showing a thumbnail, title, current price, a
 * struck-through original price and a countdown to the item's end time. The countdown is started
 * in convert from the end time minus the current clock. refreshTime restarts it with a fresh
 * remaining time whenever a row is attached to the window. It is stopped when the row is detached,
 * so rows off screen do not keep ticking.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallBean;
import altenix.com.yhh.utils.GlideHelper;

public class MallFlashSaleAdapter extends BaseQuickAdapter<MallBean.DiscountGoodsBean, BaseViewHolder> {

    public MallFlashSaleAdapter(int layoutResId, @Nullable List<MallBean.DiscountGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.DiscountGoodsBean item) {
        ImageView iv_head = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext, iv_head, item.getThumb());
        TextView tv_price_origin = helper.getView(R.id.tv_price_grey);
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags stay
        // set; setting it again on each bind of a recycled view changes nothing.
        tv_price_origin.getPaint().setFlags(tv_price_origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is hidden only when it equals the current price; both branches set
        // visibility because the row view is reused for other items.
        if(item.getPrice().equals(item.getOrigin_price())){
            tv_price_origin.setVisibility(View.GONE);
        }else{
            tv_price_origin.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "¥"+item.getPrice())
                .setText(R.id.tv_price_grey, "¥"+item.getOrigin_price());
        // Remaining time is end time minus System.currentTimeMillis(), so the end time is treated
        // as epoch milliseconds; e.g. an end 90000 ms ahead starts a 1:30 countdown.
        CountdownView countdownView = helper.getView(R.id.countdowm);
        /**
         * 设置结束时间
         */
        countdownView.start(item.getEnd_time() - System.currentTimeMillis());
    }

    /**
     * 刷新倒计时
     *
     * @param countdownView
     * @param remainTime
     */
    public void refreshTime(CountdownView countdownView, long remainTime) {
        // A positive remaining time restarts the countdown; zero or a negative value stops it and
        // shows all zeros instead of a negative count.
        if (remainTime > 0) {
            countdownView.start(remainTime);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }

    }

    /**
     * 处理itme的倒计时
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The layout position is used directly as an index into mData, so rows must map one-to-one
        // onto data entries.
        int position = holder.getLayoutPosition();
        MallBean.DiscountGoodsBean data = mData.get(position);
        refreshTime(holder.getView(R.id.countdowm), data.getEnd_time() - System.currentTimeMillis());
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stopping here pairs with the restart on attach, so a recycled row never keeps a timer
        // from its previous item.
        CountdownView countdownView = holder.getView(R.id.countdowm);
        countdownView.stop();
    }
}
