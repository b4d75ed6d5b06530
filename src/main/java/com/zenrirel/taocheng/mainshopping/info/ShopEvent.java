/*
 * Carries one message string, set at construction and changeable through its setter.
 */
package com.zenrirel.taocheng.mainshopping.info;

public class ShopEvent {

    String MSG;
    public ShopEvent(String MSG){
        this.MSG = MSG;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
