/*
 * Loads an image URL into an ImageView with Glide, showing the same divider drawable while loading
 * and if the load fails.
 */
package altenix.com.yhh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import altenix.com.yhh.R;

public class GlideHelper {
    @SuppressLint("CheckResult")
    public static void set(Context context,ImageView img, String url){
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.iv_divider).placeholder(R.drawable.iv_divider);
        // The options become the default of the request manager for this context, not only of this
        // one load.
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .into(img);
    }
}
