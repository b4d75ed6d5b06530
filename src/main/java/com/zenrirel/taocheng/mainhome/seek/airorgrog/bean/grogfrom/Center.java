/*
 * Groups four string values with a list of Centter entries; Allcalist holds one Center, and each
 * Centter holds its own Allcallist list.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom;

import java.util.List;

/**
 * 信息
 */

public class Center {
    private String pingF;
    private String pingCount;
    private String StarLevel;
    private String Img;
    private List<Centter> Centter;

    public void setPingF(String pingF) {
        this.pingF = pingF;
    }

    public String getPingF() {
        return pingF;
    }

    public void setPingCount(String pingCount) {
        this.pingCount = pingCount;
    }

    public String getPingCount() {
        return pingCount;
    }

    public void setStarLevel(String StarLevel) {
        this.StarLevel = StarLevel;
    }

    public String getStarLevel() {
        return StarLevel;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getImg() {
        return Img;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getCentter; null is stored as given.
     */
    public void setCentter(List<Centter> Centter) {
        this.Centter = Centter;
    }

    public List<Centter> getCentter() {
        return Centter;
    }
}
