/*
 * Holds one hotel entry of the shopping cart and extends ShopBase so that an AirOrGrogItem of type
 * SHOP_GROG can carry it. It only stores values through getters and setters. String fields stay
 * null and int fields 0 until set. AirOrGrogAdapter shows the hotel, product and room type names,
 * check-in, check-out, room count and price from it. It also uses the Invalid flag to choose which
 * check view a row shows, and Allcalist holds a list of these entries.
 */
package com.zenrirel.taocheng.mainshopping.info;

public class Hote extends ShopBase {
    private String Address;
    private String BreakFirstNum;
    /**
     * Check-in and check-out are plain strings shown as set; nothing parses them or checks their
     * order.
     */
    private String CheckIn;
    private String CheckOut;
    private String EnglishHotelName;
    private String HotelID;
    private String HotelName;
    private String IsFood;
    private String Paymenttype;
    /**
     * PlanId and RoomTypeId are stored but not shown by the adapter; only RoomTypeName appears on
     * the row.
     */
    private String PlanId;
    private String Productname;
    private String RoomTypeId;
    private String RoomTypeName;
    private String Specialities;
    private String Start;
    private String Url;
    private String gouwuID;//购物车ID
    private String HotelCityName;

    /**
     * Separate from the said field of AirOrGrogItem; nothing here copies one into the other.
     */
    private String said;

    /**
     * Shown as the row's quantity text; the setter enforces no lower or upper bound, so a count of
     * 0 or less is stored as given.
     */
    private int room;//预定数量
    /**
     * An int shown as the row's price; nothing here recomputes it when room changes.
     */
    private int hotepirce;//总价
    /**
     * Separate from the string check on AirOrGrogItem, which is the flag the adapter actually
     * draws.
     */
    private int ischeck;//是否选中
    /**
     * A String the adapter compares with "1": "1" hides item_grogshop_cb_check and shows
     * item_grogshop_cb_checks, and it must be set before binding.
     */
    private String Invalid;//是否失效

    public String getInvalid() {
        return Invalid;
    }

    public void setInvalid(String invalid) {
        Invalid = invalid;
    }

    public String getHotelCityName() {
        return HotelCityName;
    }

    public void setHotelCityName(String hotelCityName) {
        HotelCityName = hotelCityName;
    }

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }


    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setBreakFirstNum(String BreakFirstNum) {
        this.BreakFirstNum = BreakFirstNum;
    }

    public String getBreakFirstNum() {
        return this.BreakFirstNum;
    }

    public void setCheckIn(String CheckIn) {
        this.CheckIn = CheckIn;
    }

    public String getCheckIn() {
        return this.CheckIn;
    }

    public void setCheckOut(String CheckOut) {
        this.CheckOut = CheckOut;
    }

    public String getCheckOut() {
        return this.CheckOut;
    }

    public void setEnglishHotelName(String EnglishHotelName) {
        this.EnglishHotelName = EnglishHotelName;
    }

    public String getEnglishHotelName() {
        return this.EnglishHotelName;
    }

    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }

    public String getHotelID() {
        return this.HotelID;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getHotelName() {
        return this.HotelName;
    }

    public void setIsFood(String IsFood) {
        this.IsFood = IsFood;
    }

    public String getIsFood() {
        return this.IsFood;
    }

    public void setPaymenttype(String Paymenttype) {
        this.Paymenttype = Paymenttype;
    }

    public String getPaymenttype() {
        return this.Paymenttype;
    }

    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
    }

    public String getPlanId() {
        return this.PlanId;
    }

    public void setProductname(String Productname) {
        this.Productname = Productname;
    }

    public String getProductname() {
        return this.Productname;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public String getRoomTypeId() {
        return this.RoomTypeId;
    }

    public void setRoomTypeName(String RoomTypeName) {
        this.RoomTypeName = RoomTypeName;
    }

    public String getRoomTypeName() {
        return this.RoomTypeName;
    }

    public void setSpecialities(String Specialities) {
        this.Specialities = Specialities;
    }

    public String getSpecialities() {
        return this.Specialities;
    }

    public void setStart(String Start) {
        this.Start = Start;
    }

    public String getStart() {
        return this.Start;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setGouwuID(String gouwuID) {
        this.gouwuID = gouwuID;
    }

    public String getGouwuID() {
        return this.gouwuID;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getRoom() {
        return this.room;
    }

    public void setHotepirce(int hotepirce) {
        this.hotepirce = hotepirce;
    }

    public int getHotepirce() {
        return this.hotepirce;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscheck() {
        return this.ischeck;
    }

}
