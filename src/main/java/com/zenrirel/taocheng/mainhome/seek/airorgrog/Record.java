/*
 * Holds one string value, read and written through its getter and setter.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog;

public class Record{
    String records;

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
