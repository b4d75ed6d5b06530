/*
 * Wraps a list of Passengerslist rows with a dingdanfenleibiaoti string, and OderDetailAllcalist
 * holds one under passengerslists.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *旅客
 */

public class Passengerslists {
    private  String dingdanfenleibiaoti;
    private List<Passengerslist> passengerslist;

    /**
     * Stores the list reference without a copy, so changes to the caller's list stay visible.
     */
    public void setPassengerslist(List<Passengerslist> passengerslist) {
        this.passengerslist = passengerslist;
    }

    public List<Passengerslist> getPassengerslist() {
        return passengerslist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
