/*
 * Sets the alpha, offset and scale of each ViewPager page from its position relative to the
 * current page.
 */
package com.zenrirel.taocheng.tool;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换动画：左移的页面正常滑出，右边进来的页面从后面淡入并放大
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Exactly -1 and exactly 1 count as off screen, so those pages get alpha 0.
        if (position <= -1 || position >= 1) {
            // 屏幕外
            page.setAlpha(0);
        } else if (position <= 0) {
            // 当前页向左滑出
            page.setAlpha(1);
            // Resets the values left over from when this page was on the right, because a page
            // keeps its transform between calls.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            // 右边的页面留在原处，逐渐显示并放大
            page.setAlpha(1 - position);
            // Cancels the pager's own slide so the page stays put. At position 0.5 the page is
            // shifted back half a width, with alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875.
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
