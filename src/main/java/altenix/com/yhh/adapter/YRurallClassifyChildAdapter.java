/*
 * Single-row VLayout section that hosts a nested four-column grid of second-level rural
 * categories. convert builds that grid from the whole list given to the constructor. A tap on a
 * cell packs the cell's attr, cid and title into a Bundle and opens one of two activities through
 * the hosting BaseAty.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.ui.index.rural.stay.StayAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;

public class YRurallClassifyChildAdapter extends BaseVLayoutAdapter<RuralBean.Classify2Bean> {
    /**
     * Same list handed to the base class; it is kept here so convert can give every category to
     * the inner grid, not just the one bound item.
     */
    private List<RuralBean.Classify2Bean> mList;

    public YRurallClassifyChildAdapter(Context context, LayoutHelper helper, int res,
                                       List<RuralBean.Classify2Bean> data) {
        super(context, helper, res, data);
        this.mList = data;
    }

    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.Classify2Bean classify2Bean) {

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Each convert call builds a new inner adapter and listener over the full mList.
        RurallClassifyChildAdapter classAdapter = new RurallClassifyChildAdapter(R.layout.item_classify_child, mList);
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RuralBean.Classify2Bean bean = (RuralBean.Classify2Bean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("attr", bean.getAttr());
                bundle.putString("cat_ids", bean.getCid());
                bundle.putString("class_title", bean.getTitle());

                // attr "2" opens StayAty and any other value opens StayListAty; both receive the
                // same three Bundle keys. mContext must be a BaseAty for the cast to hold.
                if (bean.getAttr().equals("2")) {
                    ((BaseAty) mContext).startActivity(StayAty.class, bundle);
                } else {
                    ((BaseAty) mContext).startActivity(StayListAty.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at 1 so the section renders one row however many categories mList holds; with 8
        // categories that row shows a 4x2 grid.
        return 1;
    }


}
