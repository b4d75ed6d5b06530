/*
 * Holds the checkTime, OutTime, late, GoCity and ToCity strings and an int Room, plus its own
 * Allcallist list, forming the middle level between Center and Allcallist.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom;

import java.util.List;

/**
 * 时间戳信息
 */

public class Centter {
    private String checkTime;
    private String OutTime;
    private String late;
    /**
     * Room is an int, so an unset value reads as 0 rather than null.
     */
    private int Room;
    private String GoCity;
    private String ToCity;
    private List<Allcallist> Allcallist;

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setOutTime(String OutTime) {
        this.OutTime = OutTime;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getLate() {
        return late;
    }

    public void setRoom(int Room) {
        this.Room = Room;
    }

    public int getRoom() {
        return Room;
    }

    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }

    public String getToCity() {
        return ToCity;
    }

    /**
     * Stores the given list by reference, not a copy; the fully qualified type names the same
     * class as the short name used on the field.
     */
    public void setAllcallist(List<com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom.Allcallist> Allcallist) {
        this.Allcallist = Allcallist;
    }

    public List<com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom.Allcallist> getAllcallist() {
        return Allcallist;
    }
}
