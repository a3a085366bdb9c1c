/*
 * Shows an order confirmation for one item, checks the price and address with the server, lets the
 * user pick a delivery address, and submits the order. The item's gid, num and spec come from the
 * intent. getData posts them with the current address_id to "home/mall/buy" and fills the screen.
 * On the first successful response it can also take the default address. Choosing an address in
 * AddressAty (request 100, result 200) sets address_id and reloads the data. commit posts the
 * order to "home/mall/referOrder" and opens PayOrderAty with the returned PayParam. address_id is
 * the state these steps share: it is sent by both requests, and commit refuses to run while it is
 * empty.
 */
package altenix.com.yhh.ui.index.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressBean;
import altenix.com.yhh.bean.MallRobOrder;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.mine.AddressAty;
import altenix.com.yhh.utils.GlideHelper;

public class MallRobOrderAty extends BaseAty{
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.im_location)
    ImageView imLocation;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.txt_consignee_name)
    TextView txtConsigneeName;
    @BindView(R.id.txt_adress)
    TextView txtAdress;
    @BindView(R.id.rl_option_address)
    RelativeLayout rlOptionAddress;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_option_address)
    TextView tvOptionAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price_item)
    TextView tvPriceItem;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_goods_list_info)
    LinearLayout llGoodsListInfo;
    @BindView(R.id.tv_goods_prcie)
    TextView tvGoodsPrcie;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.et_remark)
    EditText etRemark;


    /**
     * These stay empty strings when the intent has no extras, and they are sent to both endpoints
     * as they are.
     */
    private String gid = "";
    private String num = "";
    private String spec = "";





    @Override
    public void initData() {
        initToolbar(mToolbar, "订单详情");

        // Extras can be present without these keys, in which case getStringExtra returns null and
        // that null replaces the empty default.
        if (getIntent().getExtras() != null) {
            gid = getIntent().getStringExtra("gid");
            num = getIntent().getStringExtra("num");
            spec = getIntent().getStringExtra("spec");
        }


    }

    @Override
    public void requestData() {
        // Each getData callback hides the dialog again, so every call to getData is paired with
        // showLoadingDialog.
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_rob_order_aty;
    }

    @Override
    @OnClick({R.id.rl_option_address, R.id.tv_option_address, R.id.tv_commit})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.rl_option_address:
            case R.id.tv_option_address:
                // type "1" is passed to AddressAty. Request code 100 is the one onActivityResult
                // checks for.
                Intent intent = new Intent(this, AddressAty.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // An address must come either from the default address in getData or from onActivityResult
        // before an order can be sent.
        if (TextUtils.isEmpty(address_id)) {
            showHintToast("请选择地址");
            return;
        }

        showLoadingDialog();
        // post_type is always "1". The remark is read from the field at submit time, so the latest
        // text is sent.
        RestClient.Builder()
                .url("home/mall/referOrder")
                .context(this)
                .param("gid", gid)
                .param("num", num)
                .param("spec", spec)
                .param("address_id", address_id)
                .param("post_type", "1")
                .param("remark", etRemark.getText().toString())
                .failed(s -> hideLoaingDialog())
                .error(e -> {
                    hideLoaingDialog();
                    showToast("网络错误，请重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    // The parsed PayParam is passed to PayOrderAty under "info", together with
                    // type "1".
                    PayParam param = AppJsonUtil.getObject(s, PayParam.class);

                    Bundle args = new Bundle();
                    args.putSerializable("info", param);
                    args.putString("type", "1");
                    startActivity(PayOrderAty.class, args);

                })
                .build()
                .post();
    }

    /**
     * Replaced by each successful getData response.
     */
    private MallRobOrder mMallRobOrder;
    /**
     * Stays false until the first successful load. After that the default address in later
     * responses is no longer applied, so an address the user picked is kept.
     */
    private boolean isFirst = false;
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/buy")
                .param("gid", gid)
                .param("num", num)
                .param("spec", spec)
                .param("aid", address_id)

                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMallRobOrder = AppJsonUtil.getObject(s, MallRobOrder.class);
                    // Shows the goods total first. It is replaced further down by the order total.
                    tvPrice.setText("¥"+mMallRobOrder.getGoods().getTotal_price());
                    // Only the first successful response may fill in the default address.
                    if (!isFirst) {
                        try {
                            // A default address whose address text is null is treated as no
                            // address, so the row is hidden and the "choose address" prompt is
                            // shown.
                            if (mMallRobOrder.getDefault_address().getAddress() == null) {
                                rlOptionAddress.setVisibility(View.GONE);
                                tvOptionAddress.setVisibility(View.VISIBLE);
                            } else {
                                rlOptionAddress.setVisibility(View.VISIBLE);
                                tvOptionAddress.setVisibility(View.GONE);

                                txtConsigneeName.setText("收货人："+mMallRobOrder.getDefault_address().getUsername()+" "+mMallRobOrder.getDefault_address().getPhone());
                                txtAdress.setText(mMallRobOrder.getDefault_address().getProvince()+" "+mMallRobOrder.getDefault_address().getCity()+" "+mMallRobOrder.getDefault_address().getTown()+" "+mMallRobOrder.getDefault_address().getAddress());
                                // Taking the default address's aid lets the user submit without
                                // opening the address picker.
                                address_id = mMallRobOrder.getDefault_address().getAid();
                            }
                        } catch (NullPointerException e) {
                            rlOptionAddress.setVisibility(View.GONE);
                            tvOptionAddress.setVisibility(View.VISIBLE);
                        }


                    }
                    isFirst = true;
                    // Runs on every response, including reloads after a pick, so a response
                    // without a usable default address hides the address row again.
                    if (mMallRobOrder.getDefault_address() == null || mMallRobOrder.getDefault_address().getAddress() == null) {
                        rlOptionAddress.setVisibility(View.GONE);
                        tvOptionAddress.setVisibility(View.VISIBLE);
                    }

                    tvName.setText(mMallRobOrder.getGoods().getStore_title());
                    GlideHelper.set(this, ivShopping, mMallRobOrder.getGoods().getThumb());
                    tvGoodsName.setText(mMallRobOrder.getGoods().getGoods_title());
                    tvSpec.setText(mMallRobOrder.getGoods().getSpec());
                    // The quantity is shown with an "x" prefix, for example "x2".
                    tvNum.setText("x"+mMallRobOrder.getGoods().getNum());
                    tvPriceItem.setText("¥"+mMallRobOrder.getGoods().getSale_price());
                    tvTransportPrice.setText("¥"+mMallRobOrder.getGoods().getPostage());
                    tvGoodsPrcie.setText("¥"+mMallRobOrder.getGoods().getTotal_price());
                    tvPrice.setText("¥"+mMallRobOrder.getGoods().getOrder_total_price());

                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    /**
     * Empty means no address is selected yet. commit checks this before posting.
     */
    private String address_id = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection counts only when the request code is 100 and the result code is 200. Other
        // results leave the screen unchanged.
        if (requestCode == 100 && resultCode == 200) {
            rlOptionAddress.setVisibility(View.VISIBLE);
            tvOptionAddress.setVisibility(View.GONE);

            // data is expected to hold an AddressBean under "info". The id comes from getId here,
            // while the default address supplies getAid.
            AddressBean info = (AddressBean) data.getSerializableExtra("info");
            txtConsigneeName.setText("收货人："+info.getUsername()+" "+info.getPhone());
            txtAdress.setText(info.getProvince()+" "+info.getCity()+" "+info.getTown()+" "+info.getAddress());
            address_id = info.getId();
            // Reloads with the new aid. If a load has already succeeded, isFirst is true, so the
            // default address does not overwrite this pick.
            showLoadingDialog();
            getData();
        }
    }
}
