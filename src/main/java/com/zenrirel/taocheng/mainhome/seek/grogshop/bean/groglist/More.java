/*
 * Holds one hotel entry of a list result: identifiers, price, names, image address, room,
 * breakfast, payment and time details, plus a list of strings. Every field is read and written
 * through plain accessors with no validation. Unset int fields read as 0, and unset references
 * read as null.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist;

import java.util.List;

public class More {

    /**
     * Integer hotel id, which reads as 0 when never set.
     */
    private int  HotelID;
    /**
     * Whole-number price. GrogAdapter turns it into text by concatenation, so an unset price
     * appears as "0".
     */
    private int hotelPirce;
    private String Activity;
    /**
     * statlevel, grade, RoomType and BadName are copied as text into the list row by GrogAdapter.
     * grade goes to the view with the discount id.
     */
    private String statlevel;
    private String grade;
    private String HoteName;
    /**
     * A null or empty value makes GrogAdapter show a fixed drawable instead of loading an image.
     */
    private String HoteImg;
    private String HoteNameEnglish;
    private String Address;
    private String RoomType;
    private String BadName;
    private String Isfood;
    private int BreakFirstNum;
    /**
     * Paymenttype, CheckTime and OutTime are stored as raw strings, and nothing here parses or
     * validates them.
     */
    private String Paymenttype;
    private String CheckTime;
    private String OutTime;
    private String SaleRuleID;
    private int RoomTypeId;

    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }
    public int getHotelID() {
        return HotelID;
    }

    public void setHotelPirce(int hotelPirce) {
        this.hotelPirce = hotelPirce;
    }
    public int getHotelPirce() {
        return hotelPirce;
    }

    public void setActivity(String Activity) {
        this.Activity = Activity;
    }
    public String getActivity() {
        return Activity;
    }

    public void setStatlevel(String statlevel) {
        this.statlevel = statlevel;
    }
    public String getStatlevel() {
        return statlevel;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
    public String getGrade() {
        return grade;
    }

    public void setHoteName(String HoteName) {
        this.HoteName = HoteName;
    }
    public String getHoteName() {
        return HoteName;
    }

    public void setHoteImg(String HoteImg) {
        this.HoteImg = HoteImg;
    }
    public String getHoteImg() {
        return HoteImg;
    }

    public void setHoteNameEnglish(String HoteNameEnglish) {
        this.HoteNameEnglish = HoteNameEnglish;
    }
    public String getHoteNameEnglish() {
        return HoteNameEnglish;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }
    public String getRoomType() {
        return RoomType;
    }

    public void setBadName(String BadName) {
        this.BadName = BadName;
    }
    public String getBadName() {
        return BadName;
    }

    public void setIsfood(String Isfood) {
        this.Isfood = Isfood;
    }
    public String getIsfood() {
        return Isfood;
    }

    public void setBreakFirstNum(int BreakFirstNum) {
        this.BreakFirstNum = BreakFirstNum;
    }
    public int getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setPaymenttype(String Paymenttype) {
        this.Paymenttype = Paymenttype;
    }
    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setCheckTime(String CheckTime) {
        this.CheckTime = CheckTime;
    }
    public String getCheckTime() {
        return CheckTime;
    }

    public void setOutTime(String OutTime) {
        this.OutTime = OutTime;
    }
    public String getOutTime() {
        return OutTime;
    }

    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID = SaleRuleID;
    }
    public String getSaleRuleID() {
        return SaleRuleID;
    }

    public void setRoomTypeId(int RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }
    public int getRoomTypeId() {
        return RoomTypeId;
    }

    /**
     * Declared after the accessors, this list of strings has its own getter and setter and is not
     * read by GrogAdapter.
     */
    private List<String> imggg;

    public void setImggg(List<String> imggg) {
        this.imggg = imggg;
    }
    public List<String> getImggg() {
        return imggg;
    }
}
