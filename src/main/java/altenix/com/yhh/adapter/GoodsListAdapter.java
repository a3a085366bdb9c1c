/*
 * Renders a classification list that mixes section titles and goods entries, choosing each row's
 * layout from the type the item reports. Both branches of convert cast the item to GoodsClassify,
 * so every item passed in must be of that class whatever its type.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoodsClassify;
import altenix.com.yhh.utils.GlideHelper;

public class GoodsListAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    // item type 1 is a section title, item type 2 is a goods entry
    public GoodsListAdapter(List data) {
        // The list is raw-typed. Its elements must be MultipleItem objects whose type is 1 or 2,
        // so that each one matches a registered layout.
        super(data);
        addItemType(1, R.layout.item_classifu_goods_title);
        addItemType(2, R.layout.item_classifu_goods_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Any other view type matches no case and leaves the row unbound.
        switch (helper.getItemViewType ()){
            case 1:
                GoodsClassify goodsClassify= (GoodsClassify) item;
                helper.setText(R.id.tv_title,goodsClassify.getTitle());
                break;
            case 2:
                GoodsClassify classify= (GoodsClassify) item;
                helper.setText(R.id.tv_name,classify.getTitle());

                ImageView icon=helper.getView(R.id.iv_icon);
                GlideHelper.set(mContext,icon,classify.getImage());
                break;
        }
    }
}
