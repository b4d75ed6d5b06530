/*
 * Wraps a list of HotelinfoImgList entries under one property. The getter returns the stored list
 * itself, or null if it was never set.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean;

import java.util.List;

public class ImageListItem {

    private List<HotelinfoImgList> hotelinfoImgList;

    public void setHotelinfoImgList(List<HotelinfoImgList> hotelinfoImgList) {
        this.hotelinfoImgList = hotelinfoImgList;
    }

    public List<HotelinfoImgList> getHotelinfoImgList() {
        return hotelinfoImgList;
    }
}
