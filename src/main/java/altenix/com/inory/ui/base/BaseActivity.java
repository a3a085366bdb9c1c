/*
 * Provides a base Android activity that inflates a subclass's layout, binds its views with
 * ButterKnife, wraps the content in a LoadSir status layer and locks the screen to portrait. On
 * creation it runs initData and then initRequsetMethod. That method shows the content page and
 * calls requestData when online, or an error page whose reload repeats the check. The activity
 * also manages a loading dialog, a full-screen loading page and one shared popup for hint, error
 * and success messages. Each popup closes by its button or after about three seconds, and both
 * paths read lType to call the matching ShowListener method, while popupShowCount keeps older
 * timers from closing newer popups.
 */
package altenix.com.inory.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import altenix.com.inory.R;
import altenix.com.inory.app.App;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.lce.ErrorCallback;
import altenix.com.inory.ui.lce.FullLoadCallback;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.inory.ui.utils.NetWorkUtils;

/**
 * Subclasses supply getLayoutId, initData and requestData. The base class decides when requestData
 * runs, so subclasses normally start requests through initRequsetMethod.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder bind;
    private LoadService loadService;
    protected BaseDialog loaingDialog;
    private BaseDialog loaingFullDialog;
    private boolean isFullLoading = false;
    /**
     * A second, separately inflated copy of the layout, not the view passed to setContentView. It
     * serves only as the anchor for showAtLocation. When getLayoutId() returns 0 it stays null,
     * and no popup is ever displayed.
     */
    protected View parent;//全屏弹框view
    CommonPopupWindow mPopupWindow;
    /**
     * Holds the type of the most recent show call. Both the timeout handler and the close button
     * read it to pick the listener method, so it must be set before the popup can close.
     */
    String lType = "";//类型 1 默认 2错误 3成功
    /**
     * Incremented each time a popup is displayed. Each timer thread captures its own value.
     * Example: the first popup gets 1, and a second shown within 3 s makes it 2. The first
     * thread's message then carries arg1 1, which the handler ignores, and that thread's loop
     * exits.
     */
    private volatile int popupShowCount;
    TextView tvDialogContent, tvDialogClose;//内容的文字
    ImageView ivDialogTop;//顶部的图片


    //定时关闭弹框并回调对应的listener
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Acts only on the timer of the latest popup and only if it is still showing. A popup
            // already closed by its button therefore does not fire its listener a second time.
            if (msg.what == 0 && msg.arg1 == popupShowCount) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    // Any lType outside "1" to "3", such as the initial empty string, dismisses
                    // the popup without calling a listener.
                    switch (lType) {
                        case "1":
                            if (listener != null)
                                listener.showHintListener();
                            break;
                        case "2":
                            if (listener != null)
                                listener.showErrorListener();
                            break;
                        case "3":
                            if (listener != null)
                                listener.showSuccessListener();
                            break;
                    }

                }
            }
            return false;
        }
    });


    //弹框的listener
    protected ShowListener listener;

    public interface ShowListener {
        public void showHintListener();

        public void showErrorListener();

        public void showSuccessListener();
    }


    /**
     * Stores the popup's content text, close button and top image in fields that the show methods
     * fill in later. The close button follows the same lType switch as the timeout, so both paths
     * reach the same listener method.
     */
    CommonPopupWindow.ViewInterface viewInterface = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            tvDialogContent = view.findViewById(R.id.tv_content);
            tvDialogClose = view.findViewById(R.id.tv_close);
            ivDialogTop = view.findViewById(R.id.iv_top);
            tvDialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing here makes the pending timer loop stop and its later message a
                    // no-op, because both check isShowing.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    switch (lType) {
                        case "1":
                            if (listener != null)
                                listener.showHintListener();
                            break;
                        case "2":
                            if (listener != null)
                                listener.showErrorListener();
                            break;
                        case "3":
                            if (listener != null)
                                listener.showSuccessListener();
                            break;
                    }

                }
            });
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        // With a layout id of 0, parent stays null, which disables the popup methods.
        if (getLayoutId() != 0) {
            parent = getLayoutInflater().inflate(getLayoutId(), null, false);
        }
        setContentView(getLayoutId());
        bind = ButterKnife.bind(this);

        // A reload from the LoadSir error page goes back through the network check, not straight
        // to requestData.
        loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initRequsetMethod();
            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //竖屏
        initData();
        initRequsetMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        hideLoaingDialog();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }



    /**
     * onResume also follows onCreate, so an activity opened within that two-second window runs
     * initRequsetMethod twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Treats App.getLoginTime() as a millisecond time; a value set 1500 ms ago is under 2000 and
        // triggers a reload.
        if((System.currentTimeMillis()-App.getLoginTime())<2*1000) {
            //刷新数据
            initRequsetMethod();
        }
    }

    /**
     * Called only from initRequsetMethod, and only when the network check passes.
     */
    public abstract void requestData();

    /**
     * Read twice in onCreate: once to inflate parent and once for setContentView.
     */
    public abstract int getLayoutId();

    /**
     * Runs once per onCreate, before the first request.
     */
    public abstract void initData();

    //点击事件
    public void onClick(View view) {
    }

    /**
     * Expects the toolbar's last child to be the title TextView and the one before it the back
     * ImageView. Any other layout makes the casts fail. The built-in title is cleared so only the
     * custom TextView shows text.
     */
    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle("");
        TextView textView = (TextView) toolbar.getChildAt(toolbar.getChildCount() - 1);
        textView.setText(title);
        ImageView back = (ImageView) toolbar.getChildAt(toolbar.getChildCount() - 2);
        setSupportActionBar(toolbar);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switching to the content page before requestData clears an earlier error page once the
     * network is back.
     */
    public void initRequsetMethod() {
        if (NetWorkUtils.isNetworkConnected(this)) {
            showContentPage();
            requestData();
        } else {
            showErrorPage();

        }
    }

    /**
     * A null bundle is allowed; the intent is then sent without extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        //加载动画去掉
        overridePendingTransition(0, 0);
    }

    /**
     * 显示loading框
     */
    public void showLoadingDialog() {
        // Builds a new dialog on each call, first dismissing the previous one, so hideLoaingDialog
        // only needs the latest.
        if (loaingDialog != null) {
            // Dismisses the previous dialog before a new one is built, so the old one does not
            // stay on screen.
            loaingDialog.dismiss();
        }
        loaingDialog = new BaseDialog.Builder(this).
                setContentView(R.layout.dialog_loding).
                setCancelable(false)
                .setBackGroundLevel(1f).show();

    }


    /**
     * Clearing isFullLoading keeps a later hideLoaingDialog from replacing this error page with
     * the content page.
     */
    protected void showErrorPage() {
        isFullLoading = false;
        loadService.showCallback(ErrorCallback.class);
    }

    protected void showContentPage() {
        loadService.showSuccess();
    }


    /**
     * The flag tells hideLoaingDialog to swap this page back to content when loading ends.
     */
    protected void showFullLoadingPage() {
        isFullLoading = true;
        loadService.showCallback(FullLoadCallback.class);
    }

    /**
     * Every step checks its own state, so it can be called whether or not anything is showing, as
     * onDestroy does.
     */
    public void hideLoaingDialog() {
        if (loaingFullDialog != null) {
            loaingFullDialog.dismiss();
        }
        if (isFullLoading) {
            isFullLoading = false;
            loadService.showSuccess();
        }
        if (loaingDialog != null) {
            loaingDialog.dismiss();
        }
    }

    //默认的弹框，类型为1
    public void showHintToast(String content) {
        // One popup instance is built lazily and reused for all three message types. A popup
        // already showing is dismissed before being refilled.
        lType = "1";
        if (mPopupWindow == null) {
            mPopupWindow = new CommonPopupWindow.Builder(BaseActivity.this)
                    .setView(R.layout.hint_dialog_item)
                    .setWidthAndHeight(dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setViewOnclickListener(viewInterface)
                    .setOutsideTouchable(false)
                    .create();
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        //设置显示的值
        tvDialogClose.setText("关闭");
        // The text and image fields are assigned only in viewInterface, so they must already be
        // bound by the time the popup is created.
        tvDialogContent.setText(content);
        ivDialogTop.setImageResource(R.drawable.imgv_hint_dialog_brown_icon);
        // Without parent, the text is updated and lType changes, but nothing is shown and no timer
        // starts.
        if (parent != null) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            // Incremented after showing so that any earlier timer no longer matches.
            final int showId = ++popupShowCount;
            //3s后显示为空
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sleeps 3 s, then posts a message carrying showId. The handler does the
                    // dismissal on the main thread, and the loop ends once this popup is replaced
                    // or no longer showing.
                    while (showId == popupShowCount && mPopupWindow.isShowing()) {
                        try {
                            Thread.sleep(3 * 1000);
                            mHandler.sendMessage(mHandler.obtainMessage(0, showId, 0));
                        } catch (InterruptedException e) {
                            // After an interrupt the loop rechecks its condition and may sleep
                            // again.
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }

    }

    //    显示错误使用的dialog
    public void showErrorToast(String content) {
        // Same flow as showHintToast, but with type "2", its own close text and the red top image,
        // so closing calls showErrorListener.
        lType = "2";
        if (mPopupWindow == null) {
            mPopupWindow = new CommonPopupWindow.Builder(BaseActivity.this)
                    .setView(R.layout.hint_dialog_item)
                    .setWidthAndHeight(dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setViewOnclickListener(viewInterface)
                    .setOutsideTouchable(false)
                    .create();
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        //设置显示的值
        tvDialogClose.setText("我知道了");
        tvDialogContent.setText(content);
        ivDialogTop.setImageResource(R.drawable.imgv_error_dialog_red_icon);

        if (parent != null) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            // Shares popupShowCount with the other two show methods, so an error popup also
            // cancels the timer of a hint or success popup it replaces.
            final int showId = ++popupShowCount;
            //3s后显示为空
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (showId == popupShowCount && mPopupWindow.isShowing()) {
                        try {
                            Thread.sleep(3 * 1000);
                            mHandler.sendMessage(mHandler.obtainMessage(0, showId, 0));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }

    }

    //显示成功的toast
    public void showSuccessToast(String content) {
        // Same flow again, with type "3" and the green top image, so closing calls
        // showSuccessListener.
        lType = "3";
        if (mPopupWindow == null) {
            mPopupWindow = new CommonPopupWindow.Builder(BaseActivity.this)
                    .setView(R.layout.hint_dialog_item)
                    .setWidthAndHeight(dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setViewOnclickListener(viewInterface)
                    .setOutsideTouchable(false)
                    .create();
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        //设置显示的值
        tvDialogClose.setText("我知道了");
        tvDialogContent.setText(content);
        ivDialogTop.setImageResource(R.drawable.imgv_success_dialog_green_icon);
        if (parent != null) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            // Same timer scheme: this popup's id is the new counter value, and older timers become
            // no-ops.
            final int showId = ++popupShowCount;
            //3s后显示为空
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (showId == popupShowCount && mPopupWindow.isShowing()) {
                        try {
                            Thread.sleep(3 * 1000);
                            mHandler.sendMessage(mHandler.obtainMessage(0, showId, 0));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }


    /**
     * Divides by the screen density and adds 0.5 so the int cast rounds. At density 3, 200 px
     * gives 66.67 + 0.5, which truncates to 67.
     */
    public static int px2dip(Context context, float pxValue) {//像素转成dp
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Multiplies by density and rounds the same way. The popup width of 200 dp at density 2.625
     * gives 525.5, which truncates to 525 px.
     */
    public static int dip2px(Context context, float dipValue) {//dp转成像素
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
