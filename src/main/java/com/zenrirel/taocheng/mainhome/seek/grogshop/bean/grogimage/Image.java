/*
 * Holds one image address string, which is set and read without any checks.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogimage;

public class Image {
    private String GrogImage;

    public String getGrogImage() {
        return GrogImage;
    }

    public void setGrogImage(String grogImage) {
        GrogImage = grogImage;
    }
}
