/*
 * Represents one row of the journey list, or a header when built with isHeader true, using
 * BaseRecyclerViewAdapterHelper's SectionEntity. A row is either a flight, with airports, places,
 * times and airline, or a hotel, with its name and check-in and check-out times, and orderid
 * applies to both. Each field is set one by one through setters after construction, so unset
 * strings read null and unset flags read false.
 */
package com.zenrirel.taocheng.mainjourney.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 行程中的一项：机票（GO/BACK）或酒店（GROG）
 */
public class XingChengItem extends SectionEntity<XingChengItem> {

    /**
     * GO, BACK and GROG are independent booleans, and nothing here stops more than one of them
     * from being true. JourneyAdapter draws the hotel block when GROG is true and the flight block
     * otherwise, and it reads neither GO nor BACK.
     */
    private boolean GO;
    private boolean BACK;
    private boolean GROG;
    /**
     * Flight fields, which are shown only when GROG is false.
     */
    private String xingchengchufajichang;
    private String xingchengdaodajichang;
    private String xingchengchufadidi;
    private String xingchengdadaodidi;
    private String xingchengchufatime;
    private String xingchengdaodatime;
    private String xingchenghangkonggongsi;
    /**
     * Hotel fields; JourneyAdapter shows the two times with 入住 and 离店 prefixes.
     */
    private String xingchengjiudianmingcheng;
    private String xingchengjiudiankaitime;
    private String xingchengjiudianjiesutime;
    private String orderid;

    /**
     * Both arguments go straight to SectionEntity; rows are then filled through the setters below.
     */
    public XingChengItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isGO() {
        return GO;
    }

    public void setGO(boolean GO) {
        this.GO = GO;
    }

    public boolean isBACK() {
        return BACK;
    }

    public void setBACK(boolean BACK) {
        this.BACK = BACK;
    }

    /**
     * This is the only flag JourneyAdapter reads to pick which block a row shows.
     */
    public boolean isGROG() {
        return GROG;
    }

    public void setGROG(boolean GROG) {
        this.GROG = GROG;
    }

    public String getXingchengchufajichang() {
        return xingchengchufajichang;
    }

    public void setXingchengchufajichang(String xingchengchufajichang) {
        this.xingchengchufajichang = xingchengchufajichang;
    }

    public String getXingchengdaodajichang() {
        return xingchengdaodajichang;
    }

    public void setXingchengdaodajichang(String xingchengdaodajichang) {
        this.xingchengdaodajichang = xingchengdaodajichang;
    }

    public String getXingchengchufadidi() {
        return xingchengchufadidi;
    }

    public void setXingchengchufadidi(String xingchengchufadidi) {
        this.xingchengchufadidi = xingchengchufadidi;
    }

    public String getXingchengdadaodidi() {
        return xingchengdadaodidi;
    }

    public void setXingchengdadaodidi(String xingchengdadaodidi) {
        this.xingchengdadaodidi = xingchengdadaodidi;
    }

    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }

    public String getXingchengdaodatime() {
        return xingchengdaodatime;
    }

    public void setXingchengdaodatime(String xingchengdaodatime) {
        this.xingchengdaodatime = xingchengdaodatime;
    }

    public String getXingchenghangkonggongsi() {
        return xingchenghangkonggongsi;
    }

    public void setXingchenghangkonggongsi(String xingchenghangkonggongsi) {
        this.xingchenghangkonggongsi = xingchenghangkonggongsi;
    }

    public String getXingchengjiudianmingcheng() {
        return xingchengjiudianmingcheng;
    }

    public void setXingchengjiudianmingcheng(String xingchengjiudianmingcheng) {
        this.xingchengjiudianmingcheng = xingchengjiudianmingcheng;
    }

    public String getXingchengjiudiankaitime() {
        return xingchengjiudiankaitime;
    }

    public void setXingchengjiudiankaitime(String xingchengjiudiankaitime) {
        this.xingchengjiudiankaitime = xingchengjiudiankaitime;
    }

    public String getXingchengjiudianjiesutime() {
        return xingchengjiudianjiesutime;
    }

    public void setXingchengjiudianjiesutime(String xingchengjiudianjiesutime) {
        this.xingchengjiudianjiesutime = xingchengjiudianjiesutime;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
