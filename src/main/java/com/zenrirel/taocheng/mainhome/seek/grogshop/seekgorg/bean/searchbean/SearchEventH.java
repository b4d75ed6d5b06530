package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

/**
 * A keyword or place picked on the search screen for the hotel start screen (SeekH): its text and its latitude and
 * longitude ("0" for typed text).
 */
public class SearchEventH {
    private String msg;
    private String lat;
    private String lon;

    public SearchEventH(String msg, String lat, String lon) {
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
