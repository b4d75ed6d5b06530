/*
 * Wraps a list of AircoList entries; the setter keeps the given list reference rather than a copy.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Airlines {

    private List<AircoList> aircoList;

    public void setAircoList(List<AircoList> aircoList) {
        this.aircoList = aircoList;
    }

    public List<AircoList> getAircoList() {
        return aircoList;
    }
}
