/*
 * Flat holder of twelve String fields for one entry of Airlists. It has only the implicit
 * no-argument constructor, so an instance starts with every field null and is filled one setter at
 * a time.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 * 机票bean
 */

public class Airlist {
    /**
     * Every field is text, and nothing here parses or checks a format. A caller that compares or
     * computes with a value must convert it itself and handle null.
     */
    private String jipiaoshuomingbiaoti;
    private String jipiaozibiaopti;
    private String jipiaoshijian;
    /**
     * chanpinID is the only field name this class shares with Hotellist, which also keeps a
     * chanpinID string.
     */
    private String chanpinID;
    private  String jipiaomeirenjiage;
    private String jipiaocoimg;
    private String jipiaotanchuangmsg;
    private String jipiaotanchuangtou;
    /**
     * The four fields from daodashijian to chufajichang are reached through the accessors at the
     * top of the class, which are declared in the reverse order.
     */
    private String daodashijian;
    private String chufashijian;
    private String daodajichang;
    private String chufajichang;


    /**
     * Returns the stored reference as is, which is null if setChufajichang was never called.
     */
    public String getChufajichang() {
        return chufajichang;
    }

    public void setChufajichang(String chufajichang) {
        this.chufajichang = chufajichang;
    }

    public String getDaodajichang() {
        return daodajichang;
    }

    public void setDaodajichang(String daodajichang) {
        this.daodajichang = daodajichang;
    }

    public String getChufashijian() {
        return chufashijian;
    }

    public void setChufashijian(String chufashijian) {
        this.chufashijian = chufashijian;
    }

    public String getDaodashijian() {
        return daodashijian;
    }

    public void setDaodashijian(String daodashijian) {
        this.daodashijian = daodashijian;
    }

    public String getJipiaotanchuangtou() {
        return jipiaotanchuangtou;
    }

    public void setJipiaotanchuangtou(String jipiaotanchuangtou) {
        this.jipiaotanchuangtou = jipiaotanchuangtou;
    }

    public String getJipiaotanchuangmsg() {
        return jipiaotanchuangmsg;
    }

    public void setJipiaotanchuangmsg(String jipiaotanchuangmsg) {
        this.jipiaotanchuangmsg = jipiaotanchuangmsg;
    }

    public String getJipiaocoimg() {
        return jipiaocoimg;
    }

    public void setJipiaocoimg(String jipiaocoimg) {
        this.jipiaocoimg = jipiaocoimg;
    }

    /**
     * Returned as stored text, with no number parsing or formatting applied here.
     */
    public String getJipiaomeirenjiage() {
        return jipiaomeirenjiage;
    }

    public void setJipiaomeirenjiage(String jipiaomeirenjiage) {
        this.jipiaomeirenjiage = jipiaomeirenjiage;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    public String getChanpinID() {
        return chanpinID;
    }

    public void setJipiaoshuomingbiaoti(String jipiaoshuomingbiaoti) {
        this.jipiaoshuomingbiaoti = jipiaoshuomingbiaoti;
    }

    public String getJipiaoshuomingbiaoti() {
        return jipiaoshuomingbiaoti;
    }

    public void setJipiaozibiaopti(String jipiaozibiaopti) {
        this.jipiaozibiaopti = jipiaozibiaopti;
    }

    public String getJipiaozibiaopti() {
        return jipiaozibiaopti;
    }

    public void setJipiaoshijian(String jipiaoshijian) {
        this.jipiaoshijian = jipiaoshijian;
    }

    public String getJipiaoshijian() {
        return jipiaoshijian;
    }
}
