/*
 * Holds one search result as a flat, mutable record whose fields cover both a flight offer and a
 * hotel offer, so one object type can carry either kind. Every field is private and is reached
 * only through a plain getter and setter pair. No accessor checks, converts or derives anything.
 * No constructor is declared, so an instance starts empty and callers fill it through setters in
 * any order. Unset String fields read as null and unset int and double fields read as 0, so a
 * missing price or count cannot be told apart from a real zero.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

/**
 * Field names start with a capital letter, while accessor names follow the JavaBeans get/set
 * pattern. A mapper that reads fields therefore sees keys like PlyInfo, and one that reads getters
 * sees plyInfo. STerminal and ETerminal keep their case either way, because a property name whose
 * first two letters are capitals is not lower-cased.
 */
public class Gettitle {

    /**
     * 航班相关
     */

    private String PlyInfo;//规则详细

    private String FlightNo;//航班唯一编号
    /**
     * This is a double, unlike the int price fields around it, so it is one of the two fields here
     * (with jj) that can hold a fraction.
     */
    private double Rebate;//折扣
    private int PolicyStand;//标准
    private String PlyAdder;//增加
    /**
     * Both prices are int, so the caller must round any fractional amount before setting it;
     * nothing here rounds or checks the sign.
     */
    private int CheckPrice;
    private int yuanPrice;
    private int Fare;//机建
    private int SeatFare;//舱位
    private String AirCo;
    /**
     * 酒店相关
     */
    private String Hoteshopping;//购物
    private String Isfood;//是否含早
    /**
     * This is an int here, but GsogJson keeps a field of the same name as a String. Any copy
     * between the two classes needs a parse, and Integer.parseInt throws NumberFormatException on
     * non-numeric or null text.
     */
    private int BreakFirstNum;//早餐份数
    private String Paymenttype;//支付类型
    private String SaleRuleID;//销售规则编号
    private String RoleId;//角色编号
    private String RoomTypeId;//房型编号
    private String Seat;//舱位
    private String Address;//位置
    private String HoteCity;//城市
    /**
     * The field starts lower-case, unlike most of its neighbours, so its accessors are
     * getGoandtocity and setGoandtocity.
     */
    private String goandtocity;//去程到程
    private String BedCode;//床型
    private String FcXmlInfo;//舱位描述
    private String AdaptDate;//适应日期
    private String AirLeve;//等级
    private String overY;
    private String stateY;
    private String productId;
    /**
     * This is a double and is separate from Rebate; neither field is derived from the other.
     */
    private double jj;
    private int ry;

    /**
     * The getter sits among the field declarations; member order in a Java class does not change
     * behaviour.
     */
    public int getRy() {
        return ry;
    }

    public void setRy(int ry) {
        this.ry = ry;
    }

    /**
     * This int star level and the String HotelStarName are separate fields. Setting one never
     * updates the other, so a caller that needs both must set both.
     */
    private int HoteStar;//酒店级别
    private String HoteName;//酒店名字
    private String HoteNameEnglish;//酒店名字英文
    private String HoteImg;
    private String HoteKey;
    private String FavProcetwo;
    private String ComBoName;
    private String ComBoPrice;
    /**
     * This int and the String ComBoPrice are stored independently, so nothing keeps them in step
     * and either may be left at its default.
     */
    private int ComBoPricetwo;
    private int Price;
    /**
     * This int and the String FavProcetwo are independent, as with the ComBoPrice pair.
     */
    private int FavProce;

    private String CheckMin;
    /**
     * This is independent of CheckMin; both are plain Strings, and neither is parsed or compared
     * here.
     */
    private String CheckMintwo;
    private String CheckTime;
    private String OutTime;

    private String HotelStarName;
    private String RoomType;
    private String BadName;

    private String City;
    /**
     * This is an int here, while GsogJson stores HotelID as a String, so moving a value across
     * needs a conversion.
     */
    private int HotelID;
    private String PlyID;
    /**
     * 航班相关
     */
    private int AirDisVal;
    private String AirName;
    private String Airport;
    private String AirportTo;
    private String GoCity;
    private String ToCity;
    private String Time;
    private String AirNum;
    /**
     * AirNumandCo and AirCoandNum are stored fields, not built from AirNum and AirCo. Each one
     * holds only what a caller last set.
     */
    private String AirNumandCo;
    private String AirCoandNum;
    private String AirType;
    private int AirPicer;
    /**
     * Total is a String while AirPicer is an int, so the two are never compared or summed here.
     */
    private String Total;
    private String Houre;
    private String Take;
    private String Arrive;
    private String AirKey;//航班key

    private String Type;
    /**
     * This is a String while AirDisVal is an int; both are plain holders with no conversion
     * between them.
     */
    private String HotelDisVal;

    public String getPlyInfo() {
        return PlyInfo;
    }

    /**
     * The parameter is lower-case, so it does not hide the field and the bare assignment reaches
     * it. Setters whose parameter has the field's exact name need "this."; dropping it would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setPlyInfo(String plyInfo) {
        PlyInfo = plyInfo;
    }
    /**
     * This is a String; the matching value in GsogJson is named MaxRoomNum, so copying between the
     * two classes must map the names by hand.
     */
    private String MaxRoom;  //批量预订最大房间数

    public String getMaxRoom() {
        return MaxRoom;
    }

    public void setMaxRoom(String maxRoom) {
        MaxRoom = maxRoom;
    }

    /**
     * The parameter hides the field of the same name, which is why the assignment goes through
     * "this.".
     */
    public void setComBoName(String ComBoName) {
        this.ComBoName = ComBoName;
    }

    public String getComBoName() {
        return ComBoName;
    }

    public void setComBoPrice(String ComBoPrice) {
        this.ComBoPrice = ComBoPrice;
    }

    public String getComBoPrice() {
        return ComBoPrice;
    }

    public void setComBoPricetwo(int ComBoPricetwo) {
        this.ComBoPricetwo = ComBoPricetwo;
    }

    public int getComBoPricetwo() {
        return ComBoPricetwo;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getPrice() {
        return Price;
    }

    public void setFavProce(int FavProce) {
        this.FavProce = FavProce;
    }

    public int getFavProce() {
        return FavProce;
    }

    public void setFavProcetwo(String FavProcetwo) {
        this.FavProcetwo = FavProcetwo;
    }

    public String getFavProcetwo() {
        return FavProcetwo;
    }

    public void setHoteName(String HoteName) {
        this.HoteName = HoteName;
    }

    public String getHoteName() {
        return HoteName;
    }

    public void setHoteNameEnglish(String HoteNameEnglish) {
        this.HoteNameEnglish = HoteNameEnglish;
    }

    public String getHoteNameEnglish() {
        return HoteNameEnglish;
    }

    public void setHoteImg(String HoteImg) {
        this.HoteImg = HoteImg;
    }

    public String getHoteImg() {
        return HoteImg;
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

    public void setCheckMin(String CheckMin) {
        this.CheckMin = CheckMin;
    }

    public String getCheckMin() {
        return CheckMin;
    }

    public void setCheckMintwo(String CheckMintwo) {
        this.CheckMintwo = CheckMintwo;
    }

    public String getCheckMintwo() {
        return CheckMintwo;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getTime() {
        return Time;
    }

    public void setAirName(String AirName) {
        this.AirName = AirName;
    }

    public String getAirName() {
        return AirName;
    }

    public void setAirport(String Airport) {
        this.Airport = Airport;
    }

    public String getAirport() {
        return Airport;
    }

    /**
     * This refers to a field declared near the end of the class, which Java allows inside a method
     * body.
     */
    public void setSTerminal(String STerminal) {
        this.STerminal = STerminal;
    }

    public String getSTerminal() {
        return STerminal;
    }

    public void setETerminal(String ETerminal) {
        this.ETerminal = ETerminal;
    }

    public String getETerminal() {
        return ETerminal;
    }

    public void setAirportTo(String AirportTo) {
        this.AirportTo = AirportTo;
    }

    public String getAirportTo() {
        return AirportTo;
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

    public void setAirNum(String AirNum) {
        this.AirNum = AirNum;
    }

    public String getAirNum() {
        return AirNum;
    }

    public void setAirNumandCo(String AirNumandCo) {
        this.AirNumandCo = AirNumandCo;
    }

    public String getAirNumandCo() {
        return AirNumandCo;
    }

    public void setAirType(String AirType) {
        this.AirType = AirType;
    }

    public String getAirType() {
        return AirType;
    }

    public void setAirPicer(int AirPicer) {
        this.AirPicer = AirPicer;
    }

    public int getAirPicer() {
        return AirPicer;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getTotal() {
        return Total;
    }

    public void setHoteKey(String HoteKey) {
        this.HoteKey = HoteKey;
    }

    public String getHoteKey() {
        return HoteKey;
    }

    public void setAirKey(String AirKey) {
        this.AirKey = AirKey;
    }

    public String getAirKey() {
        return AirKey;
    }

    public void setHotelStarName(String HotelStarName) {
        this.HotelStarName = HotelStarName;
    }

    public String getHotelStarName() {
        return HotelStarName;
    }

    public void setHoteStar(int HoteStar) {
        this.HoteStar = HoteStar;
    }

    public int getHoteStar() {
        return HoteStar;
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

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum = AirCoandNum;
    }

    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public void setHotelDisVal(String HotelDisVal) {
        this.HotelDisVal = HotelDisVal;
    }

    public String getHotelDisVal() {
        return HotelDisVal;
    }

    public void setStateY(String stateY) {
        this.stateY = stateY;
    }

    public String getStateY() {
        return stateY;
    }

    public void setOverY(String overY) {
        this.overY = overY;
    }

    public String getOverY() {
        return overY;
    }

    public void setHoure(String Houre) {
        this.Houre = Houre;
    }

    public String getHoure() {
        return Houre;
    }

    public void setTake(String Take) {
        this.Take = Take;
    }

    public String getTake() {
        return Take;
    }

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPlyID(String PlyID) {
        this.PlyID = PlyID;
    }

    public String getPlyID() {
        return PlyID;
    }

    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }

    public int getHotelID() {
        return HotelID;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    /**
     * Any double is stored as given, including negative values and NaN, because no range is
     * checked.
     */
    public void setRebate(double Rebate) {
        this.Rebate = Rebate;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setPolicyStand(int PolicyStand) {
        this.PolicyStand = PolicyStand;
    }

    public int getPolicyStand() {
        return PolicyStand;
    }

    public void setPlyAdder(String PlyAdder) {
        this.PlyAdder = PlyAdder;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setCheckPrice(int CheckPrice) {
        this.CheckPrice = CheckPrice;
    }

    public int getCheckPrice() {
        return CheckPrice;
    }

    /**
     * The property name is yuanPrice, with a lower-case first letter, unlike the PascalCase fields
     * around it.
     */
    public void setYuanPrice(int yuanPrice) {
        this.yuanPrice = yuanPrice;
    }

    public int getYuanPrice() {
        return yuanPrice;
    }

    public void setFare(int Fare) {
        this.Fare = Fare;
    }

    public int getFare() {
        return Fare;
    }

    public void setSeatFare(int SeatFare) {
        this.SeatFare = SeatFare;
    }

    public int getSeatFare() {
        return SeatFare;
    }

    public void setAirCo(String AirCo) {
        this.AirCo = AirCo;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setHoteshopping(String Hoteshopping) {
        this.Hoteshopping = Hoteshopping;
    }

    public String getHoteshopping() {
        return Hoteshopping;
    }

    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID = SaleRuleID;
    }

    public String getSaleRuleID() {
        return SaleRuleID;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setSeat(String Seat) {
        this.Seat = Seat;
    }

    public String getSeat() {
        return Seat;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setAdaptDate(String AdaptDate) {
        this.AdaptDate = AdaptDate;
    }

    public String getAdaptDate() {
        return AdaptDate;
    }

    public void setAirLeve(String AirLeve) {
        this.AirLeve = AirLeve;
    }

    public String getAirLeve() {
        return AirLeve;
    }

    public void setFcXmlInfo(String FcXmlInfo) {
        this.FcXmlInfo = FcXmlInfo;
    }

    public String getFcXmlInfo() {
        return FcXmlInfo;
    }

    public void setBedCode(String BedCode) {
        this.BedCode = BedCode;
    }

    public String getBedCode() {
        return BedCode;
    }

    public void setGoandtocity(String goandtocity) {
        this.goandtocity = goandtocity;
    }

    public String getGoandtocity() {
        return goandtocity;
    }

    public void setHoteCity(String HoteCity) {
        this.HoteCity = HoteCity;
    }

    public String getHoteCity() {
        return HoteCity;
    }

    /**
     * Both terminal fields are declared after the accessors that use them, which is legal in Java.
     * They default to null like every other String here.
     */
    private String STerminal;
    private String ETerminal;

    public void setJj(double jj) {
        this.jj = jj;
    }

    public double getJj() {
        return jj;
    }

    /**
     * Any int is stored, including 0, which is also the value read when the setter was never
     * called.
     */
    public void setAirDisVal(int AirDisVal) {
        this.AirDisVal = AirDisVal;
    }

    public int getAirDisVal() {
        return AirDisVal;
    }
}
