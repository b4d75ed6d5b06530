/*
 * Holds one string in a field named Airlines; Airlines objects keep a list of these.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class AircoList {

    /**
     * Airlines : 中国国航航空
     */

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
