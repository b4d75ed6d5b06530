/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), a library that no
 * package registry serves. Written from this project's callers only.
 */
package com.lcodecore.tkrefreshlayout;

/** Callbacks of a TwinklingRefreshLayout; override the ones needed. */
public abstract class RefreshListenerAdapter {

    /** The content is being pulled down; fraction = pulled distance / header height. */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** A pull-down was let go; fraction is the pulled distance / header height at release. */
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** Load fresh data, then call refreshLayout.finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Load the next page, then call refreshLayout.finishLoadmore(). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
