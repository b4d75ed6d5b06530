/*
 * A row model for a sectioned list adapter. The two-argument constructor makes a header row
 * carrying a title string, and the one-argument constructor makes a body row wrapping a
 * XingChengItem. Neither constructor touches the four string fields, so image, departure place,
 * departure time and city name stay null until the caller fills them through the setters.
 */
package com.zenrirel.taocheng.mainjourney.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 行程列表的一行：一次行程的头部（图片、出发地、时间、目的城市），或其中的一项（t）
 */
public class XingChengTou extends SectionEntity<XingChengItem> {

    private String image;
    private String xingchengchufadi;
    private String xingchengchufatime;
    private String xingchengcityname;

    public XingChengTou(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public XingChengTou(XingChengItem xingChengItem) {
        super(xingChengItem);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getXingchengchufadi() {
        return xingchengchufadi;
    }

    public void setXingchengchufadi(String xingchengchufadi) {
        this.xingchengchufadi = xingchengchufadi;
    }

    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }

    public String getXingchengcityname() {
        return xingchengcityname;
    }

    public void setXingchengcityname(String xingchengcityname) {
        this.xingchengcityname = xingchengcityname;
    }
}
