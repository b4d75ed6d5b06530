/*
 * Carries one flight's display data for the details screen, with every value held as text:
 * airports, cities, terminals, times, airline, aircraft and on-time rate. The class has getters
 * only, so each field reads null until set from outside, and no value is parsed or checked here.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details;

/**
 * 航班详情中的航班信息
 */
public class More {
    private String stateY;//出发日期
    private String overY;//到达日期
    private String Airport;//出发机场
    private String AirportTo;//到达机场
    private String Take;//起飞时间
    private String Arrive;//到达时间
    /**
     * AirCoandNum and AirNumandCo are separate fields, so the two orderings of airline and flight
     * number are read independently and neither is built from the other.
     */
    private String AirCoandNum;//航空公司和航班号
    private String Punctuality;//准点率
    private String AirImg;//航空公司图标
    private String AdaptDate;//出行日期
    private String AirNumandCo;//航班号
    private String AirType;//机型
    private String Houre;//飞行时长
    private String STerminal;//出发航站楼
    private String ETerminal;//到达航站楼
    /**
     * All also has a Seatl field, where it holds a cabin offer's code.
     */
    private String Seatl;//舱位代码
    private String GoCity;//出发城市
    private String HoteCity;//到达城市
    private String AirName;//航空公司
    /**
     * AllTime is a field of its own and is not joined from stateY and Take here, so the code never
     * keeps the two in step.
     */
    private String AllTime;//起飞日期和时间
    private String AirCo;//航空公司编号
    private String RuleId;//航班编号
    private String goandtocity;//航线
    private String AirLeve;//舱位名称

    public String getStateY() {
        return stateY;
    }

    public String getOverY() {
        return overY;
    }

    public String getAirport() {
        return Airport;
    }

    public String getAirportTo() {
        return AirportTo;
    }

    public String getTake() {
        return Take;
    }

    public String getArrive() {
        return Arrive;
    }

    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public String getPunctuality() {
        return Punctuality;
    }

    public String getAirImg() {
        return AirImg;
    }

    public String getAdaptDate() {
        return AdaptDate;
    }

    public String getAirNumandCo() {
        return AirNumandCo;
    }

    public String getAirType() {
        return AirType;
    }

    public String getHoure() {
        return Houre;
    }

    public String getSTerminal() {
        return STerminal;
    }

    public String getETerminal() {
        return ETerminal;
    }

    public String getSeatl() {
        return Seatl;
    }

    public String getGoCity() {
        return GoCity;
    }

    public String getHoteCity() {
        return HoteCity;
    }

    public String getAirName() {
        return AirName;
    }

    public String getAllTime() {
        return AllTime;
    }

    public String getAirCo() {
        return AirCo;
    }

    public String getRuleId() {
        return RuleId;
    }

    public String getGoandtocity() {
        return goandtocity;
    }

    public String getAirLeve() {
        return AirLeve;
    }
}
