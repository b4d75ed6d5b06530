/*
 * One contact row with two strings, lianxirentel and lianxirenbiaoti. Both start null and are
 * stored and returned unchanged, and Contactlists holds a list of these.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 *联系人
 */

public class Contactlist {
   private String lianxirentel;
   private String lianxirenbiaoti;

    public void setLianxirentel(String lianxirentel) {
        this.lianxirentel = lianxirentel;
    }

    public String getLianxirentel() {
        return lianxirentel;
    }

    public void setLianxirenbiaoti(String lianxirenbiaoti) {
        this.lianxirenbiaoti = lianxirenbiaoti;
    }

    public String getLianxirenbiaoti() {
        return lianxirenbiaoti;
    }
}
