/*
 * A plain data holder for a travel search with an image list, GoCity and ToCity, Gotime and Totime
 * as strings, OldPeople and Child counts, and a pingjie string. It has one getter and one setter
 * per field and no other logic. Setters store values as given with no checks. Until a setter runs,
 * the ints read 0 and the references read null.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek;

import java.util.List;

public class Allcalist {
    /**
     * Each element is an Img wrapper around one imageurl string. The list reference is stored and
     * returned as passed.
     */
    private List<Img> img;
    private String GoCity;
    private String ToCity;
    private String Gotime;
    private String Totime;
    private int OldPeople;
    private int Child;
    private String pingjie;

    public void setImg(List<Img> img) {
        this.img = img;
    }

    public List<Img> getImg() {
        return img;
    }

    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setGotime(String Gotime) {
        this.Gotime = Gotime;
    }

    public String getGotime() {
        return Gotime;
    }

    public void setTotime(String Totime) {
        this.Totime = Totime;
    }

    public String getTotime() {
        return Totime;
    }

    public void setOldPeople(int OldPeople) {
        this.OldPeople = OldPeople;
    }

    public int getOldPeople() {
        return OldPeople;
    }

    public void setChild(int Child) {
        this.Child = Child;
    }

    public int getChild() {
        return Child;
    }

    public void setPingjie(String pingjie) {
        this.pingjie = pingjie;
    }

    public String getPingjie() {
        return pingjie;
    }
}
