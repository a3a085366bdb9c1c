/*
 * Generic RecyclerView adapter base that inflates one layout for every item and leaves binding to
 * subclasses through convert. Each holder is created as a plain RViewHolder and cast to K.
 * onBindViewHolder then passes convert that holder and the item at its position. setNewData
 * replaces the list and redraws every row.
 */
package altenix.com.inory.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RAdapter<T, K extends RViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;
    /**
     * Stays 0 with the list-only constructor, yet onCreateViewHolder inflates it, so such
     * subclasses must set it or override holder creation.
     */
    protected int mLayoutResId;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    public RAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes an empty list, so getItemCount and binding never see null.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public RAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public RAdapter(@Nullable List<T> data) {
        this(0, data);

    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Taken from the parent view, so mContext stays null until the first holder is created.
        this.mContext = viewGroup.getContext();
        return (K) new RViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K k, int i) {
        convert(k, mData.get(i));
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public abstract void convert(K helper, T item);
}
