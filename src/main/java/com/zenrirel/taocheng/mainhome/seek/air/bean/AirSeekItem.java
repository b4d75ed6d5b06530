/*
 * Holds a list of AirSeekBanner pages and three strings. It has only getters and no constructor,
 * so the fields stay null unless reflection, such as a JSON parser, fills them.
 */
package com.zenrirel.taocheng.mainhome.seek.air.bean;

import java.util.List;

/**
 * 机票搜索首页数据：广告和默认的出发地、目的地、出发日期
 */
public class AirSeekItem {
    private List<AirSeekBanner> jipiaoguanggaolanarray;
    private String chufaidi;
    private String mudidi;
    private String chufariqi;

    public List<AirSeekBanner> getJipiaoguanggaolanarray() {
        return jipiaoguanggaolanarray;
    }

    public String getChufaidi() {
        return chufaidi;
    }

    public String getMudidi() {
        return mudidi;
    }

    public String getChufariqi() {
        return chufariqi;
    }
}
