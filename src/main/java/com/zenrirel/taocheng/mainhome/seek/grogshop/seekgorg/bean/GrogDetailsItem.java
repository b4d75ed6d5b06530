/*
 * Serializable bundle of string fields and three lists, two of strings and one of
 * Jiudianxiangqingarray entries, with getters, setters and no other logic. Every scalar is a
 * String, so values such as days are formatted text that is neither parsed nor checked. Getters
 * hand back the stored lists themselves and setters keep the caller's list, so a list changed
 * after it is set also changes this object.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; changing its fields
 * or non-private methods can change that value, and then copies serialized earlier no longer
 * deserialize.
 */
public class GrogDetailsItem implements Serializable {

    /**
     * STime, ETime and days are separate strings; nothing here keeps days consistent with the two
     * times.
     */
    private String STime;
    private String ETime;
    private String days;
    private String Breakfast;
    /**
     * The object serializes only if the list instances set here are serializable themselves, as
     * ArrayList is.
     */
    private List<String> Imgname;
    private String Immediately;//立即确认
    private String Freecancel;//免费取消
    private String jiudianmiaoshu;
    /**
     * Jiudianxiangqingarray implements Serializable, so this list can be serialized along with the
     * object.
     */
    private List<Jiudianxiangqingarray> jiudianxiangqingarray;
    private List<String> facilitiesimg;
    private String touimageurl;
    private String toujiudianqingk;
    private String touzhungxiu;
    private String touquanbudianping;
    private String toupingfenshu;
    private String hotelname;//头酒店名字
    private String toupinglunshu;//酒店详情评论数
    private String jiudiandianhua;//酒店电话
    private String  lidianshijian;//离店时间
    private String  ruzhushijian;//入住时间
    private String  zongji;//总计
    private String  jiudiandizhi;//酒店地址
    /**
     * otherimg1 and otherimg2 are two single strings, kept apart from the Imgname list.
     */
    private String   otherimg1;
    private String   otherimg2;
    public String getOtherimg1() {
        return otherimg1;
    }

    public void setOtherimg1(String otherimg1) {
        this.otherimg1 = otherimg1;
    }

    public String getOtherimg2() {
        return otherimg2;
    }

    public void setOtherimg2(String otherimg2) {
        this.otherimg2 = otherimg2;
    }

    public String getJiudiandizhi() {
        return jiudiandizhi;
    }

    public void setJiudiandizhi(String jiudiandizhi) {
        this.jiudiandizhi = jiudiandizhi;
    }

    public String getZongji() {
        return zongji;
    }

    public void setZongji(String zongji) {
        this.zongji = zongji;
    }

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

    public String getJiudiandianhua() {
        return jiudiandianhua;
    }

    public void setJiudiandianhua(String jiudiandianhua) {
        this.jiudiandianhua = jiudiandianhua;
    }

    public String getToupinglunshu() {
        return toupinglunshu;
    }

    public void setToupinglunshu(String toupinglunshu) {
        this.toupinglunshu = toupinglunshu;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public String getTouimageurl() {
        return touimageurl;
    }

    public void setTouimageurl(String touimageurl) {
        this.touimageurl = touimageurl;
    }

    public String getToujiudianqingk() {
        return toujiudianqingk;
    }

    public void setToujiudianqingk(String toujiudianqingk) {
        this.toujiudianqingk = toujiudianqingk;
    }

    public String getTouzhungxiu() {
        return touzhungxiu;
    }

    public void setTouzhungxiu(String touzhungxiu) {
        this.touzhungxiu = touzhungxiu;
    }

    public String getTouquanbudianping() {
        return touquanbudianping;
    }

    public void setTouquanbudianping(String touquanbudianping) {
        this.touquanbudianping = touquanbudianping;
    }

    public String getToupingfenshu() {
        return toupingfenshu;
    }

    public void setToupingfenshu(String toupingfenshu) {
        this.toupingfenshu = toupingfenshu;
    }

    /**
     * Returns the stored list itself, so a caller's edits show up here; it is null until set.
     */
    public List<Jiudianxiangqingarray> getJiudianxiangqingarray() {
        return jiudianxiangqingarray;
    }

    public void setJiudianxiangqingarray(List<Jiudianxiangqingarray> jiudianxiangqingarray) {
        this.jiudianxiangqingarray = jiudianxiangqingarray;
    }

    public List<String> getFacilitiesimg() {
        return facilitiesimg;
    }

    public void setFacilitiesimg(List<String> facilitiesimg) {
        this.facilitiesimg = facilitiesimg;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public String getETime() {
        return ETime;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String breakfast) {
        Breakfast = breakfast;
    }

    public String getImmediately() {
        return Immediately;
    }

    public void setImmediately(String immediately) {
        Immediately = immediately;
    }

    public String getFreecancel() {
        return Freecancel;
    }

    public void setFreecancel(String freecancel) {
        Freecancel = freecancel;
    }

    public List<String> getImgname() {
        return Imgname;
    }

    /**
     * Keeps the caller's list rather than a copy; clearing that list afterwards also empties
     * Imgname here.
     */
    public void setImgname(List<String> imgname) {
        Imgname = imgname;
    }

    public String getJiudianmiaoshu() {
        return jiudianmiaoshu;
    }

    /**
     * Like every setter here, stores the value as given and accepts null and empty strings.
     */
    public void setJiudianmiaoshu(String jiudianmiaoshu) {
        this.jiudianmiaoshu = jiudianmiaoshu;
    }
}
