/*
 * Holds the data for one row of a multi-type list as a flat mutable bean of String fields plus a
 * Jiudiansheshi list, an item type and a span size. Only itemType and spanSize are set by the
 * constructor; every other field stays null until its setter runs, and no setter checks or
 * converts its input. The int constants AIR through CHEAP_TWO are distinct values from 1 to 12
 * that callers can pass as the item type, which getItemType then exposes through MultiItemEntity.
 * Accessors only store and return values, so no field depends on another.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * MultiItemEntity comes from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters
 * ask each entity for getItemType to choose its view; here that is whatever the constructor or
 * setItemType last stored.
 */
public class ReservationItem implements MultiItemEntity {
    /**
     * Kept as a String and never parsed, so any text, empty or null, is accepted.
     */
    private String chanpinID;

    public String getChanpinID() {
        return chanpinID;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    /**
     * Like every String field below, these have no defaults and no format checks, so ordering them
     * with compareTo would go character by character, not by number.
     */
    private String xingbie;
    private String shengri;
    private String daodashijian;
    private String chufashijian;
    private String jipiaocoimg;
    private String jipiaotanchuangtou;
    private String jipiaotanchuangmsg;
    private String jipiaoshuomingbiaoti;
    private String jipiaozibiaopti;
    private String jipiaoshijian;

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getShengri() {
        return shengri;
    }

    public void setDaodashijian(String daodashijian) {
        this.daodashijian = daodashijian;
    }

    public String getDaodashijian() {
        return daodashijian;
    }

    public void setChufashijian(String chufashijian) {
        this.chufashijian = chufashijian;
    }

    public String getChufashijian() {
        return chufashijian;
    }

    public void setJipiaocoimg(String jipiaocoimg) {
        this.jipiaocoimg = jipiaocoimg;
    }

    public String getJipiaocoimg() {
        return jipiaocoimg;
    }

    public void setJipiaotanchuangtou(String jipiaotanchuangtou) {
        this.jipiaotanchuangtou = jipiaotanchuangtou;
    }

    public String getJipiaotanchuangtou() {
        return jipiaotanchuangtou;
    }

    public void setJipiaotanchuangmsg(String jipiaotanchuangmsg) {
        this.jipiaotanchuangmsg = jipiaotanchuangmsg;
    }

    public String getJipiaotanchuangmsg() {
        return jipiaotanchuangmsg;
    }

    public void setJipiaoshuomingbiaoti(String jipiaoshuomingbiaoti) {
        this.jipiaoshuomingbiaoti = jipiaoshuomingbiaoti;
    }

    public String getJipiaoshuomingbiaoti() {
        return jipiaoshuomingbiaoti;
    }

    public void setJipiaozibiaopti(String jipiaozibiaopti) {
        this.jipiaozibiaopti = jipiaozibiaopti;
    }

    public String getJipiaozibiaopti() {
        return jipiaozibiaopti;
    }

    public void setJipiaoshijian(String jipiaoshijian) {
        this.jipiaoshijian = jipiaoshijian;
    }

    public String getJipiaoshijian() {
        return jipiaoshijian;
    }

    /**
     * These six names match Preferentiallist's fields one for one, yet the classes share no type,
     * so filling one from the other is a field-by-field copy.
     */
    private String fapiaotaitou;
    private String baoxiaodizhi;  //报销地址
    private String baoxiaodianhua;
    private String baoxiaoren;
    private String peosongneisong;
    private String peisongfangshi;
    /**
     * Separate from dingdanfenleibiaoti below: setting one never changes the other, so a caller
     * must set whichever one is read.
     */
    private String dingdanfenleibiaoti2;

    public String getFapiaotaitou() {
        return fapiaotaitou;
    }

    public void setFapiaotaitou(String fapiaotaitou) {
        this.fapiaotaitou = fapiaotaitou;
    }

    public String getBaoxiaodizhi() {
        return baoxiaodizhi;
    }

    public void setBaoxiaodizhi(String baoxiaodizhi) {
        this.baoxiaodizhi = baoxiaodizhi;
    }

    public String getBaoxiaodianhua() {
        return baoxiaodianhua;
    }

    public void setBaoxiaodianhua(String baoxiaodianhua) {
        this.baoxiaodianhua = baoxiaodianhua;
    }

    public String getBaoxiaoren() {
        return baoxiaoren;
    }

    public void setBaoxiaoren(String baoxiaoren) {
        this.baoxiaoren = baoxiaoren;
    }

    public String getPeosongneisong() {
        return peosongneisong;
    }

    public void setPeosongneisong(String peosongneisong) {
        this.peosongneisong = peosongneisong;
    }

    public String getPeisongfangshi() {
        return peisongfangshi;
    }

    public void setPeisongfangshi(String peisongfangshi) {
        this.peisongfangshi = peisongfangshi;
    }

    public String getDingdanfenleibiaoti2() {
        return dingdanfenleibiaoti2;
    }

    public void setDingdanfenleibiaoti2(String dingdanfenleibiaoti2) {
        this.dingdanfenleibiaoti2 = dingdanfenleibiaoti2;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    /**
     * Declared after its getter and setter, which Java allows because methods may use instance
     * fields declared anywhere in the class.
     */
    private String dingdanfenleibiaoti;

    //酒店相关
    private String jiudianmingcheng;
    private String jiudianzibiaoti;
    private String jiudianruzhujieshijian;
    private String ruzhushijian;

    public String getJiudianmingcheng() {
        return jiudianmingcheng;
    }

    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }

    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }

    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }

    public String getJiudianruzhujieshijian() {
        return jiudianruzhujieshijian;
    }

    public void setJiudianruzhujieshijian(String jiudianruzhujieshijian) {
        this.jiudianruzhujieshijian = jiudianruzhujieshijian;
    }

    public String getRuzhushijian() {
        return ruzhushijian;
    }

    public void setRuzhushijian(String ruzhushijian) {
        this.ruzhushijian = ruzhushijian;
    }


    private String lidianshijian;            //离店时间
    /**
     * Stored as text, not counted: nothing in this class computes it from other fields, so keeping
     * it consistent with them falls to whoever calls the setter.
     */
    private String gongjiwan;           //共几晚

    public String getLidianshijian() {
        return lidianshijian;
    }

    public void setLidianshijian(String lidianshijian) {
        this.lidianshijian = lidianshijian;
    }

    public String getGongjiwan() {
        return gongjiwan;
    }

    public void setGongjiwan(String gongjiwan) {
        this.gongjiwan = gongjiwan;
    }

    /**
     * Also text rather than an int, so no range or negativity check applies.
     */
    private String yudingjianshu;

    public String getYudingjianshu() {
        return yudingjianshu;
    }

    public void setYudingjianshu(String yudingjianshu) {
        this.yudingjianshu = yudingjianshu;
    }


    private String jiudiantoutu;
    private String jiudianxiangqing;
    /**
     * useridnum here and useridcardnum further down are distinct fields; writing one leaves the
     * other null or unchanged.
     */
    private String useridnum;
    private String userphonenum;

    public String getJiudiantoutu() {
        return jiudiantoutu;
    }

    public void setJiudiantoutu(String jiudiantoutu) {
        this.jiudiantoutu = jiudiantoutu;
    }

    public String getJiudianxiangqing() {
        return jiudianxiangqing;
    }

    public void setJiudianxiangqing(String jiudianxiangqing) {
        this.jiudianxiangqing = jiudianxiangqing;
    }

    public String getUseridnum() {
        return useridnum;
    }

    public void setUseridnum(String useridnum) {
        this.useridnum = useridnum;
    }

    public String getUserphonenum() {
        return userphonenum;
    }

    public void setUserphonenum(String userphonenum) {
        this.userphonenum = userphonenum;
    }

    /**
     * Returns the stored list reference itself, or null before setJiudiansheshi is called; changes
     * made to the returned list are changes to the list this item holds.
     */
    public List<Jiudiansheshi> getJiudiansheshi() {
        return jiudiansheshi;
    }

    public void setJiudiansheshi(List<Jiudiansheshi> jiudiansheshi) {
        this.jiudiansheshi = jiudiansheshi;
    }

    private List<Jiudiansheshi> jiudiansheshi;

    /**
     * Static accessor returning the constant 1, the same as reading AIR directly; no instance is
     * needed.
     */
    public static int getAIR() {
        return AIR;
    }

    /**
     * Values run from 1 to 12 with no gaps or repeats, so each can serve as a distinct itemType
     * when passed to the constructor.
     */
    public static final int AIR = 1;
    public static final int AIR_TWO = 2;
    public static final int HOTEL = 3;
    public static final int HOTEL_TWO = 4;
    public static final int PAS = 5;
    public static final int PAS_TWO = 6;
    public static final int CONTACT = 7;
    public static final int CON_TWO = 8;
    public static final int FRE = 9;
    public static final int INSURANCE_TWO = 10;
    public static final int INSURANCE_THREE = 11;
    public static final int CHEAP_TWO = 12;

    /**
     * 证件类型
     */
    private String zhengjianleixing;

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    private String switchs;

    public String getSwitchs() {
        return switchs;
    }

    public void setSwitchs(String switchs) {
        this.switchs = switchs;
    }

    /**
     * Returns 3, the HOTEL constant, exactly as getAIR does for AIR.
     */
    public static int getHOTEL() {
        return HOTEL;
    }

    /**
     * Fixed at 4; no code in this class reads it.
     */
    public final static int TITLE_SIZE = 4;

    /**
     * Any int is accepted, including values outside 1 to 12; nothing checks it against the
     * constants above.
     */
    private int itemType;
    /**
     * Only stored and returned here; nothing in this class uses it to lay anything out.
     */
    private int spanSize;

    /**
     * Sets only the two layout values. For example new ReservationItem(ReservationItem.HOTEL, 4)
     * gives getItemType() 3 and getSpanSize() 4, while getJiudianmingcheng() and
     * getJiudiansheshi() still return null.
     */
    public ReservationItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changes the value getItemType reports from then on, so an item already in an adapter's list
     * can report a different type the next time it is asked.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Not linked to useridnum or lvkeshenfenzhanghao; each is set and read on its own.
     */
    private String useridcardnum;           //用户身份证号

    public String getUseridcardnum() {
        return useridcardnum;
    }

    public void setUseridcardnum(String useridcardnum) {
        this.useridcardnum = useridcardnum;
    }


    /**
     * Four text fields for one insurance entry; isInsurance is a String rather than a boolean, and
     * nothing here interprets its value.
     */
    private String InsuranceName;
    /**
     * The price stays a String: text like 12.50 or an empty string is stored as given, with no
     * parsing or rounding.
     */
    private String InsurancePirce;
    private String isInsurance;
    private String InsuranceCode;

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String InsuranceName) {
        this.InsuranceName = InsuranceName;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String InsuranceCode) {
        this.InsuranceCode = InsuranceCode;
    }

    public String getInsurancePirce() {
        return InsurancePirce;
    }

    public void setInsurancePirce(String InsurancePirce) {
        this.InsurancePirce = InsurancePirce;
    }


    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }


    /**
     * A second, independent set with the same shape; setting InsuranceName never touches
     * InsuranceName2, so two entries can be held side by side.
     */
    private String InsuranceName2;
    private String InsurancePirce2;
    private String isInsurance2;
    private String InsuranceCode2;

    public String getInsuranceName2() {
        return InsuranceName2;
    }

    public void setInsuranceName2(String InsuranceName2) {
        this.InsuranceName2 = InsuranceName2;
    }

    public String getInsuranceCode2() {
        return InsuranceCode2;
    }

    public void setInsuranceCode2(String InsuranceCode2) {
        this.InsuranceCode2 = InsuranceCode2;
    }

    public String getInsurancePirce2() {
        return InsurancePirce2;
    }

    public void setInsurancePirce2(String InsurancePirce2) {
        this.InsurancePirce2 = InsurancePirce2;
    }

    public String getIsInsurance2() {
        return isInsurance2;
    }

    public void setIsInsurance2(String isInsurance2) {
        this.isInsurance2 = isInsurance2;
    }


    /**
     * Plain text pair with no link between them; either may be null while the other is set.
     */
    private String chufajichang;
    private String daodajichang;

    public String getChufajichang() {
        return chufajichang;
    }

    public void setChufajichang(String chufajichang) {
        this.chufajichang = chufajichang;
    }

    public String getDaodajichang() {
        return daodajichang;
    }

    public void setDaodajichang(String daodajichang) {
        this.daodajichang = daodajichang;
    }

    /**
     * Stored separately, so setting one leaves the other null until its own setter runs.
     */
    private String lianxirenbiaoti;
    private String lianxirentel;

    public String getLianxirentel() {
        return lianxirentel;
    }

    public void setLianxirentel(String lianxirentel) {
        this.lianxirentel = lianxirentel;
    }

    public String getLianxirenbiaoti() {
        return lianxirenbiaoti;
    }

    public void setLianxirenbiaoti(String lianxirenbiaoti) {
        this.lianxirenbiaoti = lianxirenbiaoti;
    }

    /**
     * Two more independent text fields; no check ties either to the user or contact fields above.
     */
    private String lvkeshenfenzhanghao;
    private String lvkexingmeng;

    public String getLvkeshenfenzhanghao() {
        return lvkeshenfenzhanghao;
    }

    public void setLvkeshenfenzhanghao(String lvkeshenfenzhanghao) {
        this.lvkeshenfenzhanghao = lvkeshenfenzhanghao;
    }

    public String getLvkexingmeng() {
        return lvkexingmeng;
    }

    public void setLvkexingmeng(String lvkexingmeng) {
        this.lvkexingmeng = lvkexingmeng;
    }

    /**
     * Held as text, so any total computed from it must parse it first; nothing here multiplies it
     * by a count or checks the format.
     */
    private String jipiaomeirenjiage;

    public String getJipiaomeirenjiage() {
        return jipiaomeirenjiage;
    }

    public void setJipiaomeirenjiage(String jipiaomeirenjiage) {
        this.jipiaomeirenjiage = jipiaomeirenjiage;
    }
}
