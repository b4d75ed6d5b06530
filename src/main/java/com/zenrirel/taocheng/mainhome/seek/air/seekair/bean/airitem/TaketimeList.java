/*
 * One filter option whose display text is kept in the Airlines field.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

/**
 * 一个起飞时间段选项
 */
public class TaketimeList {

    private String Airlines;

    public String getAirlines() {
        return Airlines;
    }
}
