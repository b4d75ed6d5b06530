/*
 * One passenger row with nine String fields and a getter and setter for each. With only the
 * implicit constructor, every field starts null.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 * 旅客详情
 */

public class Passengerslist {
    /**
     * Values are stored exactly as given, with no format, length or null check on any of them, so
     * callers that need checked data must do the checking themselves.
     */
    private String lvkeshenfenzhanghao;
    private String lvkexingmeng;
    /**
     * useridnum and useridcardnum are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String useridnum;
    /**
     * 性别
     */
    private String xingbie;
    /**
     * 生日
     */
    private String shengri;
    /**
     * 证件类型
     */
    private String zhengjianleixing;
    private String  useridcardnum;//证件号码
    /**
     * 电话
     */
    private String  userphonenum;

    /**
     * The setter for useridnum sits apart from its getter, which is declared near the end of the
     * class.
     */
    public void setUseridnum(String useridnum) {
        this.useridnum = useridnum;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getShengri() {
        return shengri;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    public String getUseridcardnum() {
        return useridcardnum;
    }

    public void setUseridcardnum(String useridcardnum) {
        this.useridcardnum = useridcardnum;
    }

    public String getUserphonenum() {
        return userphonenum;
    }

    public void setUserphonenum(String userphonenum) {
        this.userphonenum = userphonenum;
    }

    public String getUseridnum() {
        return useridnum;
    }

    public void setLvkeshenfenzhanghao(String lvkeshenfenzhanghao) {
        this.lvkeshenfenzhanghao = lvkeshenfenzhanghao;
    }

    public String getLvkeshenfenzhanghao() {
        return lvkeshenfenzhanghao;
    }

    public void setLvkexingmeng(String lvkexingmeng) {
        this.lvkexingmeng = lvkexingmeng;
    }

    public String getLvkexingmeng() {
        return lvkexingmeng;
    }
}
