/*
 * Groups the five flight filter groups, each field wrapping one list of options; the class has
 * only getters, so every field reads null until something outside sets it.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

/**
 * 机票筛选条件：起飞时间、航空公司、舱位、起飞机场、降落机场
 */
public class Selectinfo {
    private Taketime taketime;
    private Airlines airlines;
    private Cabin cabin;
    private Takeon takeon;
    private Takeoff takeoff;

    public Taketime getTaketime() {
        return taketime;
    }

    public Airlines getAirlines() {
        return airlines;
    }

    public Cabin getCabin() {
        return cabin;
    }

    public Takeon getTakeon() {
        return takeon;
    }

    public Takeoff getTakeoff() {
        return takeoff;
    }
}
