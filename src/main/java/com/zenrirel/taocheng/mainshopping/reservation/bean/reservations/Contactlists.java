/*
 * Same shape as Airlists, but for Contactlist rows: a dingdanfenleibiaoti string and a list whose
 * reference is kept as given, so a null list comes back as null.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 *联系人
 */

public class Contactlists {
    private  String dingdanfenleibiaoti;
    private List<Contactlist> contactlist;

    public void setContactlist(List<Contactlist> contactlist) {
        this.contactlist = contactlist;
    }

    public List<Contactlist> getContactlist() {
        return contactlist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
