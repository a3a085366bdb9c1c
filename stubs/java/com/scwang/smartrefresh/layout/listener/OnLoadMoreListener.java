/*
 * Stands in for SmartRefreshLayout 1.x's OnLoadMoreListener: screens implement
 * onLoadMore(1.x RefreshLayout) and call finishLoadMore on it. It is a 2.x listener, so the
 * served kernel calls it when the list is pulled up at its end; the layout the kernel hands over
 * is the 1.x SmartRefreshLayout, which is a 1.x RefreshLayout.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
