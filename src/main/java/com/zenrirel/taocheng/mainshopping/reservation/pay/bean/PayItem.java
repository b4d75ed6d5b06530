/*
 * Plain data holder for the Settlement reply, which PayActivity turns into the order summary; it
 * has one getter and setter per field and no other logic.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay.bean;

public class PayItem {

    /**
     * PayActivity shows renshu as the traveller count, jine as the price, xiadantime as the order
     * date and dingdanbianhao as the order number. It reads none of lvkexinxi, dabiaoti or tip.
     * Every field is a String, so values appear exactly as the server sent them.
     */
    private String renshu;
    private String jine;
    private String lvkexinxi;
    private String xiadantime;
    private String dingdanbianhao;
    private String dabiaoti;
    private String tip;

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getLvkexinxi() {
        return lvkexinxi;
    }

    public void setLvkexinxi(String lvkexinxi) {
        this.lvkexinxi = lvkexinxi;
    }

    public String getXiadantime() {
        return xiadantime;
    }

    public void setXiadantime(String xiadantime) {
        this.xiadantime = xiadantime;
    }

    public String getDingdanbianhao() {
        return dingdanbianhao;
    }

    public void setDingdanbianhao(String dingdanbianhao) {
        this.dingdanbianhao = dingdanbianhao;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
