package com.zenrirel.taocheng.mainhome.homeinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One recommended package on the home page (also an element of HomeItem's planeHotelList, where
 * gu is the GUID of its package list). The item type picks its layout (0 the large first card, 1
 * the others); the span size is how many of the list's two columns it fills.
 */
public class HomeRecommendItem implements MultiItemEntity {
    private final int itemType;
    private final int spanSize;
    private String gu;
    private String totalPrice;
    private String img;
    private String mergeCity;
    private String packageName;
    private String checkTime;
    private String outTime;
    private String startCity;
    private String arriveCity;

    public HomeRecommendItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getGu() {
        return gu;
    }

    public void setGu(String gu) {
        this.gu = gu;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMergeCity() {
        return mergeCity;
    }

    public void setMergeCity(String mergeCity) {
        this.mergeCity = mergeCity;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }
}
