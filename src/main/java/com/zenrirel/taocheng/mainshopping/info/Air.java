/*
 * Holds one flight entry of the shopping cart and extends ShopBase so that an AirOrGrogItem of
 * type SHOP_AIR can carry it. It only stores values through getters and setters, with no checks
 * and no derived fields. String fields start as null and int fields as 0 until set.
 * AirOrGrogAdapter reads the cabin, code, airports, date, times, passenger count and price from
 * it, and Allcalist holds a list of these entries.
 */
package com.zenrirel.taocheng.mainshopping.info;

public class Air extends ShopBase {
    /**
     * The times and the date are kept as the strings they were set to and shown as such; nothing
     * parses or orders them.
     */
    private String AirArrTime;
    private String AirCode;
    private String AirDate;
    private String AirDepTime;
    private String AirType;
    private String ArrAirport;
    private String Arrterminal;
    /**
     * Shown as the cabin text of a flight row; CabinCode below is stored separately and is not
     * shown by the adapter.
     */
    private String Cabin;
    private String CabinCode;
    /**
     * These price strings are stored as text only, while a flight row shows just the int airpirce
     * field.
     */
    private String CapitalPrice;
    private String ChildPrice;
    private String DepAirport;
    private String Depterminal;
    private String FuelPrice;
    private String Hours;
    private String IsAirFood;
    private String PlyAdder;
    private String PolicyId;
    /**
     * PolicyStand is the only int among the descriptive fields here.
     */
    private int PolicyStand;
    private String Rebate;
    private String AirCo;
    /**
     * AirCo and FlightNo are stored next to AirCode, but the adapter puts only AirCode into
     * item_aircraft_name_two.
     */
    private String FlightNo;
    /**
     * GoCity and ToCity are kept apart from DepAirport and ArrAirport; only the airport fields are
     * shown on a row.
     */
    private String GoCity;
    private String ToCity;

    /**
     * A separate lowercase field from AirType; each has its own getter and setter.
     */
    private String type;

    private String gouwuID;//购物车ID
    /**
     * Shown as the quantity text of a flight row; nothing here compares it with Maxpeople.
     */
    private int oldpeople;//预定人数
    private int Maxpeople;//最大人数
    /**
     * An int, so it holds no fraction; the adapter shows it as the row's price text.
     */
    private int airpirce;//总价
    /**
     * This int flag is separate from the string check on AirOrGrogItem, which is what the adapter
     * reads to draw the selection image.
     */
    private int ischeck;//是否选中
    private int isdelete;//是否删除
    /**
     * Stored as an int, unlike the string Invalid flag on Hote that the adapter compares with "1";
     * the adapter does not read this field.
     */
    private int isshixiao;//是否失效

    public String getGoCity() {
        return GoCity;
    }

    public void setGoCity(String goCity) {
        GoCity = goCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setAirArrTime(String AirArrTime) {
        this.AirArrTime = AirArrTime;
    }

    public String getAirArrTime() {
        return this.AirArrTime;
    }

    public void setAirCode(String AirCode) {
        this.AirCode = AirCode;
    }

    public String getAirCode() {
        return this.AirCode;
    }

    public void setAirDate(String AirDate) {
        this.AirDate = AirDate;
    }

    public String getAirDate() {
        return this.AirDate;
    }

    public void setAirDepTime(String AirDepTime) {
        this.AirDepTime = AirDepTime;
    }

    public String getAirDepTime() {
        return this.AirDepTime;
    }

    public void setAirType(String AirType) {
        this.AirType = AirType;
    }

    public String getAirType() {
        return this.AirType;
    }

    public void setArrAirport(String ArrAirport) {
        this.ArrAirport = ArrAirport;
    }

    public String getArrAirport() {
        return this.ArrAirport;
    }

    public void setArrterminal(String Arrterminal) {
        this.Arrterminal = Arrterminal;
    }

    public String getArrterminal() {
        return this.Arrterminal;
    }

    public void setCabin(String Cabin) {
        this.Cabin = Cabin;
    }

    public String getCabin() {
        return this.Cabin;
    }

    public void setCabinCode(String CabinCode) {
        this.CabinCode = CabinCode;
    }

    public String getCabinCode() {
        return this.CabinCode;
    }

    public void setCapitalPrice(String CapitalPrice) {
        this.CapitalPrice = CapitalPrice;
    }

    public String getCapitalPrice() {
        return this.CapitalPrice;
    }

    public void setChildPrice(String ChildPrice) {
        this.ChildPrice = ChildPrice;
    }

    public String getChildPrice() {
        return this.ChildPrice;
    }

    public void setDepAirport(String DepAirport) {
        this.DepAirport = DepAirport;
    }

    public String getDepAirport() {
        return this.DepAirport;
    }

    public void setDepterminal(String Depterminal) {
        this.Depterminal = Depterminal;
    }

    public String getDepterminal() {
        return this.Depterminal;
    }

    public void setFuelPrice(String FuelPrice) {
        this.FuelPrice = FuelPrice;
    }

    public String getFuelPrice() {
        return this.FuelPrice;
    }

    public void setHours(String Hours) {
        this.Hours = Hours;
    }

    public String getHours() {
        return this.Hours;
    }

    public void setIsAirFood(String IsAirFood) {
        this.IsAirFood = IsAirFood;
    }

    public String getIsAirFood() {
        return this.IsAirFood;
    }

    public void setPlyAdder(String PlyAdder) {
        this.PlyAdder = PlyAdder;
    }

    public String getPlyAdder() {
        return this.PlyAdder;
    }

    public void setPolicyId(String PolicyId) {
        this.PolicyId = PolicyId;
    }

    public String getPolicyId() {
        return this.PolicyId;
    }

    public void setPolicyStand(int PolicyStand) {
        this.PolicyStand = PolicyStand;
    }

    public int getPolicyStand() {
        return this.PolicyStand;
    }

    public void setRebate(String Rebate) {
        this.Rebate = Rebate;
    }

    public String getRebate() {
        return this.Rebate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setGouwuID(String gouwuID) {
        this.gouwuID = gouwuID;
    }

    public String getGouwuID() {
        return this.gouwuID;
    }

    public void setOldpeople(int oldpeople) {
        this.oldpeople = oldpeople;
    }

    public int getOldpeople() {
        return this.oldpeople;
    }

    public void setMaxpeople(int Maxpeople) {
        this.Maxpeople = Maxpeople;
    }

    public int getMaxpeople() {
        return this.Maxpeople;
    }

    public void setAirpirce(int airpirce) {
        this.airpirce = airpirce;
    }

    public int getAirpirce() {
        return this.airpirce;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscheck() {
        return this.ischeck;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public int getIsdelete() {
        return this.isdelete;
    }

    public void setIsshixiao(int isshixiao) {
        this.isshixiao = isshixiao;
    }

    public int getIsshixiao() {
        return this.isshixiao;
    }

}
