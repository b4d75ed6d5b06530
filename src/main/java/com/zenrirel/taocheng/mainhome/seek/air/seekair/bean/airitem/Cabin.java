/*
 * Wraps a list of Cabinlist entries, storing and returning the given list reference as is.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Cabin {

    private List<Cabinlist> cabinlist;

    public void setCabinlist(List<Cabinlist> cabinlist) {
        this.cabinlist = cabinlist;
    }

    public List<Cabinlist> getCabinlist() {
        return cabinlist;
    }
}
