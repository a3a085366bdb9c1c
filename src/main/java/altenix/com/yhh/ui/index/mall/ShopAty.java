/*
 * Shows one mall store. initData reads the store id, hands it to three tab fragments in a
 * ViewPager driven by a TabLayout, and turns the keyboard's search key into a goods search inside
 * this store. requestData shows the loading dialog and posts home/mall/store; on success the reply
 * is parsed into mShopBean and the header is filled. onClick routes taps by view id. Collect, QR
 * code and service phone all read mShopBean, so they do nothing until the store has loaded.
 * Collect posts home/mall/storeCollect and, on success, flips the stored flag and the icon
 * locally, so the page stays in step without reloading.
 */
package altenix.com.yhh.ui.index.mall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.TabAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShopBean;
import altenix.com.yhh.utils.GlideHelper;

/**
 * A mall store: its header (avatar, name, type, score, collections, background), collect, QR code,
 * service phone, search in the store, and three tabs: store home, all goods and new goods.
 * Started with the store id as "sid".
 */
public class ShopAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_arrow_bot)
    ImageView tvArrowBot;
    @BindView(R.id.v_line_white)
    View vLineWhite;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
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
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cl_bot)
    ConstraintLayout clBot;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_service)
    TextView tvService;

    private TabAdapter mTabAdapter;
    private List<BaseFgt> fragments;
    private List<String> titles;
    /**
     * Null until home/mall/store succeeds; collect, QR code and phone read it.
     */
    private ShopBean mShopBean;
    /**
     * Stays "" when the intent has no extras. If there are extras but no "sid", getStringExtra
     * returns null, and null then reaches the fragments and every request.
     */
    private String store_id = "";
    /**
     * Written by collection() just before each post: "1" when the store is not yet collected, "2"
     * when it is.
     */
    private String type = "";
    /**
     * Each QR tap builds a new dialog and overwrites this reference; the close button's listener
     * dismisses whichever dialog the field holds when it is tapped.
     */
    private BaseDialog qrDialog;
    /**
     * Same for the phone dialog: its cancel listener and the empty-phone branch both dismiss
     * through this field.
     */
    private BaseDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.shop_aty;
    }

    @Override
    public void initData() {
        // Without extras the id keeps its "" default.
        if (getIntent().getExtras() != null) {
            store_id = getIntent().getStringExtra("sid");
        }
        // Each tab gets the store id as "store_id".
        fragments = new ArrayList<>();
        fragments.add(new ShopIndexFragment());
        fragments.add(new ShopFragment());
        fragments.add(new ShopNewFragment());
        for (BaseFgt fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putString("store_id", store_id);
            fragment.setArguments(bundle);
        }
        // Titles are added in the same order as the fragments: store home first, then all goods,
        // then new goods.
        titles = new ArrayList<>();
        titles.add("首页");
        titles.add("全部商品");
        titles.add("新品");
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 2 keeps two pages on each side of the current one. With three pages, every
        // page stays created from any tab; from page 0, for example, pages 1 and 2 are kept.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mTabAdapter);
        // TabLayout builds its tabs from the adapter's page titles, so this call has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // The search key of the keyboard lists this store's goods matching the typed words.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed with true; other editor actions return false, so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Bundle bundle = new Bundle();
                // The typed text is sent as both title and keyword. An empty field still opens the
                // list with an empty keyword, and the field is not cleared.
                bundle.putString("cid", "");
                bundle.putString("title", etSearch.getText().toString());
                bundle.putString("keyword", etSearch.getText().toString());
                bundle.putString("store_id", store_id);
                bundle.putString("type", "1");
                startActivity(GoodsListAty.class, bundle);
                return true;
            }
            return false;
        });
    }

    @Override
    public void requestData() {
        // getData's success, error and failed callbacks each close this dialog.
        showLoadingDialog();
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_shop_name, R.id.iv_shop_arrow, R.id.iv_qrcode, R.id.iv_collection,
            R.id.tv_classify, R.id.iv_shop_classify, R.id.tv_service})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the two navigation cases fill this bundle, each putting the store id under
        // "store_id".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The store name and its arrow both open the store details page.
            case R.id.tv_shop_name:
            case R.id.iv_shop_arrow:
                bundle.putString("store_id", store_id);
                startActivity(ShopDtailsAty.class, bundle);
                break;
            case R.id.tv_classify:
            case R.id.iv_shop_classify:
                bundle.putString("store_id", store_id);
                startActivity(ShopClassifyAty.class, bundle);
                break;
            case R.id.iv_qrcode:
                qrDialog();
                break;
            case R.id.iv_collection:
                collection();
                break;
            case R.id.tv_service:
                phoneDialog();
                break;
        }
    }

    /**
     * is_collect_store "0" sends type "1" (collect), anything else "2" (uncollect); the flag and the
     * icon flip only when the server accepts.
     */
    private void collection() {
        // Before the store has loaded there is no flag to read, so the tap is ignored.
        if (mShopBean == null) return;
        if (mShopBean.getIs_collect_store().equals("0")) {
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
                    showErrorToast("网络异常请重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    // Reads the flag again rather than type. Example: flag "0" sends type "1"; on
                    // success the flag becomes "1" and the filled icon shows. The collection count
                    // text is not changed here.
                    if (mShopBean.getIs_collect_store().equals("0")) {
                        mShopBean.setIs_collect_store("1");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    } else {
                        mShopBean.setIs_collect_store("0");
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    }
                })
                .failed(s -> hideLoaingDialog())
                .build()
                .post();
    }

    private void qrDialog() {
        if (mShopBean == null) return;
        qrDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_qr)
                .show();
        qrDialog.getView(R.id.iv_close).setOnClickListener(v -> qrDialog.dismiss());
        // Loads the QR image from the loaded store data into the image view inside the dialog,
        // after the dialog is shown.
        GlideHelper.set(this, (ImageView) qrDialog.getView(R.id.iv_qrcode), mShopBean.getStore_basic().getQrcode());
    }

    /**
     * Without a service phone the dialog closes again with a hint; otherwise calling needs the
     * CALL_PHONE permission.
     */
    private void phoneDialog() {
        if (mShopBean == null) return;
        phoneDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_call_service)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        // The dialog is shown before this check, so with no phone number it opens and is dismissed
        // at once.
        if (TextUtils.isEmpty(mShopBean.getStore_basic().getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
            return;
        }
        // The permission is requested on each tap of call; if it is refused, nothing happens.
        phoneDialog.getView(R.id.tv_call).setOnClickListener(v ->
                new RxPermissions(ShopAty.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe((Boolean b) -> {
                            if (b) {
                                // ACTION_CALL places the call directly, which is why CALL_PHONE is
                                // requested first. The number is read from mShopBean at the moment
                                // of the tap.
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mShopBean.getStore_basic().getService_phone())));
                            }
                        }));
        // This tv_service is the dialog's own view, found through the dialog, not the activity's
        // service button.
        phoneDialog.getView(R.id.tv_service).setOnClickListener(v -> showHintToast("暂未开通"));
        phoneDialog.getView(R.id.tv_cancle).setOnClickListener(v -> phoneDialog.dismiss());
    }

    private void getData() {
        // No loading dialog is shown here; requestData shows it before calling this method.
        RestClient.Builder()
                .context(this)
                .url("home/mall/store")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // From this point, collect, QR code and phone stop ignoring taps.
                    mShopBean = AppJsonUtil.getObject(s, ShopBean.class);
                    ShopBean.StoreBasicBean basic = mShopBean.getStore_basic();
                    GlideHelper.set(this, ivShopPic, basic.getAvatar());
                    GlideHelper.set(this, ivBg, basic.getBg_img());
                    tvShopName.setText(basic.getTitle());
                    tvShopType.setText(basic.getRegist_type());
                    // The score follows its label; a score of 4.8 shows as 综合评分：4.8.
                    tvShopScore.setText("综合评分：" + basic.getCompre_score());
                    // The count is followed by its suffix; 12 gives "12人收藏".
                    tvShopCollection.setText(basic.getCollection_num() + "人收藏");
                    // "0" shows the empty icon and any other value shows the filled one, matching
                    // the flip in collection().
                    if (mShopBean.getIs_collect_store().equals("0")) {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction));
                    } else {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.iv_rural_collction_pre));
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    // A network error swaps in the error page. A failed reply still shows the
                    // content page, with the header left unfilled.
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
