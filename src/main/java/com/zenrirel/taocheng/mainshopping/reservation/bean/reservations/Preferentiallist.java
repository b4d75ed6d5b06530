/*
 * Holds six String values as a plain mutable bean: each private field has one getter and one
 * setter that store and return the value unchanged, with no checks, so a field never set reads
 * back as null and an empty string is kept as given.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

public class Preferentiallist {

    //发票抬头
    private String fapiaotaitou;
    /**
     * The same six field names also exist on ReservationItem, but the two classes share no type,
     * so moving values between them means copying each field by hand.
     */
    private String baoxiaodizhi;
    private String baoxiaodianhua;
    private String baoxiaoren;
    private String peosongneisong;
    private String peisongfangshi;

    public String getFapiaotaitou() {
        return fapiaotaitou;
    }

    public void setFapiaotaitou(String fapiaotaitou) {
        this.fapiaotaitou = fapiaotaitou;
    }

    public void setBaoxiaodizhi(String baoxiaodizhi) {
        this.baoxiaodizhi = baoxiaodizhi;
    }

    public String getBaoxiaodizhi() {
        return baoxiaodizhi;
    }

    public void setBaoxiaodianhua(String baoxiaodianhua) {
        this.baoxiaodianhua = baoxiaodianhua;
    }

    public String getBaoxiaodianhua() {
        return baoxiaodianhua;
    }

    public void setBaoxiaoren(String baoxiaoren) {
        this.baoxiaoren = baoxiaoren;
    }

    public String getBaoxiaoren() {
        return baoxiaoren;
    }

    public void setPeosongneisong(String peosongneisong) {
        this.peosongneisong = peosongneisong;
    }

    public String getPeosongneisong() {
        return peosongneisong;
    }

    public void setPeisongfangshi(String peisongfangshi) {
        this.peisongfangshi = peisongfangshi;
    }

    public String getPeisongfangshi() {
        return peisongfangshi;
    }



}
