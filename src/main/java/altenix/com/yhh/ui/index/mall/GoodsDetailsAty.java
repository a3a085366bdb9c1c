/*
 * Shows one mall product, identified by the "gid" extra, and drives every action on it: loading
 * and rendering its details, choosing a delivery area, checking whether it can be delivered there,
 * picking a spec and quantity, adding to the cart or buying, collecting, sharing, calling the
 * store and playing its audio. requestData calls getData, whose success callback stores the
 * response in mGoodsDetails and fills the page; most click handlers and dialogs read
 * mGoodsDetails, so they rely on that load having succeeded first. The address picker chains
 * getAddressInfo calls from province to city to town, and confirming it runs checkAddress, which
 * posts the chosen townId and overwrites the deliverable flag that gates the buy dialog. The buy
 * dialog loads mGoodsSpec, and the spec selection inside it sets spec_id and mSpecStockBean, which
 * rob and addShoppingCart both check before they post.
 */
package altenix.com.yhh.ui.index.mall;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.VideoAty;
import altenix.com.yhh.adapter.CommodityCertificationAdapter;
import altenix.com.yhh.adapter.GoodsDetailsDiscountAdapter;
import altenix.com.yhh.adapter.GoodsNewArrivalsAdapter;
import altenix.com.yhh.adapter.GoodsSpecAdapter;
import altenix.com.yhh.adapter.ShareAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.GoodsDetails;
import altenix.com.yhh.bean.GoodsSpec;
import altenix.com.yhh.bean.Share;
import altenix.com.yhh.bean.ShopAllGoods;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.callback.AdapterCallbcak;
import altenix.com.yhh.callback.PalyListener;
import altenix.com.yhh.ui.index.judge.JudgeDetailsAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.utils.AudioUtils;
import altenix.com.yhh.utils.GlideHelper;
import altenix.com.yhh.utils.GlideImageLoader;
import altenix.com.yhh.utils.ShareUtils;
import altenix.com.yhh.utils.TextUtil;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.SelectNumberBtn;

/**
 * 商品详情界面
 */
public class GoodsDetailsAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.count)
    CountdownView count;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.arrow_r)
    ImageView arrowR;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.cl_bot)
    ConstraintLayout clBot;
    @BindView(R.id.tv_price_grey)
    TextView tvPriceGrey;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_get_shopping_cart)
    TextView tvGetShoppingCart;
    @BindView(R.id.tv_rob)
    TextView tvRob;
    @BindView(R.id.cl_count)
    ConstraintLayout clCount;
    @BindView(R.id.tv_get_discount)
    TextView tvGetDiscount;
    @BindView(R.id.tv_get_discount_desc)
    TextView tvGetDiscountDesc;
    @BindView(R.id.tv_sepc_desc)
    TextView tvSepcDesc;
    @BindView(R.id.tv_sepc)
    TextView tvSepc;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    @BindView(R.id.iv_prorait)
    ImageView ivProrait;
    @BindView(R.id.iv_video_paly)
    ImageView ivVideoPaly;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_desc)
    TextView tvCommentDesc;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.recycler_new_arrivals)
    RecyclerView recyclerNewArrivals;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.v_line5)
    View vLine5;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_look)
    TextView tvShopLook;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_comment)
    TextView tvShopComment;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_shop_comment_num)
    TextView tvShopCommentNum;
    @BindView(R.id.tv_service_attitude)
    TextView tvServiceAttitude;
    @BindView(R.id.v_line6)
    View vLine6;
    @BindView(R.id.v_line7)
    View vLine7;
    @BindView(R.id.iv_goods_details_message)
    ImageView ivGoodsDetailsMessage;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.cl_shop)
    ConstraintLayout clShop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_discount_price_grey)
    TextView tvDiscountPriceGrey;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_monthly_sales)
    TextView tvMonthlySales;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.iv_new_arrivals)
    TextView ivNewArrivals;
    @BindView(R.id.recycler_discount)
    RecyclerView recyclerDiscount;
    @BindView(R.id.tv_distribution_area)
    TextView tvDistributionArea;
    @BindView(R.id.tv_count_text)
    TextView tvCountText;

    /**
     * Image URLs fed to the banner; getData clears and refills it on each load, putting the video
     * thumbnail first when the goods has both a thumbnail and a video.
     */
    private List<String> images;
    private BaseDialog dialog;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * True while the goods audio is playing; the iv_audio click toggles it, and the player's
     * finish callback sets it back to false.
     */
    private boolean isPalying = false;
    @BindView(R.id.cl_new_arrivals)
    ConstraintLayout clNewArrivals;
    /**
     * Recommended goods shown in the two-column grid; getData swaps in the list from each
     * response.
     */
    private List<GoodsDetails.RecommendGoodsBean> mNewArrivalsList;
    private GoodsNewArrivalsAdapter mNewArrivalsAdapter;
    //收藏类型
    private String type
            = "";
    /**
     * Adapter for the horizontal certification strip under the title; its data is set by getData
     * from the response's optimization list.
     */
    private CommodityCertification mCommodityCertification;
    private List<GoodsDetails.OptimizationBean> CommodityCertificationlList;
    private BaseDialog CommodityCertificationDialog;
    /**
     * Certificate entries loaded by product() and handed to the certificates dialog adapter.
     */
    private List<altenix.com.yhh.bean.CommodityCertification> commodityCertificationList;
    private CommodityCertificationAdapter mCommodityCertificationAdapter;

    /**
     * Names of the province, city and town currently chosen in the address dialog; the confirm
     * button refuses to close while any of the three is empty.
     */
    private String province = "";
    private String city = "";
    private String town = "";

    /**
     * Region ids matching the chosen names; townId also seeds from the saved user town and is sent
     * with both the details request and the delivery check.
     */
    private String provinceId = "";
    private String cityId = "";
    private String townId = "";
    /**
     * Three cascading wheels of the address dialog, rebound each time optionAddress builds a new
     * dialog.
     */
    WheelPicker wheel_start;
    WheelPicker wheel_mid;
    WheelPicker wheel_end;
    /**
     * Backing lists of the province, city and town wheels; a wheel position is used directly as an
     * index into the matching list.
     */
    private List<AddressInfo> mStartList;
    private List<AddressInfo> mMidList;
    private List<AddressInfo> mEndList;
    private BaseDialog qrDialog;
    private BaseDialog phoneDialog;
    /**
     * Parsed goods details from the last successful getData response; null until that response
     * arrives.
     */
    GoodsDetails mGoodsDetails;
    /**
     * Spec id of the chosen spec combination, or empty when the combination has no stock entry;
     * rob and addShoppingCart refuse to post while it is empty.
     */
    private String spec_id = "";
    /**
     * Goods id from the launching intent; sent with the details, delivery, spec, collect, cart and
     * buy requests.
     */
    private String gid = "";
    private BaseDialog shareDialog;
    private BaseDialog buyDialog;
    private BaseDialog discountDialog;
    /**
     * Spec data of the goods loaded by buyDialog; getFirstSpec and screenSpec both read it.
     */
    private GoodsSpec mGoodsSpec;
    private List<GoodsSpec.SpecBean> specList;
    private GoodsSpecAdapter specAdapter;
    /**
     * Stock entry matching the current spec selection, or null when none matches; it supplies the
     * minimum purchase count, stock, price and spec id.
     */
    private GoodsSpec.SpecStockBean mSpecStockBean;
    /**
     * Last cart-count response, used to decide whether the red dot on the cart button is shown.
     */
    ShoppingCartNumInfo shoppingCartNumInfo;
    /**
     * Region list from the latest city-array response, replaced on every getAddressInfo call.
     */
    List<AddressInfo> info;

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.goods_details_aty;
    }

    @Override
    public void initData() {
        // Sets the toolbar title; the gid extra is read only when the intent carries extras,
        // otherwise gid stays empty.
        initToolbar(mToolbar, "商品详情");
        if (getIntent().getExtras() != null) {
            gid = getIntent().getStringExtra("gid");
        }

        images = new ArrayList<>();
        // Starts from the user's saved town id, so the first details request and delivery check
        // use it until the user picks another area.
        townId = UserManager.getTownid();
        mNewArrivalsList = new ArrayList<>();
        mNewArrivalsAdapter = new GoodsNewArrivalsAdapter(R.layout.item_new_arrivals, mNewArrivalsList);
        // Recommended goods are laid out two per row.
        recyclerNewArrivals.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerNewArrivals.setAdapter(mNewArrivalsAdapter);
        // Tapping a recommended item opens a new instance of this same screen for that item's gid.
        mNewArrivalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetails.RecommendGoodsBean item = (GoodsDetails.RecommendGoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", item.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });

        // The certification adapter starts with the field's list and gets its real data from
        // getData via setNewData.
        mCommodityCertification = new CommodityCertification(R.layout.item_commodity_certification, CommodityCertificationlList);
        recyclerType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerType.setAdapter(mCommodityCertification);
        // Any certification item, whatever its position, opens the same certificates dialog as the
        // arrow button.
        mCommodityCertification.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                product();
            }
        });

    }

    @Override
    public void requestData() {
        // The loading dialog shown here is hidden by every callback of getData.
        showLoadingDialog();
        getData();
    }

    private void checkAddress() {

        // Posts the goods id and the chosen town id; the response data string becomes the goods'
        // deliverable flag, where "1" lets the buy dialog open and "0" also shows a
        // not-deliverable hint.
        RestClient.Builder()
                .context(this)
                .url("home/mall/isCanDeliver")
                .param("gid", gid)
                .param("town_id", townId)
                .error(e -> {
                    // Each branch hides the loading dialog so it never stays on screen after the
                    // delivery check returns.
                    hideLoaingDialog();
                    showErrorToast("网络错误，请重试");
                })
                .success(s -> {
                    hideLoaingDialog();

                    // Overwrites the flag set by getData, so later buy or spec clicks are gated by
                    // the most recently checked area.
                    mGoodsDetails.setIs_can_deliver(AppJsonUtil.getResultInfo(s).getData());
                    if (AppJsonUtil.getResultInfo(s).getData().equals("0")) {
                        showHintToast("该地区不支持配送");
                    }

                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build().post();
    }

    /**
     * One handler serves all bound views; most branches read mGoodsDetails, so they assume getData
     * has already filled it.
     */
    @OnClick({R.id.arrow_r, R.id.cl_message, R.id.iv_shop_pic, R.id.tv_shop, R.id.tv_shop_look, R.id.iv_collection, R.id.tv_get_discount_desc, R.id.iv_audio, R.id.tv_rob, R.id.tv_get_shopping_cart, R.id.tv_service, R.id.tv_collection, R.id.tv_shopping_cart, R.id.tv_get_discount, R.id.iv_video_paly,
            R.id.tv_look_all, R.id.tv_sepc_desc, R.id.tv_shop_name})
    @Override
    public void onClick(View view) {
        // The base class handling runs before the switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sepc_desc:
                // With deliverable flag "1" the spec dialog opens; otherwise the label text tells
                // "no area chosen" from "area not deliverable", since confirming an address
                // replaces the label with the picked names.
                if (mGoodsDetails.getIs_can_deliver().equals("1")) {
                    buyDialog();
                } else {
                    if (tvGetDiscountDesc.getText().toString().equals("请选择配送区域")) {
                        showHintToast("请先选择配送区域");
                    } else {
                        showErrorToast("当前区域不支持配送，请重新选择!");
                    }
                }
                break;
            case R.id.cl_message:
                // Opens the tasting details for the physical store's a_id.
                Bundle bundle = new Bundle();
                bundle.putString("a_id", mGoodsDetails.getPhysical_store().getA_id());
                startActivity(JudgeDetailsAty.class, bundle);
                break;
            // Shop avatar, shop row, shop-look link and shop name all open the store page for the
            // same sid.
            case R.id.iv_shop_pic:
            case R.id.tv_shop:
            case R.id.tv_shop_look:
            case R.id.tv_shop_name:
                bundle = new Bundle();
                bundle.putString("sid", mGoodsDetails.getStore_info().getSid());
                startActivity(ShopAty.class, bundle);
                break;
            case R.id.arrow_r:
                product();
                break;
            case R.id.tv_look_all:
                // Opens the full comment list for this goods, using the gid from the loaded goods
                // info rather than the intent extra.
                bundle = new Bundle();
                bundle.putString("gid", mGoodsDetails.getGoods_info().getGid());
                startActivity(MallCommentAty.class, bundle);
                break;
            case R.id.tv_get_discount_desc:

                // Opens the three-level address picker; its confirm button runs checkAddress.
                optionAddress();
                break;
            case R.id.iv_audio:
                // Starting playback swaps the icon to the stop image; when playback ends on its
                // own the callback releases the player and restores the start image.
                if (isPalying == false) {
                    isPalying = true;
                    ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_stop));

                    AudioUtils.getInstance().startPlay(mGoodsDetails.getGoods_info().getAudio(), new PalyListener() {
                        @Override
                        public void finish() {
                            isPalying = false;
                            AudioUtils.getInstance().destoy();
                            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_start));
                        }
                    });
                } else {

                    // Tapping while playing stops the player and restores the start icon without
                    // waiting for the finish callback.
                    isPalying = false;
                    AudioUtils.getInstance().stop();
                    ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.iv_audio_start));
                }
                break;
            case R.id.iv_video_paly:
                // Passes the video URL and the goods title to the video screen.
                bundle = new Bundle();
                bundle.putString("video", mGoodsDetails.getGoods_info().getVideo());
                bundle.putString("title", mGoodsDetails.getGoods_info().getTitle());
                startActivity(VideoAty.class, bundle);
                break;
            case R.id.tv_get_discount:
                discountDialog();
                break;
            case R.id.tv_rob:
            // Rob and add-to-cart both open the same spec dialog; the choice between buying and
            // adding is made inside that dialog.
            case R.id.tv_get_shopping_cart:
                if (mGoodsDetails.getIs_can_deliver().equals("1")) {
                    buyDialog();
                } else {
                    if (tvGetDiscountDesc.getText().toString().equals("请选择配送区域")) {
                        showHintToast("请先选择配送区域");
                    } else {
                        showErrorToast("当前区域不支持配送，请重新选择!");
                    }
                }
                break;
            case R.id.tv_service:
                // Shows the customer-service sheet, which closes at once when the store has no
                // service phone.
                phoneDialog();
                break;
            case R.id.iv_collection:
            case R.id.tv_collection:
                // Both collection views toggle the goods' collected state on the server.
                collection();
                break;
            case R.id.tv_shopping_cart:
                bundle = new Bundle();
                // Opens the shopping cart with type "1".
                bundle.putString("type", "1");
                startActivity(ShoppingCartAty.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio still playing when the screen is destroyed.
        AudioUtils.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the cart badge each time the screen returns to the foreground, so items added
        // elsewhere show up; guests skip the request.
        if (UserManager.isLogin()) {
            CheckShoppingCart();
        }
    }

    private void CheckShoppingCart() {
        // Posts for cart counts; network errors and failures are ignored, leaving the badge as it
        // was.
        RestClient.Builder()
                .context(this)
                .url("home/index/shoppingCart")
                .success(s -> {

                    shoppingCartNumInfo = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    // The red dot hides only when both counts are the string "0"; for example
                    // country "0" and mall "2" leaves it visible.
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
     * 打开商品鉴证
     */
    private void product() {
        // The loading dialog is hidden in every callback before the certificates dialog or an
        // error toast appears.
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsCertificates")
                .success(s -> {
                    hideLoaingDialog();
                    commodityCertificationList = new ArrayList<>();
                    // The parsed certificate list replaces whatever the previous call loaded, and
                    // the dialog is built from it.
                    commodityCertificationList = AppJsonUtil.getArrayList(s, altenix.com.yhh.bean.CommodityCertification.class);
                    showCommodityCertificationDialog();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build().post();
    }

    private void collection() {

        // A collected flag of "0" sends type "1" and any other value sends type "2", so the same
        // call both collects and uncollects.
        if (mGoodsDetails.getIs_collect_store().equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsCollect")
                .param("gid", gid)
                .param("type", type)
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络异常请重试");
                })
                .success(s -> {
                    hideLoaingDialog();


                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    // On success the local flag flips between "0" and "1" and the icon follows it,
                    // keeping later clicks in step with the server without reloading the details.
                    if (mGoodsDetails.getIs_collect_store().equals("0")) {
                        mGoodsDetails.setIs_collect_store("1");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_collection_pre));
                    } else {
                        mGoodsDetails.setIs_collect_store("0");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_collection_nor));
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                })
                .build().post();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the QR-code and share items to the toolbar.
        getMenuInflater().inflate(R.menu.menu_goods_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items open bottom dialogs; the event is still passed on to the base class.
        switch (item.getItemId()) {
            case R.id.menu_qrcode:
                qrDialog();
                break;

            case R.id.menu_share:
                shareDialog();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 地址选择
     */
    private void optionAddress() {
        // Builds a fresh full-screen bottom dialog on each call, replacing the previous dialog
        // reference.
        dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_option_address)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        dialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The wheel fields are bound to this dialog's views, so the listeners and getAddressInfo
        // update the dialog now on screen.
        wheel_start = dialog.getView(R.id.wheel_start);
        wheel_mid = dialog.getView(R.id.wheel_mid);
        wheel_end = dialog.getView(R.id.wheel_end);
        dialog.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The non-short-circuit OR evaluates all three checks; any empty name shows an
                // error and keeps the dialog open.
                if (TextUtils.isEmpty(province) | TextUtils.isEmpty(city) | TextUtils.isEmpty(town)) {
                    showErrorToast("地址不能为空");
                    return;
                }
                // The concatenated names replace the delivery label, which is what onClick later
                // compares against its prompt text.
                tvGetDiscountDesc.setText(province + city + town);
                dialog.dismiss();
                // Checks deliverability for the townId just chosen.
                checkAddress();
            }
        });
        // Choosing a province records its name and id and loads its cities, which in turn select
        // the first city and load its towns.
        wheel_start.setOnItemSelectedListener((picker, data, position) ->
        {
            Log.e("ssss", data.toString());
            getAddressInfo(mStartList.get(position).getCid(), "2");
            province = mStartList.get(position).getTitle();
            provinceId = mStartList.get(position).getCid();
        });
        // Choosing a city records its name and id and loads its towns, whose first entry becomes
        // the selected town.
        wheel_mid.setOnItemSelectedListener((picker, data, position) ->
        {
            getAddressInfo(mMidList.get(position).getCid(), "3");
            city = mMidList.get(position).getTitle();
            cityId = mMidList.get(position).getCid();
        });
        // Choosing a town only records its name and id; no further level is loaded.
        wheel_end.setOnItemSelectedListener((picker, data, position) ->
        {
            town = mEndList.get(position).getTitle();
            townId = mEndList.get(position).getCid();
        });
        // An empty fid starts the chain at level "1", loading the province list.
        getAddressInfo("", "1");

        // Resets the city and town lists and gives both wheels empty data.
        mMidList = new ArrayList<>();
        mEndList = new ArrayList<>();
        wheel_mid.setData(format(mMidList));
        wheel_end.setData(format(mEndList));

    }

    /**
     * 获取省市区县地址
     *
     * @param fid
     * @param level
     */
    private void getAddressInfo(String fid, String level) {
        // Resets the shared region list before posting; the response replaces it.
        info = new ArrayList<>();
        // Posts the parent id; the level string picks which wheel and list the returned regions
        // fill.
        RestClient.Builder()
                .context(this)
                .url("home/users/cityArr")
                .param("fid", fid)
                .success(s3 ->
                {
                    info = AppJsonUtil.getArrayList(s3, AddressInfo.class);

                    // Each level selects its first entry and stores its name and id. Levels 1 and
                    // 2 then request the next level under that entry. An empty city or town list
                    // leaves that level and the ones below it unset.
                    switch (level) {
                        // The first province is selected by default, and its cities are then
                        // requested with level "2".
                        case "1":
                            mStartList = info;
                            wheel_start.setData(format(mStartList));
                            wheel_start.setSelectedItemPosition(0);
                            province = mStartList.get(0).getTitle();
                            provinceId = mStartList.get(0).getCid();
                            getAddressInfo(mStartList.get(0).getCid(), "2");
                            break;
                        case "2":
                            mMidList = info;
                            wheel_mid.setData(format(mMidList));
                            if (mMidList.isEmpty()) {
                                city = ""; cityId = ""; town = ""; townId = "";
                                mEndList = new ArrayList<>();
                                wheel_end.setData(format(mEndList));
                                break;
                            }
                            wheel_mid.setSelectedItemPosition(0);
                            city = mMidList.get(0).getTitle();
                            cityId = mMidList.get(0).getCid();
                            getAddressInfo(mMidList.get(0).getCid(), "3");
                            break;
                        case "3":
                            mEndList = info;
                            wheel_end.setData(format(mEndList));
                            if (mEndList.isEmpty()) {
                                town = ""; townId = "";
                                break;
                            }
                            wheel_end.setSelectedItemPosition(0);
                            town = mEndList.get(0).getTitle();
                            townId = mEndList.get(0).getCid();
                            break;
                    }

                })
                .error(e -> {
                    // A network error shows its message and closes the address dialog, discarding
                    // the partly loaded wheels.
                    showErrorToast(e.getMessage());
                    dialog.dismiss();
                })
                .failed(s2 ->
                {
                    // A failed response also closes the address dialog.
                    dialog.dismiss();
                })
                .build().post();

    }

    /**
     * Maps each region to its title in list order, so wheel position i names the same region as
     * list index i; an empty list gives an empty wheel.
     */
    private List<String> format(List<AddressInfo> list) {
        List<String> strings = new ArrayList<>();
        for (AddressInfo info : list) {
            strings.add(info.getTitle());
        }
        return strings;
    }

    /**
     * 二维码
     */
    private void qrDialog() {
        // Shows the goods QR code loaded from the URL in the details response, with a close
        // button.
        qrDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_qr)
                .show();
        ImageView iv_qrcode = qrDialog.getView(R.id.iv_qrcode);
        qrDialog.getView(R.id.iv_close).setOnClickListener(view ->
                qrDialog.dismiss());
        GlideHelper.set(this, iv_qrcode, mGoodsDetails.getGoods_info().getQrcode());
    }

    /**
     * 折扣
     */
    private void discountDialog() {
        // Shows the discount sheet as a vertical list.
        discountDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_discount).setFullScreen().setFromBottom(true).show();
        RecyclerView recyclerView = discountDialog.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list holds four empty strings, so the adapter receives four rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        recyclerView.setAdapter(new GoodsDetailsDiscountAdapter(R.layout.item_goods_details_discount, list));
    }

    /**
     * 拨打电话
     */
    private void phoneDialog() {
        // The sheet is shown first and dismissed right away when the store has no service phone.
        phoneDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_call_service).setFullScreen().setFromBottom(true).show();
        if (TextUtils.isEmpty(mGoodsDetails.getStore_info().getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
        } else {
            phoneDialog.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call permission is requested at tap time; the call intent starts only
                    // when it is granted, and a denial does nothing.
                    RxPermissions permissions = new RxPermissions(GoodsDetailsAty.this);
                    permissions
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe((Boolean b) -> {
                                if (b) {
                                    // Dials the store's service phone through a tel: URI.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mGoodsDetails.getStore_info().getService_phone()));
                                    startActivity(intent);
                                }
                            });
                }
            });
            phoneDialog.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The online-service option only shows a "not yet available" hint.
                    showHintToast("暂未开通");
                }
            });
            phoneDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                }
            });
        }
    }

    /**
     * 分享
     */
    private void shareDialog() {
        // Builds a new bottom share sheet on each call.
        shareDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_share).setFromBottom(true).setFullScreen().show();
        TextView tv_cancle = shareDialog.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // The order of this list fixes the grid positions handled below: WeChat friends at 0, QQ
        // at 1, Moments at 2 and copy link at 3.
        List<Share> shareList = new ArrayList<>();
        shareList.add(new Share(R.drawable.iv_share_wx, "微信好友"));
        shareList.add(new Share(R.drawable.iv_share_qq, "QQ好友"));
        shareList.add(new Share(R.drawable.iv_wx_z, "朋友圈"));
        shareList.add(new Share(R.drawable.iv_share_url, "链接"));

        RecyclerView recyclerView = shareDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ShareAdapter mShareAdapter = new ShareAdapter(R.layout.item_share, shareList);
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Shares the goods title, share URL and thumbnail to the platform named by
                        // the last argument.
                        new ShareUtils(GoodsDetailsAty.this).
                                showShare("", true, mGoodsDetails.getGoods_info().getTitle()
                                , mGoodsDetails.getGoods_info().getShare_url()
                                , mGoodsDetails.getGoods_info().getThumb(), Wechat.NAME);
                        break;
                    case 1:
                        new ShareUtils(GoodsDetailsAty.this).
                                showShare("", true, mGoodsDetails.getGoods_info().getTitle()
                                , mGoodsDetails.getGoods_info().getShare_url()
                                , mGoodsDetails.getGoods_info().getThumb(), QQ.NAME);
                        break;
                    case 2:
                        new ShareUtils(GoodsDetailsAty.this).
                                showShare("", true, mGoodsDetails.getGoods_info().getTitle()
                                , mGoodsDetails.getGoods_info().getShare_url()
                                , mGoodsDetails.getGoods_info().getThumb(), WechatMoments.NAME);
                        break;
                    case 3:
                        // The link option puts the share URL on the clipboard instead of sharing
                        // it.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("simple text copy", mGoodsDetails.getGoods_info().getShare_url()));
                        showSuccessToast("复制成功");
                        break;
                }
            }
        });
        // The adapter is attached after its click listener is set.
        recyclerView.setAdapter(mShareAdapter);
    }

    /**
     * 立即购买
     */

    private void buyDialog() {
        // Loads the spec data on each opening so the dialog reflects current stock; the dialog
        // opens only on success, and a failure leaves nothing shown.
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsSpec")
                .param("gid", gid)
                .success(s -> {
                    mGoodsSpec = AppJsonUtil.getObject(s, GoodsSpec.class);
                    showSpecDialog();
                })
                .error(e -> {
                    showToast("网络异常，请重试");
                })
                .failed(s -> {
                })
                .build().post();

    }

    /**
     * 商品规格
     */
    private void showSpecDialog() {
        // The dialog's spec groups are the ones in the loaded spec data.
        specList = new ArrayList<>();
        specList = mGoodsSpec.getSpec();
        buyDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_buy).setFromBottom(true).setFullScreen().show();
        SelectNumberBtn btn = buyDialog.getView(R.id.number_btn);
        // Both buttons read the quantity at click time, so changes made in the number control are
        // used.
        buyDialog.getView(R.id.tv_get_shopping_cart).setOnClickListener(view -> addShoppingCart(btn.getNum()));
        buyDialog.getView(R.id.tv_rob).setOnClickListener(view -> rob(btn.getNum()));
        RecyclerView recyclerView = buyDialog.getView(R.id.recycler_spec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TextView tv_price = buyDialog.getView(R.id.tv_price);

        TextView tv_name = buyDialog.getView(R.id.tv_name);
        tv_name.setText(mGoodsSpec.getGoods_info().getTitle());
        TextView tv_option = buyDialog.getView(R.id.tv_option);
        // Before the user picks anything, the selection is the first option of each group; for
        // groups colour [red, blue] and size [S, M] the key is "redS".
        tv_option.setText("已选：" + getFirstSpec());
        TextView tv_stock = buyDialog.getView(R.id.tv_stock);
        // The stock entry for the default key sets the quantity and minimum to the purchase
        // minimum; with no entry both stay as the control had them.
        mSpecStockBean = screenSpec(getFirstSpec());
        if (mSpecStockBean != null) {
            btn.setNum(mSpecStockBean.getPurchase());
            btn.setMinNumber(Integer.parseInt((mSpecStockBean.getPurchase())));
        }

        // With no stock entry spec_id is cleared, so rob and addShoppingCart refuse until another
        // combination is picked.
        if (screenSpec(getFirstSpec()) == null) {
            tv_stock.setText("此规格暂无库存");
            spec_id = "";
        } else {
            tv_stock.setText("库存：" + screenSpec(getFirstSpec()).getStock());
            spec_id = screenSpec(getFirstSpec()).getSpec_id();
        }

        // Without a matching entry the price shows only the currency sign.
        if (screenSpec(getFirstSpec()) == null) {
            tv_price.setText("¥");
        } else {
            tv_price.setText("¥" + screenSpec(getFirstSpec()).getSale_price());
        }
        // The callback runs after the user changes a choice in the spec list.
        specAdapter = new GoodsSpecAdapter(R.layout.item_goods_spec, specList, new AdapterCallbcak() {
            @Override
            public void callback(Object o) {
                // Rebuilds the key by appending the title of every checked option in group order,
                // matching how getFirstSpec builds the default key.
                StringBuffer buffer = new StringBuffer();
                Iterator it = specAdapter.getData().iterator();
                while (it.hasNext()) {
                    GoodsSpec.SpecBean bean = (GoodsSpec.SpecBean) it.next();
                    List<GoodsSpec.SpecBean.AttrBean> attr = bean.getAttr();
                    for (GoodsSpec.SpecBean.AttrBean attrBean : attr) {
                        if (attrBean.getCheck()) {
                            buffer.append(attrBean.getTitle());
                        }
                    }
                }
                tv_option.setText("已选：" + buffer.toString());

                // The rebuilt key is looked up again, and the quantity, minimum, stock, spec id
                // and price are refreshed from the match.
                mSpecStockBean = screenSpec(buffer.toString());
                if (mSpecStockBean != null) {
                    btn.setNum(mSpecStockBean.getPurchase());
                    btn.setMinNumber(Integer.parseInt((mSpecStockBean.getPurchase())));
                }
                if (mSpecStockBean == null) {
                    tv_stock.setText("此规格暂无库存");
                    spec_id = "";
                    tv_price.setText("¥");
                } else {
                    tv_stock.setText("库存：" + mSpecStockBean.getStock());
                    spec_id = mSpecStockBean.getSpec_id();
                    tv_price.setText("¥" + mSpecStockBean.getSale_price());
                }
            }

        });
        recyclerView.setAdapter(specAdapter);

        // Shows the goods thumbnail from the spec response.
        ImageView iv_pic = buyDialog.getView(R.id.iv_pic);
        GlideHelper.set(this, iv_pic, mGoodsSpec.getGoods_info().getThumb());


        // Closing the dialog keeps the last spec_id and mSpecStockBean in the fields.
        buyDialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

    }

    /**
     * 购买
     *
     * @param s
     */
    private void rob(String s) {
        // Refuses to buy while the current combination has no spec id.
        if (TextUtils.isEmpty(spec_id)) {
            showHintToast("请选择商品");
            return;
        }
        if (mSpecStockBean == null) {
            return;
        }
        // The quantity must reach the purchase minimum; with minimum "2", a quantity of "1" shows
        // an error and posts nothing.
        if (Integer.parseInt(s) < Integer.parseInt(mSpecStockBean.getPurchase())) {
            showErrorToast("商品数量小于起购数量");
            return;
        }

        // Posts the gid, quantity and spec id; success opens the order confirmation screen with
        // the same three values and closes the spec dialog.
        RestClient.Builder()
                .context(this)
                .url("home/mall/buy")
                .param("gid", gid)
                .param("num", s)
                .param("spec", spec_id)
                .success(s1 -> {
                    hideLoaingDialog();
                    showContentPage();
                    Bundle bundle = new Bundle();
                    bundle.putString("gid", gid);
                    bundle.putString("num", s);
                    bundle.putString("spec", spec_id);
                    startActivity(MallRobOrderAty.class, bundle);
                    if (buyDialog != null) {
                        buyDialog.dismiss();
                    }

                })
                .error(e -> {
                    hideLoaingDialog();
                    // A network error switches the page to its error view while the spec dialog
                    // stays open.
                    showErrorPage();
                })
                .failed(s1 -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }

    private void addShoppingCart(String num) {
        // Applies the same spec-id, stock-entry and minimum-quantity checks as rob before posting.
        if (TextUtils.isEmpty(spec_id)) {
            showHintToast("请选择商品");
            return;
        }
        if (mSpecStockBean == null) {
            return;
        }
        if (Integer.parseInt(num) < Integer.parseInt(mSpecStockBean.getPurchase())) {
            showErrorToast("商品数量小于起购数量");
            return;
        }
        Log.e("tag", gid + "   " + num + "  " + spec_id);
        // Sends the spec id under "spec_id", while the buy request sends it under "spec".
        RestClient.Builder()
                .url("home/ShoppingCart/addToCart").context(this)
                .param("gid", gid)
                .param("num", num)
                .param("spec_id", spec_id)
                .success(s -> {
                    // Shows the server message, closes the spec dialog and refreshes the cart
                    // badge so the red dot reflects the new item.
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    buyDialog.dismiss();
                    CheckShoppingCart();
                })
                .error(e -> {
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> {
                })
                .build().post();
    }

    /**
     * Concatenates the first option title of each spec group in order; each group must have at
     * least one option.
     */
    private String getFirstSpec() {
        StringBuffer buffer = new StringBuffer();
        for (GoodsSpec.SpecBean bean : mGoodsSpec.getSpec()) {
            buffer.append(bean.getAttr().get(0).getTitle());
        }
        return buffer.toString();
    }

    /**
     * Returns the first stock entry whose spec string equals the key exactly, or null when none
     * matches or the list is empty.
     */
    private GoodsSpec.SpecStockBean screenSpec(String spec) {
        List<GoodsSpec.SpecStockBean> stockBeans = mGoodsSpec.getSpec_stock();
        for (GoodsSpec.SpecStockBean stockBean : stockBeans) {
            if (stockBean.getSpec().equals(spec)) {
                return stockBean;
            }
        }
        return null;
    }

    private void getData() {
        Log.e("商品详情", "商品id是" + gid, null);
        Log.e("商品详情", "纬度是" + UserManager.getLatitude(), null);
        Log.e("商品详情", "经度是" + UserManager.getLongitude(), null);
        Log.e("商品详情", "区域id是" + townId, null);
        // Posts the goods id, the user's latitude and longitude and the current town id; success
        // fills the whole page.
        RestClient.Builder()
                .context(this)
                .url("home/mall/goodsDetails")
                .param("gid", gid)
                .param("lat", UserManager.getLatitude())
                .param("lng", UserManager.getLongitude())
                .param("town_id", townId)
                .success(s -> {
                    // Hides the loading dialog and shows the content page before rendering.
                    hideLoaingDialog();
                    showContentPage();
                    mGoodsDetails = AppJsonUtil.getObject(s, GoodsDetails.class);
                    // Clearing first keeps a reload from duplicating the banner images.
                    images.clear();
                    // The video thumbnail is added only when both it and the video URL are
                    // present, so banner page 0 is the video page exactly when a video exists.
                    if (!TextUtils.isEmpty(mGoodsDetails.getGoods_info().getVideo_thumb()) && !TextUtils.isEmpty(mGoodsDetails.getGoods_info().getVideo())) {
                        images.add(mGoodsDetails.getGoods_info().getVideo_thumb());
                    }
                    for (GoodsDetails.GoodsInfoBean.BannerBean bannerBean : mGoodsDetails.getGoods_info().getBanner()) {
                        images.add(bannerBean.getPath());
                    }
                    //设置轮播
                    banner.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
                    // Shows the play button on page 0 when the goods has a video and hides it on
                    // every other page.
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int i) {

                            if (i == 0) {
                                // Each page callback checks the play-button view for null before
                                // touching it.
                                if (ivVideoPaly != null) {
                                    if (TextUtils.isEmpty(mGoodsDetails.getGoods_info().getVideo())) {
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
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    tvGoodsName.setText(mGoodsDetails.getGoods_info().getTitle());
                    // The struck-through original prices are hidden when the sale and original
                    // price strings are equal.
                    if (mGoodsDetails.getGoods_info().getSale_price().equals(mGoodsDetails.getGoods_info().getOrigin_price())) {
                        tvPriceGrey.setVisibility(View.GONE);
                        tvDiscountPriceGrey.setVisibility(View.GONE);
                    } else {
                        tvPriceGrey.setVisibility(View.VISIBLE);
                        tvDiscountPriceGrey.setVisibility(View.VISIBLE);
                    }
                    String price;
                    // Equal lowest and highest sale prices give one price; otherwise a range such
                    // as "¥128.00~199.00" is shown.
                    if (mGoodsDetails.getGoods_info().getSale_price().equals(mGoodsDetails.getGoods_info().getHighest_sale_price())) {
                        price = "¥" + mGoodsDetails.getGoods_info().getSale_price();
                    } else {

                        price = "¥" + mGoodsDetails.getGoods_info().getSale_price() + "~" + mGoodsDetails.getGoods_info().getHighest_sale_price();
                    }
                    // Prices longer than five characters get the enlarged span; for example
                    // "¥9.90" has five characters and stays plain, while "¥19.90" has six and is
                    // enlarged.
                    if (price.length() > 5) {
                        SpannableString string = new SpannableString(price);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);//小数为倍数
                        // The enlarged span runs from index 1, just after "¥", to the end of the
                        // first price, before any '~'. For "¥128.00~199.00" the '~' is at 7, so
                        // "128.00" (indices 1 to 6) is drawn 1.5 times larger and the rest stays
                        // normal.
                        int spanEnd = price.indexOf("~");
                        string.setSpan(sizeSpan, 1, spanEnd < 0 ? price.length() : spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvDiscountPrice.setText(string);
                        tvPrice.setText(string);
                    } else {
                        tvDiscountPrice.setText(price);
                        tvPrice.setText(price);
                    }
                    // The original-price text is a single value or a range, chosen by the same
                    // sale-price comparison.
                    if (mGoodsDetails.getGoods_info().getSale_price().equals(mGoodsDetails.getGoods_info().getHighest_sale_price())) {
                        tvPriceGrey.setText("¥" + mGoodsDetails.getGoods_info().getOrigin_price());
                        tvDiscountPriceGrey.setText("¥" + mGoodsDetails.getGoods_info().getOrigin_price());
                    } else {
                        tvPriceGrey.setText("¥" + mGoodsDetails.getGoods_info().getOrigin_price() + "~" + mGoodsDetails.getGoods_info().getHighest_origin_price());
                        tvDiscountPriceGrey.setText("¥" + mGoodsDetails.getGoods_info().getOrigin_price() + "~" + mGoodsDetails.getGoods_info().getHighest_origin_price());
                    }

                    //添加删除线
                    tvPriceGrey.getPaint().setFlags(tvPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Like the line above, the strike-through flag is added to the paint's
                    // existing flags.
                    tvDiscountPriceGrey.getPaint().setFlags(tvDiscountPriceGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A discount flag of "0" hides the countdown row; any other value shows it and
                    // hides the normal price row.
                    if (mGoodsDetails.getIs_join_activity_discount().equals("0")) {
                        //未参加折扣
                        clCount.setVisibility(View.GONE);
                    } else {
                        clCount.setVisibility(View.VISIBLE);
                        // The countdown value is in seconds and is converted to milliseconds; for
                        // example "3600" starts a 3,600,000 ms timer.
                        count.start(Long.parseLong(mGoodsDetails.getActivity_discount_count_down()) * 1000);
                        if (!TextUtils.isEmpty(mGoodsDetails.getGoods_info().getDiscount_desc())) {
                            tvDiscountNum.setText(mGoodsDetails.getGoods_info().getDiscount_desc());
                        }
                        llPrice.setVisibility(View.GONE);
                    }
                    // Fills origin, postage and monthly sales labels.
                    tvAddress.setText(mGoodsDetails.getGoods_info().getLocation());
                    tvExpress.setText("运费" + mGoodsDetails.getGoods_info().getPostage());
                    tvMonthlySales.setText("月销：" + mGoodsDetails.getGoods_info().getSale_num());
                    // This label text, replaced once an address is picked, is what onClick compares
                    // against "请选择配送区域" to tell "no area chosen yet" from "area not deliverable".
                    tvGetDiscountDesc.setText(mGoodsDetails.getDistribution_area());

                    // The collection icon reflects the collected flag, which collection() later
                    // toggles.
                    if (mGoodsDetails.getIs_collect_store().equals("0")) {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_collection_nor));
                    } else {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_collection_pre));

                    }

                    // The tasting entry and its divider appear only when the tasting flag is not
                    // "0".
                    if (mGoodsDetails.getIs_join_activity_tasting().equals("0")) {
                        clMessage.setVisibility(View.GONE);
                        vLine3.setVisibility(View.GONE);
                    } else {
                        clMessage.setVisibility(View.VISIBLE);
                        vLine3.setVisibility(View.VISIBLE);
                    }

                    // A hint appears when the goods cannot be delivered to the current town.
                    if (!mGoodsDetails.getIs_can_deliver().equals("1")) {
                        showHintToast("该商品不在配送范围之内");
                    }
                    mGoodsDetails.getIs_can_deliver().equals("0");

                    //商品评价
                    tvComment.setText("宝贝评价（" + mGoodsDetails.getGoods_evaluation_total_num() + "）");
                    if (mGoodsDetails.getUser_evaluation().size() > 0) {
                        GlideHelper.set(this, ivProrait, mGoodsDetails.getUser_evaluation().get(0).getAvatar());
                        tvCommentName.setText(mGoodsDetails.getUser_evaluation().get(0).getNickname());
                        tvCommentDesc.setText(mGoodsDetails.getUser_evaluation().get(0).getContent());
                    }//店铺
                    // Fills the store avatar, name and type, with the four scores wrapped in red
                    // font tags through Html.fromHtml.
                    GlideHelper.set(this, ivShopPic, mGoodsDetails.getStore_info().getAvatar());
                    tvShopName.setText(mGoodsDetails.getStore_info().getTitle());
                    tvShopComment.setText(Html.fromHtml("综合评分<font color='#FF0000'>" + mGoodsDetails.getStore_info().getCompre_score() + "</font>"));
                    tvShopType.setText(mGoodsDetails.getStore_info().getRegist_type());
                    tvSpeed.setText(Html.fromHtml("物流速度 <font color='#FF0000'>" + mGoodsDetails.getStore_info().getLogistics_score() + "</font>"));
                    tvShopCommentNum.setText(Html.fromHtml("店铺评价 <font color='#FF0000'>" + mGoodsDetails.getStore_info().getStore_score() + "</font>"));
                    tvServiceAttitude.setText(Html.fromHtml("服务态度 <font color='#FF0000'>" + mGoodsDetails.getStore_info().getService_score() + "</font>"));
                    //商品详情
                    webView.loadData(TextUtil.forLoadData(mGoodsDetails.getGoods_detail()), "text/html; charset=UTF-8", null);

                    //新品推荐
                    mNewArrivalsList.clear();
                    // The field now points to the response's list, and the adapter is given that
                    // list; an empty list hides the section.
                    mNewArrivalsList = mGoodsDetails.getRecommend_goods();
                    mNewArrivalsAdapter.setNewData(mNewArrivalsList);
                    if (mGoodsDetails.getRecommend_goods().size() == 0) {
                        clNewArrivals.setVisibility(View.GONE);
                    } else {
                        clNewArrivals.setVisibility(View.VISIBLE);
                    }
                    // The play button's starting visibility follows whether the goods has a video,
                    // before any page change.
                    if (TextUtils.isEmpty(mGoodsDetails.getGoods_info().getVideo())) {
                        ivVideoPaly.setVisibility(View.GONE);
                    } else {
                        ivVideoPaly.setVisibility(View.VISIBLE);
                    }

                    // Fills the certification strip; the arrow that opens the certificates dialog
                    // hides when there are none.
                    mCommodityCertification.setNewData(mGoodsDetails.getOptimization());
                    if (mGoodsDetails.getOptimization().size() == 0) {
                        arrowR.setVisibility(View.GONE);
                    } else {
                        arrowR.setVisibility(View.VISIBLE);
                    }

                    // The comment preview views are hidden when there are no evaluations.
                    if (mGoodsDetails.getUser_evaluation().size() == 0) {
                        ivProrait.setVisibility(View.GONE);
                        tvCommentName.setVisibility(View.GONE);
                        tvCommentDesc.setVisibility(View.GONE);
                    } else {
                        ivProrait.setVisibility(View.VISIBLE);
                        tvCommentName.setVisibility(View.VISIBLE);
                        tvCommentDesc.setVisibility(View.VISIBLE);
                    }
                    // The audio button appears only when the goods has an audio URL.
                    if (TextUtils.isEmpty(mGoodsDetails.getGoods_info().getAudio())) {
                        ivAudio.setVisibility(View.GONE);
                    } else {
                        ivAudio.setVisibility(View.VISIBLE);
                    }
                })
                .failed(s -> {
                    // A "failed" response closes the page, while a network error (below) keeps it
                    // open with the error page.
                    hideLoaingDialog();
                    // Closing the screen follows hiding the loading dialog.
                    showContentPage();
                    finish();
                })
                .error(e -> {
                    // A network error keeps the screen open on the error page.
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();
    }

    /**
     * 拉起商品鉴证
     */
    private void showCommodityCertificationDialog() {
        // Builds a new full-screen bottom dialog for the certificates on each call.
        CommodityCertificationDialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_commodity_certification)
                .setFromBottom(true)
                .setFullScreen()
                .show();
        CommodityCertificationDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityCertificationDialog.dismiss();
            }
        });
        RecyclerView recyclerView = CommodityCertificationDialog.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built from the list loaded by product() each time the dialog opens.
        mCommodityCertificationAdapter = new CommodityCertificationAdapter(R.layout.item_product_authentication, commodityCertificationList);
        recyclerView.setAdapter(mCommodityCertificationAdapter);
    }


    /**
     * Binds each certification item's image path and title into one cell of the horizontal strip.
     */
    class CommodityCertification extends BaseQuickAdapter<GoodsDetails.OptimizationBean, BaseViewHolder> {

        public CommodityCertification(int layoutResId, @Nullable List<GoodsDetails.OptimizationBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsDetails.OptimizationBean item) {
            ImageView imageView = holder.getView(R.id.iv_pic);
            GlideHelper.set(mContext, imageView, item.getPath());

            holder.setText(R.id.tv_title, item.getTitle());

        }
    }

    /**
     * Binds a store activity's title into the item's title view.
     */
    class DiacountAdapter extends BaseQuickAdapter<ShopAllGoods.ActivityBean, BaseViewHolder> {

        public DiacountAdapter(int layoutResId, @Nullable List<ShopAllGoods.ActivityBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopAllGoods.ActivityBean item) {
            holder.setText(R.id.tv_title, item.getTitle());
        }
    }
}
