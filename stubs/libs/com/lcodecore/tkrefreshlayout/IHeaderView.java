/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), a library that no
 * package registry serves. Written from this project's callers only.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown above the content while it is pulled down and while it refreshes. */
public interface IHeaderView {

    View getView();

    /** fraction = pulled distance / headHeight (1 or more: releasing now refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The pull was let go short of headHeight; the header goes back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has finished or the pull was let go: back to the start state. */
    void reset();
}
