/*
 * Contract through which a hotel filter reports a price sort, a minimum and maximum price range,
 * and room choices, all as strings.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

public interface HotelFilterCallBack {


    //价格排序
    void backPriceSort(String sort);

    //返回筛选最低价格和最高价格
    void backPrice( String minPrice, String highPrice);

    //返回筛选房型
    void backRoom(String bedType, String isBreakfast);

}
