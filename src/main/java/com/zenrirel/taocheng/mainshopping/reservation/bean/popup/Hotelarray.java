/*
 * Hotel counterpart of Airarray with the same shape: a secbiati string, a zj string and a list of
 * Hotelmingxiziarray entries.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.popup;

import java.util.List;

/**
 *酒店
 */

public class Hotelarray {
    private String secbiati;
    private  String zj;
    private List<Hotelmingxiziarray> hotelmingxiziarray;

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getZj() {
        return zj;
    }

    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }

    public String getSecbiati() {
        return secbiati;
    }

    public List<Hotelmingxiziarray> getHotelmingxiziarray() {
        return hotelmingxiziarray;
    }

    /**
     * Keeps the list reference as passed, without copying, so edits to the caller's list stay
     * visible through getHotelmingxiziarray.
     */
    public void setHotelmingxiziarray(List<Hotelmingxiziarray> hotelmingxiziarray) {
        this.hotelmingxiziarray = hotelmingxiziarray;
    }
}
