/*
 * A flat data holder with no logic: each private field is paired with a setter that stores the
 * argument as given and a getter that returns it. Amount-like values use mixed types: some are
 * int, CheckPrice and Rebate are double, and CheckMin is a String, so code that combines them has
 * to convert first. Because the class extends AirItemBean, an instance can sit in AirItem's
 * airItemBean slot or in Jijiajiutaocanarray's getairhotel field. Until they are set, int and
 * double fields read 0 and String fields read null.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class Getairhotel extends AirItemBean{
    /**
     * Starts null; setHoteCity stores the argument without trimming or an empty check, and
     * getHoteCity returns that same reference.
     */
    private String  HoteCity;
    public void setHoteCity(String  HoteCity)
    {
        this.HoteCity =  HoteCity  ;
    }
    public String getHoteCity()
    {
        return HoteCity   ;
    }


    //去程
    private String  goandtocity;
    public void setGoandtocity(String  goandtocity)
    {
        this.goandtocity =  goandtocity  ;
    }
    public String getGoandtocity()
    {
        return goandtocity   ;
    }
    /**
     * BedCode, FcXmlInfo and AdaptDate are plain strings with no parsing here; whatever format
     * they follow is decided by the code that sets them.
     */
    private String  BedCode;
    public void setBedCode(String  BedCode)
    {
        this.BedCode =  BedCode  ;
    }
    public String getBedCode()
    {
        return BedCode   ;
    }
    private String  FcXmlInfo;
    public void setFcXmlInfo(String  FcXmlInfo)
    {
        this.FcXmlInfo =  FcXmlInfo  ;
    }
    public String getFcXmlInfo()
    {
        return FcXmlInfo   ;
    }



    /**
     * Kept as a String, not a date type, so this class does no date validation or arithmetic.
     */
    private String  AdaptDate;
    public void setAdaptDate(String  AdaptDate)
    {
        this.AdaptDate =  AdaptDate  ;
    }
    public String getAdaptDate()
    {
        return AdaptDate   ;
    }


    //酒店地址
    private String  Address;
    public void setAddress(String  Address)
    {
        this.Address =  Address  ;
    }
    public String getAddress()
    {
        return Address   ;
    }

    //座位
    private String  Seat;
    public void setSeat(String  Seat)
    {
        this.Seat =  Seat  ;
    }
    public String getSeat()
    {
        return Seat   ;
    }


    /**
     * RoomTypeId and SaleRuleID are strings, so a value such as "007" keeps its leading zeros,
     * which an int field would drop.
     */
    private String  RoomTypeId;
    public void setRoomTypeId(String  RoomTypeId)
    {
        this.RoomTypeId =  RoomTypeId  ;
    }
    public String getRoomTypeId()
    {
        return RoomTypeId   ;
    }


    //占位订单号
    private String  RoleId;
    public void setRoleId(String  RoleId)
    {
        this.RoleId =  RoleId  ;
    }
    public String getRoleId()
    {
        return RoleId   ;
    }


    private String  SaleRuleID;
    public void setSaleRuleID(String  SaleRuleID)
    {
        this.SaleRuleID =  SaleRuleID  ;
    }
    public String getSaleRuleID()
    {
        return SaleRuleID   ;
    }

    /**
     * 积极加免费礼品
     */
    private String  Hoteshopping;
    public void setHoteshopping(String  Hoteshopping)
    {
        this.Hoteshopping =  Hoteshopping  ;
    }
    public String getHoteshopping()
    {
        return Hoteshopping   ;
    }


    /**
     * 机建
     */
    private String  AirCo;
    public void setAirCo(String  AirCo)
    {
        this.AirCo =  AirCo  ;
    }
    public String getAirCo()
    {
        return AirCo   ;
    }


    /**
     * 单品立减金额
     */
    private int  SeatFare;
    /**
     * Stored as an int, so only whole amounts fit; an unset value and an explicit 0 read the same.
     */
    public void setSeatFare(int  SeatFare)
    {
        this.SeatFare =  SeatFare  ;
    }
    public int getSeatFare()
    {
        return SeatFare   ;
    }

    /**
     * 机票
     */
    private int  Fare;
    /**
     * Fare, SeatFare and yuanPrice are separate ints; nothing here derives one from another, so
     * each has to be set on its own.
     */
    public void setFare(int  Fare)
    {
        this.Fare =  Fare  ;
    }
    public int getFare()
    {
        return Fare   ;
    }
    /**
     * 原价
     */
    private  int yuanPrice;
    public void setYuanPrice( int yuanPrice)
    {
        this.yuanPrice =   yuanPrice  ;
    }
    public  int getYuanPrice()
    {
        return yuanPrice   ;
    }



    /**
     * 去程返程差价
     */
    private  double CheckPrice ;
    /**
     * A double, unlike the int fares; Java widens mixed arithmetic, so Fare 800 plus CheckPrice
     * 120.5 gives 920.5 as a double.
     */
    public void setCheckPrice( double CheckPrice)
    {
        this.CheckPrice =   CheckPrice;
    }
    public  double getCheckPrice()
    {
        return CheckPrice;
    }


    /**
     * 政策提点
     */
    private  String PlyAdder;
    /**
     * PlyAdder is a String, PolicyStand an int and Rebate a double, so these policy values need
     * conversion before they are compared or combined.
     */
    public void setPlyAdder( String PlyAdder)
    {
        this.PlyAdder =   PlyAdder  ;
    }
    public  String getPlyAdder()
    {
        return PlyAdder   ;
    }

    /**
     * 政策标准
     */
    private int PolicyStand;
    public void setPolicyStand( int PolicyStand)
    {
        this.PolicyStand =   PolicyStand  ;
    }
    public  int getPolicyStand()
    {
        return PolicyStand   ;
    }
    /**
     * 政策返点
     */
    private double Rebate;
    /**
     * Any double is accepted, including negatives or NaN; no range check is made.
     */
    public void setRebate( double Rebate)
    {
        this.Rebate =   Rebate  ;
    }
    public  double getRebate()
    {
        return Rebate   ;
    }

    /**
     * 航班
     */
    private String FlightNo;
    /**
     * FlightNo, AirNum, AirCoandNum and AirNumandCo are four independent strings; setting one does
     * not fill in the others.
     */
    public void setFlightNo( String FlightNo)
    {
        this.FlightNo =   FlightNo  ;
    }
    public  String getFlightNo()
    {
        return FlightNo   ;
    }
    /**
     * 政策ID
     */
    private String PlyID;
    public void setPlyID( String PlyID)
    {
        this.PlyID =   PlyID  ;
    }
    public  String getPlyID()
    {
        return PlyID   ;
    }
    /**
     * 区分往返线路标签
     */
    private String productId;
    public void setProductId( String productId)
    {
        this.productId =   productId  ;
    }
    public  String getProductId()
    {
        return productId   ;
    }

    /**
     * 达到时间
     */
    private String Arrive;
    /**
     * Take/Arrive and CheckTime/OutTime are separate pairs of strings; updating one pair leaves
     * the other unchanged, so both pairs have to be set if both are read.
     */
    public void setArrive( String Arrive )
    {
        this.Arrive=   Arrive  ;
    }
    public  String getArrive ()
    {
        return Arrive    ;
    }

    /**
     * 起飞时间
     */
    private String Take;
    public void setTake( String Take )
    {
        this.Take=   Take  ;
    }
    public  String getTake ()
    {
        return Take    ;
    }

    /**
     * 几小时航班
     */
    private String Houre;
    /**
     * A String, so the duration is stored as text and is not computed from Take and Arrive.
     */
    public void setHoure( String Houre )
    {
        this.Houre=   Houre  ;
    }
    public  String getHoure ()
    {
        return Houre    ;
    }

    /**
     * 底部提欵按鈕顯示圖片
     */
    private String overY;
    /**
     * overY and stateY are separate strings; each accessor pair reads and writes only its own
     * field.
     */
    public void setOverY( String overY )
    {
        this.overY=   overY  ;
    }
    public  String getOverY ()
    {
        return overY    ;
    }

    /**
     * 底部提欵按鈕顯示圖片
     */
    private String stateY;
    public void setStateY( String stateY )
    {
        this.stateY =   stateY  ;
    }
    public  String getStateY ()
    {
        return stateY    ;
    }

    /**
     * 航班飛機提点类型
     */
    private String  Type;
    /**
     * Type and Total are free-form strings; no set of allowed values is enforced here.
     */
    public void setType( String Type )
    {
        this.Type =   Type  ;
    }
    public  String getType ()
    {
        return Type    ;
    }


    /**
     * 航班飛機常用標準
     */
    private String  Total;
    public void setTotal( String Total )
    {
        this.Total =   Total  ;
    }
    public  String getTotal ()
    {
        return Total    ;
    }

    /**
     * 航班飛機標準圖片
     */
    private int  AirPicer;
    /**
     * Stored as an int, unlike HoteImg, which is a String; the setter accepts any int, including 0
     * and negatives.
     */
    public void setAirPicer( int AirPicer )
    {
        this.AirPicer =   AirPicer  ;
    }
    public  int getAirPicer ()
    {
        return AirPicer    ;
    }



    /**
     * 航班飛機
     */
    private String  AirType;
    public void setAirType( String AirType )
    {
        this.AirType =   AirType  ;
    }
    public  String getAirType ()
    {
        return AirType    ;
    }

    /**
     * 機構
     */
    private String  AirCoandNum;
    public void setAirCoandNum( String AirCoandNum )
    {
        this.AirCoandNum =   AirCoandNum  ;
    }
    public  String getAirCoandNum ()
    {
        return AirCoandNum    ;
    }


    private String  City;
    public void setCity( String City )
    {
        this.City =   City  ;
    }
    public  String getCity ()
    {
        return City    ;
    }

    private String  ComBoName;
    public void setComBoName( String ComBoName )
    {
        this.ComBoName =     ComBoName  ;
    }
    public  String getComBoName ()
    {
        return ComBoName    ;
    }

    /**
     * 机票價格
     */
    private int  ComBoPrice;
    /**
     * An int like Fare; ComBoName is a separate String written by its own setter.
     */
    public void setComBoPrice( int ComBoPrice )
    {
        this.ComBoPrice =    ComBoPrice  ;
    }
    public  int getComBoPrice ()
    {
        return ComBoPrice   ;
    }


    private String  AirNumandCo;
    public String getAirNumandCo() {
        return AirNumandCo;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without needing this.
     */
    public void setAirNumandCo(String airNumandCo) {
        AirNumandCo = airNumandCo;
    }

    /**
     * HotelID
     */
    private int  HotelID;
    /**
     * HotelID is an int and HoteKey is a String; they are stored independently and nothing keeps
     * them in step.
     */
    public void setHotelID( int HotelID )
    {
        this.HotelID =   HotelID  ;
    }
    public  int getHotelID ()
    {
        return HotelID    ;
    }




    /**
     * 航班飛機共用
     */
    private String  AirKey;
    public void setAirKey( String AirKey )
    {
        this.AirKey =   AirKey  ;
    }
    public  String getAirKey ()
    {
        return AirKey    ;
    }


    /**
     * 封装的时间
     */
    private String  Time;
    /**
     * Stored exactly as given; any value built from other fields has to be assembled before
     * setTime is called.
     */
    public void setTime( String Time )
    {
        this.Time =   Time  ;
    }
    public  String getTime ()
    {
        return Time    ;
    }


    /**
     * 封装的机票名字
     */
    private String  AirName;
    public void setAirName( String AirName )
    {
        this.AirName =   AirName  ;
    }
    public  String getAirName ()
    {
        return AirName    ;
    }



    /**
     * 出發的城市
     */
    private String  Airport;
    /**
     * The place fields Airport, STerminal, ETerminal, AirportTo, GoCity and ToCity are six
     * independent strings, and none of them defaults from another.
     */
    public void setAirport( String Airport )
    {
        this.Airport =   Airport  ;
    }
    public  String getAirport ()
    {
        return Airport    ;
    }


    /**
     * 出發的機場
     */
    private String  STerminal;
    public void setSTerminal( String STerminal )
    {
        this.STerminal =   STerminal  ;
    }
    public  String getSTerminal ()
    {
        return STerminal    ;
    }

    /**
     * 降落的航站楼
     */
    private String  ETerminal;
    public void setETerminal( String ETerminal )
    {
        this.ETerminal =   ETerminal  ;
    }
    public  String getETerminal ()
    {
        return ETerminal    ;
    }

    /**
     * 降落的機場
     */
    private String  AirportTo;
    public void setAirportTo( String AirportTo )
    {
        this.AirportTo =   AirportTo  ;
    }
    public  String getAirportTo ()
    {
        return AirportTo    ;
    }


    /**
     * 出航的城市
     */
    private String  GoCity;
    public void setGoCity( String GoCity )
    {
        this.GoCity =   GoCity  ;
    }
    public  String getGoCity ()
    {
        return GoCity    ;
    }
    /**
     * 降市的城市
     */
    private String  ToCity;
    public void setToCity( String ToCity )
    {
        this.ToCity =   ToCity  ;
    }
    public  String getToCity ()
    {
        return ToCity    ;
    }

    /**
     * 航班號啊
     */
    private String  AirNum;
    public void setAirNum( String AirNum )
    {
        this.AirNum =   AirNum  ;
    }
    public  String getAirNum ()
    {
        return AirNum    ;
    }

    /**
     *  詳情的酒店的key
     */
    private String  HoteKey;
    public void setHoteKey( String HoteKey )
    {
        this.HoteKey =   HoteKey  ;
    }
    public  String getHoteKey ()
    {
        return HoteKey    ;
    }

    /**
     *  起飛時間
     */
    private String  CheckTime;
    public void setCheckTime( String CheckTime )
    {
        this.CheckTime =   CheckTime  ;
    }
    public  String getCheckTime ()
    {
        return CheckTime  ;
    }


    /**
     * 達到時間
     */
    private String  OutTime;
    public void setOutTime( String OutTime )
    {
        this.OutTime =   OutTime  ;
    }
    public  String getOutTime ()
    {
        return OutTime;
    }


    /**
     *  星级酒店
     */
    private int  HoteStar;
    /**
     * HoteStar is an int and HotelStarName is a String; setting the number does not update the
     * name, so both need setting when both are read.
     */
    public void setHoteStar( int HoteStar )
    {
        this.HoteStar =   HoteStar  ;
    }
    public  int getHoteStar ()
    {
        return HoteStar  ;
    }


    /**
     *  住宿所有情况
     */
    private String  HotelStarName;
    public void setHotelStarName( String HotelStarName )
    {
        this.HotelStarName =   HotelStarName  ;
    }
    public  String getHotelStarName ()
    {
        return HotelStarName  ;
    }

    /**
     *  航班飛機
     */
    private String  AirLeve;
    public void setAirLeve( String AirLeve )
    {
        this.AirLeve =   AirLeve  ;
    }
    public  String getAirLeve ()
    {
        return AirLeve  ;
    }

    private String  HoteImg;
    public void setHoteImg( String HoteImg )
    {
        this.HoteImg =   HoteImg  ;
    }
    public  String getHoteImg ()
    {
        return HoteImg  ;
    }

    /**
     *  房间类型
     */
    private String  RoomType;
    public void setRoomType( String RoomType )
    {
        this.RoomType =   RoomType  ;
    }
    public  String getRoomType ()
    {
        return RoomType  ;
    }

    /**
     *  酒店名字
     */
    private String  HoteName;
    public void setHoteName( String HoteName )
    {
        this.HoteName =   HoteName  ;
    }
    public  String getHoteName ()
    {
        return HoteName  ;
    }


    /**
     *  酒店英文名字
     */
    private String  HoteNameEnglish;
    public void setHoteNameEnglish( String HoteNameEnglish )
    {
        this.HoteNameEnglish =   HoteNameEnglish  ;
    }
    public  String getHoteNameEnglish ()
    {
        return HoteNameEnglish  ;
    }

    /**
     *  是否含早餐
     */
    private String  Isfood;
    /**
     * Isfood is a String, not a boolean, while BreakFirstNum is an int that reads 0 until it is
     * set.
     */
    public void setIsfood( String Isfood )
    {
        this.Isfood =   Isfood  ;
    }
    public  String getIsfood ()
    {
        return Isfood  ;
    }


    /**
     *  早餐几人份
     */
    private int  BreakFirstNum;
    public void setBreakFirstNum( int BreakFirstNum )
    {
        this.BreakFirstNum =   BreakFirstNum  ;
    }
    public  int getBreakFirstNum ()
    {
        return BreakFirstNum  ;
    }


    /**
     *  预定需知
     */
    private String  BadName;
    public void setBadName( String BadName )
    {
        this.BadName =   BadName  ;
    }
    public  String getBadName ()
    {
        return BadName  ;
    }


    /**
     *   付款方式
     */
    private String  Paymenttype;
    public void setPaymenttype( String Paymenttype )
    {
        this.Paymenttype =   Paymenttype  ;
    }
    public  String getPaymenttype ()
    {
        return Paymenttype  ;
    }


    /**
     *   酒店价格
     */
    private String  CheckMin;
    /**
     * Kept as a String, unlike the int Price, so it has to be parsed before arithmetic;
     * Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    public void setCheckMin( String CheckMin )
    {
        this.CheckMin =   CheckMin  ;
    }
    public  String getCheckMin ()
    {
        return CheckMin  ;
    }

    /**
     *  优惠後價格
     */
    private int  FavProce;
    /**
     * FavProce is an int and FavProcetwo is a String; despite the shared prefix, the two fields
     * are separate and set independently.
     */
    public void setFavProce( int FavProce )
    {
        this.FavProce =   FavProce  ;
    }
    public  int getFavProce ()
    {
        return FavProce  ;
    }


    /**
     *  優惠後的介紹2
     */
    private String  FavProcetwo;
    public void setFavProcetwo( String FavProcetwo )
    {
        this.FavProcetwo =   FavProcetwo  ;
    }
    public  String getFavProcetwo ()
    {
        return FavProcetwo  ;
    }


    /**
     *  酒店新的价格
     */
    private int  Price;
    /**
     * Another int amount, separate from CheckMin and ComBoPrice; it reads 0 until it is set.
     */
    public void setPrice( int Price )
    {
        this.Price =   Price  ;
    }
    public  int getPrice ()
    {
        return Price  ;
    }

}
