/*
 * Holds the PayOrder reply's idone, the order string that PayActivity passes to PayTask.payV2.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay.bean;

public class PayBean {
    private String idone;

    public String getIdone() {
        return idone;
    }

    public void setIdone(String idone) {
        this.idone = idone;
    }
}
