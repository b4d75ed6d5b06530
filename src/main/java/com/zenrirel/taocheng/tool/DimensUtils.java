/*
 * Converts dp to pixels by the screen density, adding 0.5 so the result rounds to the nearest
 * pixel.
 */
package com.zenrirel.taocheng.tool;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DimensUtils {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
