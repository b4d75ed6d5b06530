/*
 * Groups a list of Airarray entries with two string values into one OrderItemBean, which OrderItem
 * can hold through its airmsg field.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

import java.util.List;

public class Airmsg extends OrderItemBean {

    private List<Airarray> airarray;
    private String tuigaiguize;
    private String jipiaoxinxi;

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through the getter, and the list may be null.
     */
    public void setAirarray(List<Airarray> airarray) {
        this.airarray = airarray;
    }

    public List<Airarray> getAirarray() {
        return airarray;
    }

    public void setTuigaiguize(String tuigaiguize) {
        this.tuigaiguize = tuigaiguize;
    }

    public String getTuigaiguize() {
        return tuigaiguize;
    }

    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }

    public String getJipiaoxinxi() {
        return jipiaoxinxi;
    }
}
