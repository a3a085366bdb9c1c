/*
 * Renders flash-sale goods with image, current and struck-through original price, discount, paid
 * count, up to two activity icons and a live countdown to each item's end time. The countdown is
 * started in convert, restarted from the clock whenever a row attaches to the window and stopped
 * when it detaches. refreshTime is the shared helper that either restarts a countdown or freezes
 * it at zero.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoodsKillBean;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.TextUtil;

public class GoodsKillAdapter extends BaseQuickAdapter<GoodsKillBean, BaseViewHolder> {
    public GoodsKillAdapter(int layoutResId, @Nullable List<GoodsKillBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsKillBean item) {
        //商品图标
        ImageView mPic = helper.getView(R.id.iv_pic);
        GlideHelper.set(mContext, mPic, item.getThumb());

        //原价
        TextView mIvPriceGrey = helper.getView(R.id.tv_price_grey);
        //设置中横线
        mIvPriceGrey.getPaint().setFlags(mIvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The paid count passes through TextUtil.format before the suffix is appended.
        helper.setText(R.id.tv_name, item.getTitle()) //商品名称
                .setText(R.id.tv_price, "¥" + item.getPrice()) //现价
                .setText(R.id.tv_discount, item.getDiscount()) //优惠大小
                .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price()) //原价
                .setText(R.id.tv_pay_num, TextUtil.format(item.getPay_num()) + "人付款"); //付款人数

        helper.setText(R.id.tv_use, "距离结束还剩  ");
        //满减和秒杀的展示
        TextView mTvKill = helper.getView(R.id.tv_kill);
        TextView mTvFullReduction = helper.getView(R.id.tv_full_reduction);
        //隐藏满减和秒杀标签
        mTvKill.setVisibility(View.GONE);
        mTvFullReduction.setVisibility(View.GONE);

        //活动图标展示
        LinearLayout mActivity = helper.getView(R.id.ll_tag);
        final ImageView mIv1 = helper.getView(R.id.iv_iv1);
        final ImageView mIv2 = helper.getView(R.id.iv_iv2);
        // Zero activities hide the whole tag row; one shows the first icon and hides the second;
        // two show both. Any other size leaves the tag views as they were.
        switch (item.getOptimization().size()) {
            case 0:
                //没活动的话，进行隐藏
                mActivity.setVisibility(View.GONE);
                break;
            case 1:
                //活动，一个活动的情况
                mActivity.setVisibility(View.VISIBLE);
                //第一个活动图标
                GlideHelper.set(mContext, mIv1, item.getOptimization().get(0).getPath());
                mIv2.setVisibility(View.GONE);
                break;
            case 2:
                //活动，两个活动的情况
                mActivity.setVisibility(View.VISIBLE);
                //第一个活动图标
                GlideHelper.set(mContext, mIv1, item.getOptimization().get(0).getPath());
                //第二个活动图标
                mIv2.setVisibility(View.VISIBLE);
                GlideHelper.set(mContext, mIv2, item.getOptimization().get(1).getPath());
                break;
            default:
                break;
        }

        final TextView mTextView = helper.getView(R.id.tv_use);
        final CountdownView mCountDowm = helper.getView(R.id.countdowm);
        mTextView.setVisibility(View.VISIBLE);
        // end_time is subtracted from System.currentTimeMillis, so it is compared in epoch
        // milliseconds; an item ending 90,000 ms from now starts a 90-second countdown.
        mCountDowm.setVisibility(View.VISIBLE);
        //开始倒计时
        mCountDowm.start(item.getEnd_time() - System.currentTimeMillis());
    }

    /**
     * Counts down from leftTime milliseconds when it is positive; at zero or below, e.g. -500, the
     * view is stopped and shows all-zero digits instead of counting.
     */
    public void refreshTime(CountdownView countdownView, long leftTime) {
        if (leftTime > 0) {
            countdownView.start(leftTime);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }

    }

    //视图重新显示时刷新倒计时
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int position1 = holder.getLayoutPosition();
        holder.getAdapterPosition();
        holder.getPosition();
        Log.e("tagg", "position的值  " + position1);
        GoodsKillBean bean = mData.get(position1);
        //开启倒计时，时间差：结束时间-现在时间
        CountdownView countdowm = holder.getView(R.id.countdowm);
        // The remaining time is recomputed from the clock on attach, so a row scrolled back into
        // view shows the real time left rather than resuming where it stopped.
        refreshTime(countdowm, bean.getEnd_time() - System.currentTimeMillis());
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        //暂停倒计时
        CountdownView countdowm = holder.getView(R.id.countdowm);
        // Stopping on detach halts ticking for rows that leave the screen; the attach handler
        // restarts them.
        countdowm.stop();
    }
}
