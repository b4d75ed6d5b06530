/*
 * Exposes Android's OvershootInterpolator under a local name; the no-argument form keeps the
 * platform default tension of 2.
 */
package com.zenrirel.taocheng.mainjourney;

import android.view.animation.OvershootInterpolator;

/**
 * 回弹插值器：越过终点后再回到终点，tension 越大越过越多，负值时先向反方向移动
 */
public class OverShootInterpolator extends OvershootInterpolator {

    public OverShootInterpolator() {
        super();
    }

    public OverShootInterpolator(float tension) {
        super(tension);
    }
}
