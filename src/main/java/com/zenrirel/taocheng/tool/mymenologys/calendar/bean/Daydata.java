/*
 * Holds one calendar day as strings: its day label, a sellMoney text, and the flags guoqi and
 * huoqibiaoshiriqi, which the adapter compares with "1", plus a boolean state. Setters do no
 * validation, so any String field that is never set stays null.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar.bean;

public class Daydata {

    private String sellMoney;
    private String day;
    private String nianyuerizhou;
    private String huoqibiaoshiriqi;
    private String guoqi;
    /**
     * Defaults to false, which the adapter draws with the C9 background on tappable days.
     */
    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }
    public String getGuoqi() {
        return guoqi;
    }
    public void setNianyuerizhou(String nianyuerizhou) {
        this.nianyuerizhou = nianyuerizhou;
    }
    public String getNianyuerizhou() {
        return nianyuerizhou;
    }
    public void setHuoqibiaoshiriqi(String huoqibiaoshiriqi) {
        this.huoqibiaoshiriqi = huoqibiaoshiriqi;
    }
    public String getHuoqibiaoshiriqi() {
        return huoqibiaoshiriqi;
    }
    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }
    public String getSellMoney() {
        return sellMoney;
    }
    public void setDay(String day) {
        this.day = day;
    }
    public String getDay() {
        return day;
    }
}
