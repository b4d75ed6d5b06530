/*
 * Groups a list of Airmingxiziarray entries under a secbiati string and a zj string. The setter
 * keeps the given list reference, so later changes to that list show through the getter.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.popup;

import java.util.List;

/**
 *机票
 */

public class Airarray {
    private String secbiati;
    private List<Airmingxiziarray> airmingxiziarray;
    private  String zj;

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

    public void setAirmingxiziarray(List<Airmingxiziarray> airmingxiziarray) {
        this.airmingxiziarray = airmingxiziarray;
    }

    public List<Airmingxiziarray> getAirmingxiziarray() {
        return airmingxiziarray;
    }
}
