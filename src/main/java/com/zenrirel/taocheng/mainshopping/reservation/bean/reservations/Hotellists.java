/*
 * Wraps a list of Hotellist entries with a dingdanfenleibiaoti string, and OderDetailAllcalist
 * keeps one in its field named hotellist.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *酒店
 */

public class Hotellists {
    private  String dingdanfenleibiaoti;
    private List<Hotellist> hotellist;

    public List<Hotellist> getHotellist() {
        return hotellist;
    }

    /**
     * Keeps the list reference as passed, so null is returned as null.
     */
    public void setHotellist(List<Hotellist> hotellist) {
        this.hotellist = hotellist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
