/*
 * Models one row of the cart list: getItemType tells the multi-type adapter which layout to use,
 * and the other fields carry what that row shows. A title row uses TitleName and TiTleImage.
 * Flight and hotel rows read their details from the ShopBase entity, which must be an Air or a
 * Hote to match the type. They take their selection state and visibility from the check and
 * AirVisiBle strings.
 */
package com.zenrirel.taocheng.mainshopping.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @name AirOrGrogItem
 * @class 购物车列表实体类
 */
public class AirOrGrogItem implements MultiItemEntity {
    /**
     * The adapter compares this with "1", so it must be set before binding; a null value cannot be
     * compared.
     */
    private String check; //选中状态
    private String TitleName;
    private String Quantity;
    private String Price;
    private String AirVisiBle;
    private String ID;//产品ID
    private String said;
    private String Pingjieid;//拼接房间产品ID

    public String getPingjieid() {
        return Pingjieid;
    }

    public void setPingjieid(String pingjieid) {
        Pingjieid = pingjieid;
    }

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Set to an Air for SHOP_AIR rows and a Hote for SHOP_GROG rows, because the adapter casts it
     * according to the type.
     */
    private ShopBase shopBase;

    public ShopBase getShopBase() {
        return shopBase;
    }

    public void setShopBase(ShopBase shopBase) {
        this.shopBase = shopBase;
    }

    public int getTiTleImage() {
        return TiTleImage;
    }

    public void setTiTleImage(int tiTleImage) {
        TiTleImage = tiTleImage;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    /**
     * A drawable resource id that the adapter passes straight to setImageResource.
     */
    private int TiTleImage;

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAirVisiBle() {
        return AirVisiBle;
    }

    public void setAirVisiBle(String airVisiBle) {
        AirVisiBle = airVisiBle;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }


    /**
     * Fixed by the constructor, and there is no setter, so a row's layout type cannot change after
     * it is created.
     */
    private int itemType;

    public AirOrGrogItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    //不同布局类型
    public final static int SHOP_TITLE = 2;
    /**
     * The values 0, 1 and 2 are distinct, and each must match an addItemType call in the adapter.
     */
    public final static int SHOP_AIR = 0;
    public final static int SHOP_GROG = 1;
}
