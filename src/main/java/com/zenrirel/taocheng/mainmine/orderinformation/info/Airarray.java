/*
 * Holds twelve string values for one entry, each in a private field with a plain setter and
 * getter. Nothing is parsed, checked or derived, so every value reads back exactly as last set and
 * stays null until its setter runs. Extending OrderItemBean lets an instance be passed wherever
 * that memberless base type is expected. Airmsg gathers a list of these entries.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

public class Airarray extends OrderItemBean {

    /**
     * All twelve fields are plain String, so even values that look numeric are still text here,
     * and any parsing or comparing has to happen in the caller.
     */
    private String gaiqianzhuangtai;
    private String piaohao;
    private String chupiaozuangtai;
    private String dadaojichang;
    private String chufajichang;
    private String dandashijian;
    private String chufashijian;
    private String hangkonggongsi;
    private String chufariqi;
    private String airnum;
    private String ordernum;
    private String dijichengbiaoti;

    /**
     * Each setter stores the given reference with no trimming or null check, so passing null
     * clears the value and an empty string is kept as empty.
     */
    public void setGaiqianzhuangtai(String gaiqianzhuangtai) {
        this.gaiqianzhuangtai = gaiqianzhuangtai;
    }

    public String getGaiqianzhuangtai() {
        return gaiqianzhuangtai;
    }

    public void setPiaohao(String piaohao) {
        this.piaohao = piaohao;
    }

    public String getPiaohao() {
        return piaohao;
    }

    public void setChupiaozuangtai(String chupiaozuangtai) {
        this.chupiaozuangtai = chupiaozuangtai;
    }

    public String getChupiaozuangtai() {
        return chupiaozuangtai;
    }

    public void setDadaojichang(String dadaojichang) {
        this.dadaojichang = dadaojichang;
    }

    public String getDadaojichang() {
        return dadaojichang;
    }

    public void setChufajichang(String chufajichang) {
        this.chufajichang = chufajichang;
    }

    public String getChufajichang() {
        return chufajichang;
    }

    public void setDandashijian(String dandashijian) {
        this.dandashijian = dandashijian;
    }

    public String getDandashijian() {
        return dandashijian;
    }

    public void setChufashijian(String chufashijian) {
        this.chufashijian = chufashijian;
    }

    public String getChufashijian() {
        return chufashijian;
    }

    public void setHangkonggongsi(String hangkonggongsi) {
        this.hangkonggongsi = hangkonggongsi;
    }

    public String getHangkonggongsi() {
        return hangkonggongsi;
    }

    public void setChufariqi(String chufariqi) {
        this.chufariqi = chufariqi;
    }

    public String getChufariqi() {
        return chufariqi;
    }

    public void setAirnum(String airnum) {
        this.airnum = airnum;
    }

    public String getAirnum() {
        return airnum;
    }

    /**
     * This value lives only on this entry, and nothing here keeps it in step with any field of
     * OrderItem.
     */
    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setDijichengbiaoti(String dijichengbiaoti) {
        this.dijichengbiaoti = dijichengbiaoti;
    }

    public String getDijichengbiaoti() {
        return dijichengbiaoti;
    }
}
