/*
 * A single-row vlayout section holding an auto-rotating banner built from every banner bean. Each
 * bind collects the image URLs in list order, configures the banner and starts it. Tapping a slide
 * passes that bean's jump type and content to JumpUtils.Jump.
 */
package altenix.com.yhh.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.JumpUtils;

public class RuralIndexBannerAdapter extends BaseVLayoutAdapter<RuralBean.BannerBean> {

    private List<RuralBean.BannerBean> mList;
    /**
     * The context is kept for the click listener, which needs it when it calls JumpUtils.Jump.
     */
    private Context mContext;

    public RuralIndexBannerAdapter(Context context, LayoutHelper layoutHelper, int resId, List<RuralBean.BannerBean> list) {
        super(context, layoutHelper, resId, list);
        this.mList = list;
        this.mContext = context;

    }

    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.BannerBean model) {
        //设置banner数据
        List<String> images = new ArrayList();
        images.clear();
            for (RuralBean.BannerBean bean : mList) {
                images.add(bean.getImg());
            }
            Banner banner = holder.getView(R.id.recycler_banner_top);
            // Slides change every 3000 ms. GlideImageLoader must be set before start() so the
            // banner can load the images.
            banner.setImages(images)
                    .setDelayTime(3000)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The images were added in mList order, so the slide position indexes the matching
                // bean. For example, the third slide maps to mList.get(2).
                JumpUtils.Jump(mContext,mList.get(position).getJump_type(),mList.get(position).getContent());
            }
        });

    }

    /**
     * The count is fixed at 1 because one banner row shows all entries.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

}
