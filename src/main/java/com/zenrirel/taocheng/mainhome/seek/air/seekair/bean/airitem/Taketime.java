/*
 * Wraps one filter group's options as a list, which stays null until set.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

/**
 * 筛选条件：起飞时间段
 */
public class Taketime {

    private List<TaketimeList> taketimeList;

    public List<TaketimeList> getTaketimeList() {
        return taketimeList;
    }
}
