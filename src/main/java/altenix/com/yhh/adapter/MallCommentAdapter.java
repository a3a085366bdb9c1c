/*
 * Binds product comments, each showing a round avatar, the nickname, the time plus spec, the text,
 * and a read-only star rating. It also shows a nine-grid of attached pictures, which the library's
 * click adapter handles on tap. Picture paths are collected first and then wrapped as ImageInfo
 * objects whose thumbnail and large image share the same address.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallComment;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MallCommentAdapter  extends BaseQuickAdapter<MallComment.ListBean,BaseViewHolder>{

    public MallCommentAdapter(int layoutResId, @Nullable List<MallComment.ListBean> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallComment.ListBean data) {
        ImageView pic = helper.getView(R.id.iv_protrait);
        RequestOptions options = new RequestOptions();
        // The default portrait shows while the avatar loads and when it fails to load.
        options.error(R.drawable.iv_default_protrait);
        options.placeholder(R.drawable.iv_default_protrait);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(data.getAvatar()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(pic);
        helper.setText(R.id.tv_name, data. getNickname())
                .setText(R.id.tv_time,data.getTime()+"  "+data.getSpec())
                .setText(R.id.tv_content,data.getContent());

        MaterialRatingBar ratingBar= helper.getView (R.id.ratingBar);
        // The score arrives as a string: a non-numeric value throws NumberFormatException, and
        // null throws NullPointerException.
        ratingBar.setRating(Float.parseFloat (data.getScore()));
        // Indicator mode stops the user from changing the displayed score.
        ratingBar.setIsIndicator (true);
        NineGridView nineGridView = helper.getView(R.id.nine_view);


        List<ImageInfo> list = new ArrayList<>();

        List<String>picList=new ArrayList<>();
        // getPic() must not be null, and an empty list gives an empty grid.
        for (MallComment.ListBean.PicBean picBean:data.getPic ()){
            picList.add (picBean.getPath ());
        }
        for (String s:picList){
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(s);
            info.setBigImageUrl(s);
            list.add(info);
        }
        // The empty anonymous subclass keeps the click adapter's default tap handling from the
        // library.
        nineGridView.setAdapter(new NineGridViewClickAdapter (mContext, list){


        });


    }
}
