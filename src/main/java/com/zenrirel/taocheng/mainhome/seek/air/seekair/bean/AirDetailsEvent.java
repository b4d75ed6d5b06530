/*
 * Mutable holder of twenty-six named values, as Strings, ints and one double, with a plain getter
 * and setter for each and no logic between them.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean;

public class AirDetailsEvent {

    /**
     * There is no constructor, so every String field starts null and every number starts at zero
     * until its setter is called.
     */
    private String GoCity;
    private String ToCity;
    private String AirCode;
    private String AirType;
    private String PlyAdder;
    private String CabinCode;
    private String Cabin;
    /**
     * StandPrice, PolicyStand and Airprice are int while CapitalPrice and FuelPrice are String, so
     * only the int fields can be used in arithmetic without parsing.
     */
    private int StandPrice;
    private String CapitalPrice;
    private String FuelPrice;
    private String AirName;
    private String Hours;
    private String Arrterminal;
    private String Depterminal;
    private String DepAirport;
    private String ArrAirport;
    /**
     * AirDate, AirDepTime and AirArrTime are kept as separate strings; nothing here combines,
     * parses or validates them.
     */
    private String AirDate;
    private String AirDepTime;
    private String AirArrTime;
    private String Seat;
    private int PolicyStand;
    /**
     * Rebate is the only double field, and an unset Rebate reads 0.0.
     */
    private double Rebate;
    private int Airprice;
    /**
     * Gotime and Totime are stored as given, with no check that one comes before the other.
     */
    private String Gotime;
    private String Totime;
    /**
     * hoteid is the only field whose name starts in lowercase, so its setter is the one where
     * field and parameter share a name.
     */
    private String hoteid;

    /**
     * Every getter returns its field unchanged, and every setter stores its argument with no null
     * or range check, so callers read exactly what was last set.
     */
    public String getAirName() {
        return AirName;
    }

    /**
     * The parameter name starts in lowercase and the field in uppercase, so the unqualified name
     * on the left is the field.
     */
    public void setAirName(String airName) {
        AirName = airName;
    }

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

    public String getGotime() {
        return Gotime;
    }

    public void setGotime(String gotime) {
        Gotime = gotime;
    }

    public String getTotime() {
        return Totime;
    }

    public void setTotime(String totime) {
        Totime = totime;
    }

    public String getHoteid() {
        return hoteid;
    }

    /**
     * Here the parameter and the field share a name, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setHoteid(String hoteid) {
        this.hoteid = hoteid;
    }

    public String getSeat() {
        return Seat;
    }

    public void setSeat(String seat) {
        Seat = seat;
    }

    public double getRebate() {
        return Rebate;
    }

    /**
     * The double is stored as given, with no rounding; for example, 0.85 reads back as 0.85.
     */
    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public int getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(int policyStand) {
        PolicyStand = policyStand;
    }

    public int getAirprice() {
        return Airprice;
    }

    /**
     * The int is stored as given; nothing ties it to StandPrice or PolicyStand.
     */
    public void setAirprice(int airprice) {
        Airprice = airprice;
    }

    public String getAirDate() {
        return AirDate;
    }

    public void setAirDate(String airDate) {
        AirDate = airDate;
    }

    public String getAirDepTime() {
        return AirDepTime;
    }

    public void setAirDepTime(String airDepTime) {
        AirDepTime = airDepTime;
    }

    public String getAirArrTime() {
        return AirArrTime;
    }

    public void setAirArrTime(String airArrTime) {
        AirArrTime = airArrTime;
    }

    public String getAirCode() {
        return AirCode;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    public String getAirType() {
        return AirType;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }

    public String getCapitalPrice() {
        return CapitalPrice;
    }

    public void setCapitalPrice(String capitalPrice) {
        CapitalPrice = capitalPrice;
    }

    public String getFuelPrice() {
        return FuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getArrterminal() {
        return Arrterminal;
    }

    public void setArrterminal(String arrterminal) {
        Arrterminal = arrterminal;
    }

    public String getDepterminal() {
        return Depterminal;
    }

    public void setDepterminal(String depterminal) {
        Depterminal = depterminal;
    }

    public String getDepAirport() {
        return DepAirport;
    }

    public void setDepAirport(String depAirport) {
        DepAirport = depAirport;
    }

    public String getArrAirport() {
        return ArrAirport;
    }

    public void setArrAirport(String arrAirport) {
        ArrAirport = arrAirport;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    public int getStandPrice() {
        return StandPrice;
    }

    public void setStandPrice(int standPrice) {
        StandPrice = standPrice;
    }
}
