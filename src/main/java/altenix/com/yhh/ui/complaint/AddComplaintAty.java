/*
 * Lets a user file a complaint about an ordered item, either a store complaint (type "1") or a
 * rural one (type "2"). requestData loads the reasons and goods for both kinds into four lists.
 * Two bottom popups then let the user pick a goods entry and a reason from the lists of the
 * current kind, setting order_sn, gid, reason and the two labels that submit checks. Photos pass
 * through a permission request, a gallery-or-camera chooser, Luban compression and an upload; each
 * upload appends its full URL to pics and its part URL to partUrl in step. submit validates the
 * labels and text, then posts every field with the part URLs joined by commas.
 */
package altenix.com.yhh.ui.complaint;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import altenix.com.inory.adapter.PicAdapter;
import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ComplaintGoodsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ComplaintReasonInfo;
import altenix.com.yhh.callback.ImagePicker;
import altenix.com.inory.popupwindow.CommonPopupWindow;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements CommonPopupWindow.ViewInterface so that getChildView can wire up the goods and reason
 * popups, which are both opened from onClick with this activity passed as the interface.
 */
public class AddComplaintAty extends BaseAty implements CommonPopupWindow.ViewInterface {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_rural)
    TextView tvRural;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.ll_complaint_type)
    LinearLayout llComplaintType;
    @BindView(R.id.ll_complaint_goods)
    LinearLayout llComplaintGoods;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit_complaint)
    TextView tvSubmitComplaint;
    @BindView(R.id.tv_complaint_type)
    TextView tvComplaintType;
    @BindView(R.id.tv_complaint_goods)
    TextView tvComplaintGoods;


    //投诉种类 1商城投诉  2乡村投诉
    String type = "1";
    //投诉类型
    String reason = "";
    //滚轮当前选中的投诉类型，确认后才写入 reason
    String selectedReason = "";
    //订单编号
    String order_sn = "";
    //商品id
    String gid = "";
    //商品标题
    String goodsTitle = "";
    //投诉内容
    String content = "";

    //商店投诉的商品
    List<ComplaintReasonInfo.GoodsBean> storeGoodsBeanList;
    //农村投诉的商品
    List<ComplaintReasonInfo.GoodsBean> ruralGoodsBeanList;

    //商店投诉原因
    List<ComplaintReasonInfo.ReasonBean> storeReasonBeanList;
    //农村投诉原因
    List<ComplaintReasonInfo.ReasonBean> ruralReasonBeanList;

    /**
     * Holds the last parsed reason-and-goods response; it is only read inside the getData success
     * callback.
     */
    ComplaintReasonInfo info;
    /**
     * The goods entry the user last tapped in the goods popup; the confirm button copies its sn,
     * gid and title into the form.
     */
    ComplaintReasonInfo.GoodsBean goodsBean;
    /**
     * A single popup field serves both popups, so each confirm or cancel handler dismisses
     * whichever popup was opened last.
     */
    CommonPopupWindow popupWindow;
    ComplaintGoodsAdapter complaintGoodsAdapter;
    /**
     * tvConfirm and tvCancel are looked up again each time a popup's content is wired, so they
     * always point at the buttons of the current popup.
     */
    TextView tvConfirm;
    TextView tvCancel;


    ImagePicker rxImagePicker;
    private BaseDialog phoneDialog;
    /**
     * pics holds the full URLs handed to PicAdapter for display, and partUrl holds the part URLs
     * sent on submit. The same index in both lists refers to the same upload, so they must always
     * be added to and removed from together.
     */
    List<Uri> pics;
    List<Uri> partUrl;
    PicAdapter mPicAdapter;


    /**
     * Also used in onClick to inflate the view that popups are shown against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.add_complaint_aty;
    }

    @Override
    public void initData() {

        initToolbar(mToolbar, "新增投诉");
        storeGoodsBeanList = new ArrayList<>();
        ruralGoodsBeanList = new ArrayList<>();
        storeReasonBeanList = new ArrayList<>();
        ruralReasonBeanList = new ArrayList<>();

        // Builds the picker from the ImagePicker interface through RxImagePicker; show() uses it
        // for both the gallery and the camera.
        rxImagePicker = RxImagePicker.create(ImagePicker.class);
        pics = new ArrayList<>();
        partUrl = new ArrayList<>();
        mPicAdapter = new PicAdapter(this, pics);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Uploaded photos scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPicAdapter);
        mPicAdapter.setListen(new PicAdapter.OnChoosePhotoListener() {
            @Override
            public void add() {
                // RxPermissions emits true only when both camera and storage access are granted;
                // on a denial nothing happens and the chooser dialog stays closed.
                new RxPermissions(AddComplaintAty.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                AddComplaintAty.this.show();
                            }
                        });
            }

            @Override
            public void click() {
            }

            @Override
            public void del(int i) {
                // Removes the same index from both lists before the refresh, which keeps the
                // display URL and the submitted URL paired.
                pics.remove(i);
                partUrl.remove(i);
                mPicAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The loading dialog opened here stays up until one of the getData callbacks hides it.
     */
    @Override
    public void requestData() {

        showLoadingDialog();
        getData();

    }

    @OnClick({R.id.ll_complaint_goods, R.id.ll_complaint_type, R.id.tv_mall, R.id.tv_rural, R.id.tv_submit_complaint})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // view1 is a fresh inflation of the whole screen layout. It is used only as the anchor for
        // showAtLocation with Gravity.BOTTOM.
        View view1 = getLayoutInflater().inflate(getLayoutId(), null, false);
        switch (view.getId()) {
            case R.id.ll_complaint_goods:

                // Which list the popup shows is decided later in getChildView from the current
                // type.
                popupWindow = showPopupWindow(popupWindow, R.layout.popwindow_complaint_goods, 0.5f, -1, -2, this);
                popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);

                break;

            case R.id.ll_complaint_type:

                popupWindow = showPopupWindow(popupWindow, R.layout.popwindow_complaint_reason, 0.5f, -1, -2, this);
                popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
                break;


            case R.id.tv_mall:
                // Tapping the tab that is already active does nothing. Switching clears reason,
                // order_sn, gid and both labels, because those picks came from the other kind's
                // lists; submit then stops at the type check until a new reason and goods entry
                // are picked.
                if (type.equals("2")) {
                    type = "1";
                    tvMall.setTextColor(getResources().getColor(R.color.white));
                    tvMall.setBackgroundResource(R.drawable.shape_rect_green_45);
                    tvRural.setTextColor(getResources().getColor(R.color.text_black_gray));
                    tvRural.setBackgroundResource(R.drawable.shape_rect_grey_45);

                    //投诉类型
                    reason = "";
                    //订单编号
                    order_sn = "";
                    //商品id
                    gid = "";
                    tvComplaintType.setText("");
                    tvComplaintGoods.setText("");
                }
                break;
            case R.id.tv_rural:
                // This mirrors the mall branch: a switch to rural clears the same fields and
                // labels, and tapping rural while it is already active does nothing.
                if (type.equals("1")) {
                    type = "2";
                    tvRural.setTextColor(getResources().getColor(R.color.white));
                    tvRural.setBackgroundResource(R.drawable.shape_rect_green_45);
                    tvMall.setTextColor(getResources().getColor(R.color.text_black_gray));
                    tvMall.setBackgroundResource(R.drawable.shape_rect_grey_45);
                    //投诉类型
                    reason = "";
                    //订单编号
                    order_sn = "";
                    //商品id
                    gid = "";
                    tvComplaintType.setText("");
                    tvComplaintGoods.setText("");
                }
                break;

            case R.id.tv_submit_complaint:

                submit();

                break;

            default:
                break;
        }

    }

    private void getData() {

        // The success callback hides the dialog and fills all four lists. error swaps in the error
        // page, while failed returns to the content page and leaves the lists as they were.
        RestClient.Builder().context(this).url("home/complaint/complaintReason")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    info = AppJsonUtil.getObject(s, ComplaintReasonInfo.class);
                    // The lists are cleared and refilled rather than replaced. Adapters built
                    // later in getChildView take these same instances.
                    storeReasonBeanList.clear();
                    ruralReasonBeanList.clear();
                    storeGoodsBeanList.clear();
                    ruralGoodsBeanList.clear();
                    storeReasonBeanList.addAll(info.getStore().getReason());
                    storeGoodsBeanList.addAll(info.getStore().getGoods());
                    ruralReasonBeanList.addAll(info.getCountry().getReason());
                    ruralGoodsBeanList.addAll(info.getCountry().getGoods());

                })
                .error((e) -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed((s) -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();

    }

    private void submit() {

        //投诉种类 1商城投诉  2乡村投诉
        //投诉类型
        //订单编号
        //商品id
        //投诉内容
        //投诉图片(多图用，分割)

        StringBuffer buffer = new StringBuffer();
        // Each part URL is followed by a comma. Two uploads "a.jpg" and "b.jpg" give
        // "a.jpg,b.jpg,", and no uploads give an empty string.
        for (Uri uri : partUrl) {
            buffer.append(uri.toString() + ",");
        }
        content = etComplaintContent.getText().toString().trim();


        // The checks read the labels, not the reason or goods fields. A label is only set by a
        // popup's confirm button and is cleared by a tab switch, so it stands for a completed
        // pick. The order of the checks decides which toast the user sees first.
        if (TextUtils.isEmpty(tvComplaintType.getText().toString())) {
            showErrorToast("请选择投诉类型");
            return;
        }
        if (TextUtils.isEmpty(tvComplaintGoods.getText().toString())) {
            showErrorToast("请选择投诉订单商品");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            showErrorToast("请输入投诉内容");
            return;
        }


        RestClient.Builder().context(this).url("home/complaint/complaintAdd")
                .param("type", type)
                .param("reason", reason)
                .param("order_sn", order_sn)
                .param("gid", gid)
                .param("content", content)
                .param("pic", buffer.toString())
                .success(s -> {
                    // On success the server's message is shown and the screen closes, which
                    // discards the form.
                    showToast(AppJsonUtil.getResultInfo(s).getMessage());
                    finish();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络异常，请重试");
                })
                .build()
                .post();


    }

    /**
     * Builds the public external storage path plus "/Isoul/image/" and tries to create it. mkdirs
     * returns false when the folder already exists, and the same path is returned in both cases.
     * take() uses it as Luban's output folder.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Isoul/image/";
        File file = new File(path);
        return file.mkdirs() ? path : path;
    }

    /**
     * Turns a picker Uri into a file path. A null uri gives null. A uri with no scheme or a file
     * scheme gives its path. A content uri is queried for the MediaStore DATA column, using the
     * first row only.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // Fallback used when nothing was found above. The last path segment of the uri is looked
        // up first in the public Pictures folder, then in the app's own Pictures folder.
        if (TextUtils.isEmpty(data)) {
            if (uri != null) {
                String path = uri.toString();
                String imgName = path.substring(path.lastIndexOf("/"));
                File externalPicFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File imgFile = new File(externalPicFile, imgName);
                if (imgFile.exists()) {
                    data = imgFile.getAbsolutePath();
                } else {
                    //公共图片目录里没有找到就去私有图片目录找
                    File externalImgFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgName);
                    // This path is returned without checking that the file exists.
                    data = externalImgFile.getAbsolutePath();
                }
            }
        }
        return data;
    }

    /**
     * Opens a full-screen bottom dialog with three rows: gallery, camera and cancel. Both picker
     * rows send their result through getRealFilePath and then take().
     */
    final void show() {
        phoneDialog = new BaseDialog.Builder(this)
                .setFromBottom(true)
                .setFullScreen()
                .setContentView(R.layout.dialog_phone)
                .show();
        phoneDialog.getView(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // maxSelectable(1) means each gallery pick yields one image, so every pick leads
                // to one compression and one upload.
                rxImagePicker.openGalleryAsNormal(AddComplaintAty.this, new ZhihuConfigurationBuilder(MimeType
                        .INSTANCE.ofImage(), false)
                        .maxSelectable(1)
                        .countable(true)
                        .spanCount(4)
                        .theme(R.style.Zhihu_Normal)
                        .build())
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();
                                take(new File(getRealFilePath(AddComplaintAty.this, uri)));
                            }
                        });
                // The dialog closes straight after subscribing. The picked image arrives later
                // through the subscription, so it is handled after the dialog is gone.
                phoneDialog.dismiss();
            }
        });
        phoneDialog.getView(R.id.tv_bot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxImagePicker.openCamera(AddComplaintAty.this)
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();
                                take(new File(getRealFilePath(AddComplaintAty.this, uri)));
                            }
                        });
                phoneDialog.dismiss();
            }
        });
        phoneDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
    }

    /**
     * Compresses the file with Luban and uploads the result. Only a successful upload adds the
     * photo to the lists.
     */
    private void take(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path ->
                        !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The server reply carries both URLs. full_url goes to pics for display
                        // and part_url goes to partUrl for submit, which keeps the two lists the
                        // same length.
                        RestClient.Builder().context(AddComplaintAty.this).url("home/index/uploadPic").param("pic", file)
                                .success(s -> {
                                    hideLoaingDialog();
                                    showToast(AppJsonUtil.getResultInfo(s).getMessage());


                                    pics.add(Uri.parse(AppJsonUtil.getString(s, "full_url")));
                                    partUrl.add(Uri.parse(AppJsonUtil.getString(s, "part_url")));
                                    mPicAdapter.notifyDataSetChanged();
                                    // Scrolls to the newest photo, which is the last item.
                                    recyclerView.scrollToPosition(mPicAdapter.getItemCount() - 1);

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

                    @Override
                    public void onError(Throwable e) {
                        // A compression error only shows a toast, and the lists stay unchanged.
                        showErrorToast("图片压缩失败，请重试");
                    }
                })
                .launch();

    }

    /**
     * Wires the content of whichever popup is being built, picked by layoutResId. The current type
     * chooses between the store and rural lists.
     */
    @Override
    public void getChildView(View view, int layoutResId) {

        switch (layoutResId) {
            case R.layout.popwindow_complaint_goods:
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_goods);


                // type is only ever set to "1" or "2" in this class, so one of the branches always
                // runs and the adapter is set.
                if (type.equals("1")) {
                    complaintGoodsAdapter = new ComplaintGoodsAdapter(R.layout.item_popwindow_complaint_goods, storeGoodsBeanList);
                } else if(type.equals("2")){
                    complaintGoodsAdapter = new ComplaintGoodsAdapter(R.layout.item_popwindow_complaint_goods, ruralGoodsBeanList);
                }

                goodsBean = complaintGoodsAdapter.getGoodsBean();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(complaintGoodsAdapter);
                complaintGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Single selection is kept through the adapter's tid set. With A checked,
                        // tapping B finds B missing from {A}, so the set is cleared, every bean is
                        // unchecked, and B is checked and stored, giving {B}. Tapping B again only
                        // refreshes. In both cases goodsBean becomes the tapped item.
                        goodsBean = (ComplaintReasonInfo.GoodsBean) adapter.getData().get(position);
                        HashSet<String> strings = ((ComplaintGoodsAdapter) adapter).getIdSet();
                        if (!strings.contains(goodsBean.getTid())) {
                            strings.clear();
                            List<ComplaintReasonInfo.GoodsBean> data = adapter.getData();
                            for (ComplaintReasonInfo.GoodsBean bean : data) {
                                bean.setChecked(false);
                            }
                            goodsBean.setChecked(true);
                            strings.add(goodsBean.getTid());

                        }
                        adapter.notifyDataSetChanged();


                    }
                });


                tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When goodsBean is null, confirm only closes the popup. The label stays
                        // empty and submit will still ask for a goods entry.
                        if (goodsBean != null) {

                            tvComplaintGoods.setText(goodsBean.getTitle());

                            order_sn = goodsBean.getSn();
                            gid = goodsBean.getGid();
                        }
                        popupWindow.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                break;

            case R.layout.popwindow_complaint_reason:
                WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_reason);
                if (type.equals("1")) {
                    wheelPicker.setData(format(storeReasonBeanList));
                    // The wheel starts at position 0, so selectedReason is preset to the first
                    // entry; confirming without scrolling then matches what is shown. With an
                    // empty list, selectedReason is empty.
                    selectedReason = storeReasonBeanList.isEmpty() ? "" : storeReasonBeanList.get(0).getReason();
                } else if(type.equals("2")){
                    wheelPicker.setData(format(ruralReasonBeanList));
                    selectedReason = ruralReasonBeanList.isEmpty() ? "" : ruralReasonBeanList.get(0).getReason();
                }

                // The wheel is reset to position 0 so that it matches the first-entry preset of
                // selectedReason above.
                wheelPicker.setSelectedItemPosition(0);
                wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // The picker data comes from format(), so each item is the reason string
                        // at that position.
                        selectedReason = (String) picker.getData().get(position);
                    }
                });

                tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting this label is what lets submit pass its reason check. Cancel
                        // leaves both the label and reason as they were.
                        reason = selectedReason;
                        tvComplaintType.setText(reason);
                        popupWindow.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                break;

            default:
                break;
        }

    }

    /**
     * Maps each reason bean to its reason text in list order, so wheel position i matches list
     * index i.
     */
    private List<String> format(List<ComplaintReasonInfo.ReasonBean> list) {
        List<String> strings = new ArrayList<>();
        for (ComplaintReasonInfo.ReasonBean bean : list) {
            strings.add(bean.getReason());
        }
        return strings;
    }
}
