/*
 * One filter option whose display text is kept in the Airlines field.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

/**
 * 一个降落机场选项
 */
public class TakeoffList {

    private String Airlines;

    public String getAirlines() {
        return Airlines;
    }
}
