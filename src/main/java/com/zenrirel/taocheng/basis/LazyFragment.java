/*
 * Defers a fragment's content until its page in a ViewPager is first visible. onCreateView returns
 * an empty FrameLayout at once, and onCreateViewLazy fills it later through setContentView. isInit
 * and isStart make sure content is created once per view, and that start and stop callbacks arrive
 * in pairs only when visibility or the lifecycle actually changes. Destroying the view resets both
 * flags, so the next view is created lazily again.
 */
package com.zenrirel.taocheng.basis;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 懒加载 Fragment：在 ViewPager 中第一次可见时才调用 onCreateViewLazy，
 * 之后可见/不可见时调用 onFragmentStartLazy/onFragmentStopLazy。
 */
public class LazyFragment extends Fragment {
    /**
     * The inflater and saved state are kept from onCreateView so that content can be inflated
     * later when the page becomes visible.
     */
    private LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    /**
     * isInit is true once onCreateViewLazy has run for the current view. isStart is true when the
     * last callback delivered was onFragmentStartLazy.
     */
    private boolean isInit = false;
    private boolean isStart = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A page that is already visible, such as the pager's current page, gets its content
        // created right away. The onResume that follows then calls onResumeLazy.
        if (getUserVisibleHint() && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is only stored, and onCreateView acts on it.
        // When the page turns visible after its view exists, onResume has already run, so
        // onResumeLazy is called here directly.
        if (isVisibleToUser && !isInit && layout != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            onResumeLazy();
        }
        if (isInit && layout != null) {
            // Start and stop fire only on a change, so repeated hints with the same value do
            // nothing.
            if (isVisibleToUser && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the host returns to the foreground, only the page that is both visible and already
        // created is restarted.
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop is sent only for the visible page, matching the start sent in onStart.
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResumeLazy never runs before the content has been created.
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags makes the next onCreateView and visibility hint create the content
        // again.
        isInit = false;
        isStart = false;
        layout = null;
        contentView = null;
    }

    /**
     * Valid only after onCreateView, which sets layout and inflater; it is meant to be called from
     * onCreateViewLazy. Any earlier content is replaced.
     */
    public void setContentView(int layoutResID) {
        layout.removeAllViews();
        // attachToRoot is false and the view is added afterwards, so the inflated root gets layout
        // params from the FrameLayout.
        contentView = inflater.inflate(layoutResID, layout, false);
        layout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        // Returns null before setContentView has been called.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public Context getApplicationContext() {
        // getActivity() is null while the fragment is detached.
        return getActivity().getApplicationContext();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }
}
