package com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog;

/**
 * 预订返回信息: idone, the cart entry that a booking goes on with (ReservationActivity's shopid).
 */
public class AOGyuding {
    private String idone;

    public String getIdone() {
        return idone;
    }
}
