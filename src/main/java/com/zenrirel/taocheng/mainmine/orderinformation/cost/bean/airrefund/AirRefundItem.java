/*
 * Pairs a single string with a list of Tgsmarray entries; the list reference is stored and
 * returned unchanged, so edits made through either side change the same list.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airrefund;

import java.util.List;

public class AirRefundItem {

    private String biaotistr;
    private List<Tgsmarray> tgsmarray;

    public void setBiaotistr(String biaotistr) {
        this.biaotistr = biaotistr;
    }

    public String getBiaotistr() {
        return biaotistr;
    }

    public void setTgsmarray(List<Tgsmarray> tgsmarray) {
        this.tgsmarray = tgsmarray;
    }

    public List<Tgsmarray> getTgsmarray() {
        return tgsmarray;
    }

}
