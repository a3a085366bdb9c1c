/*
 * Generic base for one section of a vlayout DelegateAdapter that binds a list of T to a single
 * item layout placed by the given LayoutHelper. Every row inflates the same layout id and is
 * wrapped in a BaseVlayoutHolder. Each row's element is then handed to convert, the only method a
 * subclass must supply.
 */
package altenix.com.yhh.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseVlayoutHolder> {


    public Context mContext;
    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private int mLayoutId;
    /**
     * Kept by reference, not copied, so the caller's later edits appear after a
     * notifyDataSetChanged call.
     */
    private List<T> list;

    public BaseVLayoutAdapter(Context mContext, LayoutHelper layoutHelper, int mLayoutId, List<T> list) {
        this.mContext = mContext;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(mContext);
        this.mLayoutId = mLayoutId;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the section shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseVlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        return BaseVlayoutHolder.createViewHolder(mContext, inflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseVlayoutHolder holderLayer, int position) {
        // Unlike getItemCount, this does not guard against null. It is reached only when the count
        // is above zero, so the list exists then.
        convert(holderLayer, list.get(position));
    }

    /**
     * 数据渲染
     *
     * @param holder holder
     * @param lesson 当前项数据
     */
    public abstract void convert(BaseVlayoutHolder holder, T lesson);
}
