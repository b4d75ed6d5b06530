/*
 * Carries one cabin offer of a flight: its prices, discounts, policy values and refund texts.
 * SeatFare, Fare and PolicyStand are int and Rebate is double, so these read 0 when never set,
 * while every string field reads null. The class has getters only, so none of its values is
 * computed or checked here.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details;

/**
 * 航班详情中的一个舱位和价格
 */
public class All {
    private String PoicyStandard;//舱位名
    private String SandN;//退改签说明
    /**
     * SeatFare and Fare are separate ints, so a sale price and a standard price can differ;
     * neither is derived from the other here.
     */
    private int SeatFare;//售价
    private String Discount;//折扣
    private String jj;//机建
    private String ry;//燃油
    private String SeatLevel;//舱位等级
    /**
     * Rebate is a double while Discount and AirDisVal are text, and nothing here converts between
     * them.
     */
    private double Rebate;//折扣率
    private int PolicyStand;//政策折扣
    private String PlyAdder;//返点
    private int Fare;//标准价格
    private String Seatl;//舱位代码
    private String PlyID;//舱位编号
    private String PlyInfo;//退改规则
    private String AirDisVal;//航班折扣

    public String getPoicyStandard() {
        return PoicyStandard;
    }

    public String getSandN() {
        return SandN;
    }

    public int getSeatFare() {
        return SeatFare;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getJj() {
        return jj;
    }

    public String getRy() {
        return ry;
    }

    public String getSeatLevel() {
        return SeatLevel;
    }

    public double getRebate() {
        return Rebate;
    }

    public int getPolicyStand() {
        return PolicyStand;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public int getFare() {
        return Fare;
    }

    public String getSeatl() {
        return Seatl;
    }

    public String getPlyID() {
        return PlyID;
    }

    public String getPlyInfo() {
        return PlyInfo;
    }

    public String getAirDisVal() {
        return AirDisVal;
    }
}
