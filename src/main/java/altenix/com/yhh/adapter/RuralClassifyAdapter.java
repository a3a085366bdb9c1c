/*
 * Draws each category as a title above a four-column grid of its child options; tapping an option
 * flips its check flag and redraws that grid. The check state lives on the ChildBean objects in
 * the category's own child list, so it outlives rebinding and stays in the data the caller passed
 * in. Each bind builds a new inner grid adapter over that same child list.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayBean;

public class RuralClassifyAdapter extends BaseQuickAdapter<StayBean.CategoryBean, BaseViewHolder> {
    public RuralClassifyAdapter(int layoutResId, @Nullable List<StayBean.CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayBean.CategoryBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recycler_top = helper.getView(R.id.recycler_top);
        // A new layout manager and InnerAdapter are created on every bind. The inner adapter wraps
        // item.getChild() itself, so toggling in the grid changes the outer adapter's data.
        recycler_top.setLayoutManager(new GridLayoutManager(mContext, 4));
        InnerAdapter adapter = new InnerAdapter(R.layout.item_rural_class_inner, item.getChild());
        recycler_top.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This toggles only the tapped child. Other children keep their flags, so several
                // options in one category can be checked at once.
                if (item.getChild().get(position).isCheck()) {
                    item.getChild().get(position).setCheck(false);
                } else {
                    item.getChild().get(position).setCheck(true);
                }
                // Here adapter is the inner grid adapter passed to the listener, so only that
                // category's grid is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    class InnerAdapter extends BaseQuickAdapter<StayBean.CategoryBean.ChildBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<StayBean.CategoryBean.ChildBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StayBean.CategoryBean.ChildBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            TextView tv_title = helper.getView(R.id.tv_title);
            // Both branches set the text colour and the background, so a recycled cell never keeps
            // the other state's styling.
            if (item.isCheck()) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
                tv_title.setBackgroundResource(R.drawable.shape_solid_shallow_green_stroke_subject_5);
            } else {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
                tv_title.setBackgroundResource(R.drawable.shape_solid_white_stroke_black_5);
            }
        }
    }
}
