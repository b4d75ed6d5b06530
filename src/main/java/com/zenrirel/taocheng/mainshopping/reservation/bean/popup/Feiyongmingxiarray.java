/*
 * Pairs one Airarray with one Hotelarray. Both start null, and either may stay null, because
 * nothing here requires them to be set.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.popup;

/**
 * 费用的整体bean
 */

public class Feiyongmingxiarray {
   private Airarray airArray;
   private Hotelarray hotelArray;

    public Airarray getAirArray() {
        return airArray;
    }

    public void setAirArray(Airarray airArray) {
        this.airArray = airArray;
    }

    public Hotelarray getHotelArray() {
        return hotelArray;
    }

    public void setHotelArray(Hotelarray hotelArray) {
        this.hotelArray = hotelArray;
    }
}
