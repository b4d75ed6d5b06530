package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * One departure time choice of the flight filter (the server's Sclim5 group); its text is the Airlines
 * string, which stays null until setAirlines is called.
 */
public class DepartureTimeOption {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
