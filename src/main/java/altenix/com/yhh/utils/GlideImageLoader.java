/*
 * Adapts the banner library's image loader to Glide; path goes to Glide unchanged, so any model
 * Glide accepts, such as a URL string, works.
 */
package altenix.com.yhh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
