/*
 * Stand-in for PullToZoomView (com.ecloud.pulltozoomview), a library that no package registry
 * serves. Written from this project's callers only: a ScrollView whose content is a header (a
 * zoom view with a header view over it) followed by a content view. Pulling down while scrolled
 * to the top stretches the header, so the zoom view grows; on release it springs back.
 */
package com.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout root;
    private final FrameLayout header;
    private View zoomView;
    private View headerView;
    private View contentView;
    private boolean zoomEnabled = true;
    private int headerHeight = -1;
    private boolean pulling;
    private float pullStartY;
    private float lastY;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    /**
     * The library reads the zoom, header and content views from this view's XML attributes; this
     * stub only passes attrs on to ScrollView, so those views exist only once setZoomView,
     * setHeaderView and setScrollContentView are called in code.
     */
    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(context);
        header.setClipChildren(true);
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /** The view that fills the header behind the header view and grows when pulled. */
    public void setZoomView(View view) {
        if (zoomView != null) {
            header.removeView(zoomView);
        }
        zoomView = view;
        if (view != null) {
            header.addView(view, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The view drawn over the zoom view, kept at the header's centre. */
    public void setHeaderView(View view) {
        if (headerView != null) {
            header.removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            header.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    /** The view below the header, scrolled with it. */
    public void setScrollContentView(View view) {
        if (contentView != null) {
            root.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            root.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Sets the header's resting size. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        headerHeight = params.height;
        header.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomEnabled) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    pulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!pulling && getScrollY() == 0 && ev.getY() > lastY) {
                        pulling = true;
                        pullStartY = lastY;
                        if (headerHeight < 0) {
                            headerHeight = header.getHeight();
                        }
                    }
                    lastY = ev.getY();
                    if (pulling) {
                        float pull = ev.getY() - pullStartY;
                        if (pull > 0) {
                            setHeaderHeight(headerHeight + (int) (pull / 2));
                            return true;
                        }
                        pulling = false;
                        setHeaderHeight(headerHeight);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        springBack();
                        super.onTouchEvent(ev);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofInt(header.getHeight(), headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
