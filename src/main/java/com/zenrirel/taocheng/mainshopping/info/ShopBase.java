package com.zenrirel.taocheng.mainshopping.info;

/**
 * @name ShopBase
 * @class 购物车条目基类
 */
public class ShopBase {
    /**
     * Empty base so Air and Hote share one field type. Readers must cast to the concrete class.
     */
    public ShopBase() {

    }
}
