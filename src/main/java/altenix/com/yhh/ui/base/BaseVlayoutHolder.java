/*
 * Wraps one RecyclerView item view and caches lookups of its child views by id. Repeated binds of
 * a recycled holder therefore skip findViewById after the first successful lookup.
 */
package altenix.com.yhh.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the vlayout adapters: finds views of its item by id, once each.
 */
public class BaseVlayoutHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. It lives as long as the holder, so a view is found once per holder,
     * not once per bind.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseVlayoutHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public static BaseVlayoutHolder createViewHolder(Context context, View itemView) {
        return new BaseVlayoutHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is stored too, but the next call reads null again and searches
        // once more, so a missing id is looked up on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * Returns this so calls can be chained; an id that is not in the item makes setText throw a
     * NullPointerException.
     */
    public BaseVlayoutHolder setTextViewText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
