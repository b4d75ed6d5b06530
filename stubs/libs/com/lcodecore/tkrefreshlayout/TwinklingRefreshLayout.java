/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), a library that no
 * package registry serves. Written from this project's callers only.
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout around one content view (usually a RecyclerView). Pulling the content down from
 * its top shows the header; let go past the header's height, it calls onRefresh and the header
 * stays until finishRefreshing(). Pulling up from the content's end (when load-more is enabled)
 * shows the bottom view the same way and calls onLoadMore until finishLoadmore().
 * startRefresh() and startLoadMore() do the same without a gesture.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final long BACK_DURATION = 250;

    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;
    private final float mMaxBottomHeight;
    private final int mTouchSlop;

    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mListener;

    private boolean mEnableLoadmore = true;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mHeadOffset;
    private float mBottomOffset;
    private ValueAnimator mBackAnimator;

    private float mDownY;
    /** Direction of the drag in progress: 1 down (refresh), -1 up (load more), 0 none. */
    private int mPull;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = 60 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 50 * density;
        mMaxBottomHeight = 100 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeadLayout = new FrameLayout(context);
        addView(mHeadLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        mBottomLayout = new FrameLayout(context);
        addView(mBottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeaderView = headerView;
        mHeadLayout.removeAllViews();
        if (headerView != null) {
            mHeadLayout.addView(headerView.getView(),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.BOTTOM));
        }
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomView = bottomView;
        mBottomLayout.removeAllViews();
        if (bottomView != null) {
            mBottomLayout.addView(bottomView.getView(),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.TOP));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /**
     * Loading more by itself when a fling reaches the list's end. Every caller turns it off and
     * loads more by pulling up, so this layout has no automatic loading to turn on.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    /**
     * Bouncing past the list's ends on a fling. Every caller turns it off, so this layout has no
     * bounce to turn on.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** Shows the header as refreshing and calls onRefresh. */
    public void startRefresh() {
        cancelBack();
        mRefreshing = true;
        if (mHeadOffset < mHeadHeight) {
            setHeadOffset(mHeadHeight);
            if (mHeaderView != null) {
                mHeaderView.onPullingDown(1f, mMaxHeadHeight, mHeadHeight);
            }
            if (mListener != null) {
                mListener.onPullingDown(this, 1f);
            }
        }
        if (mHeaderView != null) {
            mHeaderView.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Shows the bottom view as loading and calls onLoadMore. */
    public void startLoadMore() {
        cancelBack();
        mLoadingMore = true;
        if (mBottomOffset < mBottomHeight) {
            setBottomOffset(mBottomHeight);
        }
        if (mBottomView != null) {
            mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    /** Ends refreshing: the header goes back up. */
    public void finishRefreshing() {
        mRefreshing = false;
        backToStart();
    }

    /** Ends loading more: the bottom view goes back down. */
    public void finishLoadmore() {
        mLoadingMore = false;
        backToStart();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadLayout && child != mBottomLayout) {
                return child;
            }
        }
        return null;
    }

    private boolean canStartPull(float dy) {
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        View content = getContentView();
        if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            mPull = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && (content == null || !content.canScrollVertically(1))) {
            mPull = -1;
        }
        if (mPull != 0) {
            cancelBack();
        }
        return mPull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    return canStartPull(ev.getY() - mDownY);
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here.
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull != 0 || canStartPull(ev.getY() - mDownY)) {
                    pullTo(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    pullTo(ev.getY() - mDownY);
                    release();
                }
                mPull = 0;
                return true;
            default:
                return true;
        }
    }

    private void pullTo(float dy) {
        if (mPull > 0) {
            float offset = Math.max(0, Math.min(dy * DRAG_RATE, mMaxHeadHeight));
            setHeadOffset(offset);
            float fraction = offset / mHeadHeight;
            if (mHeaderView != null) {
                mHeaderView.onPullingDown(fraction, mMaxHeadHeight, mHeadHeight);
            }
            if (mListener != null) {
                mListener.onPullingDown(this, fraction);
            }
        } else if (mPull < 0) {
            float offset = Math.max(0, Math.min(-dy * DRAG_RATE, mMaxBottomHeight));
            setBottomOffset(offset);
            if (mBottomView != null) {
                mBottomView.onPullingUp(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
            }
        }
    }

    private void release() {
        if (mPull > 0) {
            if (mHeadOffset >= mHeadHeight) {
                startRefresh();
            } else {
                backToStart();
            }
        } else if (mPull < 0) {
            if (mBottomOffset >= mBottomHeight) {
                startLoadMore();
            } else {
                backToStart();
            }
        }
    }

    /**
     * Moves the header and bottom view back out of sight (those not refreshing or loading),
     * calling onPullDownReleasing with the header's falling fraction down to 0.
     */
    private void backToStart() {
        cancelBack();
        final float headTo = mHeadOffset;
        final float bottomTo = mLoadingMore ? 0 : mBottomOffset;
        final boolean headBack = !mRefreshing && mHeadOffset > 0;
        final boolean bottomBack = !mLoadingMore && mBottomOffset > 0;
        if (!headBack && !bottomBack) {
            return;
        }
        mBackAnimator = ValueAnimator.ofFloat(1f, 0f);
        mBackAnimator.setDuration(BACK_DURATION);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float left = (Float) animation.getAnimatedValue();
                if (headBack) {
                    setHeadOffset(headTo * left);
                    float fraction = mHeadOffset / mHeadHeight;
                    if (mHeaderView != null) {
                        mHeaderView.onPullReleasing(fraction, mMaxHeadHeight, mHeadHeight);
                        if (left == 0f) {
                            mHeaderView.reset();
                        }
                    }
                    if (mListener != null) {
                        mListener.onPullDownReleasing(TwinklingRefreshLayout.this, fraction);
                    }
                }
                if (bottomBack) {
                    setBottomOffset(bottomTo * left);
                    if (left == 0f && mBottomView != null) {
                        mBottomView.reset();
                    }
                }
            }
        });
        mBackAnimator.start();
    }

    private void cancelBack() {
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
            mBackAnimator = null;
        }
    }

    private void setHeadOffset(float offset) {
        mHeadOffset = offset;
        ViewGroup.LayoutParams lp = mHeadLayout.getLayoutParams();
        lp.height = (int) offset;
        mHeadLayout.setLayoutParams(lp);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset - mBottomOffset);
        }
    }

    private void setBottomOffset(float offset) {
        mBottomOffset = offset;
        ViewGroup.LayoutParams lp = mBottomLayout.getLayoutParams();
        lp.height = (int) offset;
        mBottomLayout.setLayoutParams(lp);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(mHeadOffset - offset);
        }
    }
}
