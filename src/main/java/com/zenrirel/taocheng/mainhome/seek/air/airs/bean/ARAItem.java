/*
 * Holds the single start string that ARAdapter writes into each row.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs.bean;

/**
 * 低价提醒的一行
 */
public class ARAItem {
    private String start;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
