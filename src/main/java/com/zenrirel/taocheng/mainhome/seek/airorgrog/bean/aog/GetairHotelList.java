package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

import java.util.List;

/**
 * One group of packages: the header texts (destination city, packages left, departure date) and
 * its rows.
 */
public class GetairHotelList {
    private String CityMeg;
    private String Msgcount;
    private String GoTime;
    private List<Gettitle> Gettitle;

    public String getCityMeg() {
        return CityMeg;
    }

    public String getMsgcount() {
        return Msgcount;
    }

    public String getGoTime() {
        return GoTime;
    }

    public List<Gettitle> getGettitle() {
        return Gettitle;
    }
}
