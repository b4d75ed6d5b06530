package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * One airline choice of the flight filter (the server's Sclim group); its text is the Airlines string,
 * which stays null until setAirlines is called.
 */
public class AirlineOption {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
