/*
 * Carries one picked city name to EventBus subscribers and is fixed at construction.
 */
package com.zenrirel.taocheng.tool.city.adapter.bean;

/**
 * 选择城市的结果：出发城市（或首页城市）
 */
public class CityEvent {
    private String msg;

    public CityEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
