package altenix.com.yhh.app;

import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.base.BaseFragment;

/**
 * The app's base page: BaseFragment plus the hint, error and success popups of its screen.
 */
public abstract class BaseFgt extends BaseFragment {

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
