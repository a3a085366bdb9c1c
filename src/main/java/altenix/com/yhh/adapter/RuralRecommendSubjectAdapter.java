/*
 * Shows a tabbed block of recommended goods in a VLayout page: one tab per classify entry, and a
 * two-column grid whose contents switch to the selected entry's recommended goods. getItemCount
 * pins the block to a single row, so convert handles the whole list at once and rebuilds the tabs,
 * the grid adapter and the listeners on every bind. Tab index i maps to list index i, which keeps
 * the tab listener and the initial grid data (entry 0) in step. A grid item click opens the goods
 * details screen with that goods id.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.utils.GlideHelper;

public class RuralRecommendSubjectAdapter extends BaseVLayoutAdapter<RuralBean.ClassifyBean> {

    /**
     * Same list reference handed to the base adapter; convert reads every entry from it instead of
     * using its item argument.
     */
    private List<RuralBean.ClassifyBean> list;

    public RuralRecommendSubjectAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<RuralBean.ClassifyBean> datas) {
        super(context, layoutHelper, layoutId, datas);
        this.list = datas;
    }

    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.ClassifyBean item) {
        TabLayout tab_layout = holder.getView(R.id.tab_layout);
        // Listeners are cleared before the tabs are rebuilt, so the listener from an earlier bind,
        // which holds an older inner adapter, is not called for the new tabs.
        tab_layout.clearOnTabSelectedListeners();
        tab_layout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            RuralBean.ClassifyBean classifyBean=list.get(i);
            // Every entry except the last gets a tab; with four entries, tabs are made for indices
            // 0, 1 and 2 and entry 3 has none.
            if (i!=list.size()-1){
                tab_layout.addTab(tab_layout.newTab().setText(classifyBean.getTitle()));
            }
        }
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts on entry 0's goods to match the first tab, which addTab selects automatically;
        // this needs list to hold at least one entry.
        InnerAdapter adapter = new InnerAdapter(R.layout.item_rural_comment_subject, list.get(0).getRecom_goods());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's goods id is passed to the details screen under the "gid" key;
                // mContext must be a BaseAty for the cast to succeed.
                RuralBean.ClassifyBean.RecomGoodsBean recomGoodsBean = (RuralBean.ClassifyBean.RecomGoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", recomGoodsBean.getGid());
                ((BaseAty) mContext).startActivity(StayGoodsDetailsAty.class, bundle);
            }
        });
        View emptyView = ((BaseAty) mContext).getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        recycler_view.setAdapter(adapter);
        // Added only after all tabs exist, so the automatic selection of the first tab during
        // addTab does not fire it; later selections swap the grid contents through setNewData.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                adapter.setNewData(list.get(tab.getPosition()).getRecom_goods());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The whole tab-and-grid block counts as one item in the VLayout.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    class InnerAdapter extends BaseQuickAdapter<RuralBean.ClassifyBean.RecomGoodsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<RuralBean.ClassifyBean.RecomGoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RuralBean.ClassifyBean.RecomGoodsBean item) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            GlideHelper.set(mContext, iv_icon, item.getThumb());
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_price, "¥" + item.getSale_price())
                    .setText(R.id.tv_price_grey, "门店价 ¥" + item.getOrigin_price());
            TextView tv_price_grey = helper.getView(R.id.tv_price_grey);
            // The strike-through flag is OR-ed onto the existing paint flags, so any flags already
            // set are kept.
            tv_price_grey.getPaint().setFlags(tv_price_grey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-out store price is hidden when the sale and origin prices compare equal
            // with equals. Both branches set the visibility, so a reused row does not keep the
            // other state.
            if (item.getSale_price().equals(item.getOrigin_price())) {
                tv_price_grey.setVisibility(View.GONE);
            }else {
                tv_price_grey.setVisibility(View.VISIBLE);

            }
        }
    }
}
