/*
 * Shows one after-sale item from the "info" extra and lets the user pick a quantity capped at the
 * item's own count. The exchange button opens MallApplyRefundAty with type "1" and the refund
 * button opens it with type "2". Both pass the item and the chosen quantity.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallOrderChild;
import altenix.com.yhh.bean.MallRefundAfterSale;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.view.SelectNumberBtn;

/**
 * 退货或售后
 */
public class MallRefundAfterSaleTypeAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.number_btn)
    SelectNumberBtn numberBtn;
    private MallOrderChild.GoodsListBean goods;
    String type = "";
    String store_title = "";
    private MallRefundAfterSale item;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择售后类型");
        if (getIntent().getExtras() != null) {
            // item is read only when extras exist; every line below uses it.
            item = (MallRefundAfterSale) getIntent().getSerializableExtra("info");
        }
        GlideHelper.set(this, ivShopping, item.getThumb());
        tvNum.setText("x" + item.getNum());
        tvGoodsName.setText(item.getGoods_title());
        tvPrice.setText("¥" + item.getPrice());
        tvTitle.setText("本次售后由" + item.getStore_title() + "为您服务");
        tvSpec.setText(item.getSpec());
        // The picker starts at the item's full quantity, which is also the maximum.
        numberBtn.setNum(item.getNum());
        numberBtn.setNumberButtonListener((num, viewGroup) -> {
            // Both values are compared as integers; going above the item's count shows a hint and
            // resets to it, so with num "3" a change to 4 goes back to 3. Only the upper bound is
            // checked here.
            if (Integer.valueOf(num) > Integer.valueOf(item.getNum())) {
                showHintToast("超出最大数量");
                numberBtn.setNum(item.getNum());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_refund_after_sale_type_aty;
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_apply_refund, R.id.tv_exchange_goods,})
    public void onClick(View view) {
        // The base class handles the click first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_exchange_goods:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("info", item);
                // The quantity is read from the picker at the moment of the click, so it reflects
                // the last value the listener allowed.
                bundle.putString("num", numberBtn.getNum());
                startActivity(MallApplyRefundAty.class, bundle);
                break;
            case R.id.tv_apply_refund:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                bundle1.putSerializable("info", item);
                bundle1.putString("num", numberBtn.getNum());
                startActivity(MallApplyRefundAty.class, bundle1);
                break;
        }
    }
}
