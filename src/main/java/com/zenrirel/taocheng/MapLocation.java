package com.zenrirel.taocheng;

/** EventBus event of a location look-up: the located city's name, or "" when there is none. */
public class MapLocation {
    private final String address;

    public MapLocation(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
