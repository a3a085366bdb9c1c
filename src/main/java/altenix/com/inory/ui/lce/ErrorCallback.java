package altenix.com.inory.ui.lce;

import com.kingja.loadsir.callback.Callback;

import altenix.com.inory.R;

/**
 * The page shown when there is no network; a click on it reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
