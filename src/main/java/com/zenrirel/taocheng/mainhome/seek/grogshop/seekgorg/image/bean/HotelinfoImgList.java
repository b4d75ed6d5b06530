/*
 * Serializable holder for one image entry with three string properties, so it can be carried in an
 * Intent or Bundle. The adapters here read only IMAGEURL and treat null as no image.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean;

import java.io.Serializable;

public class HotelinfoImgList implements Serializable{

    private String imgtype;

    private String GU;

    private String IMAGEURL;

    public void setImgtype(String imgtype) {
        this.imgtype = imgtype;
    }

    public String getImgtype() {
        return imgtype;
    }

    public void setGU(String GU) {
        this.GU = GU;
    }

    public String getGU() {
        return GU;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }
}
