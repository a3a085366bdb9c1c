/*
 * Profile screen that loads the user's basic info from the server, lets the user edit nickname,
 * name and sex and post them back, and replaces the avatar. The avatar flow runs updateProtrait
 * (permissions), then show (a bottom sheet choosing gallery or camera), then getRealFilePath (Uri
 * to file path), then take (compress with Luban, upload and redraw). The sex field is shared
 * state: the server response fills it, the sex dialog changes it, and save sends it. Every request
 * hides the loading dialog in each of its callbacks and then shows either the error page or the
 * content page.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.UserInfo;
import altenix.com.yhh.callback.ImagePicker;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InfoAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_protrait)
    ImageView ivProtrait;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Holds the last profile parsed from getBasicInfo; it stays null until that request succeeds.
     */
    private UserInfo mUserInfo;
    /**
     * Sex code sent by save. It is "0" or "1" when set by the dialog, otherwise whatever the
     * server returned. If save runs before either, it is posted as an empty string.
     */
    private String sex = "";

    @Override
    public int getLayoutId() {
        return R.layout.info_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "个人资料");
        // Builds the picker from the ImagePicker interface here, before any avatar dialog button
        // can use it; show() dereferences this field.
        rxImagePicker = RxImagePicker.create(ImagePicker.class);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        // Posts to getBasicInfo with no parameters. The error callback swaps in the error page,
        // while the failed callback leaves the content page showing with the fields unfilled.
        RestClient.Builder()
                .context(this)
                .url("home/users/getBasicInfo")
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The response is parsed into UserInfo, and its getters drive every view
                    // below.
                    mUserInfo = AppJsonUtil.getObject(s, UserInfo.class);
                    Glide.with(this).load(mUserInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivProtrait);
                    etNickname.setText(mUserInfo.getNickname());
                    etName.setText(mUserInfo.getUsername());
                    // Only the code "0" maps to 女; any other code, including "1", shows 男.
                    if (mUserInfo.getSex().equals("0")) {
                        tvSex.setText("女");
                    } else {
                        tvSex.setText("男");
                    }
                    // Keeps the server's code so that a save made without opening the sex dialog
                    // resends it unchanged.
                    sex=mUserInfo.getSex();
                    tvLevel.setText(mUserInfo.getLevel());
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
    }

    @Override
    @OnClick({R.id.iv_protrait, R.id.tv_save, R.id.tv_sex})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_protrait:
                updateProtrait();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
        }
    }

    private void save() {
        // Both text fields are required, and an empty one shows a hint toast and sends nothing.
        // TextUtils.isEmpty checks length only, so a single space passes.
        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            showHintToast("昵称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showHintToast("姓名不能为空");
            return;
        }
        showLoadingDialog();
        // etNickname is sent as nickname and etName as name, plus the current sex code; on success
        // the toast shows the server's message.
        RestClient.Builder()
                .context(this)
                .url("home/users/editBasicInfo")
                .param("nickname", etNickname.getText().toString())
                .param("name", etName.getText().toString())
                .param("sex", sex)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
    }

    private void updateProtrait() {
        // RxPermissions emits true only when both camera and storage read are granted; on denial
        // nothing happens and no dialog opens.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        show();
                    }
                });
    }

    private void showSexDialog() {
        // Each option writes the code and its label together, keeping sex and tvSex in step, then
        // closes the dialog.
        BaseDialog dialog = new BaseDialog.Builder(this).setContentView(R.layout.dialog_sex).show();
        dialog.getView(R.id.tv_boy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex="1";
                tvSex.setText("男");
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex="0";
                tvSex.setText("女");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Returns the fixed folder under external storage that take uses as Luban's output directory.
     * mkdirs creates the folder when it is missing, and the same path string is returned whether
     * or not it was created.
     */
    private String getPath() {
        File path = null;
        String file = Environment.getExternalStorageDirectory() + "/Isoul/image/";
        path = new File(file);
        if (path.mkdirs()) {
            return file;
        }
        return file;
    }

    /**
     * Bottom-sheet dialog built by show(), kept as a field so that each button listener can
     * dismiss it.
     */
    private BaseDialog phoneDialog;
    ImagePicker rxImagePicker;

    /**
     * Turns a picker Uri into a filesystem path. A file: or scheme-less Uri gives its path
     * directly, and a content: Uri is looked up through the MediaStore DATA column. When that
     * yields nothing, the method searches the public Pictures folder for the Uri's last segment,
     * otherwise builds that name under the app's external Pictures folder without checking that it
     * exists. So the result is null only for a null Uri.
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
            // Only the DATA column is queried. A null cursor, an empty result or a missing column
            // leaves data null, so the fallback below runs.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(data) && uri != null) {
            String uri_string = uri.toString();
            String fileName = uri_string.substring(uri_string.lastIndexOf("/"));
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file1 = new File(file, fileName);
            if (file1.exists()) {
                data = file1.getAbsolutePath();
            } else {
                File file2 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file3 = new File(file2, fileName);
                data = file3.getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * Opens a full-screen bottom dialog with gallery, camera and cancel choices. Both picking
     * paths convert the returned Uri to a File and hand it to take.
     */
    private void show() {
        phoneDialog = new BaseDialog.Builder(this)
                .setFromBottom(true)
                .setFullScreen()
                .setContentView(R.layout.dialog_phone)
                .show();
        phoneDialog.getView(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery mode allows one image. The subscription is made before the dialog is
                // dismissed, and the result arrives later through accept.
                rxImagePicker.openGalleryAsNormal(InfoAty.this, new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), false)
                        .maxSelectable(1)
                        .countable(true)
                        .spanCount(4)
                        .theme(R.style.Zhihu_Normal)
                        .build())
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();
                                File file = new File(getRealFilePath(InfoAty.this, uri));
                                take(file);
                            }
                        });
                phoneDialog.dismiss();
            }
        });
        phoneDialog.getView(R.id.tv_bot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A camera capture follows the same Uri-to-file-to-take path as the gallery
                // choice.
                rxImagePicker.openCamera(InfoAty.this).subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        Uri uri = result.getUri();
                        File file = new File(getRealFilePath(InfoAty.this, uri));
                        take(file);
                    }
                });
                phoneDialog.dismiss();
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
     * Compresses the picked image into getPath(), then uploads the compressed file to editAvatar.
     * On success it loads the file originally picked, not the compressed copy, into the circular
     * avatar view.
     */
    private void take(final File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Compression is skipped for empty paths and for names ending in .gif in
                        // any case; for example, "A.GIF" is excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        RestClient.Builder()
                                .context(InfoAty.this)
                                .url("home/users/editAvatar")
                                .param("avatar", compressFile)
                                .success(s -> {
                                    hideLoaingDialog();
                                    showContentPage();
                                    Glide.with(InfoAty.this).load(file).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivProtrait);
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    showErrorPage();
                                })
                                .failed(s -> {
                                    hideLoaingDialog();
                                    showContentPage();
                                }).build().post();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow with an error toast, and no upload
                        // is made.
                        hideLoaingDialog();
                        showErrorToast("图片压缩失败，请重试");
                    }
                }).launch();
    }

}
