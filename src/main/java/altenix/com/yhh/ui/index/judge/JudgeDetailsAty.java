/*
 * Shows one tasting activity, identified by the a_id extra, and lets the user claim it, open the
 * seller's shop, open a map app to the offline store, or list product certificates. initData reads
 * the id and sets up a horizontal strip of qualifications; requestData then calls getData, which
 * parses the detail response into mJudgeDetails and fills every view from it. The click handlers,
 * the map dialog and success all read mJudgeDetails, so they depend on getData having succeeded
 * first. product fetches the certificate list and only then builds the bottom dialog that shows
 * it, and success claims the activity and moves to the success screen with the parsed result.
 */
package altenix.com.yhh.ui.index.judge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.CommodityCertificationAdapter;
import altenix.com.yhh.adapter.JudgeDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.CommodityCertification;
import altenix.com.yhh.bean.JudgeDetails;
import altenix.com.yhh.bean.JudgeSuccess;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.MapUtils;
import altenix.com.yhh.utils.TextUtil;
import altenix.com.yhh.utils.UserManager;

public class JudgeDetailsAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_shop_comment)
    TextView tvShopComment;
    @BindView(R.id.tv_shop_look)
    TextView tvShopLook;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_pic_bot)
    ImageView ivShopPicBot;
    @BindView(R.id.tv_shop_name_bot)
    TextView tvShopNameBot;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_comment_bot)
    TextView tvShopCommentBot;
    @BindView(R.id.tv_shop_comment_num)
    TextView tvShopCommentNum;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_address_tilte)
    TextView tvAddressTilte;
    @BindView(R.id.tv_address_tilte_desc)
    TextView tvAddressTilteDesc;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    @BindView(R.id.tv_service_attitude)
    TextView tvServiceAttitude;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_go_to)
    TextView tvGoTo;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_has)
    TextView tvHas;
    @BindView(R.id.tv_has_num)
    TextView tvHasNum;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cl_tag)
    ConstraintLayout clTag;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.v_line7)
    View vLine7;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Stays empty when the intent carries no extras, and is sent as-is to both the detail and the
     * claim requests.
     */
    private String a_id = "";
    private BaseDialog mapDialog;
    /**
     * Null until getData's success callback runs; replaced on each successful load.
     */
    private JudgeDetails mJudgeDetails;
    private List<JudgeDetails.QualificationsBean> mList;
    private JudgeDetailsAdapter mAdapter;
    private BaseDialog CommodityCertificationDialog;
    private List<CommodityCertification> commodityCertificationList;
    private CommodityCertificationAdapter mCommodityCertificationAdapter;

    @Override
    public void initData() {
        if (getIntent().getExtras()!=null){
            a_id=getIntent().getStringExtra("a_id");
        }
        initToolbar(mToolbar, "活动详情");
        mList = new ArrayList<>();
        recyclerType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new JudgeDetailsAdapter(R.layout.item_commodity_certification, mList);
        recyclerType.setAdapter(mAdapter);
        // Tapping any qualification, like tapping the arrow, loads the full certificate list
        // rather than acting on the tapped item.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                product();
            }
        });
        View view = getLayoutInflater().inflate(R.layout.empty_text, null);
        mAdapter.setEmptyView(view);
    }

    private void product() {
        showLoadingDialog();
        RestClient.Builder().context(this)
                .url("home/mall/goodsCertificates")
                .success(s -> {
                    hideLoaingDialog();
                    commodityCertificationList = new ArrayList<>();
                    // Each call replaces the list, then showCommodityCertificationDialog builds a
                    // new dialog and adapter over it.
                    commodityCertificationList = AppJsonUtil.getArrayList(s, CommodityCertification.class);
                    showCommodityCertificationDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                            hideLoaingDialog();
                        }
                )
                .build()
                .post();
    }

    /**
     * Must run after commodityCertificationList is set, since the adapter is built over that list;
     * the dialog is shown first and its close button and list are wired afterwards.
     */
    private void showCommodityCertificationDialog() {
        CommodityCertificationDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_commodity_certification)
                .setFromBottom(true)
                .setFullScreen()
                .show();
        CommodityCertificationDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommodityCertificationDialog.dismiss();
            }
        });
        RecyclerView view = CommodityCertificationDialog.getView(R.id.recycler_view);
        view.setLayoutManager(new LinearLayoutManager(this));
        mCommodityCertificationAdapter = new CommodityCertificationAdapter(R.layout.item_product_authentication, commodityCertificationList);
        view.setAdapter(mCommodityCertificationAdapter);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @OnClick({R.id.tv_shop_look, R.id.tv_go_to , R.id.tv_confirm , R.id.iv_arrow})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_shop_look:
                Bundle bundle = new Bundle();
                // Passes the seller's store_id to the shop screen under the key sid.
                bundle.putString("sid" , mJudgeDetails.getStoreinfo().getStore_id());
                startActivity(ShopAty.class , bundle);
                break;
            case R.id.tv_go_to:
                mapDialog();
                break;
            case R.id.tv_confirm:
                // Only a can_receive of exactly "1" sends the claim request; "0" and any other
                // value leave the tap without effect.
                if (mJudgeDetails.getCan_receive().equals("1")){
                    success();
                }else if (mJudgeDetails.getCan_receive().equals("0")){
                    
                }
                break;
            case R.id.iv_arrow:
                product();
                break;
            default:
        }
    }

    private void success() {
        
        // Claims the activity for the same a_id used by getData; the parsed JudgeSuccess goes to
        // the next screen as a Serializable under info.
        RestClient.Builder().context(this)
                .url("/home/activity_tasting/getTicket")
                .param("a_id",a_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    JudgeSuccess object = AppJsonUtil.getObject(s, JudgeSuccess.class);
                    
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info",object);
                    startActivity(JudgeSuccessAty.class,bundle);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                            hideLoaingDialog();
                            showContentPage();
                        }
                )
                .build()
                .post();
        
    }

    private void mapDialog() {
        // A new bottom dialog is built on each tap, and its two map rows read the offline store
        // coordinates from mJudgeDetails at click time, not when the dialog opens.
        mapDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_map)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        mapDialog.getView(R.id.ll_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD(mJudgeDetails.getOffline_lat(), mJudgeDetails.getOffline_lng());
            }
        });
        mapDialog.getView(R.id.ll_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapUtils.invokingBD(mJudgeDetails.getOffline_lat(), mJudgeDetails.getOffline_lng(), JudgeDetailsAty.this);
            }
        });
        mapDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapDialog.dismiss();
            }
        });
    }

    private void getData() {
        RestClient.Builder().context(this)
                .url("home/activity_tasting/activityDetail")
                .param("a_id",a_id)
                .param("lng", UserManager.getLongitude())
                .param("lat", UserManager.getLatitude())
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mJudgeDetails = AppJsonUtil.getObject(s, JudgeDetails.class);
                    tvTitle.setText(mJudgeDetails.getTitle());
                    GlideHelper.set(this,ivPic,mJudgeDetails.getPic());
                    tvNum.setText("已领"+mJudgeDetails.getReceive_num());
                    tvHasNum.setText(mJudgeDetails.getTotal_num());
                    // Both counts arrive as strings and must parse as integers or parseInt throws;
                    // for example, a total of 100 and 37 received fill the bar to 37 of 100.
                    pb.setMax(Integer.parseInt( mJudgeDetails.getTotal_num()));
                    pb.setProgress(Integer.parseInt(mJudgeDetails.getReceive_num()));
                    tvTimeDesc.setText(mJudgeDetails.getStart_time()+"-"+mJudgeDetails.getEnd_time());
                    // The offline store block is hidden when no store name is given; otherwise its
                    // picture, name, address and distance are filled in.
                    if (TextUtils.isEmpty(mJudgeDetails.getOffline_store())){
                        clTag.setVisibility(View.GONE);
                    }else {
                        clTag.setVisibility(View.VISIBLE);
                        GlideHelper.set(this,ivShopPic,mJudgeDetails.getOffline_pic());
                        tvShopName.setText(mJudgeDetails.getOffline_store());
                        tvShopComment.setText("门店地址:"+mJudgeDetails.getOffline_address());
                        tvAddressLocation.setText(mJudgeDetails.getDistance());
                    }
                    
                    
                    // The seller card is filled from storeinfo whether or not the offline block is
                    // shown.
                    GlideHelper.set(this,ivShopPicBot,mJudgeDetails.getStoreinfo().getAvatar());
                    tvShopNameBot.setText(mJudgeDetails.getStoreinfo().getTitle());
                    tvShopType.setText(mJudgeDetails.getStoreinfo().getRegist_type_desc());
                    tvShopCommentBot.setText("综合评分："+mJudgeDetails.getStoreinfo().getCompre_score());
                    tvSpeed.setText("物流"+mJudgeDetails.getStoreinfo().getLogistics_score());
                    tvServiceAttitude.setText("服务"+mJudgeDetails.getStoreinfo().getService_score());
                    tvShopCommentNum.setText("商品"+mJudgeDetails.getStoreinfo().getCompre_score());
                    webView.loadData(TextUtil.forLoadData(mJudgeDetails.getDetail_info()),  "text/html; charset=UTF-8", null);//这种写法可以正确解码
                    tvConfirm.setText(mJudgeDetails.getBtn_text());
                    
                    
                    
                    mList.clear();
                    // From here the adapter holds the qualifications list from the response, not
                    // the list created in initData.
                    mList = mJudgeDetails.getQualifications();
                    mAdapter.setNewData(mList);
                    
                    // Distance is shown only when non-empty, independent of whether the offline
                    // store block is visible.
                    if (TextUtils.isEmpty(mJudgeDetails.getDistance())){
                        tvAddressLocation.setVisibility(View.GONE);
                    }else {
                        tvAddressLocation.setVisibility(View.VISIBLE);
                        tvAddressLocation.setText(mJudgeDetails.getDistance());
                    }
                    
                    
                    // An empty qualifications list hides both the strip and the arrow, so neither
                    // route to the certificate dialog is then available.
                    if (mJudgeDetails.getQualifications().size()==0){
                        recyclerType.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.GONE);
                    }else {
                        recyclerType.setVisibility(View.VISIBLE);
                        ivArrow.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                            hideLoaingDialog();
                            showContentPage();
                        }
                )
                .build()
                .post();
    }

    /**
     * lat and lon are inserted into the URI query unencoded, exactly as the detail response
     * supplied them.
     */
    public void invokingGD(String lat, String lon) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://navi?sourceApplication=愉哈哈&lat=&dev=" + "0"));
        intent.setPackage("com.autonavi.minimap");

        // setData replaces the URI given to the constructor, so only this viewReGeo URI carrying
        // lat, lon and dev=1 reaches the app in the package set above.
        intent.setData(Uri.parse("androidamap://viewReGeo?sourceApplication=softname&" + "lat=" + lat + "&lon=" + lon + "&dev=" + "1"));
        // resolveActivity checks whether an installed activity in that package handles the intent;
        // when none does, a toast is shown instead of starting it, which avoids an
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            showErrorToast("没有安装高德地图客户端");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.judge_details_aty;
    }
}
