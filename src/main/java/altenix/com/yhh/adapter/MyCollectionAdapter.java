/*
 * Shows the user's favourites as a mixed list of four row kinds: mall goods, mall shops, rural
 * goods and rural shops. A MultiTypeDelegate maps each item's numeric collect_type to a view type
 * with its own layout. convert then fills that layout's views by type. Every row also has a check
 * icon whose image follows isCheck and whose visibility follows isShow, and its taps go to the
 * adapter's child click listener.
 */
package altenix.com.yhh.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyCollection;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 我的收藏
 **/

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollection, BaseViewHolder> {
    public MyCollectionAdapter(List<MyCollection> data) {
        super(data);
        // The delegate must be set before the registerItemType calls below, because
        // getMultiTypeDelegate returns the one set here.
        setMultiTypeDelegate(new MultiTypeDelegate<MyCollection>() {
            @Override
            protected int getItemType(MyCollection entity) {
                int type = 0;
                // collect_type is parsed as an integer, so a non-numeric string throws
                // NumberFormatException. Values 1 to 4 map to themselves; any other value gives 0,
                // which is not among the registered types.
                int collect_type = Integer.valueOf(entity.getCollect_type());
                if (collect_type == 1) {//商城商品
                    type = 1;
                } else if (collect_type == 2) {//商城店铺
                    type = 2;
                } else if (collect_type == 3) {//乡村商品
                    type = 3;
                } else if (collect_type == 4) {//乡村店铺
                    type = 4;
                }
                return type;
            }
        });
        // These type ids must match the values getItemType returns and the cases in convert.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_collection_goods_mall)
                .registerItemType(2, R.layout.item_collection_shop_mall)
                .registerItemType(3, R.layout.item_collection_goods_rural)
                .registerItemType(4, R.layout.item_collection_shop_rural);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollection item) {
        // Branches on the view type chosen by the delegate, so each case looks up only ids found
        // in that type's layout.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_pic = helper.getView(R.id.iv_pic);
                GlideHelper.set(mContext, iv_pic, item.getThumb());//设置图片
                TextView tv_price_grey = helper.getView(R.id.tv_price_grey);
                // The strike-through bit is ORed into the paint's existing flags. Binding the same
                // view again leaves it set and keeps the other flags.
                tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线的样式
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_price, "¥" + item.getMin_price())
                        .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                        .setText(R.id.tv_pay_num, item.getPay_num() + "人付款");
                LinearLayout ll_tag = helper.getView(R.id.ll_tag);
                ImageView iv_iv1 = helper.getView(R.id.iv_iv1);
                ImageView iv_iv2 = helper.getView(R.id.iv_iv2);
                ImageView iv_iv3 = helper.getView(R.id.iv_iv3);
                // Visibilities are first reset to shown because rows are recycled, and the
                // switches below hide different views for each item.
                ll_tag.setVisibility(View.VISIBLE);
                iv_iv1.setVisibility(View.VISIBLE);
                iv_iv2.setVisibility(View.VISIBLE);
                TextView tv_kill = helper.getView(R.id.tv_kill);
                TextView tv_full_reduction = helper.getView(R.id.tv_full_reduction);
                tv_kill.setVisibility(View.VISIBLE);
                tv_full_reduction.setVisibility(View.VISIBLE);
                // Up to two activity titles are shown: the first in tv_kill and the second in
                // tv_full_reduction. Zero activities, or more than two, hide both labels;
                // INVISIBLE keeps their space.
                switch (item.getActivity().size()) {
                    case 0:
                        tv_kill.setVisibility(View.INVISIBLE);
                        tv_full_reduction.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv_kill.setVisibility(View.VISIBLE);
                        tv_kill.setText(item.getActivity().get(0).getTitle());
                        tv_full_reduction.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        tv_kill.setVisibility(View.VISIBLE);
                        tv_kill.setText(item.getActivity().get(0).getTitle());
                        tv_full_reduction.setVisibility(View.VISIBLE);
                        tv_full_reduction.setText(item.getActivity().get(1).getTitle());
                        break;
                    default:
                        tv_kill.setVisibility(View.INVISIBLE);
                        tv_full_reduction.setVisibility(View.INVISIBLE);
                        break;
                }
                // Optimization paths fill up to three tag icons. Zero paths hide the whole tag
                // row, 1 to 3 paths show that many icons and hide the rest, and more than 3 show
                // only the first three. Example: 2 paths load iv_iv1 and iv_iv2 and hide iv_iv3.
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

                break;
            case 2:
                // Shop rows use the avatar instead of the thumb, and each score is prefixed with
                // its label text.
                ImageView iv_pic_shop_mall = helper.getView(R.id.iv_pic);
                GlideHelper.set(mContext, iv_pic_shop_mall, item.getAvatar());//设置图片
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_search_type, item.getRegist_type())
                        .setText(R.id.tv_s, "综合评分" + item.getCompre_score())
                        .setText(R.id.tv_speed, "物流" + item.getLogistics_score())
                        .setText(R.id.tv_service_attitude, "服务" + item.getService_score())
                        .setText(R.id.tv_shop_comment_num, "店铺" + item.getStore_score());
                break;
            case 3:
                ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
                GlideHelper.set(mContext, iv_goods_pic, item.getThumb());//设置图片
                // Logs the whole item at error level under tag "zzzzz" each time a rural goods row
                // is bound.
                Log.e("zzzzz", item.toString());
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_score, item.getScore() + "分")
                        .setText(R.id.tv_buy, "已售" + item.getSale_num())
                        .setText(R.id.tv_price, "¥" + item.getSale_price())
                        .setText(R.id.tv_price_grey, "¥" + item.getOrigin_price())
                        .setText(R.id.tv_location, item.getDistance());
                TextView tv_price_grey_rural = helper.getView(R.id.tv_price_grey);
                // Same strike-through treatment as the mall goods original price.
                tv_price_grey_rural.getPaint().setFlags(tv_price_grey_rural.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线的样式
                break;
            case 4:
                ImageView iv_pic_shop_rural = helper.getView(R.id.iv_pic);
                GlideHelper.set(mContext, iv_pic_shop_rural, item.getAvatar());//设置图片
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_search_type, item.getRegist_type())
                        .setText(R.id.tv_s, item.getCompre_score() + "分");
                MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
                // Indicator mode makes the bar display-only. The rating is compre_score parsed as
                // a float, so a non-numeric score throws NumberFormatException; "4.5" sets a
                // rating of 4.5.
                ratingBar.setIsIndicator(true);
                ratingBar.setRating(Float.parseFloat(item.getCompre_score()));
                break;
        }
        // This runs for every type, so each registered layout needs an iv_check view.
        ImageView iv_check = helper.getView(R.id.iv_check);
        if (item.isCheck()) {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }
        // isShow decides whether the check box appears at all; GONE also removes its space.
        if (item.isShow()) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
        // Taps on the check box go to the owner's child click listener; this adapter does not
        // change isCheck itself.
        helper.addOnClickListener(R.id.iv_check);
    }
}
