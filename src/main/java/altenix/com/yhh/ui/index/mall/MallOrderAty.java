/*
 * Builds the order confirmation screen from the cart ids in the "cart_id_str" extra and submits
 * the order. getData posts those ids plus the current address id to the settlement endpoint and
 * shows the store groups and total price; on the first response only, it also shows the default
 * address. Choosing another address goes through AddressAty for a result; onActivityResult stores
 * the new id and calls getData again. Per-store remarks typed so far are saved to remarkList
 * beforehand and copied back by index onto the refetched groups. commit() needs a non-empty
 * address_id, sends one entry per store group and opens PayOrderAty with the returned payment
 * data.
 */
package altenix.com.yhh.ui.index.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallOrderAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressBean;
import altenix.com.yhh.bean.MallOrderSubmit;
import altenix.com.yhh.bean.MallSubmitJson;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.mine.AddressAty;

public class MallOrderAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_option_address)
    TextView tvOptionAddress;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.im_location)
    ImageView imLocation;
    @BindView(R.id.txt_consignee_name)
    TextView txtConsigneeName;
    @BindView(R.id.txt_adress)
    TextView txtAdress;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.rl_option_address)
    RelativeLayout rlOptionAddress;

    private MallOrderAdapter mAdapter;
    private List<MallOrderSubmit.ListBean> mList;
    private MallOrderSubmit mMallOrderSubmit;
    /**
     * Comma-separated cart ids from the intent, sent unchanged to settlement; empty when the
     * intent has no extras.
     */
    private String cart_id_str = "";
    /**
     * Remarks saved by store-group index before leaving for the address picker, so they survive
     * the list replacement in getData.
     */
    private List<String> remarkList ;

    /**
     * Empty until a default or picked address is known; commit() refuses to submit while it is
     * empty.
     */
    private String address_id = "";
    /**
     * Becomes true after the first settlement response, so later refetches no longer overwrite the
     * shown address with the server default.
     */
    private boolean isFirst = false;

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单详情");

        mList = new ArrayList<>();
        remarkList = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            cart_id_str = getIntent().getStringExtra("cart_id_str");
        }

        mAdapter = new MallOrderAdapter(R.layout.item_mall_order_submit, mList);
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(this));
        recyclerGoodsList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @OnClick({R.id.rl_option_address,R.id.tv_option_address,R.id.tv_commit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_option_address:
            case R.id.tv_option_address:
                //收货地址
                remarkList.clear();
                // Index i here must match group i in the next settlement response for each remark
                // to land on the right store.
                for(int i = 0;i<mList.size();i++){
                    remarkList.add(mList.get(i).getRemark());
                }
                Intent intent = new Intent(this, AddressAty.class);
                // onActivityResult checks request code 100; AddressAty must answer with result
                // code 200 and an AddressBean under "info".
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {

        if(TextUtils.isEmpty(address_id)){
            showHintToast("请选择地址");
            return;
        }

        showLoadingDialog();


        List<MallSubmitJson> jsonList = new ArrayList<>();
        for(MallOrderSubmit.ListBean bean:mList){
            MallSubmitJson json = new MallSubmitJson();
            json.setShop_id(bean.getStore_id());
            json.setCoupon("");
            json.setDis_mode("1");
            json.setRemark(bean.getRemark());

            // Joins the group's cart ids with a trailing comma; for example, ids 12 and 15 give
            // "12,15,", and an empty goods list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for(MallOrderSubmit.ListBean.GoodsListBean bean1:bean.getGoods_list()){
                sb.append(bean1.getCart_id()+",");
            }
            json.setCart_id_str(sb.toString());

            jsonList.add(json);

        }

        // The whole jsonList is serialized with fastjson into the single "list" parameter,
        // alongside the address id and an empty platform coupon.
        RestClient.Builder()
                .url("home/mall/submitOrder")
                .context(this)
                .param("address_id", address_id)
                .param("platform_coupon", "")
                .param("list", JSONArray.toJSONString(jsonList))
                .success(s -> {
                    hideLoaingDialog();

                    // The parsed PayParam goes to PayOrderAty under "info" with type "1"; this
                    // screen is not finished here.
                    PayParam payOrder = AppJsonUtil.getObject(s, PayParam.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", payOrder);
                    bundle.putString("type","1");
                    startActivity(PayOrderAty.class, bundle);

                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误，请重试");
                })
                .build().post();

    }

    private void getData() {
        // aid is empty on the first call unless a default was adopted, and holds the picked
        // address id on refetches.
        RestClient.Builder()
                .context(this)
                .url("home/mall/settlement")
                .param("cart_id_str", cart_id_str)
                .param("aid", address_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();

                    mMallOrderSubmit = AppJsonUtil.getObject(s, MallOrderSubmit.class);
                    mList.clear();
                    mList = mMallOrderSubmit.getList();

                    // Re-applies saved remarks by position; the response must have at least as
                    // many groups as remarkList for this to hold.
                    if(remarkList.size()>0){
                        for(int i = 0;i<remarkList.size();i++){
                            mList.get(i).setRemark(remarkList.get(i));
                        }
                    }

                    mAdapter.setNewData(mList);
                    tvPrice.setText("¥" + mMallOrderSubmit.getOrder_total_price());

                    // The default address is applied only on the first response; after that, an
                    // address picked in onActivityResult is kept.
                    if(!isFirst){
                        // A missing default_address object makes the chained getAddress() call
                        // throw NullPointerException, and the catch turns that into the same
                        // no-address state as a null address field.
                        try{
                            if (mMallOrderSubmit.getDefault_address().getAddress() == null) {
                                //没有收货地址
                                rlOptionAddress.setVisibility(View.GONE);
                                tvOptionAddress.setVisibility(View.VISIBLE);
                            } else {
                                //收货人信息
                                rlOptionAddress.setVisibility(View.VISIBLE);
                                tvOptionAddress.setVisibility(View.GONE);
                                txtConsigneeName.setText("收货人：" + mMallOrderSubmit.getDefault_address().getUsername() + " " + mMallOrderSubmit.getDefault_address().getPhone());
                                txtAdress.setText(mMallOrderSubmit.getDefault_address().getProvince() + " " + mMallOrderSubmit.getDefault_address().getCity() + " " + mMallOrderSubmit.getDefault_address().getTown()
                                        + " " + mMallOrderSubmit.getDefault_address().getAddress());

                                // Adopting the default's aid here lets commit() proceed without
                                // the user opening the address picker.
                                address_id = mMallOrderSubmit.getDefault_address().getAid();

                            }
                        }catch (NullPointerException e){
                            rlOptionAddress.setVisibility(View.GONE);
                            tvOptionAddress.setVisibility(View.VISIBLE);
                        }

                    }

                    isFirst = true;

                    // Unlike the block above, this check runs on every response, not only the
                    // first; it tests the object for null before reading its address, so it cannot
                    // throw.
                    if (mMallOrderSubmit.getDefault_address() == null
                            || mMallOrderSubmit.getDefault_address().getAddress() == null) {
                        //没有收货地址
                        rlOptionAddress.setVisibility(View.GONE);
                        tvOptionAddress.setVisibility(View.VISIBLE);
                    }


                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's request 100 answered with result 200 is handled; other results
        // leave the current address as it is.
        if (requestCode == 100 && resultCode == 200) {

            rlOptionAddress.setVisibility(View.VISIBLE);
            tvOptionAddress.setVisibility(View.GONE);

            AddressBean info = (AddressBean) data.getSerializableExtra("info");

            txtConsigneeName.setText("收货人：" + info.getUsername() + " " + info.getPhone());
            txtAdress.setText(info.getProvince() + " " + info.getCity() + " " + info.getTown()
                    + " " + info.getAddress());

            // The picked address's id is stored before the refetch so getData sends it as aid.
            address_id = info.getId();

            showLoadingDialog();
            getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_order_aty;
    }
}
