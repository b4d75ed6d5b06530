/*
 * Wraps a single Center, which in turn lists Centter entries that each list Allcallist entries.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom;

/**
 * 信息
 */

public class Allcalist {
    private Center Center;

    public void setCenter(Center Center) {
        this.Center = Center;
    }

    public Center getCenter() {
        return Center;
    }
}
