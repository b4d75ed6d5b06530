/*
 * Serves as one row of a multi-type list. The int passed to the only constructor is returned by
 * getItemType, which the MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library
 * requires so an adapter can choose a layout for each row. Besides that type, a row can carry
 * loose string values, one nested OrderItemBean and the four message groups Airmsg, Hotelmsg,
 * Passengersmsg and Linksmsg, all set after construction through plain setters. Nothing ties the
 * type code to which fields are filled. The code that builds the rows decides which setters to
 * call for each type, and readers must expect null everywhere else.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderItem extends OrderItemBean implements MultiItemEntity {

    /**
     * Type codes returned by getItemType. The sequence skips 3, so a switch over item types needs
     * a case for each listed value and none for 3. Any new code must not clash with these values.
     */
    public static final int ORDER_GSOG = 0;
    public static final int ORDER_AIR = 1;
    public static final int ORDER_TITLE = 2;
    public static final int ORDER_HANDER = 4;
    public static final int ORDER_INSURANCE = 5;
    public static final int ORDER_CONTACTS = 6;
    public static final int ORDER_PASSENGER = 7;
    public static final int ORDER_TITLE_ALL=8;
    /**
     * Set only in the constructor and never changed afterwards because there is no setter, so a
     * row cannot switch type and needs a new OrderItem instead.
     */
    private int itemType;

    /**
     * Typed as the empty base class, so a reader must cast it to whatever concrete class it
     * expects. The field does not record which subclass was stored.
     */
    private OrderItemBean orderItemBean;
    private String xiadanshijian;
    private String dingdanbianhao;
    private String dingdanzhuangtai;
    private String dingdanxinxi;
    private String feiyongmingxi;
    private String jiaqian;
    /**
     * These fields begin with a capital letter, and their setters assign to them without "this.".
     * That works only because the lower-case parameters do not shadow the fields.
     */
    private String ItemInsuranceS;
    private String ItemAirS;
    private String ItemPassbngerS;
    private String ItemContactsS;
    private String ItemGsogS;
    private String ItemInsuranceJT;
    private String ItemPassbngerJT;
    private String ItemContactsJT;
    private String ItemTiTle;
    private String ItemGsogJT;
    private String ItemGsog;
    private String ItemAirJT;
    private String ItemAir;

    /**
     * Each message group stays null until its setter is called, since the constructor does not
     * create any of them.
     */
    private Airmsg airmsg;

    private Hotelmsg hotelmsg;

    private Passengersmsg passengersmsg;

    private Linksmsg linksmsg;

    public Linksmsg getLinksmsg() {
        return linksmsg;
    }

    public void setLinksmsg(Linksmsg linksmsg) {
        this.linksmsg = linksmsg;
    }

    public void setAirmsg(Airmsg airmsg) {
        this.airmsg = airmsg;
    }

    public Airmsg getAirmsg() {
        return airmsg;
    }

    public void setHotelmsg(Hotelmsg hotelmsg) {
        this.hotelmsg = hotelmsg;
    }

    public Hotelmsg getHotelmsg() {
        return hotelmsg;
    }

    public void setPassengersmsg(Passengersmsg passengersmsg) {
        this.passengersmsg = passengersmsg;
    }

    public Passengersmsg getPassengersmsg() {
        return passengersmsg;
    }

    public void setFeiyongmingxi(String feiyongmingxi) {
        this.feiyongmingxi = feiyongmingxi;
    }

    public String getFeiyongmingxi() {
        return feiyongmingxi;
    }

    public void setJiaqian(String jiaqian) {
        this.jiaqian = jiaqian;
    }

    public String getJiaqian() {
        return jiaqian;
    }

    public void setXiadanshijian(String xiadanshijian) {
        this.xiadanshijian = xiadanshijian;
    }

    public String getXiadanshijian() {
        return xiadanshijian;
    }

    public void setDingdanbianhao(String dingdanbianhao) {
        this.dingdanbianhao = dingdanbianhao;
    }

    public String getDingdanbianhao() {
        return dingdanbianhao;
    }

    public void setDingdanzhuangtai(String dingdanzhuangtai) {
        this.dingdanzhuangtai = dingdanzhuangtai;
    }

    public String getDingdanzhuangtai() {
        return dingdanzhuangtai;
    }

    public void setDingdanxinxi(String dingdanxinxi) {
        this.dingdanxinxi = dingdanxinxi;
    }

    public String getDingdanxinxi() {
        return dingdanxinxi;
    }

    public OrderItemBean getOrderItemBean() {
        return orderItemBean;
    }

    public void setOrderItemBean(OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }

    public String getItemInsuranceS() {
        return ItemInsuranceS;
    }

    public void setItemInsuranceS(String itemInsuranceS) {
        ItemInsuranceS = itemInsuranceS;
    }

    public String getItemAirS() {
        return ItemAirS;
    }

    public void setItemAirS(String itemAirS) {
        ItemAirS = itemAirS;
    }

    public String getItemPassbngerS() {
        return ItemPassbngerS;
    }

    public void setItemPassbngerS(String itemPassbngerS) {
        ItemPassbngerS = itemPassbngerS;
    }

    public String getItemContactsS() {
        return ItemContactsS;
    }

    public void setItemContactsS(String itemContactsS) {
        ItemContactsS = itemContactsS;
    }

    public String getItemGsogS() {
        return ItemGsogS;
    }

    public void setItemGsogS(String itemGsogS) {
        ItemGsogS = itemGsogS;
    }

    public String getItemInsuranceJT() {
        return ItemInsuranceJT;
    }

    public void setItemInsuranceJT(String itemInsuranceJT) {
        ItemInsuranceJT = itemInsuranceJT;
    }

    public String getItemPassbngerJT() {
        return ItemPassbngerJT;
    }

    public void setItemPassbngerJT(String itemPassbngerJT) {
        ItemPassbngerJT = itemPassbngerJT;
    }

    public String getItemContactsJT() {
        return ItemContactsJT;
    }

    public void setItemContactsJT(String itemContactsJT) {
        ItemContactsJT = itemContactsJT;
    }

    public String getItemTiTle() {
        return ItemTiTle;
    }

    public void setItemTiTle(String itemTiTle) {
        ItemTiTle = itemTiTle;
    }

    public String getItemGsogJT() {
        return ItemGsogJT;
    }

    public void setItemGsogJT(String itemGsogJT) {
        ItemGsogJT = itemGsogJT;
    }

    public String getItemGsog() {
        return ItemGsog;
    }

    public void setItemGsog(String itemGsog) {
        ItemGsog = itemGsog;
    }

    public String getItemAirJT() {
        return ItemAirJT;
    }

    public void setItemAirJT(String itemAirJT) {
        ItemAirJT = itemAirJT;
    }

    public String getItemAir() {
        return ItemAir;
    }

    public void setItemAir(String itemAir) {
        ItemAir = itemAir;
    }

    /**
     * This is the only constructor, so every OrderItem carries a type. Pass one of the constants
     * above, because any other int is stored without a check.
     */
    public OrderItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the constructor's value unchanged; the multi-type adapter reads it to match each row
     * to a layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
