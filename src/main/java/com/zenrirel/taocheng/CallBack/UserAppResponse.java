/*
 * Gson fills these fields straight from the JSON keys, so the capitalised field names must match
 * the keys exactly.
 */
package com.zenrirel.taocheng.CallBack;

/**
 * 服务器返回的统一格式：{"Allcalist": 数据, "Results": 是否成功, "Reason": 原因}
 */
public class UserAppResponse<T> {
    private T Allcalist;
    private boolean Results;
    private String Reason;

    public T getAllcalist() {
        return Allcalist;
    }

    public boolean isResults() {
        return Results;
    }

    public String getReason() {
        return Reason;
    }
}
