/*
 * Hosts the app's four bottom-tab screens in one container, adding each fragment once and
 * afterwards only hiding and showing it. Every tab except the first needs a logged-in user;
 * otherwise the login screen opens and the bar moves back to the first tab. A broadcast with
 * action "app_exit_out" and a "type" extra switches tabs from elsewhere. An observer registered
 * under "badgeItem" lets other code ask for a refresh of the shopping-cart badge. The first
 * requestData call asks the server for a newer version and hands any reported one to the update
 * download manager, while each resume checks a logged-in user's cart counts to show or hide the
 * badge dot.
 */
package altenix.com.yhh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.CheckUpdate;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.callback.Function;
import altenix.com.yhh.ui.index.IndexFragment;
import altenix.com.yhh.ui.login.LoginAty;
import altenix.com.yhh.ui.message.MessageFragment;
import altenix.com.yhh.ui.mine.MineFragment;
import altenix.com.yhh.ui.shopping.ShoppingFragment;
import altenix.com.yhh.utils.ObservableManager;
import altenix.com.yhh.utils.UserManager;

public class MainActivity extends BaseAty implements Function{

    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Time of the last back press in milliseconds; onBackPressed compares the next press against
     * it.
     */
    private long lastTime;
    /**
     * Tab fragments in bar order, so tab position i, fragments.get(i) and the broadcast "type"
     * values all refer to the same screen.
     */
    private List<Fragment> fragments;
    private IntentFilter    intentFilter;
    private LogoutBroadcast logoutBroadcast;
    /**
     * Red dot on the shopping-cart tab. It starts hidden and is then shown or hidden only by
     * CheckShoppingCart.
     */
    ShapeBadgeItem badgeItem;
    private int     lastPosition = 0;
    /**
     * Set to true after the first requestData call, so the update check runs once per activity
     * instance.
     */
    private boolean isFirst      = false;
    CheckUpdate checkUpdate;
    /**
     * Fragments already added to the container; switchFragment uses it to choose between adding
     * and re-showing.
     */
    private List<Fragment> loadFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new MessageFragment());
        fragments.add(new ShoppingFragment());
        fragments.add(new MineFragment());

        // Hidden right after it is built, so the dot stays off until the cart counts say
        // otherwise.
        badgeItem = new ShapeBadgeItem()
                .setSizeInDp(this, 10, 10)
                .setShape(0)
                .setAnimationDuration(200)
                .setHideOnSelect(false)
                .setShapeColorResource(R.color.tv_red);
        badgeItem.hide();
        // The items must be added in the same order as the fragments list, because the tab
        // listener passes its position straight to fragments.get. Only the third item carries the
        // badge.
        bottomNavigationBar
                .setMode(1)
                .setBackgroundStyle(2)
                .setBarBackgroundColor("#04B951")
                .setInActiveColor("#929292")
                .setActiveColor("#ffffff")
                .addItem(new BottomNavigationItem(R.drawable.iv_index_home_pre, "首页").setInactiveIconResource(R.drawable.iv_index_home_nor))
                .addItem(new BottomNavigationItem(R.drawable.iv_index_message_pre, "消息").setInactiveIconResource(R.drawable.iv_index_message_nor))
                .addItem(new BottomNavigationItem(R.drawable.iv_index_shopping_pre, "购物车").setInactiveIconResource(R.drawable.iv_index_shopping_nor).setBadgeItem(badgeItem))
                .addItem(new BottomNavigationItem(R.drawable.iv_index_mine_pre, "我的").setInactiveIconResource(R.drawable.iv_index_mine_nor))
                .setFirstSelectedPosition(0)
                .initialise(); //必须调用
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The home tab needs no login; every other position is checked against
                // UserManager.isLogin.
                if (position == 0) {
                    switchFragment(fragments.get(position));
                }else if (UserManager.isLogin()) {
                    switchFragment(fragments.get(position));
                }else {
                    // Without a login, the chosen position goes to the login screen as the string
                    // extra "type", e.g. "2" for the cart tab, and the bar is moved back to tab 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "" + position);
                    startActivity(LoginAty.class, bundle);
                    bottomNavigationBar.selectTab(0);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Shows the home fragment at start-up, which makes it the first entry in loadFragments.
        switchFragment(fragments.get(0));
        Log.e("tok", UserManager.getToken());

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        intentFilter = new IntentFilter();
        intentFilter.addAction("app_exit_out");
        logoutBroadcast = new LogoutBroadcast();
        registerReceiver(logoutBroadcast, intentFilter);
        // After this, callers that notify the observer manager with the key "badgeItem" reach
        // function() below.
        ObservableManager.getInstance().registerObserver(FUNCTION_WITH_PARAM_AND_RESULT, this);
    }

    @Override
    public void requestData() {
        if (!isFirst) {
            update();
        }
        isFirst = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if it is still set, and the field is cleared
        // afterwards, so it is unregistered at most once.
        if (logoutBroadcast != null) {
            unregisterReceiver(logoutBroadcast);
            logoutBroadcast = null;
        }
    }

    @Override
    public void onBackPressed() {

        // Two presses less than 3000 ms apart close every activity through AppManger; otherwise
        // only the hint shows. lastTime is updated on every press, so presses at 0 ms and 2500 ms
        // exit, but presses at 0 ms and 3500 ms just show the hint again.
        if (System.currentTimeMillis() - lastTime < 3000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showHintToast("连按两次退出app");
        }
        lastTime = System.currentTimeMillis();
    }
    /**
     * Used only for a fragment already in loadFragments. It hides every added fragment, the target
     * included, then shows the target in the same transaction, so the target ends up visible.
     * onResume is called by hand so the fragment refreshes, because a hide/show switch does not
     * move it through its lifecycle.
     */
    private void reSetFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 隐藏所有粉打开的Fragment
        for (Fragment loadFragment : loadFragments) {
            ft.hide(loadFragment);
        }
        // 显示需要显示的Fragment
        ft.show(fragment);
        // 重新刷新Fragment
        fragment.onResume();

        // Allowing state loss lets a switch go through even after the activity has saved its
        // state, for example when the broadcast arrives while the activity is in the background.
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换Fragment，只添加一次,之后全用show和hide
     * @param targetFragment
     */
    public void switchFragment(Fragment targetFragment) {
        // This transaction is used only on the add path; the reuse path opens its own inside
        // reSetFragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Because the fragments list holds four fixed instances, each one is added to the
        // container at most once.
        if (loadFragments.contains(targetFragment)) {
            reSetFragment(targetFragment);
        } else {
            for (Fragment loadFragment : loadFragments) {
                ft.hide(loadFragment);
            }
            // The earlier fragments are hidden and the new one is added visible, both in one
            // commit.
            ft.add(R.id.main_frame_content, targetFragment).commitAllowingStateLoss();
            loadFragments.add(targetFragment);
        }
    }

    /**
     * Maps the broadcast's "type" extra to a tab: "99" means the home tab, and "1" to "3" mean
     * that tab position. Any other value changes nothing.
     */
    class LogoutBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("zzzz", "收到广播" + intent.getStringExtra("type"));
            String type = intent.getStringExtra("type");
            switch (type) {
                case "99":
                    switchFragment(fragments.get(0));
                    bottomNavigationBar.selectTab(0);
                    break;
                case "1":
                    switchFragment(fragments.get(1));
                    bottomNavigationBar.selectTab(1);
                    break;
                case "2":
                    switchFragment(fragments.get(2));
                    bottomNavigationBar.selectTab(2);
                    break;
                case "3":
                    switchFragment(fragments.get(3));
                    bottomNavigationBar.selectTab(3);
                    break;
            }


        }
    }
    /**
     * Sends the installed version code and app_type "1" to the update check. Errors and failures
     * are ignored, so the app simply carries on without an update prompt.
     */
    private void update() {
        RestClient.Builder().context(this)
                .url("home/update/checkUpdate")
                .param("version", ApkUtil.getVersionCode(this) + "")
                .param("app_type","1")
                .error(throwable -> {

                })
                .failed(error -> {
                })
                .success(s -> {
                    checkUpdate = AppJsonUtil.getObject(s, CheckUpdate.class);
                    // Only status "1" starts the update flow; any other status leaves the app as
                    // it is.
                    if (checkUpdate.getStatus().equals("1")){
                        DownloadManager manager = DownloadManager.getInstance(this);
                        UpdateConfiguration configuration = new UpdateConfiguration();
                        configuration.setButtonClickListener(new OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int id) {

                            }
                        });
                        configuration.setOnDownloadListener(new OnDownloadListener() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void downloading(int max, int progress) {

                            }

                            @Override
                            public void done(File apk) {

                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void error(Exception e) {

                            }
                        });
                        // Progress shows as a notification, and each download starts over instead
                        // of resuming a partial file.
                        configuration.setShowNotification(true);
                        configuration.setBreakpointDownload(false);
                        configuration.setDialogButtonColor(Color.parseColor("#04B951"))
                                .setDialogButtonTextColor(getResources().getColor(R.color.white)).setDialogImage(R.drawable.ic_dialog)
                                .setShowBgdToast(false);
                        // is_must "1" makes the update forced; any other value allows it to be
                        // skipped.
                        if (checkUpdate.getIs_must().equals("1")){
                            configuration.setForcedUpgrade(true);
                        }else {
                            configuration.setForcedUpgrade(false);
                        }
                        // The server's version string is used for both the numeric code and the
                        // name. For example "12" gives code 12 and name "v12". The file is saved
                        // as yhh.apk under AppUpdate in the external cache directory.
                        manager.setApkName("yhh.apk")
                                .setApkUrl(checkUpdate.getAppurl())
                                .setSmallIcon(R.mipmap.yhh)
                                .setDownloadPath(getExternalCacheDir() + "/AppUpdate/")
                                .setApkVersionCode(Integer.parseInt(checkUpdate.getVersion()))
                                .setApkVersionName("v"+checkUpdate.getVersion())
                                .setApkSize(checkUpdate.getApksize())
                                .setApkDescription(checkUpdate.getUpdate_desc())
                                .setConfiguration(configuration)
                                .setAuthorities("altenix.com.yhh.yhh")
                                .download();
                    }

                })
                .build()
                .post();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only a logged-in user has a cart, so the badge check is skipped otherwise.
        if (UserManager.isLogin()){

            CheckShoppingCart();
        }
    }

    /**
     * The result is stored in info. The badge is hidden only when both the country and mall counts
     * are the string "0"; for example, country "0" with mall "2" shows the dot.
     */
    private void CheckShoppingCart() {

        RestClient.Builder().context(this)
                .url("home/index/shoppingCart")
                .success(s -> {
                    info = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    if (info.getCountry().equals("0") && info.getMall().equals("0")) {
                       badgeItem.hide();
                    } else {
                        badgeItem.show();
                    }

                })
                .error(error -> {

                })
                .failed(erroc -> {

                })
                .build()
                .post();
    }
    /**
     * Key under which this activity registers itself with ObservableManager in initData.
     */
    public static final String FUNCTION_WITH_PARAM_AND_RESULT =  "badgeItem";
    ShoppingCartNumInfo info;
    boolean isRefresh = false;
    @Override
    public Object function(Object[] args) {
        isRefresh = (boolean) args[0];
        if (isRefresh){
            CheckShoppingCart();
        }
        
        return null;
    }
}
