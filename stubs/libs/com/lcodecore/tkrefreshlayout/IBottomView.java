/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), a library that no
 * package registry serves. Written from this project's callers only.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown below the content while it is pulled up and while more is loaded. */
public interface IBottomView {

    View getView();

    /** fraction = pulled distance / bottomHeight (1 or more: releasing now loads more). */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Loading has finished or the pull was let go: back to the start state. */
    void reset();
}
