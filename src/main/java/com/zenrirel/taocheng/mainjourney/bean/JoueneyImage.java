/*
 * Holds one image address for JourneyImageAdapter, which is null until set from outside.
 */
package com.zenrirel.taocheng.mainjourney.bean;

/**
 * 行程图片
 */
public class JoueneyImage {
    private String image;

    public String getImage() {
        return image;
    }
}
