package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

/**
 * 筛选回调
 */
public interface AirHotelCallBack {
    //筛选
    void airHotelFilter(String star, String price, String area, String brand, String checkData);

    //价格排序
    void airHotelSort(String sort);

    //星级
    void airHotelStar(String name , String id);

}
