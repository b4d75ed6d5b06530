/*
 * Holds a single imageurl string with a plain getter and setter.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek;

public class Img {
    private String imageurl;

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
