/*
 * Renders the user's addresses as rows with name, phone, full address and a default badge, and
 * registers the delete and edit icons as child click targets. The type string given at
 * construction decides whether a selection icon shows, and mPosition marks the one row drawn as
 * selected; it is read on every bind and written only through setPosition.
 */
package altenix.com.yhh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private String type;
    /**
     * Index of the row drawn with the checked icon; it starts at 0, so the first row looks
     * selected until setPosition changes it.
     */
    private int mPosition = 0;

    public AddressAdapter(int layoutResId, @Nullable List<AddressBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Only stores the index; rows show the new selection the next time they are bound.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        //设置监听
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
        // Name and phone share one line separated by four spaces; the address joins province,
        // city, town and detail with single spaces.
        helper.setText(R.id.tv_name, item.getUsername() + "    " + item.getPhone()) //姓名
                .setText(R.id.tv_address, item.getProvince() + " "
                        + item.getCity() + " " + item.getTown() + " " + item.getAddress()); //详细地址

        //默认
        TextView mIsDefault = helper.getView(R.id.tv_default);
        // Only the exact string "1" shows the default badge and any other value hides it; equals
        // is called on the value, so it must not be null.
        if (item.getIs_default().equals("1")) {
            mIsDefault.setVisibility(View.VISIBLE);
        } else {
            mIsDefault.setVisibility(View.GONE);
        }

        //是否选中
        ImageView mIvCheck = helper.getView(R.id.iv_check);
        // type must not be null; "1" shows the check icon and any other value hides it, though the
        // drawable below is still assigned.
        if (type.equals("1")) {
            //显示选择框
            mIvCheck.setVisibility(View.VISIBLE);
        } else {
            //隐藏选择框
            mIvCheck.setVisibility(View.GONE);
        }
        // Both branches set a drawable, so a recycled view never keeps the previous row's check
        // state.
        if (mPosition == helper.getPosition()) {
            mIvCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_check));
        } else {
            mIvCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_shoppingcart_un_check));
        }
    }
}
