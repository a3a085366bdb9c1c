/*
 * Renders the stay filter panel: each section shows its title and a four-column grid of options,
 * drawn as checked or unchecked from each option's check flag. Option taps are passed up to the
 * SingleResetCallback with the section and the option's index. This adapter changes no check flags
 * itself, so the look only changes when the owner updates the flags and refreshes the list.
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
import altenix.com.yhh.callback.SingleResetCallback;

public class RuralStayScreenAdapter extends BaseQuickAdapter<StayBean.FilterSectionBean, BaseViewHolder> {

    /**
     * May be null, in which case option taps are ignored.
     */
    private SingleResetCallback callbcak;

    public RuralStayScreenAdapter(int layoutResId, @Nullable List<StayBean.FilterSectionBean> data, SingleResetCallback callbcak) {
        super(layoutResId, data);
        this.callbcak = callbcak;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayBean.FilterSectionBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recycler_top = helper.getView(R.id.recycler_top);
        recycler_top.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A new inner adapter is created per bind, over the section's own options list.
        InnerAdapter adapter = new InnerAdapter(R.layout.item_rural_class_inner, item.getOptions());
        recycler_top.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callbcak != null) {
                    // position is the option's index inside this section, not the section's
                    // position in the panel.
                    callbcak.resetOnclick(item, position);
                }
            }
        });

    }


    class InnerAdapter extends BaseQuickAdapter<StayBean.FilterSectionBean.OptionsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<StayBean.FilterSectionBean.OptionsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StayBean.FilterSectionBean.OptionsBean item) {

            helper.setText(R.id.tv_title, item.getTxt());
            TextView tv_title = helper.getView(R.id.tv_title);
            // Checked options use the subject colour on a green outlined background; unchecked
            // ones use grey text on white with a dark outline.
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
