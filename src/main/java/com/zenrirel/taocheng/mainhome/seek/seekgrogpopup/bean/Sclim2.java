package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

/**
 * Wraps a single Airlines string, which stays null until setAirlines is called.
 */
public class Sclim2 {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }
}
