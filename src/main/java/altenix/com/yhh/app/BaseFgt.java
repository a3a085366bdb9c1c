package altenix.com.yhh.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.base.BaseFragment;

/**
 * The app's base page: BaseFragment plus the hint, error and success popups of its screen.
 */
public abstract class BaseFgt extends BaseFragment {
    /**
     * As in BaseActivity: a second inflation of the layout, not the shown content; it anchors
     * showAtLocation.
     */
    protected View parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(getLayoutId(), null, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showHintToast(String content) {
        ((BaseActivity) getActivity()).showHintToast(content);
    }

    public void showErrorToast(String content) {
        ((BaseActivity) getActivity()).showErrorToast(content);
    }

    public void showSuccessToast(String content) {
        ((BaseActivity) getActivity()).showSuccessToast(content);
    }
}
