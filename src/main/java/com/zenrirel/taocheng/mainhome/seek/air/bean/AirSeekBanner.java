/*
 * Holds one banner page: the image URL that AirSeekLocalImage loads, and a GUid string kept beside
 * it; both may be null.
 */
package com.zenrirel.taocheng.mainhome.seek.air.bean;

/**
 * 机票广告：一页轮播图（图片地址和编号）
 */
public class AirSeekBanner {
    private String imageurl;
    private String GUid;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getGUid() {
        return GUid;
    }

    public void setGUid(String GUid) {
        this.GUid = GUid;
    }
}
