/*
 * Stand-in for NineGridView's NineGridViewClickAdapter (com.lzy.ninegrid.preview), written from
 * its one caller: a NineGridViewAdapter whose tap on a picture shows that picture's full-size
 * image in a full-screen dialog (a tap closes it).
 */
package com.lzy.ninegrid.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, ImageView imageView, int index) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView big = new ImageView(context);
        big.setBackgroundColor(Color.BLACK);
        big.setOnClickListener(v -> dialog.dismiss());
        Glide.with(context).load(getImageInfo().get(index).getBigImageUrl()).into(big);
        dialog.setContentView(big);
        dialog.show();
    }
}
