/*
 * Runs a settings screen that loads the user's phone, version and three account-bind marks from
 * the server, then lets the user bind an unbound WeChat, QQ or Weibo account, open payment
 * settings, log out, or check for an app update. A bind click picks a ShareSDK platform, stores
 * its type code in login_type and calls authorize. When ShareSDK completes, the listener
 * broadcasts LOGIN_BIND inside this app. MyThreedReceiver catches that broadcast and passes the
 * open id to otherLogin, which posts the bind and on success calls getData again so the labels
 * refresh. login_type and mSetting are shared between the clicks and these async callbacks, so a
 * bind only starts after getData has filled mSetting.
 */
package altenix.com.yhh.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.util.HashMap;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.inory.ui.utils.BaseUserManger;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.CheckUpdate;
import altenix.com.yhh.bean.Setting;

public class SettingAty extends BaseAty {


    /**
     * The view fields below are assigned by SettingAty_ViewBinding from the ids in their
     * annotations and set back to null by its unbind. They are package-private so that class can
     * write them.
     */
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Replaced by each successful update check and read only inside that same callback.
     */
    CheckUpdate checkUpdate;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_pay_setting)
    LinearLayout llPaySetting;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    /**
     * Created and registered in initData and unregistered in onDestroy. The null check there
     * covers the case where initData never ran.
     */
    private MyThreedReceiver receiver;
    /**
     * Bind type code sent to the server, set just before authorize: "1" is WeChat, "2" is Weibo,
     * "3" is QQ. Weibo uses the platform user id as its open id, while the other two use the
     * unionid field.
     */
    private String login_type;
    /**
     * Filled only by a successful settingInfo load. The bind clicks read its mark fields and do
     * nothing until that load has finished.
     */
    private Setting mSetting;

    @Override
    public void initData() {
        initToolbar(mToolbar, "设置");
        receiver = new MyThreedReceiver();
        IntentFilter intentFilter = new IntentFilter("LOGIN_BIND");
        // Registered as not exported, so only broadcasts from this app reach it. The sender in
        // authorize also limits its intent to this package.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void requestData() {
        // Each of getData's three callbacks hides this dialog again.
        showLoadingDialog();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    @OnClick({R.id.ll_pay_setting, R.id.tv_wx, R.id.tv_qq, R.id.tv_wb, R.id.tv_exit, R.id.ll_update})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_pay_setting:
                //支付设置
                startActivity(PayPswAty.class, null);
                break;
            case R.id.tv_wx:
                // Bind state is unknown until getData succeeds, so a click before that does
                // nothing. A mark other than "0" means already bound and only shows a toast;
                // getData also turns off clicks on bound labels.
                if (mSetting == null) break;
                if (mSetting.getMark_wx().equals("0")){
                    plat = ShareSDK.getPlatform(Wechat.NAME);
                    // login_type must be set before authorize, because the ShareSDK callback and
                    // the later otherLogin post both read it.
                    login_type = "1";
                    authorize(plat);
                }else {
                    showToast("已绑定");
                }
                //微信
                break;
            case R.id.tv_qq:
                if (mSetting == null) break;
                if (mSetting.getMark_qq().equals("0")){
                    plat = ShareSDK.getPlatform(QQ.NAME);
                    login_type = "3";
                    authorize(plat);
                }else {
                    showToast("已绑定");
                }

                //qq
                break;
            case R.id.tv_wb:
                if (mSetting == null) break;
                if (mSetting.getMark_xl().equals("0")){
                    plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                    login_type = "2";
                    authorize(plat);
                }else {
                    showToast("已绑定");
                }

                //微博
                break;
            case R.id.tv_exit:
                //退出
                exit();
                break;
            case R.id.ll_update:
                update();
                break;
        }
    }

    /**
     * On confirm, it clears the saved token and login flag, broadcasts app_exit_out with type
     * "99", and closes every open activity except MainActivity through AppManger. Cancel only
     * dismisses the dialog.
     */
    private void exit() {
        new AlertDialog.Builder(this)
                .setMessage("是否退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseUserManger.setToken("");
                        BaseUserManger.setIsLogin(false);
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("app_exit_out");
                        intent.putExtra("type", "99");
                        sendBroadcast(intent);
                        AppManger.getInstance().KillexceptActivitiy(MainActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Posts to settingInfo. On success it fills mSetting and the labels: mark "0" shows the bind
     * prompt, and any other value shows bound and disables clicks on that label. On error the
     * error page is shown. On failed the content page is shown and mSetting keeps its earlier
     * value, which is still null on the first load.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/users/settingInfo")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mSetting = AppJsonUtil.getObject(s, Setting.class);
                    tvPhone.setText(mSetting.getPhone());
                    tvUpdate.setText(mSetting.getVersion());
                    if (mSetting.getMark_qq().equals("0")){
                        tvQq.setText("未绑定,去绑定");
                    }else {
                        tvQq.setText("已绑定");
                        tvQq.setClickable(false);
                    }
                    if (mSetting.getMark_wx().equals("0")){
                        tvWx.setText("未绑定,去绑定");
                    }else {
                        tvWx.setText("已绑定");
                        tvWx.setClickable(false);
                    }
                    if (mSetting.getMark_xl().equals("0")){
                        tvWb.setText("未绑定,去绑定");
                    }else {
                        tvWb.setText("已绑定");
                        tvWb.setClickable(false);
                    }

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

    /**
     * The platform last chosen by a bind click. The parameter of authorize shadows it inside that
     * method.
     */
    Platform plat;

    /**
     * 授权
     *
     * @param plat
     */
    private void authorize(Platform plat) {
        // A null platform ends the bind attempt without any message.
        if (plat == null) {
            return;
        }
        // Clears any stored account for the platform before the auth check below.
        plat.removeAccount(true);
        //判断指定平台是否已经完成授权
        if (plat.isAuthValid()) {
            String userId;
            // For Weibo ("2") the stored user id is used; for WeChat and QQ the stored unionid is
            // used. A null id skips this direct bind and leaves only the showUser path below.
            if (login_type.equals("2")) {
                userId = plat.getDb().getUserId();
            } else {
                userId = plat.getDb().get("unionid");
            }
            String userName = plat.getDb().getUserName();
            String headImage = plat.getDb().getUserIcon();
            System.out.println("============  " + userId + "  =======   " + userName + "  ==========   " + headImage);
            if (userId != null) {
                plat.showUser(userId);
                System.out.println("============  " + userId + "  =========   " + userName + "=========" + headImage);
                otherLogin(userId);
            }
        }
        //authorize与showUser单独调用一个即可
        plat.SSOSetting(false);  //设置false表示使用SSO授权方式
        // The listener must be set before showUser(null) so the result reaches onComplete.
        // onComplete broadcasts LOGIN_BIND with open_id, user_name and icon, and MyThreedReceiver
        // then calls otherLogin. onError and onCancel do nothing, so a failed or cancelled
        // authorization shows no message.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //输出所有授权信息
                String userId = platform.getDb().getUserId();
                String userName = platform.getDb().getUserName();
                String headImage = platform.getDb().getUserIcon();
                System.out.println("============  " + userId + "  =======   " + userName + "  ==========   " + headImage);
                Intent intent = new Intent("LOGIN_BIND");
                // Limiting the intent to this package matches the not-exported registration in
                // initData.
                intent.setPackage(getPackageName());
                intent.putExtra("platformName", platform.getDb().getPlatformNname());
                if (login_type.equals("2")) {
                    intent.putExtra("open_id", userId);
                } else {
                    intent.putExtra("open_id", platform.getDb().get("unionid"));
                }
                Log.e("tagggg", platform.getDb().get("unionid"));
                intent.putExtra("user_name", platform.getDb().getUserName());
                intent.putExtra("icon", platform.getDb().getUserIcon());
                sendBroadcast(intent);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // A null user id fetches the authorized account's own info, and the result ends in the
        // listener above.
        plat.showUser(null);   //授权并获取用户信息
    }

    /**
     * 第三方登陆
     *
     * @param open_id
     */
    private void otherLogin(String open_id) {
        RestClient.Builder()
                .context(this)
                .url("home/users/unionBind")
                .param("type", login_type)
                .param("port", "1")
                .param("mark", open_id)
                .param("is_login", "1")
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                    getData();

                })
                .build()
                .post();
    }

    /**
     * Handles each LOGIN_BIND broadcast on the main thread. A null open_id, for example when the
     * unionid was absent, is dropped without a message.
     */
    private class MyThreedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("LOGIN_BIND")) {
                String open_id = intent.getStringExtra("open_id");
                String user_name = intent.getStringExtra("user_name");
                String headImage = intent.getStringExtra("icon");
                System.out.println("============  " + open_id + "     " + user_name + "     " + headImage);

                if (open_id != null) {
                    showLoadingDialog();
                    otherLogin(open_id);
                }

            }
        }
    }

    /**
     * Sends the installed version code and app_type "1" to checkUpdate. A status of "1" configures
     * the update library's dialog and starts the download; any other status shows a no-new-version
     * hint. error and failed are empty, so a network problem gives no feedback.
     */
    private void update() {
        RestClient.Builder()
                .context(this)
                .url("home/update/checkUpdate")
                .param("version", ApkUtil.getVersionCode(this) + "")
                .param("app_type", "1")
                .error(e -> {

                })
                .failed(s -> {

                })
                .success(s -> {
                    checkUpdate = AppJsonUtil.getObject(s, CheckUpdate.class);
                    // In the status "1" case, the reply's appurl, version, apksize and update_desc
                    // feed the DownloadManager chain below. version must parse as an int: "12"
                    // becomes code 12 and name "v12", while "1.2" makes Integer.parseInt throw
                    // inside this callback.
                    if (checkUpdate.getStatus().equals("1")) {
                        //需要版本更新,如果强制用户就升级,首先判断升级类型
                        DownloadManager manager = DownloadManager.getInstance(this);
                        UpdateConfiguration configuration = new UpdateConfiguration();
                        //设置对话框按钮的点击监听
                        configuration.setButtonClickListener(new OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int id) {
                            }
                        });
                        //设置下载过程的监听
                        configuration.setOnDownloadListener(new OnDownloadListener() {
                            @Override
                            public void start() {

                            }
                            @Override
                            public void downloading(int max, int progress) {

                            }
                            @Override
                            public void done(File file) {

                            }
                            @Override
                            public void cancel() {

                            }
                            @Override
                            public void error(Exception e) {

                            }
                        });
                        //是否显示通知栏进度
                        configuration.setShowNotification(true);
                        //是否使用断点续传
                        configuration.setBreakpointDownload(false);
                        //设置对话框按钮的颜色
                        configuration.setDialogButtonColor(getResources().getColor(R.color.white));
                        //设置对话框按钮字体的颜色
                        configuration.setDialogButtonTextColor(getResources().getColor(android.R.color.black));
                        //设置对话框背景图片
                        configuration.setDialogImage(R.drawable.ic_dialog);
                        configuration.setShowBgdToast(false);
                        //设置强制更新
                        if (checkUpdate.getIs_must().equals("1")) {

                            configuration.setForcedUpgrade(true);
                        } else {
                            configuration.setForcedUpgrade(false);
                        }

                        // Saved as yhh.apk in an AppUpdate folder of the app's own external
                        // cache, which needs no permission and stays writable under scoped storage.
                        manager.setApkName("yhh.apk")
                                .setApkUrl(checkUpdate.getAppurl())
                                .setSmallIcon(R.mipmap.yhh)
                                .setDownloadPath(getExternalCacheDir() + "/AppUpdate/")
                                .setApkVersionCode(Integer.parseInt(checkUpdate.getVersion()))
                                .setApkVersionName("v" + checkUpdate.getVersion())
                                .setApkSize(checkUpdate.getApksize())
                                .setApkDescription(checkUpdate.getUpdate_desc())
                                .setConfiguration(configuration)
                                .setAuthorities("altenix.com.yhh.yhh")
                                .download();
                    } else {
                        showHintToast("暂无新版本");
                    }
                })
                .build()
                .post();

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that SettingAty_ViewBinding looks up, or binding fails.
        return R.layout.setting_aty;
    }
}
