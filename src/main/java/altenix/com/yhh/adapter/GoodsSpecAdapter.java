/*
 * Renders product specs as an outer list in which each spec row hosts a three-column grid of its
 * attribute choices. Each outer bind builds a fresh InnerAdapter and syncs its highlight from the
 * attributes' check flags. A click moves both the highlight and the check flags to the tapped
 * attribute, then hands the whole spec to the callback given at construction. The check flags in
 * the data are the shared state that survives rebinds and that the callback reads.
 */
package altenix.com.yhh.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoodsSpec;
import altenix.com.yhh.callback.AdapterCallbcak;

public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsSpec.SpecBean,BaseViewHolder> {

    /**
     * Receives the spec whose attribute was just chosen. It must be non-null, because a click
     * calls it without a check.
     */
    private AdapterCallbcak mAdapterCallbcak;
    public GoodsSpecAdapter(int layoutResId, @Nullable List<GoodsSpec.SpecBean> data, AdapterCallbcak mAdapterCallbcak) {
        super(layoutResId, data);
        this.mAdapterCallbcak=mAdapterCallbcak;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsSpec.SpecBean item) {
        // Final copies let the click lambda reach this adapter and this spec after convert
        // returns.
        final GoodsSpecAdapter that=this;
        final GoodsSpec.SpecBean data=item;

        helper.setText(R.id.tv_title,item.getName());
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are built on every bind; the highlight is set below
        // from the checked attribute.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        InnerAdapter attrAdapter=new InnerAdapter(R.layout.item_goods_spec_child,item.getAttr ());
        recyclerView.setAdapter(attrAdapter);
        // Highlights the checked attribute, so a rebind keeps the user's pick; with none checked yet
        // the first one is checked. An empty attr list throws IndexOutOfBoundsException here.
        int checked=0;
        for (int i=0;i<item.getAttr ().size ();i++){
            if (item.getAttr ().get (i).getCheck ()){
                // If several attributes are checked, the loop keeps the last one: checks on
                // indexes 0 and 2 give checked = 2.
                checked=i;
            }
        }
        attrAdapter.setPosition(checked);
        // Writing the flag back makes the default pick visible to anything that reads the data,
        // such as the callback.
        item.getAttr ().get (checked).setCheck (true);
        attrAdapter.setOnItemClickListener((adapter, view, position) -> {
            attrAdapter.setPosition(position);
            // Refreshing before the flags change works because InnerAdapter highlights by
            // position, not by flag.
            attrAdapter.notifyDataSetChanged();
            // Clears every other flag, so exactly one attribute per spec is checked after a click.
            // With attributes S, M and L and a tap on M, only M ends up checked.
            for (int i=0;i<adapter.getData ().size ();i++){
                if (position==i){
                    ((GoodsSpec.SpecBean.AttrBean)adapter.getData ().get (i)).setCheck (true);
                }else {
                    ((GoodsSpec.SpecBean.AttrBean)adapter.getData ().get (i)).setCheck (false);
                }
            }
            // Passes the spec, not the attribute, so the receiver finds the choice by scanning the
            // check flags.
            that.mAdapterCallbcak.callback (data);
        });

    }

    /**
     * Grid adapter for one spec's attributes. The row whose adapter position equals position gets
     * the subject colour and the green shape, and every other row gets grey text and the grey
     * shape.
     */
    class InnerAdapter extends BaseQuickAdapter<GoodsSpec.SpecBean.AttrBean,BaseViewHolder>{
        /**
         * Starts at 0 and is replaced by the outer bind with the checked index before the grid
         * draws.
         */
        private int position=0;
        public InnerAdapter(int layoutResId, @Nullable List<GoodsSpec.SpecBean.AttrBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, GoodsSpec.SpecBean.AttrBean item) {
            TextView tv = helper.getView(R.id.tv_title);
            tv.setText(item.getTitle());
            if (helper.getAdapterPosition()==position){
                tv.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_spec_green));
            }else {
                tv.setTextColor(mContext.getResources().getColor(R.color.text_black_gray));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_spec_grey));
            }

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }



}
