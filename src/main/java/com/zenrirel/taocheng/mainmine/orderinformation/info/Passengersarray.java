/*
 * Holds two string values for one entry in a Passengersmsg list. Setters store them unchanged, and
 * getters return null until the values are set.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

public class Passengersarray extends OrderItemBean {

    private String username;
    private String usertel;

    public void setUsertel(String usertel) {
        this.usertel = usertel;
    }

    public String getUsertel() {
        return usertel;
    }


    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
