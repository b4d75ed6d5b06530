/*
 * Touch events drive the scroll state: a move sets touch scrolling, and an up or cancel after it
 * sets fling and starts a 50 ms poll of scrollY. The poll reports idle once two checks see the
 * same position. setScrollState reports only real changes, while onScrollChanged forwards every
 * change and flags the bottom.
 */
package com.zenrirel.taocheng.tool;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scroll view that reports its scrolling to one listener: every scroll change, reaching the
 * bottom, and the scroll state (touch scrolling, flinging, idle again). It is a NestedScrollView,
 * which gives the lists inside it (RecyclerViews that don't scroll themselves) room for all rows.
 */
public class ListenedScrollViewTwo extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /** How often a fling is checked for having stopped. */
    private static final long IDLE_CHECK_MS = 50;

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomArrived();

        void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState);
    }

    private OnScrollListener onScrollListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastCheckedY;

    /**
     * Re-posts itself while scrollY keeps moving, so idle is reported at the first check after the
     * content stops, up to 50 ms late.
     */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_MS);
            }
        }
    };

    public ListenedScrollViewTwo(Context context) {
        super(context);
    }

    public ListenedScrollViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener, scroll changes go unreported, though the state still updates from
        // touches.
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Only on downward scrolling: with content 2000 px tall in an 800 px view, every downward
        // change that reaches t = 1200 reports the bottom again.
        if (t > oldt && child != null && t + getHeight() >= child.getHeight()) {
            onScrollListener.onBottomArrived();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    setScrollState(SCROLL_STATE_FLING);
                    lastCheckedY = getScrollY();
                    // Drops any pending check, so only one polling chain runs after repeated
                    // flings.
                    removeCallbacks(idleCheck);
                    postDelayed(idleCheck, IDLE_CHECK_MS);
                }
                break;
            default:
                break;
        }
        // The state tracking never consumes the event; the scrolling itself is still done by the
        // superclass.
        return super.onTouchEvent(ev);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }
}
