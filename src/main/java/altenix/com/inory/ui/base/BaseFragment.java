/*
 * Provides a base fragment that inflates a subclass's layout, binds it with ButterKnife and
 * returns it wrapped in a LoadSir status layer. After onActivityCreated runs initData and a first
 * request, more requests come from visibility changes, from each resume after the first unless
 * is_Onresume is false, and from the error page's reload. initRequsetMethod shows content and
 * calls requestData when the network is connected, and the error page otherwise. A single reusable
 * loading dialog and a full-screen loading page are both cleared by hideLoaingDialog.
 */
package altenix.com.inory.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import altenix.com.inory.R;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.lce.ErrorCallback;
import altenix.com.inory.ui.lce.FullLoadCallback;
import altenix.com.inory.ui.utils.NetWorkUtils;

public abstract class BaseFragment extends Fragment {
    private Unbinder bind;
    private LoadService loadService;
    private BaseDialog loaingDialog;
    private BaseDialog loaingFullDialog;
    private boolean isFullLoading = false;
    /**
     * Stays false until onActivityCreated finishes, so a visibility change that arrives earlier
     * does not call initRequsetMethod while loadService may still be null.
     */
    private Boolean isCreateFinish = false;
    /**
     * Skips the first onResume, because onActivityCreated has just requested data. Every later
     * resume may reload.
     */
    private boolean isFirst = false;
    /**
     * Subclasses set this to false to stop the reload on each resume. Visibility changes still
     * reload.
     */
    public boolean is_Onresume = true;//是否支持on_Resum加载数据


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, inflate);
        loadService = LoadSir.getDefault().register(inflate, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initRequsetMethod();
            }
        });
        // Returns LoadSir's wrapper rather than the inflated view, so the error and loading pages
        // can replace the content.
        return loadService.getLoadLayout();
    }

    public void initRequsetMethod() {
        if (NetWorkUtils.isNetworkConnected(getContext())) {
            loadService.showSuccess();
            requestData();
        } else {
            showErrorPage();

        }
    }

    //请求数据

    public abstract void requestData();

    public abstract int getLayoutId();

    public abstract void initData();

    //点击事件
    public void onClick(View view) {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before the first request, and the flag is raised only after it.
        initData();
        Log.e("sss", "第一次加载数据");
        initRequsetMethod();
        isCreateFinish = true;


    }


    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the hint changes after creation, whether the fragment becomes visible
        // or hidden.
        if (isCreateFinish) {
            Log.e("sss", "重新加载数据2");
            initRequsetMethod();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume only sets isFirst. Returning to the fragment later reloads,
        // provided is_Onresume is true.
        if (isFirst && is_Onresume) {

            initRequsetMethod();
            Log.e("sss", "重新加载数据1");
        }
        isFirst = true;

    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    public void showErrorPage() {
        isFullLoading = false;
        loadService.showCallback(ErrorCallback.class);
    }

    public void showContentPage() {
        loadService.showSuccess();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        hideLoaingDialog();
    }


    /**
     * 显示loading框
     */
    public void showLoadingDialog() {
        // Unlike the activity version, one dialog instance is built once and shown again on later
        // calls.
        if (loaingDialog == null) {
            loaingDialog = new BaseDialog.Builder(getActivity()).setContentView(R.layout.dialog_loding).setCancelable(false).setBackGroundLevel(1f).show();
        } else {
            loaingDialog.show();
        }
    }

    public void showFullLoadingPage() {
        isFullLoading = true;
        loadService.showCallback(FullLoadCallback.class);
    }

    /**
     * Clearing the full-loading flag first means a later call does not switch pages again. An
     * error page shown in the meantime has already cleared it.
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

}
