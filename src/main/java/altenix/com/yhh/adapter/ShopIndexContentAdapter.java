/*
 * Shows recommended goods in a list whose rows use one of two layouts, chosen from each bean's
 * numeric type, and then fills in the name, remark and thumbnail. The type delegate and both
 * layouts are registered in the constructor before any binding happens, so the layout choice and
 * the binding stay in step.
 */
package altenix.com.yhh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.ShopIndexBean;
import altenix.com.yhh.utils.GlideHelper;

public class ShopIndexContentAdapter extends BaseQuickAdapter<ShopIndexBean.RecommendGoodsBean,BaseViewHolder> {
    private Boolean isLeft;
    /**
     * Holds the same list reference that is handed to the base adapter, not a copy of it.
     */
    List<ShopIndexBean.RecommendGoodsBean> list;
    public ShopIndexContentAdapter(List<ShopIndexBean.RecommendGoodsBean> data) {
        super(data);
        list = data;
        setMultiTypeDelegate(new MultiTypeDelegate<ShopIndexBean.RecommendGoodsBean>() {
            @Override
            protected int getItemType(ShopIndexBean.RecommendGoodsBean bean) {
                // The type is parsed as an integer, so it must hold digits. For example, "4" gives
                // type 1 and the left layout, while "3" gives type 2 and the right layout.
                if (Integer.parseInt(bean.getType()) % 2 == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(1, R.layout.item_shop_index_content_left)
                .registerItemType(2, R.layout.item_shop_index_content_right);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopIndexBean.RecommendGoodsBean item) {

        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_spec,item.getTj_remark());
        ImageView imageView = helper.getView(R.id.iv_pic);

        GlideHelper.set(mContext,imageView,item.getThumb());

        TextView tvSpec = helper.getView(R.id.tv_spec);
        // INVISIBLE rather than GONE keeps the spec line's space, so a row without a remark keeps
        // the same height as one with a remark.
        if (TextUtils.isEmpty(item.getTj_remark())) {
            tvSpec.setVisibility(View.INVISIBLE);
        } else {
            tvSpec.setVisibility(View.VISIBLE);
        }

    }
}
