/*
 * One filter option whose display text is kept in the Airlines field.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

/**
 * 一个起飞机场选项
 */
public class TakeonList {

    private String Airlines;

    public String getAirlines() {
        return Airlines;
    }
}
