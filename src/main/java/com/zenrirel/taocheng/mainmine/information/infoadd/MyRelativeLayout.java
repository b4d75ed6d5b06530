/*
 * A RelativeLayout whose touch handling can be switched off by one flag. While the flag is set, it
 * intercepts every event before its children see it and then consumes the event itself.
 */
package com.zenrirel.taocheng.mainmine.information.infoadd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 可锁定的 RelativeLayout：setDisClicked(true) 后拦截触摸，子控件（如选项卡）不能再点
 */
public class MyRelativeLayout extends RelativeLayout {
    private boolean disClicked;

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisClicked(boolean disClicked) {
        this.disClicked = disClicked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here takes the gesture away from the children and sends it to this view's
        // onTouchEvent.
        return disClicked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, consuming the event also keeps it from bubbling up to the parent;
        // unlocked, the default handling applies.
        return disClicked || super.onTouchEvent(event);
    }
}
