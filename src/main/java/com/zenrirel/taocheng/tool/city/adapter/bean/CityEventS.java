/*
 * Carries a picked city name as a type distinct from CityEvent.
 */
package com.zenrirel.taocheng.tool.city.adapter.bean;

/**
 * 选择城市的结果：到达城市
 */
public class CityEventS {
    private String msg;

    public CityEventS(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
