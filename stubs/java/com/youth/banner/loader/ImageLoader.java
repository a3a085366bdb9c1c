/*
 * Stands in for Banner 1.4's ImageLoader: the app's GlideImageLoader extends it and draws one
 * entry of the list given to Banner.setImages into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
