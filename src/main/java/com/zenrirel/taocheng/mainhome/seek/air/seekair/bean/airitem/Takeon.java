/*
 * Wraps one filter group's options as a list, which stays null until set.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

/**
 * 筛选条件：起飞机场
 */
public class Takeon {

    private List<TakeonList> takeonList;

    public List<TakeonList> getTakeonList() {
        return takeonList;
    }
}
