/*
 * A vlayout section that reports exactly one row and puts every destination into a horizontal list
 * inside it. The convert model is not used; the full list kept at construction feeds a
 * RuralDestinationChildAdapter. Tapping a card opens DestinationDetailsAty with that destination's
 * "did" in a Bundle.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralBean;
import altenix.com.yhh.ui.base.BaseVLayoutAdapter;
import altenix.com.yhh.ui.base.BaseVlayoutHolder;
import altenix.com.yhh.ui.index.rural.DestinationDetailsAty;

public class RuralDestinationAdapter extends BaseVLayoutAdapter<RuralBean.DestinationBean> {
    private List<RuralBean.DestinationBean> list;
    private BaseAty aty;

    public RuralDestinationAdapter(Context context, LayoutHelper layoutHelper, int resId, List<RuralBean.DestinationBean> list) {
        super(context, layoutHelper, resId, list);
        // The whole list is kept because the single row shows every destination, not only the
        // model passed to convert.
        this.list = list;
        // The context must be a BaseAty, otherwise this cast throws ClassCastException.
        aty = (BaseAty) context;
    }

    @Override
    public void convert(BaseVlayoutHolder holder, RuralBean.DestinationBean model) {
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        RuralDestinationChildAdapter destinationAdapter = new RuralDestinationChildAdapter(R.layout.item_destination_child, list);
        recycler_view.setAdapter(destinationAdapter);
        // The child adapter wraps this same list, so the tapped position indexes the right
        // destination here.
        destinationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("did", list.get(position).getDid());
            aty.startActivity(DestinationDetailsAty.class, bundle);
        });


    }


    /**
     * The count is fixed at 1, so convert runs for one row only, however many destinations the
     * list holds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
