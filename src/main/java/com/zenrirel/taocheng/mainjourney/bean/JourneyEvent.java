/*
 * Carries a message string; msg is final and has no getter.
 */
package com.zenrirel.taocheng.mainjourney.bean;

/**
 * 行程需要刷新（登录、退出、下单、支付后发出）
 */
public class JourneyEvent {
    private final String msg;

    public JourneyEvent(String msg) {
        this.msg = msg;
    }
}
