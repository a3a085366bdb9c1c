/*
 * Binds each activity coupon into a recycler row: the title, offline address and an expiry line go
 * into text views, and the picture URL is loaded into the shop image through Glide.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ActivitiesCouponBean;

public class ActivitiesCouponAdapter extends BaseQuickAdapter<ActivitiesCouponBean, BaseViewHolder> {
    public ActivitiesCouponAdapter(int layoutResId, @Nullable List<ActivitiesCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitiesCouponBean item) {
        // The expiry line is the fixed prefix followed by the end time exactly as the bean returns
        // it, with no date formatting applied here.
        helper.setText(R.id.tv_shop_name, item.getTitle()) //店铺名称
                .setText(R.id.tv_shop_address, item.getOffline_address()) //店铺地址
                .setText(R.id.tv_use, "有效期至 " + item.getEnd_time()); //有效期

        //店铺图片
        ImageView mIvShopPic = helper.getView(R.id.iv_shop_pic);
        // Glide is tied to the adapter's context, and loading into the same image view replaces
        // any earlier request for a recycled row.
        Glide.with(mContext).load(item.getPic()).into(mIvShopPic);
    }
}
