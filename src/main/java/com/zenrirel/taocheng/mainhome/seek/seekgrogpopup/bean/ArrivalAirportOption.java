package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * One arrival airport choice of the flight filter (the server's Sclim4 group); its text is the
 * Airlines string, which stays null until setAirlines is called.
 */
public class ArrivalAirportOption {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
