/*
 * Single entry inside Airarray with the same four string fields as PopupItem (dabiaoti, strID,
 * xiaobiaoti, type). Every accessor stores or returns the value unchanged, and nothing is
 * validated.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.popup;

/**
 *机票
 */

public class Airmingxiziarray {
    private String dabiaoti;
    private String strID;
    private String xiaobiaoti;
    /**
     * Starts null, like the other fields, until setType is called.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }

    public String getXiaobiaoti() {
        return xiaobiaoti;
    }
}
