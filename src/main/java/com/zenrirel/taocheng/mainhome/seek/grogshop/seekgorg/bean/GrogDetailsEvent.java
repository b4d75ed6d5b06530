/*
 * Mutable carrier for one hotel room offer: hotel identity and address, product and room type,
 * payment and food fields, check-in and check-out strings, a breakfast count and three integer
 * prices. It has no logic; callers fill it through setters and read it back through getters. Unset
 * ints read as 0 and unset strings as null. Apart from Hotelprice, every field has a same-named,
 * same-typed counterpart in Jiudianxqziarray, so a row can be copied over pair by pair.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

public class GrogDetailsEvent {

    /**
     * HotelID and Start are ints, so a value that was never set can't be told apart from a real 0.
     */
    private int HotelID;
    private int Start;
    private String HotelName;
    private String EnglishHotelName;
    private String Specialities;
    private String Address;
    private String Productname;
    /**
     * IsFood, CheckIn and CheckOut are stored as text and are never parsed or checked here.
     */
    private String IsFood;
    private String Paymenttype;
    private String CheckIn;
    private String CheckOut;
    private String Url;
    private String PlanId;
    private String RoomTypeId;
    private int BreakFirstNum;
    /**
     * The prices are whole numbers, so any fractional amount must be scaled or rounded before it
     * is set.
     */
    private int Hotelprice;
    private String RoomTypeName;
    private int preferprice;
    private int roomprice;

    public int getHotelprice() {
        return Hotelprice;
    }

    /**
     * The parameter differs from the field only by case, so the bare name here means the field;
     * renaming the parameter to Hotelprice would turn this into a self-assignment.
     */
    public void setHotelprice(int hotelprice) {
        Hotelprice = hotelprice;
    }

    public int getPreferprice() {
        return preferprice;
    }

    public void setPreferprice(int preferprice) {
        this.preferprice = preferprice;
    }

    public int getRoomprice() {
        return roomprice;
    }

    public void setRoomprice(int roomprice) {
        this.roomprice = roomprice;
    }

    public int getHotelID() {
        return HotelID;
    }

    /**
     * Same pattern as setHotelprice: the lowercase parameter leaves the bare field name
     * unshadowed.
     */
    public void setHotelID(int hotelID) {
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

    public int getStart() {
        return Start;
    }

    public void setStart(int start) {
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

    public int getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(int breakFirstNum) {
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

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    /**
     * Setters do no checks, so null or empty ids are stored as given.
     */
    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }
}
