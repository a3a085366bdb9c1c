/*
 * Shows one activity coupon's details. initData reads the coupon id from the "id" extra, and
 * requestData posts it as "aid" to "home/users/myActivityCouponDetail". On success it fills the
 * shop name, address, redeem code, validity and the two images, and keeps the parsed bean. Tapping
 * tv_go_to opens a bottom dialog that sends the bean's coordinates to either the AMap client,
 * through invokingGD, or to MapUtils.invokingBD. The dialog does nothing until the bean has
 * loaded.
 */
package altenix.com.yhh.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ActivitiesCouponDetailsBean;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.MapUtils;

public class ActivitiesCouponDetailsAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_go_to)
    TextView tvGoTo;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set from the "id" extra in initData before requestData sends it.
     */
    private String id = "";
    private BaseDialog mapDialog;
    /**
     * Stays null until the detail request succeeds. mapDialog checks it before opening.
     */
    private ActivitiesCouponDetailsBean mActivitiesCouponDetailsBean;

    @Override
    public void initData() {
        initToolbar(mToolbar, "活动详情");
        id = getIntent().getStringExtra("id");
    }


    @Override
    public void requestData() {
        showLoadingDialog();
        ActivitiesCouponDetailsAty aty = this;
        RestClient.Builder().context(this).url("home/users/myActivityCouponDetail").param("aid", id)
                .success(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                    // The whole response body is parsed into one bean. The text views and the two
                    // Glide image loads below all read from it.
                    aty.mActivitiesCouponDetailsBean = AppJsonUtil.getObject(s, ActivitiesCouponDetailsBean.class);
                    aty.tvShopName.setText(aty.mActivitiesCouponDetailsBean.getTitle());
                    aty.tvShopAddress.setText(aty.mActivitiesCouponDetailsBean.getOffline_address());
                    aty.tvCode.setText("兑换码：" + aty.mActivitiesCouponDetailsBean.getCode());
                    aty.tvTime.setText("有效期：" + aty.mActivitiesCouponDetailsBean.getCan_use_time());
                    GlideHelper.set(aty, aty.ivShopPic, aty.mActivitiesCouponDetailsBean.getPic());
                    GlideHelper.set(aty, aty.ivCode, aty.mActivitiesCouponDetailsBean.getQrcode());
                })
                .error(e -> {
                    aty.hideLoaingDialog();
                    aty.showErrorPage();
                })
                .failed(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                })
                .build()
                .post();


    }

    @OnClick({R.id.tv_go_to})
    @Override
    public void onClick(View v) {
        // The base class handling runs first. This class only adds the tv_go_to case.
        super.onClick(v);
        if (v.getId() == R.id.tv_go_to) {
            mapDialog();
        }
    }

    private void mapDialog() {
        // If details have not loaded, or the request failed, tapping does nothing and no dialog is
        // built.
        if (mActivitiesCouponDetailsBean == null) {
            return;
        }
        // A new full-screen dialog rising from the bottom is built on each tap. Its map choices
        // and cancel button are wired by view id below.
        mapDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_map)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        mapDialog.getView(R.id.ll_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD(mActivitiesCouponDetailsBean.getOffline_lat(), mActivitiesCouponDetailsBean.getOffline_lng());
            }
        });
        mapDialog.getView(R.id.ll_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same latitude and longitude strings as the AMap option, with this
                // activity as the last argument.
                MapUtils.invokingBD(mActivitiesCouponDetailsBean.getOffline_lat(), mActivitiesCouponDetailsBean.getOffline_lng(), ActivitiesCouponDetailsAty.this);
            }
        });
        mapDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapDialog.dismiss();
            }
        });
    }

    /**
     * 调用高德地图客户端查看该坐标位置
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void invokingGD(String lat, String lon) {
        // As in ActivitiesCouponAty, the navi URI is replaced by the viewReGeo URI, which carries
        // lat and lon. setPackage confines the intent to the AMap package.
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap://navi?sourceApplication=愉哈哈&lat=&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        intent.setData(android.net.Uri.parse("androidamap://viewReGeo?sourceApplication=softname&lat=" + lat + "&lon=" + lon + "&dev=1"));
        // When no AMap activity can handle the intent, a toast is shown and no activity is started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities_coupon_details_aty;

    }
}
