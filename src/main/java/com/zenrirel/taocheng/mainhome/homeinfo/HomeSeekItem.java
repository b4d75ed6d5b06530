package com.zenrirel.taocheng.mainhome.homeinfo;

/** One entry of the home grid: icon, name and type (1 flights, 2 hotels, 3 air-plus-hotel). */
public class HomeSeekItem {
    private String imageurl;
    private String name;
    private int type;

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
