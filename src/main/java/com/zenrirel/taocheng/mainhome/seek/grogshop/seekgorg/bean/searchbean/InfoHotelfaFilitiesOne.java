/*
 * Holds one named entry with a longitude and latitude pair, and extends the empty SearchGrogBean
 * so it can be stored wherever that base type is expected.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean;

public class InfoHotelfaFilitiesOne extends SearchGrogBean {
    private String Name;

    /**
     * The coordinates are primitive doubles, so an entry whose coordinates were never set reads
     * 0.0 rather than null.
     */
    private double HotelLongitude;
    private double HotelLatitude;

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setHotelLongitude(double HotelLongitude) {
        this.HotelLongitude = HotelLongitude;
    }

    public double getHotelLongitude() {
        return HotelLongitude;
    }

    public void setHotelLatitude(double HotelLatitude) {
        this.HotelLatitude = HotelLatitude;
    }

    public double getHotelLatitude() {
        return HotelLatitude;
    }

}
