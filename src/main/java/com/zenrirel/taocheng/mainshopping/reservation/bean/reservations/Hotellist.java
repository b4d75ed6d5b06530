/*
 * Holds one entry of Hotellists: ten String fields plus a list of Jiudiansheshi. With only the
 * implicit no-argument constructor, every field starts null and is filled through setters.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 * 酒店的bean
 */

public class Hotellist {
    /**
     * No field is parsed or checked, so values stay text, and any value a caller needs as a number
     * must be converted by that caller with null handled.
     */
    private String jiudianruzhujieshijian;
    private String jiudianzibiaoti;
    private String jiudianmingcheng;
    private  String yudingjianshu;
    private String  jiudiantoutu;
    private String  jiudianxiangqing;
    private String ruzhushijian;//入住时间
    private String  lidianshijian;//离店时间
    private String  gongjiwan;//共计晚
    /**
     * Jiudiansheshi declares no fields, so the elements of this list carry no data of their own,
     * and only the list's size or null-ness tells a caller anything.
     */
    private List<Jiudiansheshi> jiudiansheshi;
    /**
     * Same field name as in Airlist, which also stores chanpinID as a String.
     */
    private  String chanpinID;//产品ID

    public String getChanpinID() {
        return chanpinID;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    public String getJiudianruzhujieshijian() {
        return jiudianruzhujieshijian;
    }

    public void setJiudianruzhujieshijian(String jiudianruzhujieshijian) {
        this.jiudianruzhujieshijian = jiudianruzhujieshijian;
    }

    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }

    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }

    public String getJiudianmingcheng() {
        return jiudianmingcheng;
    }

    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }

    public String getYudingjianshu() {
        return yudingjianshu;
    }

    public void setYudingjianshu(String yudingjianshu) {
        this.yudingjianshu = yudingjianshu;
    }

    public String getJiudiantoutu() {
        return jiudiantoutu;
    }

    public void setJiudiantoutu(String jiudiantoutu) {
        this.jiudiantoutu = jiudiantoutu;
    }

    public String getJiudianxiangqing() {
        return jiudianxiangqing;
    }

    public void setJiudianxiangqing(String jiudianxiangqing) {
        this.jiudianxiangqing = jiudianxiangqing;
    }

    public List<Jiudiansheshi> getJiudiansheshi() {
        return jiudiansheshi;
    }

    /**
     * Keeps the given list reference, so later additions to that list show up through
     * getJiudiansheshi.
     */
    public void setJiudiansheshi(List<Jiudiansheshi> jiudiansheshi) {
        this.jiudiansheshi = jiudiansheshi;
    }

    /**
     * ruzhushijian, lidianshijian and gongjiwan are independent strings, and no accessor derives
     * one from another. They agree only if callers set them together.
     */
    public String getRuzhushijian() {
        return ruzhushijian;
    }

    public void setRuzhushijian(String ruzhushijian) {
        this.ruzhushijian = ruzhushijian;
    }

    public String getLidianshijian() {
        return lidianshijian;
    }

    public void setLidianshijian(String lidianshijian) {
        this.lidianshijian = lidianshijian;
    }

    public String getGongjiwan() {
        return gongjiwan;
    }

    public void setGongjiwan(String gongjiwan) {
        this.gongjiwan = gongjiwan;
    }
}
