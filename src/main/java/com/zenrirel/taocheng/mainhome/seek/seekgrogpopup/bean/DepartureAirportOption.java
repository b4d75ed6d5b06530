package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * One departure airport choice of the flight filter (the server's Sclim3 group); its text is the
 * Airlines string, which stays null until setAirlines is called.
 */
public class DepartureAirportOption {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
