/*
 * Shows one flat list that mixes category headings and category entries, each kind with its own
 * layout. convert reads the row's view type and casts the item to the matching bean: a heading
 * gets only its title, and an entry gets a title, a fixed black text colour and an image loaded
 * through GlideHelper.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralAllClassify;
import altenix.com.yhh.utils.GlideHelper;

public class RuralAllClassifyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The list is a raw List, so each element must be a MultiItemEntity whose item type matches
     * its class: RuralAllClassify for type 1 and RuralAllClassify.ChildBean for type 2. Any other
     * pairing throws ClassCastException at the cast in convert.
     */
    public RuralAllClassifyAdapter(List data) {
        super(data);
        // 1: category title, 2: category child item
        addItemType(1, R.layout.item_rural_classify_goods_title);
        addItemType(2, R.layout.item_classifu_goods_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                RuralAllClassify bean = (RuralAllClassify) item;
                helper.setText(R.id.tv_title, bean.getTitle());
                break;
            case 2:
                RuralAllClassify.ChildBean bean1 = (RuralAllClassify.ChildBean) item;
                helper.setText(R.id.tv_name, bean1.getTitle());
                // The colour is set again on every bind, so an entry row never keeps a colour left
                // on a recycled view.
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.text_black));
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                GlideHelper.set(mContext, iv_icon, bean1.getImage());
                break;
        }

    }
}
