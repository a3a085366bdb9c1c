/*
 * Lists travellers inside a selection dialog with name, mobile number and ID card number, and
 * shows a checked or unchecked icon taken from each GoOutPersonManager's own check flag.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.GoOutPersonManager;

public class DialogGoOutAdapter extends BaseQuickAdapter<GoOutPersonManager, BaseViewHolder> {
    public DialogGoOutAdapter(int layoutResId, @Nullable List<GoOutPersonManager> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoOutPersonManager item) {
        helper.setText(R.id.tv_name, item.getUsername()) //游客姓名
                .setText(R.id.tv_phone, item.getMobile()) //游客电话
                .setText(R.id.tv_id_card, item.getIdcard()); //游客身份证号

        ImageView mIvDelete = helper.getView(R.id.iv_delete);
        // The delete image view serves as the selection marker; both branches assign a drawable,
        // so reused rows always match the current flag.
        if (item.isCheck()) {
            //选中
            mIvDelete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_go_out_check));
        } else {
            //未选中
            mIvDelete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_go_out_uncheck));
        }
    }
}
