/*
 * Plain holder for one entry's values: each private field has a getter that returns it and a
 * setter that overwrites it, with no checks. Unset strings read as null, and the two int fields,
 * HotelID and pirce, read as 0. Centter keeps a list of these.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom;

/**
 * 每个房间信息
 */

public class Allcallist {

    /**
     * HotelID is an int while productId and roomtypeid are strings, so values from these fields
     * cannot be compared without conversion.
     */
    private int HotelID;
    private String productId;
    private String SaleRuleName;
    private String Img;
    private String Favorable;
    /**
     * pirce is an int, so a value that was never set cannot be told apart from a real 0.
     */
    private int pirce;
    private String RoomType;
    private String BedType;
    private String typeh;
    private String house;
    private String property;
    private String roomtypeid;

    public String getRoomtypeid() {
        return roomtypeid;
    }

    public void setRoomtypeid(String roomtypeid) {
        this.roomtypeid = roomtypeid;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getHouse() {
        return house;
    }

    public void setTypeh(String typeh) {
        this.typeh = typeh;
    }

    public String getTypeh() {
        return typeh;
    }

    public void setBedType(String BedType) {
        this.BedType = BedType;
    }

    public String getBedType() {
        return BedType;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getImg() {
        return Img;
    }

    public void setSaleRuleName(String SaleRuleName) {
        this.SaleRuleName = SaleRuleName;
    }

    public String getSaleRuleName() {
        return SaleRuleName;
    }

    /**
     * Accepts any int, including negatives; nothing here limits the range.
     */
    public void setPirce(int pirce) {
        this.pirce = pirce;
    }

    public int getPirce() {
        return pirce;
    }

    public void setFavorable(String Favorable) {
        this.Favorable = Favorable;
    }

    public String getFavorable() {
        return Favorable;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }

    public int getHotelID() {
        return HotelID;
    }
}
