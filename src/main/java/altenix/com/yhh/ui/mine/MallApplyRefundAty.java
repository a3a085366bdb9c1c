/*
 * Runs a screen for filing a return or exchange on one mall order item. It fills the product
 * details from intent extras, fetches reasons from the server for the user to pick, takes contact
 * details and a remark, and posts them with any attached photos to the after-sale endpoint. Each
 * photo comes from the gallery or camera, is resolved to a file by getRealFilePath, compressed and
 * uploaded in take, and the URLs returned are appended to two parallel lists. mPics drives the
 * thumbnail adapter, while concreatePics is what submit sends, so both lists must stay in the same
 * order.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.adapter.PicAdapter;
import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallRefundAfterSale;
import altenix.com.yhh.bean.RefundQuestion;
import altenix.com.yhh.callback.ImagePicker;
import altenix.com.yhh.utils.GlideHelper;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MallApplyRefundAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_why)
    TextView tvRefundWhy;
    @BindView(R.id.tv_call_name)
    EditText tvCallName;
    @BindView(R.id.tv_call_phone)
    EditText tvCallPhone;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_refund_remark)
    EditText etRefundRemark;

    /**
     * Full URLs of uploaded photos, shared with PicAdapter for display; index i always refers to
     * the same photo as index i of concreatePics.
     */
    List<Uri> mPics;
    ImagePicker rxImagePicker;
    PicAdapter mPicAdapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Short URLs from the upload response, joined into the voucher parameter by submit.
     */
    List<Uri> concreatePics;
    BaseDialog questionDialog;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    private BaseDialog phoneDialog;
    private MallRefundAfterSale item;
    /**
     * Set from the "type" extra; "1" selects the exchange labels and hints, "2" the return ones,
     * and any other value leaves the layout's own text.
     */
    private String type = "";
    /**
     * Quantity from the "num" extra, shown in tvGoods and sent unchanged as the num parameter.
     */
    private String num = "";
    /**
     * Title of the chosen reason; it stays empty until the user picks one in the question dialog,
     * and while empty it blocks submit.
     */
    String reason = "";
    /**
     * Reasons from the last afterSaleReason response; the success callback replaces it on every
     * fetch.
     */
    private List<RefundQuestion> mList = new ArrayList<>();
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    private BaseDialog typeDialog;

    @Override
    public void initData() {
        initToolbar(mToolbar, "退/换货");
        rxImagePicker = RxImagePicker.create(ImagePicker.class);
        // The extras are read only when present, but submit later reads item's relate id, so
        // callers must supply the serialized "info" extra.
        if (getIntent().getExtras() != null) {
            item = (MallRefundAfterSale) getIntent().getSerializableExtra("info");
            type = getIntent().getStringExtra("type");
            num = getIntent().getStringExtra("num");
            GlideHelper.set(this, ivShopping, item.getThumb());
            tvName.setText(item.getStore_title());
            tvGoodsName.setText(item.getGoods_title());
            tvSpec.setText(item.getSpec());

            tvNum.setText("x" + item.getNum());
            tvPrice.setText("¥" + item.getPrice());

            // Builds a quoted summary line; for example, spec "Red" with num "2" gives “Red”“x2”.
            // It uses the requested num, not the item's own count shown in tvNum.
            tvGoods.setText("“" + item.getSpec() + "”“x" + num + "”");

            if(type.equals("1")){
                tvType.setText("换货");
                tvGoodsType.setText("换货商品");
                tvReturnReason.setText("换货原因");
            }else if (type.equals("2")) {
                tvType.setText("退货");
                tvGoodsType.setText("退货商品");
                tvReturnReason.setText("退货原因");
            }
        }
        mPics = new ArrayList<>();
        concreatePics = new ArrayList<>();
        mPicAdapter = new PicAdapter(this, mPics);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPicAdapter);
        // PicAdapter reports add and delete taps here; click is left empty.
        mPicAdapter.setListen(new PicAdapter.OnChoosePhotoListener() {
            @Override
            public void add() {
                // RxPermissions emits true only when both permissions are granted, and only then
                // does the source chooser open.
                new RxPermissions(MallApplyRefundAty.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                show();
                            }
                        });
            }

            @Override
            public void del(int s) {
                // Removes the same index from both lists so the displayed photos and the submitted
                // photos stay aligned.
                mPics.remove(s);
                concreatePics.remove(s);
                mPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void click() {

            }
        });
        // Sets the base class's listener field; the success callback closes the
        // MallRefundAfterSaleTypeAty screen as well as this one.
        listener = new ShowListener() {
            @Override
            public void showSuccessListener() {
                AppManger.getInstance().killActivity(MallRefundAfterSaleTypeAty.class);
                finish();
            }

            @Override
            public void showErrorListener() {

            }

            @Override
            public void showHintListener() {

            }
        };
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_apply_refund_aty;
    }

    @Override
    @OnClick({R.id.tv_refund_why, R.id.tv_submit, R.id.tv_type})
    public void onClick(View view) {
        super.onClick(view);
        // Clicks are bound in the generated binding class; the tv_type case takes no action.
        switch (view.getId()) {
            case R.id.tv_refund_why:
                showQuestionDialog();
                break;
            case R.id.tv_type:
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows the hint for the first one missing: reason,
     * then name, then phone, then remark. The request is sent only when all four are non-empty;
     * photos are optional.
     */
    private void submit() {
        if (TextUtils.isEmpty(reason)) {
            showHintToast("请选择退/换货原因");
        } else if (TextUtils.isEmpty(tvCallName.getText().toString())) {
            showHintToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(tvCallPhone.getText().toString())) {
            showHintToast("请输入联系人电话");
        } else if (TextUtils.isEmpty(etRefundRemark.getText().toString())) {
            // If the remark is empty and type is neither "1" nor "2", no hint is shown and nothing
            // is sent.
            if(type.equals("1")){
                showHintToast("请输入换货说明");
            }else if(type.equals("2")){
                showHintToast("请输入退货说明");
            }
        } else {
            // Joins the short URLs with a trailing comma; two photos "a" and "b" give "a,b,", and
            // no photos give an empty string.
            StringBuffer buffer = new StringBuffer();
            for (Uri s : concreatePics) {
                buffer.append(s.toString() + ",");
            }
            RestClient.Builder()
                    .url("home/mall/afterSaleSubmit")
                    .context(this)
                    .param("od_id", item.getRelate_id())
                    .param("num", num)
                    .param("type", type)
                    .param("username", tvCallName.getText().toString())
                    .param("mobile", tvCallPhone.getText().toString())
                    .param("words", etRefundRemark.getText().toString())
                    .param("reason", reason)
                    .param("voucher", buffer.toString())
                    .success(s -> {
                        // Each outcome hides the loading dialog; only the success path shows the
                        // server's message, through the toast that the base class pairs with
                        // listener.
                        hideLoaingDialog();
                        showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    })
                    .failed(s -> hideLoaingDialog())
                    .error(e -> {
                        hideLoaingDialog();
                        showErrorToast("网络错误请重试");
                    }).build().post();
        }
    }

    /**
     * Bottom dialog that lets the user switch between return (top, type "2") and exchange (bottom,
     * type "1"), keeping tvType and type in step.
     */
    private void typeDialog() {
        typeDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_refund_type)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        typeDialog.getView(R.id.tv_top).setOnClickListener(view -> {
            tvType.setText("退货");
            type = "2";
            typeDialog.dismiss();
        });
        typeDialog.getView(R.id.tv_bot).setOnClickListener(view -> {
            tvType.setText("换货");
            type = "1";
            typeDialog.dismiss();
        });
        typeDialog.getView(R.id.tv_cancle).setOnClickListener(view -> {
            typeDialog.dismiss();
        });
    }

    /**
     * Fetches the reason list on every tap and builds the dialog only after a successful response,
     * so a failed request opens nothing.
     */
    private void showQuestionDialog() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/afterSaleReason")
                .success(s -> {
                    hideLoaingDialog();
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, RefundQuestion.class);
                    questionDialog = new BaseDialog.Builder(this)
                            .setContentView(R.layout.dialog_refund_question)
                            .setFullScreen()
                            .setFromBottom(true)
                            .show();
                    RecyclerView recyclerView = questionDialog.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    StringAdapter adapter = new StringAdapter(R.layout.item_string, mList);
                    recyclerView.setAdapter(adapter);
                    questionDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            questionDialog.dismiss();
                        }
                    });
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            // This local item shadows the activity's item field; only its title is
                            // kept, and it both labels tvRefundWhy and fills reason for submit.
                            RefundQuestion item = (RefundQuestion) adapter.getItem(i);
                            reason = item.getTitle();
                            tvRefundWhy.setText(reason);
                            questionDialog.dismiss();
                        }
                    });
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .failed(s -> hideLoaingDialog())
                .build()
                .post();
    }

    /**
     * Shows each RefundQuestion's title in one row of the reason dialog.
     */
    class StringAdapter extends BaseQuickAdapter<RefundQuestion, BaseViewHolder> {
        public StringAdapter(int layoutResId, @Nullable List<RefundQuestion> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundQuestion item) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }

    /**
     * mkdirs returns false when the directory already exists, so both branches return the same
     * path; it serves as Luban's output directory.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Isoul/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Get a file path from a Uri. Content Uris are resolved through the _data
     * column; if no path is found, the file name is looked up in the public
     * pictures directory, falling back to the app's pictures directory.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {

        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri without a scheme or with the file scheme already carries the path, so no lookup is
        // needed.
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are resolved through the MediaStore DATA column; the cursor is closed
            // whether or not a row was found.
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
        if (TextUtils.isEmpty(data) && uri != null) {
            String path = uri.toString();
            String fileName = path.substring(path.lastIndexOf("/"));
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file1 = new File(file, fileName);
            if (file1.exists()) {
                data = file1.getAbsolutePath();
            } else {
                file1 = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                data = file1.getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * Bottom dialog offering gallery (tv_top), camera (tv_bot) or cancel. Each choice dismisses
     * the dialog at once, and the picked image arrives later through the subscription.
     */
    final void show() {
        phoneDialog = new BaseDialog
                .Builder(this)
                .setFromBottom(true)
                .setFullScreen()
                .setContentView(R.layout.dialog_phone)
                .show();
        phoneDialog.getView(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery accepts only images and allows one selection, so each pick adds at
                // most one photo.
                rxImagePicker.openGalleryAsNormal(MallApplyRefundAty.this,
                        new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), false)
                                .maxSelectable(1)
                                .countable(true)
                                .spanCount(4)
                                .theme(R.style.Zhihu_Normal)
                                .build())
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                final Uri uri = result.getUri();
                                // The resolved path becomes a File and is passed to take for
                                // compression and upload.
                                take(new File(getRealFilePath(MallApplyRefundAty.this, uri)));
                            }
                        });
                phoneDialog.dismiss();
            }
        });
        phoneDialog.getView(R.id.tv_bot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxImagePicker.openCamera(MallApplyRefundAty.this)
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                final Uri uri = result.getUri();
                                take(new File(getRealFilePath(MallApplyRefundAty.this, uri)));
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
     * Compresses one image into getPath and uploads the result; only a successful upload adds the
     * photo to both lists.
     */
    private void take(File fromPic) {
        Luban.with(this)
                .load(fromPic)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false keeps Luban from compressing a file, so empty paths and
                        // GIFs are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file; the response supplies full_url for display
                        // and part_url for submission.
                        RestClient.Builder()
                                .context(MallApplyRefundAty.this)
                                .url("home/index/uploadPic")
                                .param("pic", file)
                                .success(s -> {
                                    hideLoaingDialog();
                                    mPics.add(Uri.parse(AppJsonUtil.getString(s, "full_url")));
                                    concreatePics.add(Uri.parse(AppJsonUtil.getString(s, "part_url")));
                                    mPicAdapter.notifyDataSetChanged();
                                    // Scrolls the horizontal strip to the newest photo, which is
                                    // the last adapter position.
                                    recyclerView.scrollToPosition(mPicAdapter.getItemCount() - 1);
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    // A network error switches to the base class's error page
                                    // rather than showing a toast, and a failure restores the
                                    // content page.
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
                        // On a compression failure nothing is uploaded and the lists stay
                        // unchanged.
                        showErrorToast("图片压缩失败，请重试");
                    }
                })
                .launch();
    }
}
