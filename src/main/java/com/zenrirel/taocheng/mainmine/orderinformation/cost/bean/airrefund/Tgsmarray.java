/*
 * One element of AirRefundItem's list, holding four independent strings that default to null;
 * setters assign directly and getters return the stored value.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airrefund;

public class Tgsmarray {

    /**
     * The fields keep a leading capital letter, and each accessor repeats that spelling after get
     * or set, for example getCStextstr.
     */
    private String CStextstr;
    private String GengGaitextstr;
    private String TuiGaitextstr;
    private String XingLitextstr;

    public void setCStextstr(String CStextstr) {
        this.CStextstr = CStextstr;
    }

    public String getCStextstr() {
        return CStextstr;
    }

    public void setXingLitextstr(String XingLitextstr) {
        this.XingLitextstr = XingLitextstr;
    }

    public String getXingLitextstr() {
        return XingLitextstr;
    }

    public void setGengGaitextstr(String GengGaitextstr) {
        this.GengGaitextstr = GengGaitextstr;
    }

    public String getGengGaitextstr() {
        return GengGaitextstr;
    }

    public void setTuiGaitextstr(String TuiGaitextstr) {
        this.TuiGaitextstr = TuiGaitextstr;
    }

    public String getTuiGaitextstr() {
        return TuiGaitextstr;
    }
}
