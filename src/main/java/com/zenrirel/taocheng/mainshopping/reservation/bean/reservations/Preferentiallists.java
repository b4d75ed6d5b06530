/*
 * Pairs one String with a List of Preferentiallist beans; the setter stores the caller's list
 * reference itself, so later changes to that list show through the getter, and both fields read as
 * null until set.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

public class Preferentiallists {

    private String dingdanfenleibiaoti;
    private List<Preferentiallist> preferentiallist;

    public void setPreferentiallist(List<Preferentiallist> preferentiallist) {
        this.preferentiallist = preferentiallist;
    }

    public List<Preferentiallist> getPreferentiallist() {
        return preferentiallist;
    }


    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
