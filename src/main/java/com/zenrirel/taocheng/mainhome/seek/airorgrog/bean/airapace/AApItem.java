/*
 * Plain data holder for one fare entry, pairing flight fields (Take, Arrive, AirportTo, AirPrice
 * and others) with fare fields such as SeatLevel, SeatFare, Discount and Rebate. It also carries
 * two nested lists, More and All, reachable only through their getters and setters. No method
 * checks or converts anything: each setter stores its argument and each getter returns the field.
 * AApAdapter reads SeatFare, SeatLevel, SandN and Discount when it binds a row.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.airapace;

import java.util.List;

/**
 * 机票仓位集合
 */
public class AApItem {

    /**
     * Nested list of More entries; it stays null until setMore is called, so callers must check
     * before iterating.
     */
    private List<More> More;
    private String Take;
    private String Arrive;
    private String AirCoandNum;
    private String Houre;
    private String AirPrice;
    private String AirportTo;
    private String PoicyStandard;
    private String Type;
    private String SeatLevel;
    /**
     * The only numeric field; it reads 0 when never set, while every String field here reads null.
     */
    private int SeatFare;
    private String SeatNum;
    private String SandN;
    private String PlyAdder;
    private String Discount;
    private String Rebate;
    private String Seatl;
    private String PlyID;
    /**
     * Separate from PoicyStandard above; each has its own getter and setter and neither mirrors
     * the other.
     */
    private String PolicyStand;

    public void setMore(List<More> More) {
        this.More = More;
    }
    public List<More> getMore() {
        return More;
    }

    /**
     * Nested list of All entries, null until setAll is called.
     */
    private List<All> All;
    private String stateY;
    private String overY;

    public void setAll(List<All> All) {
        this.All = All;
    }
    public List<All> getAll() {
        return All;
    }
    public void setStateY(String stateY) {
        this.stateY = stateY;
    }
    public String getStateY() {
        return stateY;
    }

    public void setOverY(String overY) {
        this.overY = overY;
    }
    public String getOverY() {
        return overY;
    }

    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum = AirCoandNum;
    }
    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public void setHoure(String Houre) {
        this.Houre = Houre;
    }
    public String getHoure() {
        return Houre;
    }

    public void setAirPrice(String AirPrice) {
        this.AirPrice = AirPrice;
    }
    public String getAirPrice() {
        return AirPrice;
    }

    public void setAirportTo(String AirportTo) {
        this.AirportTo = AirportTo;
    }
    public String getAirportTo() {
        return AirportTo;
    }

    public void setTake(String Take) {
        this.Take = Take;
    }
    public String getTake() {
        return Take;
    }

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }
    public String getArrive() {
        return Arrive;
    }


    /**
     * Its own field, independent of AirPrice; setting one leaves the other unchanged.
     */
    private String AirPicer;

    public void setAirPicer(String AirPicer) {
        this.AirPicer = AirPicer;
    }
    public String getAirPicer() {
        return AirPicer;
    }


    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }

    public String getPlyID() {
        return PlyID;
    }

    public void setPlyID(String plyID) {
        PlyID = plyID;
    }

    public String getSeatl() {
        return Seatl;
    }

    public void setSeatl(String seatl) {
        Seatl = seatl;
    }

    public String getRebate() {
        return Rebate;
    }

    public void setRebate(String rebate) {
        Rebate = rebate;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    public void setPoicyStandard(String PoicyStandard) {
        this.PoicyStandard = PoicyStandard;
    }
    public String getPoicyStandard() {
        return PoicyStandard;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
    public String getType() {
        return Type;
    }

    public void setSeatLevel(String SeatLevel) {
        this.SeatLevel = SeatLevel;
    }
    public String getSeatLevel() {
        return SeatLevel;
    }

    /**
     * AApAdapter shows this value by prefixing "" so the int becomes text.
     */
    public void setSeatFare(int SeatFare) {
        this.SeatFare = SeatFare;
    }
    public int getSeatFare() {
        return SeatFare;
    }

    public void setSeatNum(String SeatNum) {
        this.SeatNum = SeatNum;
    }
    public String getSeatNum() {
        return SeatNum;
    }

    /**
     * AApAdapter shows this value in the 签/非签 column.
     */
    public void setSandN(String SandN) {
        this.SandN = SandN;
    }
    public String getSandN() {
        return SandN;
    }
}
