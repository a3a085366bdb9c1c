package altenix.com.yhh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.JumpUtils;

/**
 * Renders a single block of three recommendation images (left, right top and right bottom),
 * or nothing when the list holds fewer than three entries.
 */
public class RuralActivityRecomAdapter extends BaseVLayoutAdapter<RuralBean.ActivityRecomBean> {
    /**
     * Kept so convert can reach entries 0 to 2 directly instead of only the item it is given.
     */
    private List<RuralBean.ActivityRecomBean> mList;

    public RuralActivityRecomAdapter(Context context, LayoutHelper layoutHelper, int itemLayoutId, List<RuralBean.ActivityRecomBean> list) {
        super(context, layoutHelper, itemLayoutId, list);
        mList = list;
    }


    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.ActivityRecomBean data) {

        ImageView ivLeft = holder.getView(R.id.iv_left);
        ImageView ivRightTop = holder.getView(R.id.iv_right_top);
        ImageView ivRightBot = holder.getView(R.id.iv_right_bot);


        // The list must hold at least three entries, or get(2) throws IndexOutOfBoundsException.
        GlideHelper.set(mContext, ivLeft, mList.get(0).getImg());
        GlideHelper.set(mContext, ivRightTop, mList.get(1).getImg());
        GlideHelper.set(mContext, ivRightBot, mList.get(2).getImg());


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reads the list at click time, so replacing entries in the same list
                // changes the targets without rebinding.
                JumpUtils.Jump(mContext, mList.get(0).getJump_type(), mList.get(0).getContent());
            }
        });

        ivRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.Jump(mContext, mList.get(1).getJump_type(), mList.get(1).getContent());

            }
        });

        ivRightBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.Jump(mContext, mList.get(2).getJump_type(), mList.get(2).getContent());

            }
        });
    }


    @Override
    public int getItemCount() {
        // One row when there are at least three entries, so convert runs once and the block appears
        // once even when the list is longer; no row otherwise.
        return mList != null && mList.size() >= 3 ? 1 : 0;
    }
}
