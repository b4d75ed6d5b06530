/*
 * Holds one pair of strings plus a list of Piaohaorenarray entries, with one object per list
 * element; each accessor stores or returns the field reference as is, with no copying or checks.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airnumber;

import java.util.List;

public class AirNumberItem {

    private String chuxingren;
    private String dabiaoti;
    /**
     * Stays null until set, so callers must guard before iterating it.
     */
    private List<Piaohaorenarray> piaohaorenarray;

    public void setChuxingren(String chuxingren) {
        this.chuxingren = chuxingren;
    }

    public String getChuxingren() {
        return chuxingren;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setPiaohaorenarray(List<Piaohaorenarray> piaohaorenarray) {
        this.piaohaorenarray = piaohaorenarray;
    }

    public List<Piaohaorenarray> getPiaohaorenarray() {
        return piaohaorenarray;
    }

}
