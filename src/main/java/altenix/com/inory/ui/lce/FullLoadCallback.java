package altenix.com.inory.ui.lce;

import com.kingja.loadsir.callback.Callback;

import altenix.com.inory.R;

/**
 * The page shown while a whole screen loads.
 */
public class FullLoadCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_full_load;
    }
}
