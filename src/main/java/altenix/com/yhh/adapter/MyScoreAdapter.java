/*
 * Binds one points-history entry per row: the event, its time, and the type placed directly before
 * the points value.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.MyScoreBean;

public class MyScoreAdapter extends BaseQuickAdapter<MyScoreBean.DetailsBean, BaseViewHolder> {

    public MyScoreAdapter(int layoutResId, @Nullable List<MyScoreBean.DetailsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyScoreBean.DetailsBean item) {


        // type and points are joined with no separator, so a type of "+" and points of 10 would
        // show "+10".
        helper.setText(R.id.tv_title, item.getEvent())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_beans, item.getType() + item.getPoints());
    }


}
