/*
 * Holds a single image string behind a plain getter and setter.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean;

public class SeekTwoImage {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
