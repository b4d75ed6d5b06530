/*
 * Plain data holder for one entry in AApItem's More list. It carries the same flight fields
 * AApItem holds at top level (Take, Arrive, Houre, AirportTo, AirPrice, AirCoandNum, AirPicer,
 * stateY and overY), plus name and a lower-case type. All fields are Strings that stay null until
 * set; the methods only store and return them.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.airapace;

/**
 * 是航班的集合
 */

public class More {

    private String Houre;
    /**
     * name has no counterpart in AApItem.
     */
    private String name;
    /**
     * Lower-case and separate from the capitalised Type of AApItem and All, though its getter and
     * setter are still named getType and setType.
     */
    private String type;
    private String AirportTo;
    private String Arrive;
    private String Take;
    private String AirPrice;
    private String AirCoandNum;
    private String AirPicer;
    private String overY;
    private String stateY;

    public void setHoure(String Houre) {
        this.Houre = Houre;
    }
    public String getHoure() {
        return Houre;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setAirportTo(String AirportTo) {
        this.AirportTo = AirportTo;
    }
    public String getAirportTo() {
        return AirportTo;
    }

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }
    public String getArrive() {
        return Arrive;
    }

    public void setTake(String Take) {
        this.Take = Take;
    }
    public String getTake() {
        return Take;
    }

    public void setAirPrice(String AirPrice) {
        this.AirPrice = AirPrice;
    }
    public String getAirPrice() {
        return AirPrice;
    }

    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum = AirCoandNum;
    }
    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public void setAirPicer(String AirPicer) {
        this.AirPicer = AirPicer;
    }
    public String getAirPicer() {
        return AirPicer;
    }

    public void setOverY(String overY) {
        this.overY = overY;
    }
    public String getOverY() {
        return overY;
    }

    public void setStateY(String stateY) {
        this.stateY = stateY;
    }
    public String getStateY() {
        return stateY;
    }

}
