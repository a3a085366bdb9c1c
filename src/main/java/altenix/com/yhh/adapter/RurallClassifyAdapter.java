/*
 * Draws a grid of category icons with titles in a VLayout page and turns an icon tap into
 * navigation chosen by the category's attr. "0" opens the full category list with no extras. "1"
 * and "3" open the stay list screen and "2" opens the stay screen, each with the attr, category id
 * and title in the bundle. Any other attr only shows a short toast saying the feature is being
 * adjusted.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.ui.index.rural.RuralAllClassifyAty;
import altenix.com.yhh.ui.index.rural.stay.StayAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;
import altenix.com.yhh.utils.GlideHelper;

public class RurallClassifyAdapter extends BaseVLayoutAdapter<RuralBean.ClassifyBean> {

    /**
     * Cast once in the constructor, so the context passed in must be a BaseAty or construction
     * throws ClassCastException.
     */
    private BaseAty activity;

    public RurallClassifyAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<RuralBean.ClassifyBean> datas) {
        super(context, layoutHelper, layoutId, datas);
        activity= (BaseAty) context;
    }

    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.ClassifyBean item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        GlideHelper.set(mContext, iv_icon, item.getImage());
        holder.setTextViewText(R.id.tv_title, item.getTitle());

        // Only the icon handles taps; the title has no listener.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                switch (item.getAttr()) {
                    case "0":
                        activity.startActivity(RuralAllClassifyAty.class, null);
                        break;
                    // "1" and "3" share one branch, so both reach the stay list screen with the
                    // same three extras.
                    case "1":
                    case "3":
                        bundle.putString("attr", item.getAttr());
                        bundle.putString("cat_ids", item.getCid());
                        bundle.putString("class_title", item.getTitle());
                        activity.startActivity(StayListAty.class, bundle);
                        break;
                    case "2":
                        bundle.putString("attr", item.getAttr());
                        bundle.putString("cat_ids", item.getCid());
                        bundle.putString("class_title", item.getTitle());
                        activity.startActivity(StayAty.class, bundle);
                        break;
                    default:
                        Toast.makeText(mContext, "此功能调整中", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        });

    }


}
