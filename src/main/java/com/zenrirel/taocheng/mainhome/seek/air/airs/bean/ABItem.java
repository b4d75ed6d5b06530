/*
 * Holds the single airbStart string that ABAdapter writes into each list row.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs.bean;

/**
 * 特价机票的一行
 */
public class ABItem {
    private String airbStart;

    public String getAirbStart() {
        return airbStart;
    }

    public void setAirbStart(String airbStart) {
        this.airbStart = airbStart;
    }
}
