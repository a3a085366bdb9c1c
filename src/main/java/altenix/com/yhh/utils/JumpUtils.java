/*
 * Turns a navigation type code and its info string into an Activity launch. Each known type picks
 * a screen and puts info, or values parsed from it, into the Intent extras; an unknown type starts
 * nothing. For types 7 and 8, info is a JSON object whose c_type chooses which single filter extra
 * receives c_val, while the other filter extras are set to empty strings.
 */
package altenix.com.yhh.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import altenix.com.yhh.WebAty;
import altenix.com.yhh.ui.index.CouponCenterAty;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.mall.GoodsListAty;
import altenix.com.yhh.ui.index.mall.OptimizationAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;

public class JumpUtils {
    /**
     * type must not be null, since switching on a null String throws NullPointerException. info
     * goes to the web screen for 2, is passed on under an id extra for 5, 6, 9, 10 and 11, is
     * ignored for 3 and 4, and is JSON for 7 and 8.
     */
    public static void Jump(Context context, String type,String info){
        Intent intent = new Intent();
        switch (type) {
            case "2"://网页
                intent.setClass(context, WebAty.class);
                intent.putExtra("type","5");
                intent.putExtra("info", info);
                context.startActivity(intent);
                break;
            case "3"://每日领券
                intent.setClass(context, CouponCenterAty.class);
                context.startActivity(intent);
                break;
            case "4"://限时秒杀
                intent.setClass(context, GoodsListAty.class);
                // GoodsListAty serves several modes: type "3" opens it here, while type 7 below
                // opens it with type "1".
                intent.putExtra("type", "3");
                intent.putExtra("title", "限时秒杀");
                context.startActivity(intent);
                break;
            case "5"://优选
                // With empty info no id extra is set, so OptimizationAty receives no id.
                if (TextUtils.isEmpty(info)) {
                    intent.setClass(context, OptimizationAty.class);
                } else {
                    intent.setClass(context, OptimizationAty.class);
                    intent.putExtra("id", info);
                }
                context.startActivity(intent);
                break;
            case "6"://商品详情
                intent.setClass(context, GoodsDetailsAty.class);
                intent.putExtra("gid", info);
                context.startActivity(intent);
                break;
            case "7"://商品列表
                // Example: {"c_type":"2","c_val":"15"} sets coupon_id to "15" and cid and
                // activity_id to "". info must parse to an object with a non-null c_type, or the
                // switch below throws NullPointerException.
                Content content = new Gson().fromJson(info,Content.class);
                intent.setClass(context, GoodsListAty.class);
                intent.putExtra("title", "商品列表");
                intent.putExtra("keyword", "");
                intent.putExtra("type", "1");
                switch (content.c_type){
                    case "1":
                        intent.putExtra("cid", "");
                        intent.putExtra("activity_id", content.c_val);
                        intent.putExtra("coupon_id", "");
                        break;
                    case "2":
                        intent.putExtra("cid", "");
                        intent.putExtra("activity_id", "");
                        intent.putExtra("coupon_id", content.c_val);
                        break;
                    case "3":
                        intent.putExtra("cid", content.c_val);
                        intent.putExtra("activity_id", "");
                        intent.putExtra("coupon_id", "");
                        break;
                }
                // An unrecognised c_type adds no filter extras but still opens the list.
                context.startActivity(intent);
                break;
            case "8"://民宿商品列表
                // Same scheme as type 7, but the category value goes to cat_ids and the screen
                // gets no title, keyword or type.
                Content stayContent = new Gson().fromJson(info,Content.class);
                intent.setClass(context, StayListAty.class);
                switch (stayContent.c_type){
                    case "1":
                        intent.putExtra("coupon_id", "");
                        intent.putExtra("activity_id", stayContent.c_val);
                        intent.putExtra("cat_ids", "");
                        break;
                    case "2":
                        intent.putExtra("coupon_id", stayContent.c_val);
                        intent.putExtra("activity_id", "");
                        intent.putExtra("cat_ids", "");
                        break;
                    case "3":
                        intent.putExtra("coupon_id", "");
                        intent.putExtra("activity_id", "");
                        intent.putExtra("cat_ids", stayContent.c_val);
                        break;
                }
                context.startActivity(intent);
                break;
            case "9"://民宿商品详情
                intent.setClass(context, StayGoodsDetailsAty.class);
                intent.putExtra("gid", info);
                context.startActivity(intent);
                break;
            case "10"://商家详情
                intent.setClass(context, ShopAty.class);
                intent.putExtra("sid", info);
                context.startActivity(intent);
                break;
            case "11"://民宿店铺
                intent.setClass(context, StayShopAty.class);
                intent.putExtra("store_id", info);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Filled by Gson reflection from the type 7 and 8 JSON; c_type is "1" for activity, "2" for
     * coupon or "3" for category, and c_val is the value for that filter.
     */
    class Content{
        private String c_type;
        private String c_val;

        public String getC_type() {
            return c_type;
        }

        public void setC_type(String c_type) {
            this.c_type = c_type;
        }

        public String getC_val() {
            return c_val;
        }

        public void setC_val(String c_val) {
            this.c_val = c_val;
        }
    }
}
