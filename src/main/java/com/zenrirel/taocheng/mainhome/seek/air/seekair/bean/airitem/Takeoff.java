/*
 * Wraps one filter group's options as a list, which stays null until set.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

/**
 * 筛选条件：降落机场
 */
public class Takeoff {

    private List<TakeoffList> takeoffList;

    public List<TakeoffList> getTakeoffList() {
        return takeoffList;
    }
}
