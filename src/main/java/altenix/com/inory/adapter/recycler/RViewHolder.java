/*
 * Caches the views found by id inside one item view, so repeated binds on a recycled holder skip
 * findViewById. The setText helpers return the holder so calls can be chained.
 */
package altenix.com.inory.adapter.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {

    public View convertView;
    private final SparseArray<View> views;

    public RViewHolder(@NonNull View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
        this.convertView = itemView;

    }

    public RViewHolder setText(@IdRes int vid, CharSequence text) {
        ((TextView) getView(vid)).setText(text);
        return this;
    }

    public RViewHolder setText(@IdRes int vid, @StringRes int resId) {
        ((TextView) getView(vid)).setText(resId);
        return this;
    }

    public <T extends View> T getView(@IdRes int vid) {
        // The first lookup for an id searches the item view and stores the result, and later calls
        // return the stored view. A null result is stored too but reads back as a miss, so it is
        // searched again.
        View view = views.get(vid);
        if (view == null) {
            view = itemView.findViewById(vid);
            views.put(vid, view);
        }
        return (T) view;
    }

}
