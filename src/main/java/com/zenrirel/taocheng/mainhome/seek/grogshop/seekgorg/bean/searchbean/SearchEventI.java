package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

/**
 * A keyword or place picked on the search screen for the hotel list (SeekI): its text and its latitude and
 * longitude ("0" for typed text).
 */
public class SearchEventI {
    private String msg;
    private String lat;
    private String lon;

    public SearchEventI(String msg, String lat, String lon) {
        this.msg = msg;
        this.lat = lat;
        this.lon = lon;
    }

    public String getMsg() {
        return msg;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
