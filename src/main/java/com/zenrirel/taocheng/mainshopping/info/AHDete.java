/*
 * Holds cart totals: a double total, an int discount, an int checked count and an int all-check
 * value, plus the string fields yanjia and Pingjieid, each read and written only through its
 * getter and setter.
 */
package com.zenrirel.taocheng.mainshopping.info;

public class AHDete {
    private String Pingjieid;
    private String yanjia;
    private double TotalPirce;
    private int DiscountPirce;
    /**
     * The numeric fields start at 0 until set, and nothing here keeps the count or the total in
     * step with the cart items.
     */
    private int CheckCount;
    private int AllCheck;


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

    public void setTotalPirce(double TotalPirce){
        this.TotalPirce = TotalPirce;
    }
    public double getTotalPirce(){
        return this.TotalPirce;
    }
    public void setDiscountPirce(int DiscountPirce){
        this.DiscountPirce = DiscountPirce;
    }
    public int getDiscountPirce(){
        return this.DiscountPirce;
    }
    public void setCheckCount(int CheckCount){
        this.CheckCount = CheckCount;
    }
    public int getCheckCount(){
        return this.CheckCount;
    }
    public void setAllCheck(int AllCheck){
        this.AllCheck = AllCheck;
    }
    public int getAllCheck(){
        return this.AllCheck;
    }

}
