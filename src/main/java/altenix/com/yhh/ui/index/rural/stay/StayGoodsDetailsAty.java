/*
 * Shows the detail page for one rural stay product and lets the user add it to the cart or buy it.
 * initData reads the product id and any pre-chosen check-in date, check-out date and night count
 * from the launching intent. requestData then posts goodsDetail, and the success callback fills
 * the banner, prices, date, spec and appointment rows, comments, store card, HTML description and
 * recommendations. The parsed StayGoodsDetails is kept in mStayGoodsDetails, and most click
 * handlers read it, so they rely on that fetch having succeeded. The product's attr value picks
 * the flow: "1" goes through a spec dialog, "2" needs check-in and check-out dates, and "3" needs
 * a booking date. The chosen values sit in string fields that both add-to-cart and buy-now send.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.VideoAty;
import altenix.com.yhh.adapter.CouponAdapter;
import altenix.com.yhh.adapter.RualGoodsSpecAdapter;
import altenix.com.yhh.adapter.RuralCommentAdapter;
import altenix.com.yhh.adapter.ShareAdapter;
import altenix.com.yhh.adapter.StayGoodsDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AvailableDays;
import altenix.com.yhh.bean.Share;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.bean.StayDetails;
import altenix.com.yhh.bean.StayGoodsDetails;
import altenix.com.yhh.callback.PalyListener;
import altenix.com.yhh.ui.index.rural.RuralCommentAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.AudioUtils;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.MapUtils;
import altenix.com.yhh.utils.ShareUtils;
import altenix.com.yhh.utils.TextUtil;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.SelectNumberBtn;
import altenix.com.yhh.view.ragdoll.OnDateSelected;
import altenix.com.yhh.view.ragdoll.Ragdoll;
import altenix.com.yhh.view.ragdoll.utils.CalendarHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StayGoodsDetailsAty extends BaseAty {

    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collction)
    ImageView ivCollction;
    @BindView(R.id.iv_video_paly)
    ImageView ivVideoPaly;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_grey)
    TextView tvPriceGrey;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_time_t)
    TextView tvTimeT;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.ll_can_appointment)
    LinearLayout llCanAppointment;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.ll_cannot_appointment)
    LinearLayout llCannotAppointment;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ratingBar_comment)
    MaterialRatingBar ratingBarComment;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_call)
    TextView ivCall;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_new_arrivals)
    TextView ivNewArrivals;
    @BindView(R.id.recycler_new_arrivals)
    RecyclerView recyclerNewArrivals;
    @BindView(R.id.tv_get_shopping_cart)
    TextView tvGetShoppingCart;
    @BindView(R.id.tv_rob)
    TextView tvRob;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.cl_bot)
    ConstraintLayout clBot;
    /**
     * Adapter and list for the comment section; getData replaces mList with a freshly parsed list
     * and passes it to the adapter through setNewData.
     */
    private RuralCommentAdapter mAdapter;
    private List<StayDetails.CommentBean> mList;
    private List<String> mCouponList;
    private CouponAdapter mCouponAdapter;
    /**
     * Dialogs are kept in fields so their own click listeners can dismiss them; buyDialog may
     * still be null when cart or buy is started from the page buttons, which is why the success
     * callbacks check it before dismissing.
     */
    private BaseDialog couponDialog, buyDialog, shareDialog;
    private BaseDialog mapDialog;
    private BaseDialog phoneDialog;
    private BaseDialog qrDialog;
    /**
     * Product id sent with the detail, cart, buy and collect requests; it stays "" only when the
     * intent has no extras, while a bundle that lacks the key yields null from getStringExtra.
     */
    private String gid = "";
    /**
     * startTime, endTime and day hold the stay range: they are pre-filled from the intent or set
     * by the calendar in showDateOption as yyyy-MM-dd strings, with day holding the night count as
     * text.
     */
    private String startTime = "";
    private String endTime = "";
    private String day = "";
    /**
     * Stays "" until the spec dialog picks an in-stock spec; an out-of-stock pick resets it to "",
     * and the empty value is then sent as is.
     */
    private String spec_id = "";
    /**
     * Quantity sent to the server; it only changes when a spec dialog button copies the number
     * picker's value, so page buttons that skip the dialog send the last value.
     */
    private String num = "1";
    /**
     * Booking day for attr "3" products, set by the single-date calendar callback and validated
     * before cart or buy requests.
     */
    private String booking_date = "";

    /**
     * Null until the goodsDetail request succeeds; every handler that dereferences it assumes the
     * page has loaded.
     */
    StayGoodsDetails mStayGoodsDetails;
    private List<String> images;
    StayGoodsDetails.SpecBean specBean;
    private BaseDialog dateOption;
    /**
     * Available days from the last detail response, handed to the calendar view when the date
     * dialog opens.
     */
    private List<AvailableDays> availableDays;
    private StayGoodsDetailsAdapter mStayGoodsDetailsAdapter;
    private List<StayGoodsDetails.RecomBean> recomBeanList;
    private RualGoodsSpecAdapter specAdapter;
    private List<StayGoodsDetails.SpecBean> specList;

    ShoppingCartNumInfo shoppingCartNumInfo;
    /**
     * True while audio plays; the iv_audio click toggles it, and the playback finish callback
     * resets it.
     */
    private boolean isPalying = false;
    /**
     * Collect action code for goodsCollect, derived in collection() from the current is_collect
     * flag.
     */
    private String type = "";

    @Override
    public void initData() {
        // Extras are read only when a bundle exists, so without one all four values keep their ""
        // defaults.
        if (getIntent().getExtras() != null) {
            gid = getIntent().getStringExtra("gid");
            startTime = getIntent().getStringExtra("checkin_date");
            endTime = getIntent().getStringExtra("checkout_date");
            day = getIntent().getStringExtra("day");
        }

        mList = new ArrayList<>();
        mAdapter = new RuralCommentAdapter(R.layout.item_rural_comment, mList);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerComment.setAdapter(mAdapter);

        images = new ArrayList<>();

        recomBeanList = new ArrayList<>();
        // Recommendations are laid out in a two-column grid.
        recyclerNewArrivals.setLayoutManager(new GridLayoutManager(this, 2));
        mStayGoodsDetailsAdapter = new StayGoodsDetailsAdapter(R.layout.item_stay_goods_details, recomBeanList);
        recyclerNewArrivals.setAdapter(mStayGoodsDetailsAdapter);

        // ORs the strike-through bit into the existing paint flags so other flags survive; the
        // original price is drawn crossed out.
        tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A tapped recommendation opens a new instance of this same activity with only its gid, so
        // no dates are carried over and the new page starts with empty stay fields.
        mStayGoodsDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StayGoodsDetails.RecomBean data = (StayGoodsDetails.RecomBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", data.getGid());
                startActivity(StayGoodsDetailsAty.class, bundle);
            }
        });
    }

    /**
     * Every id listed here must have a matching case below; an id missing from the switch is still
     * routed to super.onClick but then does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_collction, R.id.tv_get_shopping_cart, R.id.tv_rob,
            R.id.iv_share, R.id.tv_service, R.id.iv_call, R.id.tv_shopping_cart,
            R.id.tv_look_more, R.id.ll_comment, R.id.tv_shop, R.id.ll_can_appointment,
            R.id.iv_qrcode, R.id.iv_video_paly, R.id.ll_spec, R.id.cl_address, R.id.iv_audio,
            R.id.cl_time})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareDialog();
                break;
            // Opens the player with the product's video URL and title; the button is only visible
            // when a video exists and the banner is on its first page.
            case R.id.iv_video_paly:
                Bundle video = new Bundle();
                video.putString("video", mStayGoodsDetails.getVideo());
                video.putString("title", mStayGoodsDetails.getTitle());
                startActivity(VideoAty.class, video);
                break;
            case R.id.iv_qrcode:
                qrDialog();
                break;
            // Toggle: the first tap marks playing, swaps to the stop icon and starts the audio URL
            // with a finish listener that clears the flag, releases the player and restores the
            // start icon; a tap while playing stops it and restores the icon.
            case R.id.iv_audio:
                if (!isPalying) {//未音频播放
                    isPalying = true;
                    ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_stop));
                    AudioUtils.getInstance().startPlay(mStayGoodsDetails.getAudio(), new PalyListener() {
                        @Override
                        public void finish() {
                            isPalying = false;
                            AudioUtils.getInstance().destoy();
                            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_start));

                        }
                    });
                } else {//音频正在播放
                    isPalying = false;
                    ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_start));
                    AudioUtils.getInstance().stop();
                }
                break;
            case R.id.cl_address:
                mapDialog();
                break;
            case R.id.iv_collction:
                collection();
                break;
            // ll_spec, tv_get_shopping_cart and tv_rob share one gate: attr "1" with at least one
            // spec opens the spec dialog, whose buttons later call the same request methods; any
            // other attr, or an empty spec list, goes straight to the request method, which does
            // its own date checks.
            case R.id.ll_spec:
                if (mStayGoodsDetails.getAttr().equals("1")) {//有规格时先选择规格
                    if (mStayGoodsDetails.getSpec().size() > 0) {
                        showSpecDialog();
                    } else {
                        getShoppingCart();
                    }
                } else {
                    getShoppingCart();
                }
                break;
            case R.id.tv_get_shopping_cart:
                if (mStayGoodsDetails.getAttr().equals("1")) {//有规格时先选择规格
                    if (mStayGoodsDetails.getSpec().size() > 0) {
                        showSpecDialog();
                    } else {
                        getShoppingCart();
                    }
                } else {
                    getShoppingCart();
                }
                break;
            case R.id.tv_rob:
                if (mStayGoodsDetails.getAttr().equals("1")) {//有规格时先选择规格
                    if (mStayGoodsDetails.getSpec().size() > 0) {
                        showSpecDialog();
                    } else {
                        rob();
                    }
                } else {
                    rob();
                }
                break;
            // Opens the cart screen with type "2".
            case R.id.tv_shopping_cart:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(ShoppingCartAty.class, bundle);
                break;
            // The look-more link and the comment header both fall through to the comment list,
            // which receives the store id and the product id.
            case R.id.tv_look_more:
            case R.id.ll_comment:
                Bundle comment = new Bundle();
                comment.putString("store_id", mStayGoodsDetails.getStore_id());
                comment.putString("gid", mStayGoodsDetails.getGid());
                startActivity(RuralCommentAty.class, comment);
                break;
            case R.id.tv_shop:
                Bundle shop = new Bundle();
                shop.putString("store_id", mStayGoodsDetails.getStore_id());
                startActivity(StayShopAty.class, shop);
                break;
            // The appointment row passes 1 and the stay-time row passes 0; the value goes straight
            // to the calendar view's setAvailableDays.
            case R.id.ll_can_appointment:
                showDateOption(1);
                break;
            // CALL_PHONE is requested at runtime through RxPermissions; the call intent to the
            // store's service phone starts only when it is granted, and a denial is silently
            // ignored.
            case R.id.iv_call://拨打电话
                new RxPermissions(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(new Intent("android.intent.action.CALL",
                                        Uri.parse("tel:" + mStayGoodsDetails.getStore().getService_phone())));
                            }
                        });
                break;
            // Goes through phoneDialog, which first checks that a service phone exists.
            case R.id.tv_service:
                phoneDialog();
                break;
            case R.id.cl_time://选择日期
                showDateOption(0);
                break;
        }
    }

    /**
     * 显示分享dialog
     */
    private void shareDialog() {
        // A new bottom sheet is built on every tap; both cancel views only dismiss it.
        shareDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_share)
                .setFromBottom(true).setFullScreen().show();
        shareDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        // Item order is significant: the click switch below acts on positions 0 to 3, so
        // reordering this list means reordering those cases.
        List<Share> list = new ArrayList<>();
        list.add(new Share(R.drawable.iv_share_wx, "微信好友"));
        list.add(new Share(R.drawable.iv_share_qq, "QQ好友"));
        list.add(new Share(R.drawable.iv_wx_z, "朋友圈"));
        list.add(new Share(R.drawable.iv_share_url, "链接"));

        RecyclerView recyclerView = shareDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ShareAdapter shareAdapter = new ShareAdapter(R.layout.item_share, list);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://微信
                        // The first three options call ShareUtils.showShare with the same title,
                        // share URL and thumbnail, differing only in the platform name constant.
                        new ShareUtils(StayGoodsDetailsAty.this).showShare("",
                                true,
                                mStayGoodsDetails.getTitle(),
                                mStayGoodsDetails.getShare_url(),
                                mStayGoodsDetails.getThumb(),
                                Wechat.NAME);
                        break;
                    case 1://QQ好友
                        new ShareUtils(StayGoodsDetailsAty.this).showShare("",
                                true,
                                mStayGoodsDetails.getTitle(),
                                mStayGoodsDetails.getShare_url(),
                                mStayGoodsDetails.getThumb(),
                                QQ.NAME);
                        break;
                    case 2://朋友圈
                        new ShareUtils(StayGoodsDetailsAty.this).showShare("",
                                true,
                                mStayGoodsDetails.getTitle(),
                                mStayGoodsDetails.getShare_url(),
                                mStayGoodsDetails.getThumb(),
                                WechatMoments.NAME);
                        break;
                    case 3://链接
                        // The link option copies the share URL to the clipboard as plain text and
                        // confirms with a toast instead of opening a share sheet.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("simple text copy",
                                mStayGoodsDetails.getShare_url());
                        clipboard.setPrimaryClip(clip);
                        showSuccessToast("复制成功");
                        break;
                }
            }
        });

        recyclerView.setAdapter(shareAdapter);
    }

    /**
     * 显示二维码dialog
     */
    private void qrDialog() {
        // Shows the product's QR image, loaded from its URL by GlideHelper, with a close button.
        qrDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_qr).show();
        qrDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrDialog.dismiss();
            }
        });
        GlideHelper.set(this, (ImageView) qrDialog.getView(R.id.iv_qrcode), mStayGoodsDetails.getQrcode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared AudioUtils player when the page is destroyed, so audio started here
        // does not keep playing after leaving.
        AudioUtils.getInstance().stop();
    }

    /**
     * Both map rows pass the store's latitude and longitude to MapUtils for the chosen map app;
     * only the cancel row dismisses the sheet.
     */
    private void mapDialog() {
        mapDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_map)
                .setFullScreen().setFromBottom(true).show();
        mapDialog.getView(R.id.ll_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MapUtils.invokingGD(mStayGoodsDetails.getStore().getLat(), mStayGoodsDetails.getStore().getLng(), StayGoodsDetailsAty.this);
            }
        });
        mapDialog.getView(R.id.ll_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapUtils.invokingBD(mStayGoodsDetails.getStore().getLat(), mStayGoodsDetails.getStore().getLng(), StayGoodsDetailsAty.this);
            }
        });
        mapDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapDialog.dismiss();
            }
        });
    }

    private void phoneDialog() {
        // The sheet is shown before the phone check, so with an empty service phone it is
        // dismissed right away and only a hint toast remains.
        phoneDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_call_service)
                .setFullScreen().setFromBottom(true).show();

        if (TextUtils.isEmpty(mStayGoodsDetails.getStore().getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
            return;
        }

        // Calling from the sheet uses the same runtime-permission flow as the iv_call button.
        phoneDialog.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                new RxPermissions(StayGoodsDetailsAty.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + mStayGoodsDetails.getStore().getService_phone()));
                                startActivity(intent);
                            }
                        });
            }
        });
        // This row only shows a hint toast and starts nothing.
        phoneDialog.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * 加入购物车
     */
    private void getShoppingCart() {

        // Validation depends on attr: "1" needs nothing, "2" needs start, end and night count all
        // non-empty, and "3" needs a booking date; any other attr value passes unchecked.
        if (mStayGoodsDetails.getAttr().equals("1")) {//无需选择日期

        } else if (mStayGoodsDetails.getAttr().equals("2")) {//需选择入住和离开日期
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)
                    || TextUtils.isEmpty(day)) {
                showHintToast("请选择入住和离开时间");
                return;
            }
        } else if (mStayGoodsDetails.getAttr().equals("3")) {//需选择预约日期
            if (TextUtils.isEmpty(booking_date)) {
                showHintToast("请选择预约时间");
                return;
            }
        }

        // All selection fields are sent at once, with the ones that do not apply to this attr as
        // ""; on success the server message is toasted, an open spec dialog is closed and the cart
        // badge is refreshed.
        RestClient.Builder().url("home/country/addToCart")
                .context(this).param("gid", gid)
                .param("spec_id", spec_id)
                .param("num", num)
                .param("in_time", startTime)
                .param("out_time", endTime)
                .param("booking_date", booking_date)
                .success(s -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    if (buyDialog != null) {
                        buyDialog.dismiss();
                    }
                    CheckShoppingCart();
                })
                .error(e -> {
                    showErrorToast("网络异常请重试");
                })
                .failed(s -> {
                })
                .build().post();
    }

    /**
     * Refreshes the red cart badge: it is hidden only when both the country count and the mall
     * count are the string "0", and shown for any other pair.
     */
    private void CheckShoppingCart() {
        RestClient.Builder().context(this).url("home/index/shoppingCart")
                .success(s -> {
                    shoppingCartNumInfo = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    if (shoppingCartNumInfo.getCountry().equals("0") && shoppingCartNumInfo.getMall().equals("0")) {
                        ivRed.setVisibility(View.GONE);
                    } else {
                        ivRed.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {
                })
                .failed(s -> {
                })
                .build().post();
    }

    /**
     * 立即购买
     */
    private void rob() {
        // Uses the same attr-based date checks as getShoppingCart, so both entry points refuse an
        // incomplete stay or booking selection.
        if (mStayGoodsDetails.getAttr().equals("1")) {//无需选择日期

        } else if (mStayGoodsDetails.getAttr().equals("2")) {//需选择入住和离开日期

            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)
                    || TextUtils.isEmpty(day)) {
                showHintToast("请选择入住和离开时间");
                return;
            }

        } else if (mStayGoodsDetails.getAttr().equals("3")) {//需选择预约日期
            if (TextUtils.isEmpty(booking_date)) {
                showHintToast("请选择预约时间");
                return;
            }
        }

        // The loading dialog shown here is hidden in each of the success, error and failed
        // callbacks.
        showLoadingDialog();
        RestClient.Builder().url("home/country/buy")
                .context(this).param("gid", gid)
                .param("spec_id", spec_id)
                .param("in_time", startTime)
                .param("out_time", endTime)
                .param("booking_date", booking_date)
                .param("num", num)
                .success(s -> {
                    // The buy response body is not read; on success the order page gets the same
                    // selection values sent to the server plus type "1", and the spec dialog is
                    // closed if it was opened.
                    hideLoaingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("gid", mStayGoodsDetails.getGid());
                    bundle.putString("spec_id", spec_id);
                    bundle.putString("in_time", startTime);
                    bundle.putString("out_time", endTime);
                    bundle.putString("booking_date", booking_date);
                    bundle.putString("num", num);
                    bundle.putString("type", "1");
                    startActivity(StayOrderAty.class, bundle);
                    if (buyDialog != null) {
                        buyDialog.dismiss();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build().post();
    }

    @Override
    public void requestData() {
        // The loading dialog shown here is hidden by getData's success, error or failed callback.
        showLoadingDialog();
        getData();
    }

    /**
     * 优惠券dialog
     */
    private void couponDialog() {
        // The coupon list is filled with three empty strings, so the adapter renders three rows
        // with no product data behind them.
        couponDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_coupon)
                .setFromBottom(true).setFromBottom(true).setFullScreen().show();
        RecyclerView recyclerView = couponDialog.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(couponDialog.getContext()));
        mCouponList = new ArrayList<>();
        mCouponList.add("");
        mCouponList.add("");
        mCouponList.add("");

        mCouponAdapter = new CouponAdapter(R.layout.item_dialog_coupon, mCouponList);
        recyclerView.setAdapter(mCouponAdapter);
    }

    /**
     * 商品收藏
     */
    private void collection() {

        // Derives the action from the current state: is_collect "0" sends type "1", and any other
        // value sends type "2".
        if (mStayGoodsDetails.getIs_collect().equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        showLoadingDialog();
        RestClient.Builder().context(this).url("home/country/goodsCollect")
                .param("gid", gid)
                .param("type", type)
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络异常请重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    // On success only the local flag and icon are flipped, with no refetch; for
                    // example, is_collect "0" sends "1" and becomes "1" with the filled icon, so
                    // the next tap sends "2".
                    if (mStayGoodsDetails.getIs_collect().equals("0")) {
                        mStayGoodsDetails.setIs_collect("1");
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    } else {
                        mStayGoodsDetails.setIs_collect("0");
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build().post();
    }

    /**
     * 选择商品规格dialog
     */
    private void showSpecDialog() {
        // specList ends up as the very list returned by getSpec(), so the setCheck calls in this
        // dialog change the model's SpecBean objects; each open checks the first spec again and
        // clears the rest. Callers open this dialog only when getSpec() has at least one entry,
        // which the get(0) calls below rely on.
        specList = new ArrayList<>();
        specList = mStayGoodsDetails.getSpec();
        // Kept in buyDialog so the cart and buy success callbacks can close it.
        buyDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_buy)
                .setFromBottom(true).setFullScreen().show();

        SelectNumberBtn selectNumberBtn = buyDialog.getView(R.id.number_btn);

        // Both dialog buttons copy the picker's count into num before calling the same methods as
        // the page buttons, which then apply the attr-based date checks again.
        buyDialog.getView(R.id.tv_get_shopping_cart).setOnClickListener(view -> {//购物车
            num = selectNumberBtn.getNum();
            getShoppingCart();
        });
        TextView tvRob = buyDialog.getView(R.id.tv_rob);
        // The buy button text from the shared dialog layout is replaced here.
        tvRob.setText("立即预定");
        tvRob.setOnClickListener(view -> {//购买

            num = selectNumberBtn.getNum();
            rob();

        });
        RecyclerView recyclerView = buyDialog.getView(R.id.recycler_spec);
        // Specs are shown three per row.
        recyclerView.setLayoutManager((new GridLayoutManager(this, 3)));
        TextView tvPrice = buyDialog.getView(R.id.tv_price);
        TextView tvName = buyDialog.getView(R.id.tv_name);
        tvName.setText(mStayGoodsDetails.getTitle());
        TextView tvOption = buyDialog.getView(R.id.tv_option);
        for (int i = 0; i < specList.size(); i++) {
            specList.get(i).setCheck(i == 0);
        }
        tvOption.setText("已选：" + mStayGoodsDetails.getSpec().get(0).getSpec());
        TextView tvStock = buyDialog.getView(R.id.tv_stock);
        // Each open resets the picker to 1 with a minimum of 1; num itself only changes when a
        // dialog button is pressed.
        selectNumberBtn.setNum("1");
        selectNumberBtn.setMinNumber(1);

        // Stock is parsed as an integer: a first spec with stock below 1 clears spec_id and shows
        // the no-stock text, otherwise its stock and spec_id are taken; the price label always
        // shows the first spec's sale price.
        if (Integer.parseInt(mStayGoodsDetails.getSpec().get(0).getNum()) < 1) {
            tvStock.setText("此规格暂无库存");
            spec_id = "";
        } else {
            tvStock.setText("库存：" + mStayGoodsDetails.getSpec().get(0).getNum());
            spec_id = mStayGoodsDetails.getSpec().get(0).getSpec_id();

        }
        tvPrice.setText("¥" + mStayGoodsDetails.getSpec().get(0).getSale_price());

        // A tapped spec becomes the only checked item, the adapter redraws, and the label shows
        // that spec's name.
        specAdapter = new RualGoodsSpecAdapter(R.layout.item_goods_spec_child, specList);
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        ((StayGoodsDetails.SpecBean) adapter.getData().get(i)).setCheck(true);
                    } else {
                        ((StayGoodsDetails.SpecBean) adapter.getData().get(i)).setCheck(false);
                    }
                }
                specAdapter.notifyDataSetChanged();

                specBean = (StayGoodsDetails.SpecBean) adapter.getData().get(position);
                tvOption.setText("已选：" + specBean.getSpec());

                // For example, a spec whose stock is "0" parses to 0, below 1, so spec_id becomes
                // "", the price shows only the currency sign and the picker drops to 0 with
                // minimum 0; an in-stock spec restores its price and a count of 1.
                if (Integer.parseInt(specBean.getNum()) < 1) {
                    tvStock.setText("此规格暂无库存");
                    spec_id = "";
                    tvPrice.setText("¥");
                    selectNumberBtn.setNum("0");
                    selectNumberBtn.setMinNumber(0);
                } else {
                    tvStock.setText("库存：" + specBean.getNum());
                    spec_id = specBean.getSpec_id();
                    tvPrice.setText("¥" + specBean.getSale_price());
                    selectNumberBtn.setNum("1");
                    selectNumberBtn.setMinNumber(1);
                }
            }
        });
        recyclerView.setAdapter(specAdapter);
        // The dialog image is the product thumbnail.
        GlideHelper.set(this, (ImageView) buyDialog.getView(R.id.iv_pic), mStayGoodsDetails.getThumb());

        buyDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenic_spot_details_aty;
    }

    private void getData() {
        // Sends the product id, an empty town_id and the user's stored longitude and latitude,
        // which the server can use for the store distance.
        RestClient.Builder().context(this)
                .url("home/country/goodsDetail")
                .param("gid", gid)
                .param("town_id", "")
                .param("lng", UserManager.getLongitude())
                .param("lat", UserManager.getLatitude())
                .success(s -> {
                    // The loading dialog is hidden and the content page shown before the response
                    // is parsed.
                    hideLoaingDialog();
                    showContentPage();
                    mStayGoodsDetails = AppJsonUtil.getObject(s, StayGoodsDetails.class);

                    // Cached for showDateOption, which passes the list to the calendar.
                    availableDays = mStayGoodsDetails.getAvailable_days();
                    // Cleared before refilling so that a repeated fetch does not duplicate banner
                    // paths.
                    images.clear();
                    for (StayGoodsDetails.BannerBean item : mStayGoodsDetails.getBanner()) {
                        images.add(item.getPath());
                    }

                    if (banner != null) {
                    /*设置banner样式*/
                        banner.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // The play button shows only on page 0 and only when a video URL
                                // exists, matching the check made after the page is filled.
                                if (i == 0) {//第一页显示播放
                                    if (ivVideoPaly != null) {
                                        if (TextUtils.isEmpty(mStayGoodsDetails.getVideo())) {
                                            ivVideoPaly.setVisibility(View.GONE);
                                        } else {
                                            ivVideoPaly.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {//其他页面不显示播放
                                    if (ivVideoPaly != null) {
                                        ivVideoPaly.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }

                    tvName.setText(mStayGoodsDetails.getTitle());
                    tvSubTitle.setText(mStayGoodsDetails.getSub_title());
                    tvPrice.setText("¥" + mStayGoodsDetails.getSale_price());
                    tvPriceGrey.setText("¥" + mStayGoodsDetails.getOrigin_price());
                    // The grey original price is hidden when its string equals the sale price.
                    if (mStayGoodsDetails.getSale_price().equals(mStayGoodsDetails.getOrigin_price())) {
                        tvPriceGrey.setVisibility(View.GONE);
                    } else {
                        tvPriceGrey.setVisibility(View.VISIBLE);
                    }

                    tvBuyNum.setText("已售" + mStayGoodsDetails.getSale_num());


                    // attr "2": dates passed in by the intent are shown only when all three are
                    // present; the spec and appointment rows are hidden and the time row shown.
                    if (mStayGoodsDetails.getAttr().equals("2")) {//选择入住和离开日期

                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(day)) {
                            tvInTime.setText(startTime);
                            tvOutTime.setText(endTime);
                            tvDay.setText("共" + day + "晚");
                        }

                        llSpec.setVisibility(View.GONE);
                        vLine.setVisibility(View.VISIBLE);
                        clTime.setVisibility(View.VISIBLE);
                        llCanAppointment.setVisibility(View.GONE);

                        // With no available days the can't-book row appears, the time texts turn
                        // grey and both buy buttons get a grey background and are made not
                        // clickable.
                        if (mStayGoodsDetails.getAvailable_days().size() == 0) {
                            llCannotAppointment.setVisibility(View.VISIBLE);
                            clTime.setClickable(false);
                            tvInTime.setTextColor(getResources().getColor(R.color.text_black_gray));
                            tvOutTime.setTextColor(getResources().getColor(R.color.text_black_gray));
                            tvDay.setTextColor(getResources().getColor(R.color.text_black_gray));

                            tvRob.setBackgroundResource(R.drawable.shape_solid_btn_gray_45);
                            tvRob.setClickable(false);
                            tvGetShoppingCart.setBackgroundResource(R.drawable.shape_solid_btn_gray_45);
                            tvGetShoppingCart.setClickable(false);
                        } else {
                            llCannotAppointment.setVisibility(View.GONE);
                        }
                    } else {
                        // Every other attr hides the time row; "3" shows the appointment or the
                        // can't-book row depending on available days, greying both buttons when
                        // none exist, and "1" hides the appointment block and shows the spec row
                        // only when specs exist.
                        vLine.setVisibility(View.GONE);
                        clTime.setVisibility(View.GONE);
                        if (mStayGoodsDetails.getAttr().equals("3")) {//选择预约日期
                            llSpec.setVisibility(View.GONE);
                            if (mStayGoodsDetails.getAvailable_days().size() > 0) {
                                llCanAppointment.setVisibility(View.VISIBLE);
                                llCannotAppointment.setVisibility(View.GONE);
                            } else {
                                llCanAppointment.setVisibility(View.GONE);
                                llCannotAppointment.setVisibility(View.VISIBLE);

                                tvRob.setBackgroundResource(R.drawable.shape_solid_btn_gray_45);
                                tvRob.setClickable(false);
                                tvGetShoppingCart.setBackgroundResource(R.drawable.shape_solid_btn_gray_45);
                                tvGetShoppingCart.setClickable(false);
                            }
                        } else if (mStayGoodsDetails.getAttr().equals("1")) {//有规格时显示规格
                            llAppointment.setVisibility(View.GONE);
                            if (mStayGoodsDetails.getSpec().size() > 0) {
                                llSpec.setVisibility(View.VISIBLE);
                            } else {
                                llSpec.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The comment block is hidden only when comment_num is exactly "0"; the score
                    // is parsed as a float for an indicator-only rating bar.
                    if (mStayGoodsDetails.getComment_num().equals("0")) {//无评论
                        llComment.setVisibility(View.GONE);
                    }
                    tvComment.setText("用户评价(" + mStayGoodsDetails.getComment_num() + ")");
                    tvScore.setText(mStayGoodsDetails.getScore() + "分");
                    ratingBarComment.setIsIndicator(true);
                    ratingBarComment.setRating(Float.parseFloat(mStayGoodsDetails.getScore()));

                    // The old list is cleared, then mList is replaced by a new list parsed from
                    // the response's "comment" key, and setNewData gives that new list to the
                    // adapter.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, "comment", StayDetails.CommentBean.class);
                    mAdapter.setNewData(mList);
                    GlideHelper.set(this, ivPic, mStayGoodsDetails.getStore().getAvatar());

                    tvSpotName.setText(mStayGoodsDetails.getStore().getTitle());
                    ratingBar.setIsIndicator(true);
                    // The store's composite score is parsed as a float for its indicator-only
                    // rating bar and also shown as text.
                    ratingBar.setRating(Float.parseFloat(mStayGoodsDetails.getStore().getCompre_score()));
                    tvS.setText(mStayGoodsDetails.getStore().getCompre_score() + "分");
                    tvStoreType.setText(mStayGoodsDetails.getStore().getRegist_type_desc());
                    tvAddress.setText(mStayGoodsDetails.getStore().getAddress());
                    // The distance line is hidden when the store returns no distance.
                    if (TextUtils.isEmpty(mStayGoodsDetails.getStore().getDistance())) {
                        tvDistance.setVisibility(View.GONE);
                    } else {
                        tvDistance.setVisibility(View.VISIBLE);
                        tvDistance.setText("距您" + mStayGoodsDetails.getStore().getDistance());
                    }


                    // The HTML description goes through TextUtil.forLoadData and is loaded with a
                    // UTF-8 HTML MIME type.
                    webView.loadData(TextUtil.forLoadData(mStayGoodsDetails.getContent()), "text/html; charset=UTF-8", null);

                    // The recommendation list is replaced by the model's list; an empty list makes
                    // the header INVISIBLE, so it still takes up its space.
                    recomBeanList = mStayGoodsDetails.getRecom();
                    mStayGoodsDetailsAdapter.setNewData(recomBeanList);
                    if (recomBeanList.size() == 0) {
                        ivNewArrivals.setVisibility(View.INVISIBLE);
                    } else {
                        ivNewArrivals.setVisibility(View.VISIBLE);
                    }

                    // The collect icon follows is_collect: "0" shows the empty icon, and any other
                    // value shows the filled one.
                    if (mStayGoodsDetails.getIs_collect().equals("0")) {
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    } else {
                        ivCollction.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    }

                    // The video and audio buttons are shown only when the matching URL is
                    // non-empty.
                    if (TextUtils.isEmpty(mStayGoodsDetails.getVideo())) {
                        ivVideoPaly.setVisibility(View.GONE);
                    } else {
                        ivVideoPaly.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(mStayGoodsDetails.getAudio())) {
                        ivAudio.setVisibility(View.GONE);
                    } else {
                        ivAudio.setVisibility(View.VISIBLE);
                    }
                })
                .error(e -> {
                    // A network error and a failed response both hide the loader and switch to the
                    // error page.
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();

    }


    /**
     * 显示时间选择弹窗
     */
    private void showDateOption(int select) {
        // A new calendar dialog is built on each call.
        dateOption = new BaseDialog.Builder(this).setContentView(R.layout.date_option).
                setFullScreen().setFromBottom(true).show();
        dateOption.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateOption.dismiss();
            }
        });
        Ragdoll ragdoll = dateOption.getView(R.id.ragdoll);
        // Uses the available days cached by the last successful detail fetch together with the
        // caller's select value.
        ragdoll.setAvailableDays(availableDays, select);
        ragdoll.setOnDateSelected(new OnDateSelected() {
            // One formatter per listener, producing yyyy-MM-dd strings for the request fields and
            // for matching available days.
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public void selected(Date startDate, Date endDate) {
                // The range callback stores the night count from CalendarHelper.calcDayOffset as
                // text in day, formats both dates into startTime and endTime, and updates the
                // three labels.
                tvDay.setText(CalendarHelper.calcDayOffset(startDate, endDate) + "晚");
                day = CalendarHelper.calcDayOffset(startDate, endDate) + "";
                startTime = format2.format(startDate);
                endTime = format2.format(endDate);
                tvInTime.setText(startTime);
                tvOutTime.setText(endTime);
                // Scans the available days for one whose day string equals the formatted start
                // date and shows its price; if several match, the last wins, and if none match the
                // old price stays.
                for (int i = 0; i < mStayGoodsDetails.getAvailable_days().size(); i++) {
                    if (format2.format(startDate).equals(mStayGoodsDetails.getAvailable_days().get(i).getDay())) {
                        tvPrice.setText("￥" + mStayGoodsDetails.getAvailable_days().get(i).getPrice());
                    }
                }
                dateOption.dismiss();
            }

            @Override
            public void selected(Date date) {
                // The single-date callback stores the booking date checked before cart and buy
                // requests and shows it in the appointment row.
                booking_date = format2.format(date);
                tvAppointmentTime.setText(booking_date);
                dateOption.dismiss();
            }
        });
    }
}
