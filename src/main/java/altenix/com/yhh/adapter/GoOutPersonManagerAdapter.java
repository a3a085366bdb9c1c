/*
 * Lists saved travellers, with name and mobile on one line and the ID card number below, and
 * registers the delete and edit icons as child click targets.
 */
package altenix.com.yhh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoOutPersonManager;

public class GoOutPersonManagerAdapter extends BaseQuickAdapter<GoOutPersonManager, BaseViewHolder> {
    public GoOutPersonManagerAdapter(int layoutResId, @Nullable List<GoOutPersonManager> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoOutPersonManager item) {
        //设置监听
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);

        // Name and mobile are joined with four spaces into a single text view.
        helper.setText(R.id.tv_name, item.getUsername() + "    " + item.getMobile()) //游客名称和游客电话
                .setText(R.id.tv_id_card, item.getIdcard()); //游客身份证号码
    }
}
