/*
 * Wraps a list of Airlist entries with a dingdanfenleibiaoti string, and OderDetailAllcalist keeps
 * one of these under airlists.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *机票的List
 */

public class Airlists {
    private  String dingdanfenleibiaoti;
    private List<Airlist> airlist;

    /**
     * Keeps the passed list itself, so a null argument leaves getAirlist returning null.
     */
    public void setAirlist(List<Airlist> airlist) {
        this.airlist = airlist;
    }

    public List<Airlist> getAirlist() {
        return airlist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
