/*
 * Binds shop search results: name, registration-type label, three score lines, avatar, and a
 * horizontal strip of goods thumbnails in a nested ShowImgListAdapter. Tapping a thumbnail opens
 * GoodsDetailsAty with that good's gid. The enter-shop button reports to the outer adapter's
 * child-click listener, and the divider is hidden on the last row.
 */
package altenix.com.yhh.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallShopBean;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;

public class SearchMallShopAdapter extends BaseQuickAdapter<MallShopBean, BaseViewHolder> {

    public SearchMallShopAdapter(int layoutResId, @Nullable List<MallShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallShopBean item) {
        helper.setText(R.id.tv_shop_name, item.getTitle())
                .setText(R.id.tv_label_name, item.getRegist_type_text())
                .setText(R.id.tv_logistics, "物流 " + item.getLogistics_score())
                .setText(R.id.tv_shop, "店铺 " + item.getStore_score())
                .setText(R.id.tv_service, "服务 " + item.getService_score());

        ImageView iv_shop_thumb = helper.getView(R.id.iv_shop_thumb);
        Glide.with(mContext).load(item.getAvatar()).into(iv_shop_thumb);

        // A tap on tv_income_shop goes to whatever OnItemChildClickListener the host sets; this
        // adapter does not handle it.
        helper.addOnClickListener(R.id.tv_income_shop);

        RecyclerView recycler_pic = helper.getView(R.id.recycler_pic);
        List<Uri> listBean = new ArrayList<>();
        // Thumbnails are converted in goods_list order, so a position in the nested adapter equals
        // the index in goods_list, which the click handler relies on.
        for (int i = 0; i < item.getGoods_list().size(); i++) {
            listBean.add(Uri.parse(item.getGoods_list().get(i).getThumb()));
        }
        // A new nested adapter and layout manager are made on every bind, so a recycled row does
        // not keep another shop's pictures.
        ShowImgListAdapter adapter = new ShowImgListAdapter(R.layout.pic_shop_item_layout, listBean);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_pic.setLayoutManager(manager);
        recycler_pic.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the captured item's goods_list; mContext must be a BaseAty for
                // the cast below.
                bundle.putString("gid", item.getGoods_list().get(position).getGid());
                ((BaseAty) mContext).startActivity(GoodsDetailsAty.class, bundle);
            }
        });

        View v_line = helper.getView(R.id.v_line);
        // Shows the divider on every row except the last one in the data list.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }
    }
}
