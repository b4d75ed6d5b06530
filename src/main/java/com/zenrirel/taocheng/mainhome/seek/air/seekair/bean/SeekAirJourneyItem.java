/*
 * Holds one boolean SeekEnd flag, which stays false until setSeekEnd is called.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean;

public class SeekAirJourneyItem {

    boolean SeekEnd;
    public boolean isSeekEnd() {
        return SeekEnd;
    }

    public void setSeekEnd(boolean seekEnd) {
        SeekEnd = seekEnd;
    }
}
