/*
 * Holds one string in a field named Airlines, the same shape as AircoList.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class Cabinlist {
    /**
     * Airlines : 经济舱
     */

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
