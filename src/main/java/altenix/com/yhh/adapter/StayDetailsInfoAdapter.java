/*
 * Shows store info entries in two row forms. Type 1 is an icon with a title and text, and type 2
 * is an icon with a title and a three-column grid of sub-items. Both types are bound from the same
 * bean class, and the row type decides which fields are filled.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.utils.GlideHelper;

public class StayDetailsInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The list must contain StoreInfoBean items, because convert casts every item to that class.
     * Item types 1 and 2 map to the layouts registered below.
     */
    public StayDetailsInfoAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_stay_store_info_text);
        addItemType(2, R.layout.item_stay_store_info_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        StayDetails.StoreInfoBean bean = (StayDetails.StoreInfoBean) item;

        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The icon is bound before the switch, so both layouts need an iv_pic view.
        GlideHelper.set(mContext, ivPic, bean.getIcon());

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_content, bean.getContent());
                break;
            case 2:
                helper.setText(R.id.tv_title, bean.getTitle());
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // A fresh grid manager and inner adapter on each bind keep the grid tied to this
                // row's content sections rather than those of a recycled row.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new InnderAdapter(R.layout.item_stay_store_info_grid_child, bean.getContent_section()));
                break;
        }
    }

    class InnderAdapter extends BaseQuickAdapter<StayDetails.StoreInfoBean.ContentSectionBean, BaseViewHolder> {
        public InnderAdapter(int layoutResId, @Nullable List<StayDetails.StoreInfoBean.ContentSectionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StayDetails.StoreInfoBean.ContentSectionBean item) {
            helper.setText(R.id.tv_title, item.getTitle());

            ImageView ivPic = helper.getView(R.id.iv_pic);
            GlideHelper.set(mContext, ivPic, item.getIcon());
        }
    }

}
