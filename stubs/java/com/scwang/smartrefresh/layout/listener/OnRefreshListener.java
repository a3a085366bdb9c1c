/*
 * Stands in for SmartRefreshLayout 1.x's OnRefreshListener: screens pass lambdas whose parameter
 * is the 1.x RefreshLayout. It is a 2.x listener, so the served kernel calls it; the layout the
 * kernel hands over is the 1.x SmartRefreshLayout, which is a 1.x RefreshLayout.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
