/*
 * Shows the details of one store and lets the user collect or uncollect it, view its QR code, and
 * open its category or qualification screens. initData takes the store ID from the intent;
 * requestData posts it to the store-details endpoint, and the reply, kept in mShopDtails, fills
 * the header, scores, description, address and the collect icon. The click handlers read
 * mShopDtails, so most actions depend on that reply: collection returns early without it, and the
 * other branches read store_basic from it. The collect state lives in the is_collect_store string,
 * where "0" means not collected, and it is flipped locally after a successful toggle request.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ShopDtails;
import altenix.com.yhh.utils.GlideHelper;

public class ShopDtailsAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.tv_shop_collection)
    TextView tvShopCollection;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_comment)
    TextView tvShopComment;
    @BindView(R.id.tv_service_attitude)
    TextView tvServiceAttitude;
    @BindView(R.id.tv_logistics_speed)
    TextView tvLogisticsSpeed;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * Null until the details request succeeds.
     */
    private ShopDtails mShopDtails;
    private String store_id = "";
    /**
     * Action code sent to the collect endpoint: "1" when the store is not yet collected, "2"
     * otherwise.
     */
    private String type = "";
    /**
     * Kept in a field so the close button's listener can dismiss this dialog; each QR tap builds a
     * new one.
     */
    private BaseDialog qrDialog;

    @Override
    public void initData() {
        initToolbar(mToolbar, "店铺详情");
        if (getIntent().getExtras() != null) {
            store_id = getIntent().getStringExtra("store_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_dtails_aty;
    }

    /**
     * ButterKnife binds these four IDs to this method; the base class handler runs first.
     */
    @OnClick({R.id.iv_collection, R.id.iv_qrcode, R.id.tv_classify, R.id.tv_look})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_collection:
                collection();
                break;
            case R.id.iv_qrcode:
                qrDialog();
                break;
            case R.id.tv_classify:
                Bundle bundle = new Bundle();
                // The store ID passed on is the sid from the loaded details, not the store_id from
                // the intent.
                bundle.putString("store_id", mShopDtails.getStore_basic().getSid());
                startActivity(ShopClassifyAty.class, bundle);
                break;
            case R.id.tv_look:
                Bundle bundle1 = new Bundle();
                bundle1.putString("store_id", mShopDtails.getStore_basic().getSid());
                startActivity(AptitudeAty.class, bundle1);
                break;
            default:
                break;
        }
    }

    private void collection() {
        if (mShopDtails == null) {
            return;
        }
        // Any value other than "0" counts as collected, so "1" picks type "2".
        if (mShopDtails.getIs_collect_store().equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/mall/storeCollect")
                .param("store_id", store_id)
                .param("type", type)
                .error(e -> {
                    hideLoaingDialog();
                    showToast("网络异常请重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    showToast(AppJsonUtil.getResultInfo(s).getMessage());
                    // The flag is read again when the reply arrives and flipped: "0" becomes "1"
                    // with the filled icon, and anything else becomes "0" with the plain icon, the
                    // same icon choice made when details load.
                    if (mShopDtails.getIs_collect_store().equals("0")) {
                        mShopDtails.setIs_collect_store("1");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    } else {
                        mShopDtails.setIs_collect_store("0");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    }
                })
                .failed(s -> {
                    // A failed reply only hides the dialog and leaves flag and icon unchanged; a
                    // network error also shows a retry message.
                    hideLoaingDialog();
                })
                .build()
                .post();
    }

    private void qrDialog() {
        qrDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_qr)
                .show();
        qrDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrDialog.dismiss();
            }
        });
        // The store's QR image URL is loaded into the dialog's image view after the dialog is
        // shown.
        GlideHelper.set(this, (ImageView) qrDialog.getView(R.id.iv_qrcode), mShopDtails.getStore_basic().getQrcode());
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/storeDetails")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Parsing replaces mShopDtails wholesale, so the collect flag resets to
                    // whatever the server reports.
                    mShopDtails = AppJsonUtil.getObject(s, ShopDtails.class);
                    GlideHelper.set(this, ivShopPic, mShopDtails.getStore_basic().getAvatar());
                    tvShopName.setText(mShopDtails.getStore_basic().getTitle());
                    tvShopScore.setText("综合评分：" + mShopDtails.getStore_basic().getCompre_score());
                    // The count is joined to fixed text, so a collection_num of 12 shows as
                    // "12人收藏".
                    tvShopCollection.setText(mShopDtails.getStore_basic().getCollection_num() + "人收藏");
                    tvShopType.setText(mShopDtails.getStore_basic().getRegist_type());
                    tvShopComment.setText(mShopDtails.getStore_info().getStore_score());
                    tvServiceAttitude.setText(mShopDtails.getStore_info().getService_score());
                    tvLogisticsSpeed.setText(mShopDtails.getStore_info().getLogistics_score());
                    tvTime.setText(mShopDtails.getStore_info().getRegister_time());
                    tvDesc.setText(mShopDtails.getStore_info().getIntroduce());
                    tvAddress.setText(mShopDtails.getStore_info().getLocation());
                    // "0" shows the plain icon; any other value shows the filled one.
                    if (mShopDtails.getIs_collect_store().equals("0")) {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    } else {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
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
                .build()
                .post();
    }
}
