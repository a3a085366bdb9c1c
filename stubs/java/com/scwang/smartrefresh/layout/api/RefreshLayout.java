/*
 * Stands in for SmartRefreshLayout 1.x's RefreshLayout interface: the type the app's refresh
 * and load-more callbacks receive, on which they call finishRefresh/finishLoadMore. It is the
 * served 2.x RefreshLayout under the 1.x name; the 1.x SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
