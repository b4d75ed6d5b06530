/*
 * Stand-in for AutoLayout (com.zhy.autolayout), a library that no package registry serves.
 * Written from this project's callers only: the project's layouts give sizes in dp, so this is
 * the framework's RelativeLayout under the name the code and the layouts use.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
