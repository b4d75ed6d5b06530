/*
 * Represents one row of a multi-type list: it implements the MultiItemEntity interface from the
 * BaseRecyclerViewAdapterHelper library, whose multi-item adapter calls getItemType to pick the
 * layout for the row. The row type is fixed when the object is built, and the no-arg constructor
 * leaves it at 0. The row's data is assigned afterwards through plain setters, including title
 * strings and two lists. AirItem extends AirItemBean and also holds a separate AirItemBean
 * reference, so a row both is a bean and can carry another one, such as a Getairhotel.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//概述：创建动态列表的实体类，条目类型等
public class AirItem extends AirItemBean implements MultiItemEntity {
    /**
     * Set by the int constructor; the no-arg constructor leaves it at the default 0, which equals
     * SEEK_AIR.
     */
    private int itemType;
    /**
     * item布局类型
     */
    public static final int SEEK_AIR = 0;//搜索，和邮箱

    /**
     * Plain int constants, not an enum, so the constructor accepts any int and getItemType returns
     * it unchanged; new AirItem(SEEK_AIRGROG) yields 1.
     */
    public static final int SEEK_AIRGROG = 1;//航班详情

    /**
     * Null until setSelectinfo is called; the getter returns whatever reference was stored.
     */
    private Selectinfo selectinfo;




    private String nengbunengtiaozhuan;

    /**
     * 是不是搜索航班积极加酒套餐页面
     */
    private boolean AirVisibility;



    /**
     * Separate from this object's own AirItemBean superclass part; it can hold any subclass, for
     * example a Getairhotel or a Jijiajiutaocanarray.
     */
    private AirItemBean airItemBean;

    public Selectinfo getSelectinfo() {
        return selectinfo;
    }

    public void setSelectinfo(Selectinfo selectinfo) {
        this.selectinfo = selectinfo;
    }

    public String getNengbunengtiaozhuan() {
        return nengbunengtiaozhuan;
    }

    public void setNengbunengtiaozhuan(String nengbunengtiaozhuan) {
        this.nengbunengtiaozhuan = nengbunengtiaozhuan;
    }

    public boolean isAirVisibility() {
        return AirVisibility;
    }

    public void setAirVisibility(boolean airVisibility) {
        AirVisibility = airVisibility;
    }

    public AirItemBean getAirItemBean() {
        return airItemBean;
    }

    public void setAirItemBean(AirItemBean airItemBean) {
        this.airItemBean = airItemBean;
    }


    /**
     * 大机票后一天标题
     */
    private String dajipiaohouyitianbiaoti;
    public void setDajipiaohouyitianbiaoti(String dajipiaohouyitianbiaoti)
    {
        this.dajipiaohouyitianbiaoti = dajipiaohouyitianbiaoti;
    }
    public String getDajipiaohouyitianbiaoti()
    {
        return dajipiaohouyitianbiaoti   ;
    }
    /**
     * 大机票前一天标题
     */
    private String dajipiaoqianyitianbiaoti;
    public void setDajipiaoqianyitianbiaoti(String dajipiaoqianyitianbiaoti)
    {
        this.dajipiaoqianyitianbiaoti = dajipiaoqianyitianbiaoti;
    }
    public String getDajipiaoqianyitianbiaoti()
    {
        return dajipiaoqianyitianbiaoti   ;
    }
    /**
     * 大机票出发日期
     */
    private String dajipiaochufariqi;
    public void setDajipiaochufariqi(String dajipiaochufariqi)
    {
        this.dajipiaochufariqi = dajipiaochufariqi;
    }
    public String getDajipiaochufariqi()
    {
        return dajipiaochufariqi   ;
    }
    /**
     * 大机票目的标题
     */
    private String dajipiaomudibiaoti;
    public void setDajipiaomudibiaoti(String dajipiaomudibiaoti)
    {
        this.dajipiaomudibiaoti = dajipiaomudibiaoti;
    }
    public String getDajipiaomudibiaoti()
    {
        return dajipiaomudibiaoti   ;
    }
    /**
     * 大机票出发大标题
     */
    private String dajipiaochufadabiaoti;
    public void setDajipiaochufadabiaoti(String dajipiaochufadabiaoti)
    {
        this.dajipiaochufadabiaoti = dajipiaochufadabiaoti;
    }
    public String getDajipiaochufadabiaoti()
    {
        return dajipiaochufadabiaoti   ;
    }



    /**
     * 积极加酒机票数组
     */
    private  List<Jipiaoarray> jipiaoarray ;
    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getJipiaoarray; null is accepted.
     */
    public void setJipiaoarray(List<Jipiaoarray> jipiaoarray)
    {
        this.jipiaoarray = jipiaoarray ;
    }
    public List<Jipiaoarray> getJipiaoarray()
    {
        return jipiaoarray   ;
    }

    /**
     *积极加酒套餐数组
     */
    private  List<Jijiajiutaocanarray> jijiajiutaocanarray ;
    public void setJijiajiutaocanarray(List<Jijiajiutaocanarray> jijiajiutaocanarray)
    {
        this.jijiajiutaocanarray = jijiajiutaocanarray ;
    }
    public List<Jijiajiutaocanarray> getJijiajiutaocanarray()
    {
        return jijiajiutaocanarray   ;
    }


    /**
     * Leaves itemType at 0, the same value as SEEK_AIR, so getItemType reports such rows as
     * SEEK_AIR.
     */
    public AirItem() {
    }



    public AirItem(int itemType) {
        this.itemType = itemType;
    }
    /**
     * Returns the value stored at construction with no mapping or check.
     */
    @Override
    public int getItemType() {
        return itemType;
    }



}
