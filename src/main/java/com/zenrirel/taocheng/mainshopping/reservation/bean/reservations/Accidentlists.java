/*
 * Holds a dingdanfenleibiaoti string and a list of Delayinfo entries under accidentinfo, the same
 * element type that Delaylists keeps under delayinfo.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *保险的bean
 */

public class Accidentlists {
    private List<Delayinfo> accidentinfo;
    private String dingdanfenleibiaoti;

    public List<Delayinfo> getAccidentinfo() {
        return accidentinfo;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setAccidentinfo(List<Delayinfo> accidentinfo) {
        this.accidentinfo = accidentinfo;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }
}
