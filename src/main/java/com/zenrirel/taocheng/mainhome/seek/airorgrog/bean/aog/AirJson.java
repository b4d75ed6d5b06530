/*
 * Collects a chosen flight and cabin as text fields that are sent together as one JSON object.
 * Callers fill it only through setters, and with no getters the values leave the object only
 * through the fields themselves, so renaming a field changes the key that is sent. Values that All
 * holds as numbers, such as Rebate and PolicyStand, are stored here as strings.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

/**
 * The flight part of a cart entry, sent as JSON (AirInfo, ShopInfo): the field names are the keys
 * the server reads. Every value is text.
 */
public class AirJson {
    private String AirDate;//机票日期
    private String AirDepTime;//起飞时间
    private String AirArrTime;//降落时间
    private String AirCode;//航班号
    private String AirType;//机型
    /**
     * CapitalPrice and FuelPrice are kept as separate texts; no total is computed here, so any sum
     * has to be built by whoever reads them.
     */
    private String CapitalPrice;//机建费
    private String FuelPrice;//燃油费
    private String ChildPrice;//儿童价
    private String Hours;//时长
    private String Arrterminal;//到达航站楼
    private String Depterminal;//起飞航站楼
    private String DepAirport;//起飞机场
    private String ArrAirport;//到达机场
    private String IsAirFood;//飞机餐
    private String Cabin;//舱位
    private String CabinCode;//舱位码
    /**
     * Rebate is text here although All keeps it as a double, so callers convert it before setting
     * it; for example, 0.85 becomes "0.85".
     */
    private String Rebate;//折扣
    private String PolicyStand;//政策
    private String PlyAdder;//加减行
    private String StandPrice;//舱位标准价格
    private String AirDiscount;//机票折扣

    public void setAirDate(String airDate) {
        AirDate = airDate;
    }

    public void setAirDepTime(String airDepTime) {
        AirDepTime = airDepTime;
    }

    public void setAirArrTime(String airArrTime) {
        AirArrTime = airArrTime;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }

    public void setCapitalPrice(String capitalPrice) {
        CapitalPrice = capitalPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public void setChildPrice(String childPrice) {
        ChildPrice = childPrice;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public void setArrterminal(String arrterminal) {
        Arrterminal = arrterminal;
    }

    public void setDepterminal(String depterminal) {
        Depterminal = depterminal;
    }

    public void setDepAirport(String depAirport) {
        DepAirport = depAirport;
    }

    public void setArrAirport(String arrAirport) {
        ArrAirport = arrAirport;
    }

    public void setIsAirFood(String isAirFood) {
        IsAirFood = isAirFood;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public void setRebate(String rebate) {
        Rebate = rebate;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    public void setStandPrice(String standPrice) {
        StandPrice = standPrice;
    }

    public void setAirDiscount(String airDiscount) {
        AirDiscount = airDiscount;
    }

    /**
     * The int overload turns the number into decimal text with String.valueOf, so 85 is stored as
     * "85". Both overloads write the same field, and whichever call comes later wins.
     */
    public void setAirDiscount(int airDiscount) {
        AirDiscount = String.valueOf(airDiscount);
    }
}
