/*
 * Holds one flight of a search result as getter-only strings. It has no setters or constructor, so
 * the fields stay null unless reflection, such as a JSON parser, fills them. SeekAirActivityTwo
 * joins the times, the crossing-day marker, the subtitle and the price into a row's text, and
 * passes AirCo and AirNo on to the details screen.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

/**
 * 机票查询列表中的一个航班
 */
public class Jipiaoarray extends AirItemBean {
    //出发时间
    private String jipiaochaxunchufashijian;
    //到达时间
    private String jipiaochaxundaodashijian;
    //出发机场
    private String jipiaochaxunchufajichang;
    //到达机场
    private String jipiaochaxundaodajichang;
    //航空公司、航班号和机型
    private String jipiaochaxunzibiaoti;
    //价钱
    private String jipiaochaxunjiaqian;
    //舱位和折扣
    private String jipiaochaxundazhe;
    //是否跨天
    private String shifoukuatian;
    //剩余票数，"0"为不显示
    private String jipiaoshuliang;
    //航空公司图标
    private String aircoimg;
    //航空公司编号
    private String AirCo;
    //航班号
    private String AirNo;

    public String getJipiaochaxunchufashijian() {
        return jipiaochaxunchufashijian;
    }

    public String getJipiaochaxundaodashijian() {
        return jipiaochaxundaodashijian;
    }

    public String getJipiaochaxunchufajichang() {
        return jipiaochaxunchufajichang;
    }

    public String getJipiaochaxundaodajichang() {
        return jipiaochaxundaodajichang;
    }

    public String getJipiaochaxunzibiaoti() {
        return jipiaochaxunzibiaoti;
    }

    public String getJipiaochaxunjiaqian() {
        return jipiaochaxunjiaqian;
    }

    public String getJipiaochaxundazhe() {
        return jipiaochaxundazhe;
    }

    public String getShifoukuatian() {
        return shifoukuatian;
    }

    /**
     * Kept as text, so the "0" check is a string comparison, not a numeric one.
     */
    public String getJipiaoshuliang() {
        return jipiaoshuliang;
    }

    public String getAircoimg() {
        return aircoimg;
    }

    /**
     * Passed on unchanged as the AirCo extra.
     */
    public String getAirCo() {
        return AirCo;
    }

    public String getAirNo() {
        return AirNo;
    }
}
