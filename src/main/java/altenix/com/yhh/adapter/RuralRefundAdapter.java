/*
 * Lists refund reasons with a check icon, marking the row whose position equals the selected index
 * in mPostion and unmarking all others; the first row is marked until setmPostion changes the
 * index.
 */
package altenix.com.yhh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.RuralRefund;

public class RuralRefundAdapter extends BaseQuickAdapter<RuralRefund.ReasonListBean, BaseViewHolder> {


    private int mPostion = 0;

    public RuralRefundAdapter(int layoutResId, @Nullable List<RuralRefund.ReasonListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index; rows already bound keep their icon until the adapter binds them
     * again.
     */
    public void setmPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralRefund.ReasonListBean item) {

        ImageView iv_check = helper.getView(R.id.iv_check);
        if (helper.getPosition() == mPostion){
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        }else {
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }

        helper.setText(R.id.tv_title,item.getTitle());
    }
}
