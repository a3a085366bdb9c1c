/*
 * Each row of string items holds a vertical nested list of exactly five inner rows, inflated from
 * item_rural_order_comment_inner. The outer string is not read. The inner adapter binds nothing,
 * so each inner row shows its layout as inflated.
 */
package altenix.com.yhh.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;

public class RuralOrderCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RuralOrderCommentAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        // The layout manager and inner adapter are created again on every bind of the outer row.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // Five empty strings fix the inner row count at five, whatever the outer item holds.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        InnerOrderAdapter adapter = new InnerOrderAdapter(R.layout.item_rural_order_comment_inner, list);
        recycler_view.setAdapter(adapter);
        // The listener's body is empty, so taps on inner rows change nothing here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Each inner row is shown exactly as its layout is inflated, because convert sets no views.
     */
    class InnerOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InnerOrderAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
