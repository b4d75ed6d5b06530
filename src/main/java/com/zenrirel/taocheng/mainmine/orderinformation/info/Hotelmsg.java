/*
 * Pairs a list of Hotelarray entries with one string value, giving OrderItem a single object to
 * keep in its hotelmsg field.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

import java.util.List;

public class Hotelmsg extends OrderItemBean {

    private List<Hotelarray> hotelarray;
    private String jiudianxinxi;


    /**
     * Stores the caller's list itself rather than a copy, so a null list stays null for readers of
     * getHotelarray.
     */
    public void setHotelarray(List<Hotelarray> hotelarray) {
        this.hotelarray = hotelarray;
    }

    public List<Hotelarray> getHotelarray() {
        return hotelarray;
    }


    public void setJiudianxinxi(String jiudianxinxi) {
        this.jiudianxinxi = jiudianxinxi;
    }

    public String getJiudianxinxi() {
        return jiudianxinxi;
    }
}
