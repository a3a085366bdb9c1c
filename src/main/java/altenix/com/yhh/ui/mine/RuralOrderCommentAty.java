/*
 * Lets the user rate a rural order and attach photos before posting the review. The product header
 * is filled from the RuralOrderChild passed as the "info" extra, and the order id comes from
 * "oid". Adding a photo asks for camera and storage permission and offers gallery or camera in a
 * bottom dialog. The picked Uri is resolved to a file, compressed with Luban and uploaded; the
 * reply's full URL is shown and its part URL kept for submit. submit sends the three ratings, the
 * text and the part URLs joined by commas.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest.permission;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralOrderChild;
import altenix.com.yhh.callback.ImagePicker;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RuralOrderCommentAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shop_rating_bar)
    MaterialRatingBar shopRatingBar;
    @BindView(R.id.service_rating_bar)
    MaterialRatingBar serviceRatingBar;


    /**
     * Defaults to empty so submit still sends an oid param when no extras came in.
     */
    private String oid = "";
    private RuralOrderChild item;

    @Override
    public int getLayoutId() {
        return R.layout.rural_order_comment_aty;
    }

    @Override
    public void requestData() {

    }

    /**
     * Created from the ImagePicker interface by RxImagePicker in initData; show uses it for both
     * the gallery and the camera.
     */
    ImagePicker rxImagePicker;

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单评价");
        rxImagePicker = RxImagePicker.create(ImagePicker.class);
        // The info extra is read without a null check, so a launch with extras must include it;
        // RuralOrderChildFragment supplies both oid and info.
        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
            item = (RuralOrderChild) getIntent().getSerializableExtra("info");
            GlideHelper.set(this, ivShopping, item.getThumb());
            tvGoodsName.setText(item.getTitle());
            tvSpec.setText(item.getSpec_name());
            tvNum.setText("x" + item.getBuy_num());
            tvPrice.setText("¥" + item.getSale_price());
        }


        // pics holds the full URLs the adapter displays, and partUrl holds the matching part URLs
        // for submit; both grow and shrink together, so an index means the same photo in each.
        pics = new ArrayList<>();
        partUrl = new ArrayList<>();
        mPicAdapter = new PicAdapter(this, pics);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPicAdapter);

        mPicAdapter.setListen(new PicAdapter.OnChoosePhotoListener() {
            @Override
            public void add() {
                // The chooser dialog opens only when both permissions are granted; a refusal
                // leaves the screen unchanged.
                new RxPermissions(RuralOrderCommentAty.this).request(permission.CAMERA, permission.READ_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                show();
                            }
                        });
            }

            @Override
            public void del(int position) {
                // Removing the same index from both lists keeps them aligned. Example: with [f1,
                // f2] and [p1, p2], deleting 0 leaves [f2] and [p2], so submit sends only p2.
                pics.remove(position);
                partUrl.remove(position);
                mPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void click() {

            }
        });

        // Assigned to the listener inherited from the base activity; its success callback closes
        // this screen and, through AppManger, RuralOrderDetailsAty as well.
        listener = new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
                finish();
                AppManger.getInstance().killActivity(RuralOrderDetailsAty.class);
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
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Example: two uploads with part URLs p1 and p2 give pic "p1,p2," with a trailing comma, and
     * with no photos pic is an empty string. Ratings go as text, so 4.0 becomes "4.0".
     */
    private void submit() {

        StringBuffer stringBuffer = new StringBuffer();
        for (Uri uri : partUrl) {
            stringBuffer.append(uri.toString() + ",");
        }
        RestClient.Builder()
                .context(this)
                .url("home/country/orderComment")
                .param("oid", oid)
                .param("goods_score", ratingBar.getRating() + "")
                .param("store_score", shopRatingBar.getRating() + "")
                .param("service_score", serviceRatingBar.getRating() + "")
                .param("content", etComment.getText().toString())
                .param("pic", stringBuffer.toString())
                .success(result -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                })
                .failed(result -> {
                    hideLoaingDialog();
                })
                .error(expection -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build().post();
    }

    PicAdapter mPicAdapter;
    List<Uri> pics;
    List<Uri> partUrl;

    /**
     * Target folder for compressed images on external storage; mkdirs creates it if needed and
     * returns false when it already exists, but the same path is returned either way.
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
     * Turns a picked or captured Uri into a file path. A Uri with no scheme or a file scheme
     * yields its path, and a content Uri is looked up in the media DATA column. Anything still
     * empty falls back to a file of the same name in a Pictures folder. A null Uri returns null.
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
            // Only the DATA column is asked for; the cursor is closed whether or not a row or the
            // column was found.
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
            String fileName = uri.toString();
            fileName = fileName.substring(fileName.lastIndexOf("/"));

            File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(fileDir, fileName);
            // The public Pictures folder wins if a file of that name exists there.
            if (file.exists())
                data = file.getAbsolutePath();
            else {
                // Otherwise the path in the app's own Pictures folder is returned without checking
                // that the file exists.
                File picsDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(picsDir, fileName);
                return file.getAbsolutePath();
            }
        }
        return data;
    }

    private BaseDialog phoneDialog;

    /**
     * Opens a full-screen chooser from the bottom, built from dialog_phone: tv_top picks one image
     * from the gallery, tv_bot takes a photo, and tv_cancle only closes it. Each picked result is
     * turned into a file and passed to take.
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
                rxImagePicker
                        .openGalleryAsNormal(RuralOrderCommentAty.this,//上下文不用多说,然后通过ZhihuConfigurationBuilder类初始化配置
                                new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), false)
                                        .maxSelectable(1)//设置最大选择数量
                                        .countable(true)//是否显示数字样式的选择标记,如1、2、3...
                                        .spanCount(4)//图片选择页面的列表样式数量
                                        .theme(R.style.Zhihu_Normal)
                                        .build()//构造配置
                        ).subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        Uri uri = result.getUri();
                        take(new File(getRealFilePath(RuralOrderCommentAty.this, uri)));
                    }
                });
                // The chooser closes as soon as the picker starts; the picker's result still
                // reaches the subscriber set up above.
                phoneDialog.dismiss();
            }
        });

        phoneDialog.getView(R.id.tv_bot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxImagePicker
                        .openCamera(RuralOrderCommentAty.this)
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();


                                take(new File(getRealFilePath(RuralOrderCommentAty.this, uri)));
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
     * Compresses one image into the getPath folder and uploads the result to home/index/uploadPic;
     * on success both returned URLs are appended and the list is refreshed and scrolled to its
     * end.
     */
    private void take(File file) {
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setTargetDir(getPath())        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif, in any letter case, are excluded
                        // from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {


                        RestClient.Builder()
                                .context(RuralOrderCommentAty.this)
                                .url("home/index/uploadPic")
                                .param("pic", file)
                                .success(result -> {
                                    hideLoaingDialog();
                                    showToast(AppJsonUtil.getResultInfo(result).getMessage());
                                    // full_url goes into pics for display and part_url into
                                    // partUrl for submit, added together so their indexes stay
                                    // matched.
                                    pics.add(Uri.parse(AppJsonUtil.getString(result, "full_url")));
                                    partUrl.add(Uri.parse(AppJsonUtil.getString(result, "part_url")));
                                    mPicAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(mPicAdapter.getItemCount() - 1);
                                })
                                .error(expection -> {
                                    hideLoaingDialog();
                                    showErrorPage();
                                })
                                .failed(result -> {
                                    hideLoaingDialog();
                                    showContentPage();
                                })
                                .build().post();
                    }

                    // A compression failure ends the attempt: nothing is uploaded and both lists
                    // stay unchanged.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        showErrorToast("图片压缩失败，请重试");
                    }
                }).launch();    //启动压缩


    }
}
