/*
 * Stands in for SmartRefreshLayout 1.x's SmartRefreshLayout under its old name, which the app's
 * layouts and screens use: it is the served 2.x kernel (com.scwang.smart.refresh.layout) under
 * the 1.x name. Screens set a refresh listener (often a lambda typed with the 1.x RefreshLayout)
 * and a load-more listener, and call finishRefresh/finishLoadMore on it; all of that is the
 * kernel's. As in 1.x, a layout with no header or footer of its own gets a default one (the
 * served classics header and footer).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the 1.x listener, so lambdas typed with the 1.x RefreshLayout fit. */
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        return this;
    }
}
