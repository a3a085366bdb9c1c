/*
 * Glide target that shows a loaded drawable as the left compound drawable of a TextView at its
 * intrinsic size, clearing the other three sides. Failure and clearing put the error or
 * placeholder drawable in the same slot.
 */
package altenix.com.yhh.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class TextViewDrawableTarget extends CustomViewTarget<TextView, Drawable> {

    public TextViewDrawableTarget(@NonNull TextView view) {
        super(view);
    }

    /**
     * Replaces the current drawable with the placeholder when the request is cleared.
     */
    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // A null placeholder removes the left drawable entirely.
        view.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
    }

    /**
     * A null error drawable likewise leaves the left side empty.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // 加载失败，显示错误图片
        view.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // 加载成功，将得到的图片设置到TextView中
        view.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
    }
}
