/*
 * Stand-in for AutoLayout (com.zhy.autolayout), a library that no package registry serves.
 * Written from this project's callers only.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /**
     * The library scales a row's px sizes from a design screen size given in the manifest. This
     * project's layouts give their sizes in dp and the manifest names no design size, so the
     * sizes are already right for the screen and are kept as they are.
     */
    public static void autoSize(View view) {
    }
}
