/*
 * Stand-in for NineGridView (com.lzy.ninegrid), written from its one caller (the mall comment
 * list, which gives it a NineGridViewClickAdapter and sets no image loader): shows up to nine of
 * the adapter's pictures as square thumbnails, three to a row, loaded with Glide, and passes a tap
 * on one to the adapter.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> list = adapter.getImageInfo();
        for (int i = 0; i < list.size() && i < 9; i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), imageView, index));
            Glide.with(getContext()).load(list.get(i).getThumbnailUrl()).into(imageView);
            addView(imageView);
        }
    }

    private int gap() {
        return (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap() * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap();
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int x = getPaddingLeft() + (i % COLUMNS) * (cell + gap());
            int y = getPaddingTop() + (i / COLUMNS) * (cell + gap());
            child.layout(x, y, x + cell, y + cell);
        }
    }
}
