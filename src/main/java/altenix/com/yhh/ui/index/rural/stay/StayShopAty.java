/*
 * Shows one farm-stay store's detail page. initData reads the store id and stay dates from the
 * intent and attaches empty lists to the room, comment, info and recommendation RecyclerViews.
 * requestData then posts to home/country/store, and getData's success callback fills mStayDetails
 * and refreshes the sections. The click handlers, dialogs and banner callbacks read mStayDetails,
 * so they depend on that load having finished. Tapping a room fetches its booking notes before a
 * bottom dialog lists them, and each request shows a loading dialog that its callbacks hide.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.VideoAty;
import altenix.com.yhh.adapter.NotesToBuyAdapter;
import altenix.com.yhh.adapter.RuralCommentAdapter;
import altenix.com.yhh.adapter.ScenicSpotAccommodationAdapter;
import altenix.com.yhh.adapter.ScenicSpotHotAdapter;
import altenix.com.yhh.adapter.ShareAdapter;
import altenix.com.yhh.adapter.StayDetailsInfoAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.CommodityCertification;
import altenix.com.yhh.bean.Share;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.callback.AdapterCallbcak;
import altenix.com.yhh.ui.index.rural.RuralCommentAty;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.JumpUtils;
import altenix.com.yhh.utils.MapUtils;
import altenix.com.yhh.utils.ShareUtils;
import altenix.com.yhh.utils.UserManager;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 农家乐详情
 */
public class StayShopAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collction)
    ImageView ivCollction;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_location)
    TextView ivLocation;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.recycler_ticket)
    RecyclerView recyclerTicket;
    @BindView(R.id.iv_call)
    TextView ivCall;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_look_more_info)
    TextView tvLookMoreInfo;
    @BindView(R.id.recycler_info)
    RecyclerView recyclerInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.v_line5)
    View vLine5;
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.tv_info_hot)
    TextView tvInfoHot;
    @BindView(R.id.v_line6)
    View vLine6;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_video_paly)
    ImageView ivVideoPaly;
    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_s)
    TextView tvS;
    /**
     * Recommended stores shown in recyclerHot; getData points this field at the server's list on
     * each load.
     */
    private List<StayDetails.RecomBean> mScenicSpotHotList;
    private ScenicSpotHotAdapter mScenicSpotHotAdapter;
    private ScenicSpotAccommodationAdapter mScenicSpotAccommodationAdapter;
    private List<StayDetails.GoodsBean> mScenicSpotAccommodationList;
    private RuralCommentAdapter mAdapter;
    private List<StayDetails.CommentBean> mList;
    private StayDetailsInfoAdapter mStayDetailsInfoAdapter;
    private List<MultiItemEntity> mStoreInfoList;
    /**
     * Last loaded store detail. It is package-private so CallPhoneListener can read the service
     * phone, and it stays null until getData's first successful response.
     */
    StayDetails mStayDetails;
    /**
     * Store id taken from the intent extras. It is sent with the detail and collect requests and
     * passed on to the comment and info pages. It stays empty when the intent has no extras.
     */
    private String store_id = "";
    private BaseDialog shareDialog;
    private BaseDialog qrDialog;
    /**
     * The stay dates and day count are only forwarded, unchanged, when a recommended store is
     * opened.
     */
    private String checkin_date = "";
    private String checkout_date = "";
    private String day = "";
    private BaseDialog phoneDialog;
    /**
     * Collect request type: "1" when the store is not yet collected, "2" otherwise. collection
     * sets it before each post.
     */
    private String type = "";
    private BaseDialog mapDialog;
    private BaseDialog notesToBuyDialog;
    /**
     * Booking notes of the last tapped room. notesToBuy writes them and showNotesToBuyDialog reads
     * them.
     */
    private List<CommodityCertification> commodityCertificationList;

    @Override
    public int getLayoutId() {
        return R.layout.stay_details_aty;
    }

    /**
     * Banner image URLs. The list is cleared and refilled on every detail load, so repeat loads do
     * not append duplicates.
     */
    private List<String> images = new ArrayList<>();

    @Override
    public void initData() {
        // Extras are read only when a bundle is present; otherwise the id and dates keep their
        // empty defaults. getStringExtra returns null for an absent key, so a bundle missing one
        // of these keys leaves that field null.
        if (getIntent().getExtras() != null) {
            store_id = getIntent().getStringExtra("store_id");
            checkin_date = getIntent().getStringExtra("checkin_date");
            checkout_date = getIntent().getStringExtra("checkout_date");
            day = getIntent().getStringExtra("day");
        }
        mScenicSpotAccommodationList = new ArrayList<>();
        recyclerTicket.setLayoutManager(new LinearLayoutManager(this));
        // Room rows report a tapped ticket through AdapterCallbcak. The object is cast to
        // GoodsListBean, and its gid drives the booking-notes request.
        mScenicSpotAccommodationAdapter = new ScenicSpotAccommodationAdapter(R.layout.item_scenic_spot, mScenicSpotAccommodationList,
                new AdapterCallbcak() {
                    @Override
                    public void callback(Object object) {
                        final StayDetails.GoodsBean.GoodsListBean ticket = (StayDetails.GoodsBean.GoodsListBean) object;
                        notesToBuy(ticket.getGid());

                    }
                });
        recyclerTicket.setAdapter(mScenicSpotAccommodationAdapter);

        // Comment rows; getData hands the server's comment list to this adapter on each load.
        mList = new ArrayList<>();
        mAdapter = new RuralCommentAdapter(R.layout.item_rural_comment, mList);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerComment.setAdapter(mAdapter);

        // Info rows are MultiItemEntity items, so the adapter can pick a row layout per item.
        // dataFormat fills this same list in place.
        mStoreInfoList = new ArrayList<>();
        mStayDetailsInfoAdapter = new StayDetailsInfoAdapter(mStoreInfoList);
        recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerInfo.setAdapter(mStayDetailsInfoAdapter);

        mScenicSpotHotList = new ArrayList<>();
        recyclerHot.setLayoutManager(new LinearLayoutManager(this));
        mScenicSpotHotAdapter = new ScenicSpotHotAdapter(R.layout.item_scenic_spot_hot, mScenicSpotHotList);
        recyclerHot.setAdapter(mScenicSpotHotAdapter);
        // Indicator mode makes the rating bar display-only, so the user cannot change the score.
        ratingBar.setIsIndicator(true);
        // A recommended store opens another instance of this activity with that store's id but the
        // current stay dates, so a chain of such pages keeps one date range.
        mScenicSpotHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final StayDetails.RecomBean item = (StayDetails.RecomBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("store_id", item.getStore_id());
                bundle.putString("checkin_date", checkin_date);
                bundle.putString("checkout_date", checkout_date);
                bundle.putString("day", day);
                startActivity(StayShopAty.class, bundle);
            }
        });


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions index straight into mStayDetails.getBanner(), matching the
                // order in which getData built the image list.
                JumpUtils.Jump(StayShopAty.this, mStayDetails.getBanner().get(position).getJump_type(), mStayDetails.getBanner().get(position).getContent());
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play button shows only on the first banner page, and only when the store has
                // a video; every other page hides it. Example: for a store with a video, page 0
                // shows the button and page 1 hides it.
                if (position == 0) {
                    // The null check skips the change when the view field is not bound.
                    if (ivVideoPaly != null) {
                        if (TextUtils.isEmpty(mStayDetails.getVideo())) {
                            ivVideoPaly.setVisibility(View.GONE);
                        } else {
                            ivVideoPaly.setVisibility(View.VISIBLE);

                        }
                    }

                } else {
                    if (ivVideoPaly != null) {
                        ivVideoPaly.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData() {
        // The loading dialog opened here is closed by each of getData's callbacks.
        showLoadingDialog();
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collction, R.id.iv_qrcode, R.id.iv_call, R.id.tv_look_more, R.id.cl_address, R.id.tv_comment, R.id.tv_look_more_info, R.id.iv_video_paly})
    @Override
    public void onClick(View view) {
        // The base class sees the click first; the view id then selects the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareDialog();
                break;
            case R.id.iv_collction:
                collection();
                break;
            case R.id.iv_qrcode:
                qrDialog();
                break;
            case R.id.iv_call:
                phoneDialog();
                break;
            // Both the comment header and the look-more link open the full comment list for this
            // store.
            case R.id.tv_look_more:
            case R.id.tv_comment:
                Bundle bundle = new Bundle();
                bundle.putString("store_id", store_id);
                startActivity(RuralCommentAty.class, bundle);
                break;

            // The info link opens StayInfoAty with only the store id.
            case R.id.tv_look_more_info:
                Bundle bundle1 = new Bundle();
                bundle1.putString("store_id", store_id);
                startActivity(StayInfoAty.class, bundle1);
                break;
            // Passes the video URL and title from the loaded detail to VideoAty. The button is
            // only visible when getVideo() is non-empty.
            case R.id.iv_video_paly:
                Bundle bundle2 = new Bundle();
                bundle2.putString("video", mStayDetails.getVideo());
                bundle2.putString("title", mStayDetails.getTitle());
                startActivity(VideoAty.class, bundle2);
                break;
            case R.id.cl_address:
                mapDialog();
                break;
        }
    }

    /**
     * Opens a bottom sheet with two map options. Each option passes the store's lat and lng to
     * MapUtils and then closes the sheet, while cancel only closes it.
     */
    private void mapDialog() {


        mapDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_map)
                .setFullScreen()
                .setFromBottom(true)

                .show();
        mapDialog.getView(R.id.ll_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapUtils.invokingGD(mStayDetails.getLat(), mStayDetails.getLng(), StayShopAty.this);
                mapDialog.dismiss();
            }
        });
        mapDialog.getView(R.id.ll_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("定位值为", mStayDetails.getLat() + "----------" + mStayDetails.getLng(), null);
                MapUtils.invokingBD(mStayDetails.getLat(), mStayDetails.getLng(), StayShopAty.this);
                mapDialog.dismiss();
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
     * Builds the share sheet with four entries in one grid row of four columns. The click position
     * maps to the order in which the entries are added below, so reordering that list means
     * changing the switch as well.
     */
    private void shareDialog() {
        shareDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_share)
                .setFromBottom(true)
                .setFullScreen()
                .show();

        TextView tvCancle = shareDialog.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        List<Share> shares = new ArrayList<>();
        shares.add(new Share(R.drawable.iv_share_wx, "微信好友"));
        shares.add(new Share(R.drawable.iv_share_qq, "QQ好友"));
        shares.add(new Share(R.drawable.iv_wx_z, "朋友圈"));
        shares.add(new Share(R.drawable.iv_share_url, "链接"));
        RecyclerView recyclerView = shareDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ShareAdapter shareAdapter = new ShareAdapter(R.layout.item_share, shares);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 2 send the title, share URL and avatar through ShareUtils, each
                // to a different ShareSDK platform. Position 3 copies the share URL to the
                // clipboard and shows a toast instead.
                switch (position) {
                    case 0:
                        new ShareUtils(StayShopAty.this).showShare("", true, mStayDetails.getTitle(),
                                mStayDetails.getShare_url(), mStayDetails.getAvatar(), Wechat.NAME);
                        break;
                    case 1:
                        new ShareUtils(StayShopAty.this).showShare("", true, mStayDetails.getTitle(),
                                mStayDetails.getShare_url(), mStayDetails.getAvatar(), QQ.NAME);
                        break;
                    case 2:
                        new ShareUtils(StayShopAty.this).showShare("", true, mStayDetails.getTitle(),
                                mStayDetails.getShare_url(), mStayDetails.getAvatar(), WechatMoments.NAME);
                        break;
                    case 3:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("simple text copy", mStayDetails.getShare_url()));
                        showToast("复制成功");
                        break;

                }
            }
        });
        recyclerView.setAdapter(shareAdapter);

    }

    /**
     * Sends the opposite of the current collect state and flips the local flag and icon only after
     * a successful response; error and failed responses leave both as they were.
     */
    private void collection() {
        // Example: is_collect "0" posts type "1", and on success it becomes "1" with the filled
        // icon. Any other value posts type "2" and, on success, resets to "0".
        if (mStayDetails.getIs_collect().equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/country/storeCollect")
                .param("store_id", store_id)
                .param("type", type)
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络异常请重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    if (mStayDetails.getIs_collect().equals("0")) {
                        mStayDetails.setIs_collect("1");
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    } else {
                        mStayDetails.setIs_collect("0");
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build()
                .post();


    }

    /**
     * Shows the store's QR code image, loaded from mStayDetails.getQrcode() through GlideHelper,
     * in a dialog with a close button.
     */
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
        GlideHelper.set(this, (ImageView) qrDialog.getView(R.id.iv_qrcode), mStayDetails.getQrcode());
    }

    /**
     * The dialog is shown before the phone check. With no service phone, it opens, a hint appears,
     * and it is dismissed at once without any listeners attached.
     */
    private void phoneDialog() {
        phoneDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_call_service)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        if (TextUtils.isEmpty(mStayDetails.getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
            return;
        }
        // Calling goes through CallPhoneListener, which asks for the call permission at tap time
        // and reads the number from mStayDetails.
        phoneDialog.getView(R.id.tv_call).setOnClickListener(new CallPhoneListener(this));
        phoneDialog.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service option only shows a hint and opens nothing.
                showHintToast("暂未开通");
            }
        });

        phoneDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneDialog.dismiss();
            }
        });

    }

    /**
     * Posts the store id together with the user's town id and coordinates from UserManager; the
     * response carries the detail used to fill the page.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/country/store")
                .param("store_id", store_id)
                .param("town_id", UserManager.getTownid())
                .param("lng", UserManager.getLongitude())
                .param("lat", UserManager.getLatitude())
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Everything below reads this freshly parsed object, which replaces the
                    // previous detail as a whole.
                    mStayDetails = AppJsonUtil.getObject(s, StayDetails.class);

                    if (ratingBar != null) {
                        // compre_score must be a decimal string, because it feeds both the stars
                        // through parseFloat and the score label. Example: "4.5" gives four and a
                        // half stars and the label 4.5 followed by the score suffix.
                        ratingBar.setRating(Float.parseFloat(mStayDetails.getCompre_score()));
                        ratingBar.setIndeterminate(false);
                    }
                    tvS.setText(mStayDetails.getCompre_score() + "分");

                    tvName.setText(mStayDetails.getTitle());
                    tvStoreType.setText(mStayDetails.getRegist_type_desc());
                    tvAddress.setText(mStayDetails.getAddress());
                    images.clear();
                    for (StayDetails.BannerBean banner : mStayDetails.getBanner()) {
                        images.add(banner.getImg());
                    }
                    //设置banner列表
                    banner.setImages(images)
                            //设置时间间隔
                            .setDelayTime(3000)
                            //设置图片加载器
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    // The field is repointed at the server's room list and handed to the adapter,
                    // so later reads of the field see the list the adapter shows.
                    mScenicSpotAccommodationList.clear();
                    mScenicSpotAccommodationList = mStayDetails.getGoods();
                    mScenicSpotAccommodationAdapter.setNewData(mScenicSpotAccommodationList);
                    tvComment.setText("用户评价（" + mStayDetails.getComment_num() + "）");
                    // comment_num must parse as an integer. Zero hides the comment list, its
                    // header and the look-more link together; any other value shows all three.
                    if (Integer.parseInt(mStayDetails.getComment_num()) == 0) {
                        recyclerComment.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLookMore.setVisibility(View.GONE);
                    } else {
                        recyclerComment.setVisibility(View.VISIBLE);
                        tvComment.setVisibility(View.VISIBLE);
                        tvLookMore.setVisibility(View.VISIBLE);
                    }
                    mList.clear();
                    mList = mStayDetails.getComment();
                    mAdapter.setNewData(mList);
                    // dataFormat refills mStoreInfoList in place; that same list is then passed to
                    // the info adapter.
                    dataFormat(mStayDetails.getStore_info());
                    mStayDetailsInfoAdapter.setNewData(mStoreInfoList);

                    mScenicSpotHotList.clear();
                    mScenicSpotHotList = mStayDetails.getRecom();
                    mScenicSpotHotAdapter.setNewData(mScenicSpotHotList);

                    // The icon mirrors is_collect with the same "0" rule that collection uses.
                    if (mStayDetails.getIs_collect().equals("0")) {
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    } else {
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    }
                    // Sets the play button for the initial banner page; onPageSelected updates it
                    // when the page changes.
                    if (TextUtils.isEmpty(mStayDetails.getVideo())) {
                        ivVideoPaly.setVisibility(View.GONE);
                    } else {
                        ivVideoPaly.setVisibility(View.VISIBLE);
                    }
                    // The distance arrives as text and gets a prefix here; an empty or null value
                    // hides the label.
                    if (TextUtils.isEmpty(mStayDetails.getDistance())) {
                        tvDistance.setVisibility(View.GONE);
                    } else {
                        tvDistance.setVisibility(View.VISIBLE);
                        tvDistance.setText("距您" + mStayDetails.getDistance());
                    }


                })
                .error(e -> {
                    // The error callback switches to the error page, while the failed callback
                    // below shows the content page without touching the loaded views.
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
     * Copies the store-info beans into mStoreInfoList in order, upcasting each to MultiItemEntity
     * for the multi-type info adapter. The list is cleared first so a reload replaces rather than
     * appends, and the same list is returned.
     */
    private List<MultiItemEntity> dataFormat(List<StayDetails.StoreInfoBean> storeInfoList) {
        mStoreInfoList.clear();
        for (StayDetails.StoreInfoBean bean : storeInfoList) {
            mStoreInfoList.add(bean);
        }
        return mStoreInfoList;

    }

    /**
     * Fetches booking notes for one room gid and opens the dialog only after they arrive. An error
     * shows a toast, and a failed response just closes the loading dialog.
     */
    private void notesToBuy(String gid) {
        showLoadingDialog();
        RestClient.Builder()
                .url("home/country/goodsBookingInstruction")
                .context(this)
                .param("gid", gid)
                .success(s -> {
                    hideLoaingDialog();
                    commodityCertificationList = AppJsonUtil.getArrayList(s, CommodityCertification.class);
                    showNotesToBuyDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build()
                .post();
    }

    /**
     * Builds a new bottom dialog on each call and lists commodityCertificationList with
     * NotesToBuyAdapter, so it must run after notesToBuy has stored that list.
     */
    private void showNotesToBuyDialog() {
        notesToBuyDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_notes_to_buy)
                .setFromBottom(true)
                .setFullScreen()
                .show();
        NotesToBuyAdapter adapter = new NotesToBuyAdapter(R.layout.item_notes_to_buy, commodityCertificationList);
        RecyclerView recyclerView = notesToBuyDialog.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        notesToBuyDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notesToBuyDialog.dismiss();
            }
        });
    }
}
