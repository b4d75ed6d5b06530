/*
 * Contract through which a flight filter reports its chosen filters and its time, price or
 * punctuality sort orders as strings.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

public interface AirFilterCallBack {
    //航空公司
    void airfilter(String airline, String time, String price, String punctuality, String sort);

    //时间排序
    void airTimeSort(String sort);

    //价格排序
    void airPriceSort(String sort);

    //准点率排序
    void airPunctualitySort(String sort);
}
