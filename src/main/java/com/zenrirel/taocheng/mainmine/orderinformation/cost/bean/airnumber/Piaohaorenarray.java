/*
 * Each instance is one entry of five strings, not an array, and AirNumberItem holds a List of
 * them; accessors read and write the fields directly, so each value stays null until its setter
 * runs.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airnumber;

public class Piaohaorenarray {

    /**
     * Kept as a plain String with no format check, like the other four fields, so any parsing is
     * up to the caller.
     */
    private String lianrenID;
    private String piaohao;
    private String shengfenzhenghao;
    private String xingming;
    private String zhuangtai;

    public void setLianrenID(String lianrenID) {
        this.lianrenID = lianrenID;
    }

    public String getLianrenID() {
        return lianrenID;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setPiaohao(String piaohao) {
        this.piaohao = piaohao;
    }

    public String getPiaohao() {
        return piaohao;
    }

    public void setShengfenzhenghao(String shengfenzhenghao) {
        this.shengfenzhenghao = shengfenzhenghao;
    }

    public String getShengfenzhenghao() {
        return shengfenzhenghao;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getXingming() {
        return xingming;
    }
}
