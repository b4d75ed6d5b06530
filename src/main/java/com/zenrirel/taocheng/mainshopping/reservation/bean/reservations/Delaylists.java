/*
 * Holds a dingdanfenleibiaoti string and a list of Delayinfo entries. OderDetailAllcalist keeps
 * one under delaylists, alongside an Accidentlists with the same element type.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *保险的bean
 */

public class Delaylists {
    private String dingdanfenleibiaoti;
    private List<Delayinfo> delayinfo;

    public List<Delayinfo> getDelayinfo() {
        return delayinfo;
    }

    /**
     * Stores the list reference without copying.
     */
    public void setDelayinfo(List<Delayinfo> delayinfo) {
        this.delayinfo = delayinfo;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
}
