/*
 * Serializable child row of Jiudianxiangqingarray that reports item type 1. It implements only
 * MultiItemEntity, not the expandable interface, so it has no children of its own. It holds hotel
 * identity and location fields, room type, bed and sale-rule ids, payment and check-in strings,
 * and several int amounts beside a set of lowercase-named strings. GrogDetailsEvent has a
 * same-named, same-typed field for 18 of these, which is every field it holds except Hotelprice.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes when fields or non-private methods
 * change, and older serialized copies then stop deserializing.
 */
public class Jiudianxqziarray implements MultiItemEntity , Serializable {

    /**
     * Ints default to 0, so a HotelID, Start or BreakFirstNum that was never set reads the same as
     * a real zero.
     */
    private int HotelID;
    private int Start;
    private String     HotelName;
    private String     EnglishHotelName;
    private String Specialities;
    private String Address;
    private String Productname;
    private String RoomTypeName;
    private String IsFood;
    private int BreakFirstNum;
    private String Paymenttype;
    private String CheckIn;
    private String CheckOut;
    private String Url;
    private String PlanId;
    private String RoomTypeId;
    /**
     * BedCode, FcList, SaleRuleID and HotelCity exist only here and not in GrogDetailsEvent, so
     * copying a row into that event drops them.
     */
    private String BedCode;
    private String FcList;
    private String SaleRuleID;
    private String HotelCity;
    private int HotelDisVal;
    /**
     * roomprice and preferprice are whole-number ints, and nothing checks how they relate to each
     * other.
     */
    private   int   roomprice;//房间价格
    private   int  preferprice;//优惠价格

    private String fukuanfangshi;//付款方式

    private String jiudianjiagouwuche;

    private String jiudianyuding;//是否已订

    private String jiudiantejiazhifu;//特价支付

    private String jiudianquerenzuidijia;//最低价格

    private String jiudianyudingmanyidu;//预订满意度

    private String jiudianonebiaoti;//标题1

    private String oneandtwobiaoshi;

    /**
     * strID is written with a capital ID, unlike strid in Jiudianxiangqingarray, so code moving
     * values between the two must use getStrID here.
     */
    private String   strID;

    /**
     * jiudianjiaqian is a third int amount beside roomprice and preferprice; the three are set
     * independently and none is derived from another.
     */
    private  int    jiudianjiaqian;//酒店价钱

    private  String    jiudianzibiaoti;//子标题

    private  String    jiudianchuangmingcheng;//酒店床名称

    private  String    jiudianimageurl;//酒店图片路径

    private  String    biaoshizhuangtai;//标识状态
    /**
     * bedkuan and roommianji are text, so any unit stays inside the string.
     */
    private String    bedkuan;//床宽
    private String    roommianji;//面积

    public String getRoommianji() {
        return roommianji;
    }

    public void setRoommianji(String roommianji) {
        this.roommianji = roommianji;
    }

    public String getBedkuan() {
        return bedkuan;
    }

    public void setBedkuan(String bedkuan) {
        this.bedkuan = bedkuan;
    }


    /**
     * HotelDisVal is an int with no counterpart in GrogDetailsEvent.
     */
    public int getHotelDisVal() {
        return HotelDisVal;
    }

    public void setHotelDisVal(int hotelDisVal) {
        HotelDisVal = hotelDisVal;
    }

    public int getRoomprice() {
        return roomprice;
    }

    public void setRoomprice(int roomprice) {
        this.roomprice = roomprice;
    }

    public int getPreferprice() {
        return preferprice;
    }

    public void setPreferprice(int preferprice) {
        this.preferprice = preferprice;
    }

    public void setFukuanfangshi(String fukuanfangshi) {
        this.fukuanfangshi = fukuanfangshi;
    }
    public String getFukuanfangshi() {
        return fukuanfangshi;
    }


    public void setJiudianjiagouwuche(String jiudianjiagouwuche) {
        this.jiudianjiagouwuche = jiudianjiagouwuche;
    }
    public String getJiudianjiagouwuche() {
        return jiudianjiagouwuche;
    }

    /**
     * jiudianyuding and biaoshizhuangtai are Strings, so any state they hold is compared as text,
     * not as a boolean.
     */
    public void setJiudianyuding(String jiudianyuding) {
        this.jiudianyuding = jiudianyuding;
    }
    public String getJiudianyuding() {
        return jiudianyuding;
    }


    public void setJiudiantejiazhifu(String jiudiantejiazhifu) {
        this.jiudiantejiazhifu = jiudiantejiazhifu;
    }
    public String getJiudiantejiazhifu() {
        return jiudiantejiazhifu;
    }


    public void setJiudianquerenzuidijia(String jiudianquerenzuidijia) {
        this.jiudianquerenzuidijia = jiudianquerenzuidijia;
    }
    public String getJiudianquerenzuidijia() {
        return jiudianquerenzuidijia;
    }


    public void setJiudianyudingmanyidu(String jiudianyudingmanyidu) {
        this.jiudianyudingmanyidu = jiudianyudingmanyidu;
    }
    public String getJiudianyudingmanyidu() {
        return jiudianyudingmanyidu;
    }


    public void setJiudianonebiaoti(String jiudianonebiaoti) {
        this.jiudianonebiaoti = jiudianonebiaoti;
    }
    public String getJiudianonebiaoti() {
        return jiudianonebiaoti;
    }


    public void setOneandtwobiaoshi(String oneandtwobiaoshi) {
        this.oneandtwobiaoshi = oneandtwobiaoshi;
    }
    public String getOneandtwobiaoshi() {
        return oneandtwobiaoshi;
    }



    public void setStrID(String strID) {
        this.strID = strID;
    }
    public String getStrID() {
        return strID;
    }


    public void setJiudianjiaqian(int jiudianjiaqian) {
        this.jiudianjiaqian = jiudianjiaqian;
    }
    public int getJiudianjiaqian() {
        return jiudianjiaqian;
    }


    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }
    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }


    public void setJiudianchuangmingcheng(String jiudianchuangmingcheng) {
        this.jiudianchuangmingcheng = jiudianchuangmingcheng;
    }
    public String getJiudianchuangmingcheng() {
        return jiudianchuangmingcheng;
    }


    public void setJiudianimageurl(String jiudianimageurl) {
        this.jiudianimageurl = jiudianimageurl;
    }
    public String getJiudianimageurl() {
        return jiudianimageurl;
    }


    public void setBiaoshizhuangtai(String biaoshizhuangtai) {
        this.biaoshizhuangtai = biaoshizhuangtai;
    }
    public String getBiaoshizhuangtai() {
        return biaoshizhuangtai;
    }




    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }
    public int getHotelID() {
        return HotelID;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }
    public String getHotelName() {
        return HotelName;
    }

    public void setEnglishHotelName(String EnglishHotelName) {
        this.EnglishHotelName = EnglishHotelName;
    }
    public String getEnglishHotelName() {
        return EnglishHotelName;
    }

    public void setStart(int Start) {
        this.Start = Start;
    }
    public int getStart() {
        return Start;
    }

    public void setSpecialities(String Specialities) {
        this.Specialities = Specialities;
    }
    public String getSpecialities() {
        return Specialities;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }

    public void setProductname(String Productname) {
        this.Productname = Productname;
    }
    public String getProductname() {
        return Productname;
    }

    public void setRoomTypeName(String RoomTypeName) {
        this.RoomTypeName = RoomTypeName;
    }
    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setIsFood(String IsFood) {
        this.IsFood = IsFood;
    }
    public String getIsFood() {
        return IsFood;
    }

    /**
     * There is no range check, so zero or negative counts are stored as given.
     */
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

    /**
     * CheckIn and CheckOut are unparsed strings; nothing makes sure CheckOut comes after CheckIn.
     */
    public void setCheckIn(String CheckIn) {
        this.CheckIn = CheckIn;
    }
    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckOut(String CheckOut) {
        this.CheckOut = CheckOut;
    }
    public String getCheckOut() {
        return CheckOut;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
    public String getUrl() {
        return Url;
    }

    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
    }
    public String getPlanId() {
        return PlanId;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }
    public String getRoomTypeId() {
        return RoomTypeId;
    }



    public void setBedCode(String BedCode) {
        this.BedCode = BedCode;
    }
    public String getBedCode() {
        return BedCode;
    }

    /**
     * FcList is a single String, not a collection.
     */
    public void setFcList(String FcList) {
        this.FcList = FcList;
    }
    public String getFcList() {
        return FcList;
    }

    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID = SaleRuleID;
    }
    public String getSaleRuleID() {
        return SaleRuleID;
    }

    /**
     * HotelCity is held as a plain string, with no lookup or normalisation here.
     */
    public void setHotelCity(String HotelCity) {
        this.HotelCity = HotelCity;
    }
    public String getHotelCity() {
        return HotelCity;
    }

    /**
     * Type 1 separates these child rows from their type-0 Jiudianxiangqingarray parents; the two
     * values must stay different for a multi-type adapter to tell them apart.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
