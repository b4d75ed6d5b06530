/*
 * Holds the cart's flight list and hotel list, extending ShopBase. It keeps its price, discount,
 * concessional, all-check, yanjia and Pingjieid values as strings, unlike the numeric totals in
 * AHDete.
 */
package com.zenrirel.taocheng.mainshopping.info;

import java.util.List;

public class Allcalist extends ShopBase {


    /**
     * Kept as a String here, while AHDete holds the discount as an int.
     */
    private String DiscountPirce;

    private String Pirce;
    private String Concessional;
    private String AllCheck;
    private String yanjia;
    private String Pingjieid;
    public String getDiscountPirce() {
        return DiscountPirce;
    }

    public void setDiscountPirce(String discountPirce) {
        DiscountPirce = discountPirce;
    }

    public String getYanjia() {
        return yanjia;
    }

    public void setYanjia(String yanjia) {
        this.yanjia = yanjia;
    }



    public String getPingjieid() {
        return Pingjieid;
    }

    public void setPingjieid(String pingjieid) {
        Pingjieid = pingjieid;
    }


    public String getConcessional() {
        return Concessional;
    }

    public void setConcessional(String concessional) {
        Concessional = concessional;
    }

    public String getAllCheck() {
        return AllCheck;
    }

    public void setAllCheck(String allCheck) {
        AllCheck = allCheck;
    }

    /**
     * Either list stays null until its setter runs, so callers must handle a cart that has no
     * flights or no hotels.
     */
    private List<Air> air;
    private List<Hote> hote;

    public void setPirce(String Pirce){
        this.Pirce = Pirce;
    }
    public String getPirce(){
        return this.Pirce;
    }
    public void setAir(List<Air> air){
        this.air = air;
    }
    public List<Air> getAir(){
        return this.air;
    }
    public void setHote(List<Hote> hote){
        this.hote = hote;
    }
    public List<Hote> getHote(){
        return this.hote;
    }
}
