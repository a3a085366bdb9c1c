/*
 * Lets the user rate a mall order. It loads the order's goods for oid from
 * home/mall/orderEvaluation into mList, which MallOrderCommentAdapter shows, and collects each
 * row's comment, stars and pictures through the adapter's callback. A picture comes from the
 * gallery or camera in a bottom dialog. getRealFilePath turns it into a file, take compresses it
 * with Luban and uploads it, and the returned URLs are appended to row postion. submit sends every
 * row plus the three store-level rating bars in one POST.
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
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallOrderCommentAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallOrderComment;
import altenix.com.yhh.bean.MallOrderCommentJson;
import altenix.com.yhh.callback.ImagePicker;
import altenix.com.yhh.callback.MallOrderCommentCallback;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MallOrderCommentAty extends BaseAty {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.service_score)
    MaterialRatingBar serviceScore;
    @BindView(R.id.logistics_score)
    MaterialRatingBar logisticsScore;
    @BindView(R.id.store_score)
    MaterialRatingBar storeScore;

    /**
     * Row that last asked for a picture. It is set in callback type 1 and read only when an upload
     * finishes, so the upload goes to whichever row was chosen most recently.
     */
    int postion;
    /**
     * 数据
     */
    private MallOrderComment mMallOrderComment;
    MallOrderCommentAdapter mAdapter;
    /**
     * Replaced in getData by the server's list and handed to the adapter there. Callback
     * positions, submit and take all index into it.
     */
    List<MallOrderComment.GoodsDetailBean> mList;
    private BaseDialog phoneDialog;

    /**
     * Stays empty when the intent has no extras. It is sent as "oid" by both the load and the
     * submit request.
     */
    private String oid = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单评价");
        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        // Must exist before show() can run, because both picker buttons in the dialog call it.
        rxImagePicker = RxImagePicker.create(ImagePicker.class);
        mList = new ArrayList<>();
        mAdapter = new MallOrderCommentAdapter(R.layout.item_mall_order_comment, mList, new MallOrderCommentCallback() {
            @Override
            public void callback(Object params, int position, int type) {
                // Type 1 asks for a picture, 2 carries the comment text and 3 carries the star
                // value as a String. For example "4.5" is stored as 4.5f, while a non-numeric
                // string throws NumberFormatException in Float.valueOf.
                switch (type) {
                    case 1:
                        postion = position;
                        new RxPermissions(MallOrderCommentAty.this)
                                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                // RxPermissions emits true only when camera and storage are both
                                // granted; otherwise the picker dialog is never shown.
                                if (aBoolean) {
                                   show();
                                }
                            }
                        });

                        break;
                    case 2:
                        mList.get(position).setCommet((String) params);
                        break;
                    case 3:
                        mList.get(position).setStar(Float.valueOf((String) params));
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Stored in the inherited listener field. If the base class reports success through it,
        // the screen closes.
        listener = new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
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
        // The dialog shown here is hidden again by whichever getData callback fires.
        showLoadingDialog();
        getData();
    }


    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Builds one MallOrderCommentJson per row. The score is the star float as text, so 4 stars
        // is sent as "4.0".
        List<MallOrderCommentJson> DataJson = new ArrayList<>();
        for (MallOrderComment.GoodsDetailBean mlist : mList) {
            MallOrderCommentJson json = new MallOrderCommentJson();
            json.setDetail_id(mlist.getDetail_id());
            json.setContent(mlist.getCommet());
            json.setScore(String.valueOf(mlist.getStar()));
            // Joins part URLs with a trailing comma: two pictures a and b give "a,b,", and a row
            // without pictures gives "".
            StringBuffer stringBuffer = new StringBuffer();
            for (Uri pic : mlist.getPartPics()) {
                stringBuffer.append(pic.toString() + ",");
            }
            json.setPic(stringBuffer.toString());
            DataJson.add(json);

        }
        showLoadingDialog();
        // The store-level scores are the rating bars' floats as text (five stars is "5.0").
        // goods_score_json is the per-row list serialized as a JSON array.
        RestClient.Builder().context(this).url("home/mall/orderEvaluationSubmit")
                .param("oid", oid).param("service_score", String.valueOf(serviceScore.getRating()))
                .param("store_score", String.valueOf(storeScore.getRating()))
                .param("logistics_score", String.valueOf(logisticsScore.getRating()))
                .param("goods_score_json", JSONObject.toJSONString(DataJson))
                .success((result) -> {
                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                }).failed((result) -> {
            hideLoaingDialog();
        }).error((e) -> {
            hideLoaingDialog();
            showErrorToast("网络异常，请重试");
        }).build().post();
        Log.e("TAGG", JSONObject.toJSONString(DataJson));

    }

    /**
     * Only the success path fills the screen: an error shows the error page, and a failure shows
     * the content page with no data.
     */
    private void getData() {
        RestClient.Builder().context(this).url("home/mall/orderEvaluation")
                .param("oid", oid)
                .success((result) -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMallOrderComment = AppJsonUtil.getObject(result, MallOrderComment.class);
                    tvName.setText(mMallOrderComment.getStore_title());
                    mList.clear();
                    // Reassigned, so later callbacks, submit and take use the server's list rather
                    // than the one created in initData.
                    mList = mMallOrderComment.getGoods_detail();
                    mAdapter.setNewData(mList);
                }).error((e -> {
            hideLoaingDialog();
            showErrorPage();
        })).failed((result -> {
            hideLoaingDialog();
            showContentPage();
        })).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_order_comment_aty;
    }


    /**
     * Directory where Luban writes compressed images. mkdirs returns false when the folder already
     * exists, and the same path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Isoul/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    ImagePicker rxImagePicker;

    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        String scheme = uri.getScheme();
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
                // Closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(data))
        {
            if (uri != null)
            {
                String uriString = uri.toString();
                String imgName = "";
                imgName = uriString.substring(uriString.lastIndexOf("/"));
                File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(pictureDir, imgName);
                if (file.exists())
                {
                    data = file.getAbsolutePath();
                }
                else
                {
                    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    file = new File(externalFilesDir, imgName);
                    // Returned even when no such file exists.
                    data = file.getAbsolutePath();
                }
            }
        }
        return data;
    }

    /**
     * Shows a bottom sheet: tv_top opens the gallery limited to one image, tv_bot opens the camera
     * and tv_cancle only dismisses. Both picker paths end in take.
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

                rxImagePicker.openGalleryAsNormal(MallOrderCommentAty.this, new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), false)
                        // 最大选择数量为1
                        .maxSelectable(1)
                        .countable(true)
                        // 界面中缩略图的列数
                        .spanCount(4)
                        // 使用的主题
                        .theme(R.style.Zhihu_Normal)
                        // 构造配置参数，最必须的一步
                        .build())
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();

                                take(new File(getRealFilePath(MallOrderCommentAty.this, uri)));
                            }
                        });
                // Dismissed right after subscribing; the picked image arrives later through the
                // subscription.
                phoneDialog.dismiss();
            }
        });
        phoneDialog.getView(R.id.tv_bot).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rxImagePicker.openCamera(MallOrderCommentAty.this)
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                Uri uri = result.getUri();

                                take(new File(getRealFilePath(MallOrderCommentAty.this, uri)));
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

    private void take(File file)
    {


        // Luban leaves files under 100 KB uncompressed. The predicate rejects empty paths and .gif
        // files, so those skip compression too.
        Luban.with(this).load(file)
                .ignoreBy(100).setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path)
                                && !path.toLowerCase().endsWith(".gif");

                    }
                }).setCompressListener(new OnCompressListener() {//设置回调
            @Override
            public void onStart() {
                // 压缩开始前调用
            }

            @Override
            public void onSuccess(File file) {
                // Uploads the file that Luban reports. full_url is appended to the row's pics and
                // part_url to its partPics, and only the partPics list is sent by submit.
                RestClient.Builder().context(MallOrderCommentAty.this)
                        .url("home/index/uploadPic")
                        .param("pic", file)
                        .success((result) -> {
                            hideLoaingDialog();
                            mList.get(postion).getPics().add(Uri.parse(AppJsonUtil.getString(result, "full_url")));
                            mList.get(postion).getPartPics().add(Uri.parse(AppJsonUtil.getString(result, "part_url")));
                            mAdapter.notifyDataSetChanged();
                            // Scrolls to the last row no matter which row received the picture.
                            recyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                        }).error((e) -> {
                    hideLoaingDialog();
                    showErrorPage();
                }).failed((result) -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();


            }

            // A compression failure ends the flow here, with no upload; the user is told.
            @Override
            public void onError(Throwable e) {
                // 压缩过程出现问题时调用
                showErrorToast("图片压缩失败，请重试");
            }

        }).launch();
    }
}
