/*
 * Plain data holder for one fare entry in AApItem's All list. It repeats every fare field of
 * AApItem (Discount, SeatFare, SeatLevel, SandN, Rebate and the rest) but none of its flight
 * fields, and adds ry and jj. Every setter just stores its argument and every getter returns the
 * field.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.airapace;

/**
 * 这个是同行价价格的集合
 */
public class All {

    private String Discount;
    private String PlyID;
    private String Type;
    private String SeatLevel;
    /**
     * The only int field; it reads 0 when unset, where the String fields read null.
     */
    private int SeatFare;
    private String PoicyStandard;
    private String PlyAdder;
    private String SandN;
    /**
     * Kept apart from PoicyStandard; the two are set and read independently.
     */
    private String PolicyStand;
    /**
     * ry and jj exist only here, not in AApItem.
     */
    private String ry;
    private String jj;
    private String Rebate;
    private String SeatNum;
    private String Seatl;

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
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
     * Takes an int, matching AApItem.setSeatFare, so a value copies across without parsing.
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

    public void setSandN(String SandN) {
        this.SandN = SandN;
    }
    public String getSandN() {
        return SandN;
    }
}
