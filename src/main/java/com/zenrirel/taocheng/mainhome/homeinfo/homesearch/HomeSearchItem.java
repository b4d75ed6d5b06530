/*
 * Holds the list of Hotel entries that make up one home search result.
 */
package com.zenrirel.taocheng.mainhome.homeinfo.homesearch;

import java.util.List;

public class HomeSearchItem  {

    private List<Hotel> Hotel;

    public void setHotel(List<Hotel> Hotel) {
        this.Hotel = Hotel;
    }

    public List<Hotel> getHotel() {
        return Hotel;
    }

}
