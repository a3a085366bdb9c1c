package com.kingja.loadsir.callback;

import android.view.View;

/**
 * Stand-in for LoadSir's Callback: one state page (error, loading ...) given by its layout.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The layout of this state page.
     */
    protected abstract int onCreateView();

    public int getLayoutId() {
        return onCreateView();
    }
}
