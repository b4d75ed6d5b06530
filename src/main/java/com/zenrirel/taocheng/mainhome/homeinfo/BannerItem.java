package com.zenrirel.taocheng.mainhome.homeinfo;

/** One banner page of the home page: the address of its image. */
public class BannerItem {
    private String imageUls;

    public void setImageUls(String imageUls) {
        this.imageUls = imageUls;
    }

    public String getImageUls() {
        return imageUls;
    }
}
