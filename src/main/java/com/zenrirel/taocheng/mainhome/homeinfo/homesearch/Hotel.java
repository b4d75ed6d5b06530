/*
 * A plain data holder for one hotel entry: city name, description, price, Gu and image URL. Each
 * value is a String with a matching getter and setter, and each stays null until it is set.
 */
package com.zenrirel.taocheng.mainhome.homeinfo.homesearch;

public class Hotel {

    private String CityName;
    private String CityDescribe;
    /**
     * The price is kept as text, so any arithmetic or sorting must parse it first.
     */
    private String HotelPrice;
    private String Gu;
    private String imgUrl;

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityDescribe(String CityDescribe) {
        this.CityDescribe = CityDescribe;
    }

    public String getCityDescribe() {
        return CityDescribe;
    }

    public void setHotelPrice(String HotelPrice) {
        this.HotelPrice = HotelPrice;
    }

    public String getHotelPrice() {
        return HotelPrice;
    }

    public void setGu(String Gu) {
        this.Gu = Gu;
    }

    public String getGu() {
        return Gu;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

}
