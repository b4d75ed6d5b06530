/*
 * One hotel row of three strings, with no checks and no defaults beyond null; HotelCostInfoLists
 * keeps these rows in a list.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

public class HotelcostInfoList extends CostdetailBean{

    private String jiudianchuangBT;
    private String jiudianname;
    /**
     * Stored as text, so any numeric use needs the caller to parse it first.
     */
    private String jiudianprice;

    public void setJiudianprice(String jiudianprice) {
        this.jiudianprice = jiudianprice;
    }

    public String getJiudianprice() {
        return jiudianprice;
    }

    public void setJiudianchuangBT(String jiudianchuangBT) {
        this.jiudianchuangBT = jiudianchuangBT;
    }

    public String getJiudianchuangBT() {
        return jiudianchuangBT;
    }

    public void setJiudianname(String jiudianname) {
        this.jiudianname = jiudianname;
    }

    public String getJiudianname() {
        return jiudianname;
    }
}
