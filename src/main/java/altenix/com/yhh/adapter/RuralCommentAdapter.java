/*
 * Shows each review with avatar, nickname, time, a read-only star rating, expandable text and a
 * three-column grid of its photos. A divider line shows under every review except the last one in
 * the data list. The photo paths are turned into Uris and passed to a new ShowImgListAdapter on
 * each bind.
 */
package altenix.com.yhh.adapter;

import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.view.ExpandTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RuralCommentAdapter extends BaseQuickAdapter<StayDetails.CommentBean, BaseViewHolder> {
    public RuralCommentAdapter(int layoutResId, @Nullable List<StayDetails.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StayDetails.CommentBean item) {
        ImageView iv_protrait = helper.getView(R.id.iv_protrait);
        GlideHelper.set(mContext, iv_protrait, item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname())
              .setText(R.id.tv_time, item.getTime());
        MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The score is parsed from its string form, for example "4.5" gives a rating of 4.5. Text
        // that is not a number makes Float.valueOf throw NumberFormatException.
        ratingBar.setRating(Float.valueOf(item.getGoods_score()));
        // Indicator mode makes the bar display-only, so the user cannot change the rating.
        ratingBar.setIsIndicator(true);
        ExpandTextView ed_tv = helper.getView(R.id.ed_tv);
        // A new, empty SparseBooleanArray and the row's adapter position are passed on every bind.
        ed_tv.setText(item.getContent(), new SparseBooleanArray(), helper.getAdapterPosition());
        View v_line = helper.getView(R.id.v_line);
        // With three reviews, positions 0 and 1 show the divider and position 2 hides it. Both
        // branches set visibility, which keeps recycled rows correct.
        if (helper.getAdapterPosition()!=getData().size()-1){
            v_line.setVisibility(View.VISIBLE);
        }else {
            v_line.setVisibility(View.GONE);
        }
        RecyclerView recycler_pic = helper.getView(R.id.recycler_pic);
        List<Uri> ulist=new ArrayList<>();
        // Each photo path is parsed in order, so the grid keeps the server's order. A review with
        // no photos gets an empty grid.
        for (StayDetails.CommentBean.PicBean picBean : item.getPic()) {
            ulist.add(Uri.parse(picBean.getPath()));
        }
        recycler_pic.setLayoutManager(new GridLayoutManager(mContext,3));
        ShowImgListAdapter adapter = new ShowImgListAdapter(R.layout.show_img_list_layout, ulist);
        recycler_pic.setAdapter(adapter);
    }
}
