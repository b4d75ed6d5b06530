/*
 * Carries one hotel room offer as String fields plus a list of facility images, all read and
 * written through plain getters and setters with no logic. Every scalar is a String, including the
 * hotel id and breakfast count that Gettitle stores as int, so numeric use needs parsing by the
 * caller. Every field is null until set, including facilitiesimg, so callers must check before
 * iterating.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogimage.Image;

import java.util.List;

public class GsogJson {

    /**
     * The setter stores the given list reference and the getter hands the same reference back.
     * Changes made through either reference are seen by every holder of the object.
     */
    private List<Image> facilitiesimg;
    private String jiudianmiaoshu;
    private String HoteImg;
    private String BedCode;//床型
    private String Hoteldiacount;//房间优惠信息
    /**
     * This is a String, and Gettitle calls the same value MaxRoom, so the two classes do not share
     * a property name for it.
     */
    private String MaxRoomNum ; //批量预订最大房间数

    public String getHoteImg() {
        return HoteImg;
    }

    public void setHoteImg(String hoteImg) {
        HoteImg = hoteImg;
    }

    public String getBedCode() {
        return BedCode;
    }

    public void setBedCode(String bedCode) {
        BedCode = bedCode;
    }

    public String getHoteldiacount() {
        return Hoteldiacount;
    }

    public void setHoteldiacount(String hoteldiacount) {
        Hoteldiacount = hoteldiacount;
    }

    public String getMaxRoomNum() {
        return MaxRoomNum;
    }

    public void setMaxRoomNum(String maxRoomNum) {
        MaxRoomNum = maxRoomNum;
    }

    /**
     * The field it returns is declared further down; Java resolves field names in methods
     * regardless of textual order.
     */
    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getEnglishHotelName() {
        return EnglishHotelName;
    }

    public void setEnglishHotelName(String englishHotelName) {
        EnglishHotelName = englishHotelName;
    }

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    public String getSpecialities() {
        return Specialities;
    }

    public void setSpecialities(String specialities) {
        Specialities = specialities;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getProductname() {
        return Productname;
    }

    public void setProductname(String productname) {
        Productname = productname;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    public String getIsFood() {
        return IsFood;
    }

    public void setIsFood(String isFood) {
        IsFood = isFood;
    }

    /**
     * This returns a String, whereas Gettitle.getBreakFirstNum returns an int, so a null or
     * non-numeric value here cannot be passed straight across.
     */
    public String getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(String breakFirstNum) {
        BreakFirstNum = breakFirstNum;
    }

    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        Paymenttype = paymenttype;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }
    public String getJiudianmiaoshu() {
        return jiudianmiaoshu;
    }

    public void setJiudianmiaoshu(String jiudianmiaoshu) {
        this.jiudianmiaoshu = jiudianmiaoshu;
    }

    public List<Image> getFacilitiesimg() {
        return facilitiesimg;
    }

    public void setFacilitiesimg(List<Image> facilitiesimg) {
        this.facilitiesimg = facilitiesimg;
    }
    /**
     * These fields are declared after all the accessors; the accessors above reach them by name.
     */
    private String HotelID;
    private String HotelName;
    private String EnglishHotelName;
    private String Start;
    private String Specialities;
    private String Address;
    private String Productname;
    private String RoomTypeName;
    private String IsFood;
    /**
     * This is stored as text, so an empty string, null or a non-digit value is kept as is with no
     * validation.
     */
    private String BreakFirstNum;
    private String Paymenttype;
    private String CheckIn;
    private String CheckOut;
    private String Url;
    private String RoomTypeId;
    private String PlanId;
}
