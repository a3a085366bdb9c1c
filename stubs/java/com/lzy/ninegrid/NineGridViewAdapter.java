/*
 * Stand-in for NineGridView's NineGridViewAdapter (com.lzy.ninegrid), written from its one caller:
 * holds the pictures (ImageInfo) that a NineGridView shows and what a tap on one of them does.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridViewAdapter {
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected abstract void onImageItemClick(Context context, ImageView imageView, int index);
}
