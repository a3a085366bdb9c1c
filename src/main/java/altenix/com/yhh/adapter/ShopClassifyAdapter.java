/*
 * Binds shop categories as expandable rows, each with a title, an arrow and a nested three-column
 * grid of subcategories. Each item's isEx flag holds the expanded state, so the state survives
 * recycling: convert sets the grid visibility and arrow angle from it, and a title tap flips it
 * with an animated 90-degree turn. Tapping a subcategory opens GoodsListAty with its cid and
 * title, an empty keyword, store_id and type "2".
 */
package altenix.com.yhh.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ShopClassify;
import altenix.com.yhh.ui.index.mall.GoodsListAty;

public class ShopClassifyAdapter extends BaseQuickAdapter<ShopClassify, BaseViewHolder> {
    /**
     * Stays empty when the two-argument constructor is used, so the goods list is then opened with
     * an empty store_id.
     */
    String store_id = "";

    public ShopClassifyAdapter(int layoutResId, @Nullable List<ShopClassify> data) {
        super(layoutResId, data);
    }

    public ShopClassifyAdapter(int layoutResId, @Nullable List<ShopClassify> data, String store_id) {
        super(layoutResId, data);
        this.store_id = store_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassify item) {

        TextView tv_tilte = helper.getView(R.id.tv_tilte);
        tv_tilte.setText(item.getTitle());

        // The view with id refresh_layout must be a RecyclerView, since it is assigned to one
        // here.
        RecyclerView recycler_view = helper.getView(R.id.refresh_layout);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new grid adapter is made on every bind, so a recycled row never shows another
        // category's children.
        InnerAdapter adapter = new InnerAdapter(R.layout.item_shop_classify_child, item.getCategory());
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes item.getCategory(), the same list the grid adapter shows.
                bundle.putString("cid", item.getCategory().get(position).getCid());
                bundle.putString("title", item.getCategory().get(position).getTitle());
                bundle.putString("keyword", "");
                bundle.putString("store_id", store_id);
                bundle.putString("type","2");
                ((BaseAty) mContext).startActivity(GoodsListAty.class, bundle);
            }
        });

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        recycler_view.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
        // Cancelling first stops a rotation animation started for the item this view showed before
        // from finishing on top of the fixed angle set next, which could leave it at 180.
        iv_arrow.animate().cancel();
        iv_arrow.setRotation(item.isEx() ? 90 : 0);
        // Arrow taps go to the host's child-click listener; only title taps expand or collapse
        // here.
        helper.addOnClickListener(R.id.iv_arrow);
        tv_tilte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rotationBy is relative, so it depends on the angle matching isEx, which convert
                // sets: 90 turned by -90 gives 0, and 0 turned by 90 gives 90.
                if (item.isEx()) {
                    item.setEx(false);
                    recycler_view.setVisibility(View.GONE);
                    iv_arrow.animate().rotationBy(-90);
                } else {
                    item.setEx(true);
                    recycler_view.setVisibility(View.VISIBLE);
                    iv_arrow.animate().rotationBy(90);
                }
            }
        });
    }

    class InnerAdapter extends BaseQuickAdapter<ShopClassify.CategoryBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<ShopClassify.CategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopClassify.CategoryBean item) {
            helper.setText(R.id.tv_name, item.getTitle());
        }
    }
}
