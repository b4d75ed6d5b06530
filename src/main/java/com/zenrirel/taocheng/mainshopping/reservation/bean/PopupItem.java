/*
 * Mutable popup row with four strings (dabiaoti, xiaobiaoti, strID and type), each with a plain
 * getter and setter. PopupTitle wraps one as the data of a non-header entry.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean;

public class PopupItem {
    /**
     * 大标题
     */
    private  String  dabiaoti;
    /**
     * 小标题
     */
    private String  xiaobiaoti;
    /**
     * 具体消费的ID
     */
    private String strID;
    /**
     * Stored and returned exactly as given, with no set of allowed values checked here.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getXiaobiaoti() {
        return xiaobiaoti;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }
}
