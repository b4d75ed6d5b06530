/*
 * Holds a passenger ID string and a type string. They are set by one of three constructors or by
 * setters, and neither value is checked.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean;

public class OrderFillBean {
    private String passengersID;
    private String type;

    public OrderFillBean(String passengersID, String type) {
        this.passengersID = passengersID;
        this.type = type;
    }

    /**
     * Leaves passengersID null until setPassengersID is called.
     */
    public OrderFillBean(String type) {
        this.type = type;
    }

    public OrderFillBean() {
    }

    public String getPassengersID() {
        return passengersID;
    }

    public void setPassengersID(String passengersID) {
        this.passengersID = passengersID;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // With ID "12" and type "a" this yields OrderFillBean{passengersID='12', type='a'}, and a
        // null field prints as 'null'.
        return "OrderFillBean{" +
                "passengersID='" + passengersID + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }
}
