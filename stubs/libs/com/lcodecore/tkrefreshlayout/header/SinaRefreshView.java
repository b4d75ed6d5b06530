/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), a library that no
 * package registry serves. Written from this project's callers only.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Refresh header: an arrow and a line of text ("pull down to refresh", turning to "release to
 * refresh" past the header's height), then a spinner with "refreshing".
 */
public class SinaRefreshView extends LinearLayout implements IHeaderView {

    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView text;
    /**
     * These three texts are fixed here, whereas the library's view lets callers change them
     * through setters for the pull, release and refreshing texts.
     */
    private static final String PULL_DOWN = "下拉刷新";
    private static final String RELEASE_TO_REFRESH = "释放刷新";
    private static final String REFRESHING = "正在刷新";

    public SinaRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        arrow = new TextView(context);
        arrow.setText("\u2193");
        arrow.setTextSize(18);
        arrow.setTextColor(Color.GRAY);
        addView(arrow);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        text = new TextView(context);
        text.setTextSize(14);
        text.setTextColor(Color.GRAY);
        text.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(text);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        boolean release = fraction >= 1f;
        text.setText(release ? RELEASE_TO_REFRESH : PULL_DOWN);
        arrow.setRotation(release ? 180 : 0);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (progress.getVisibility() != VISIBLE) {
            onPullingDown(fraction, maxHeadHeight, headHeight);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        text.setText(REFRESHING);
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void reset() {
        text.setText(PULL_DOWN);
        arrow.setRotation(0);
        arrow.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
    }
}
