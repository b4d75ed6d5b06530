/*
 * Stand-in for AutoLayout (com.zhy.autolayout), a library that no package registry serves.
 * Written from this project's callers only: the project's layouts give sizes in dp, so this is
 * the framework's LinearLayout under the name the code and the layouts use.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
