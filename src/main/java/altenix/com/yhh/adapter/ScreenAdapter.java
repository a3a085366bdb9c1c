/*
 * Feeds a dropdown filter bar: one title view per entry in mTitles, paired with the content view
 * at the same index in mContents. The title is restyled when its menu opens or closes. The two
 * lists must be index-aligned, and the count comes from mTitles only.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.view.screen.BaseScreenAdapter;

/**
 * 产品筛选器适配器
 */
public class ScreenAdapter extends BaseScreenAdapter {
    private Context mContext;
    private List<String> mTitles;
    /**
     * Content views are handed out as they are rather than inflated per call.
     */
    private List<View> mContents;

    public ScreenAdapter(Context mContext, List<String> mTitles, List<View> mContents) {
        this.mContext = mContext;
        this.mTitles = mTitles;
        this.mContents = mContents;
    }

    @Override
    public int getCount() {
        // Only titles are counted; with 3 titles and 2 content views, asking for content at index
        // 2 throws IndexOutOfBoundsException.
        return mTitles.size();
    }

    @Override
    public View getMenuView(int index, ViewGroup parentView) {
        // attachToRoot is false so the caller adds the view itself; the layout's root must be a
        // TextView or the cast throws.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_screen_title, parentView, false);
        tv.setText(mTitles.get(index));
        return tv;
    }

    @Override
    public View getContentView(int index, ViewGroup parentView) {
        return mContents.get(index);
    }

    @Override
    public void menuClose(View menuView) {
        TextView tv = (TextView) menuView;
        // Opaque black is the closed-state text colour.
        tv.setTextColor(0xff000000);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.iv_drop_down_unselected_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void menuOpen(View menuView) {
        TextView tv = (TextView) menuView;
        // The open state uses the theme colour and the selected arrow; menuClose puts back black
        // and the unselected arrow.
        tv.setTextColor(mContext.getResources().getColor(R.color.subjectColor));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.iv_drop_down_selected_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
