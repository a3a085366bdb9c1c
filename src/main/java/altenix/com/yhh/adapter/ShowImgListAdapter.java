/*
 * Shows a list of image Uris as thumbnails that Glide loads with rounded corners.
 */
package altenix.com.yhh.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;

public class ShowImgListAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {

    public ShowImgListAdapter(int layoutResId, @Nullable List<Uri> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Uri item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Corners get a 15-pixel radius and the image is sized to 300 by 300 pixels, which keeps
        // decoded bitmaps small whatever the source resolution.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)).override(300, 300);
        Glide.with(mContext)
                .load(item)
                .apply(requestOptions)
                .into(ivPic);
    }
}
