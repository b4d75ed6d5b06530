/*
 * One row of string values: three of them are paired with a partner whose name adds BT, plus a
 * lone jipiaodabiaoti. No accessor validates or derives anything, and AirCostInfoLists collects
 * these rows in a list.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail;

public class AircostInfoList extends CostdetailBean {

    /**
     * hangkongyiwaixian, jijianshaoyou and jipiaochengren each have a BT counterpart, and only
     * their names link them; setting one value leaves its partner null until that partner is set
     * too, so callers must fill both sides of each pair.
     */
    private String hangkongyiwaixian;
    private String hangkongyiwaixianBT;
    private String jijianshaoyou;
    private String jijianshaoyouBT;
    private String jipiaochengren;
    private String jipiaochengrenBT;
    /**
     * Has no BT partner, unlike the three values above.
     */
    private String jipiaodabiaoti;

    public String getJijianshaoyou() {
        return jijianshaoyou;
    }

    public void setJijianshaoyou(String jijianshaoyou) {
        this.jijianshaoyou = jijianshaoyou;
    }

    public String getJijianshaoyouBT() {
        return jijianshaoyouBT;
    }

    public void setJijianshaoyouBT(String jijianshaoyouBT) {
        this.jijianshaoyouBT = jijianshaoyouBT;
    }

    public String getJipiaodabiaoti() {
        return jipiaodabiaoti;
    }

    public void setJipiaodabiaoti(String jipiaodabiaoti) {
        this.jipiaodabiaoti = jipiaodabiaoti;
    }

    public String getJipiaochengrenBT() {
        return jipiaochengrenBT;
    }

    public void setJipiaochengrenBT(String jipiaochengrenBT) {
        this.jipiaochengrenBT = jipiaochengrenBT;
    }

    public String getJipiaochengren() {
        return jipiaochengren;
    }

    public void setJipiaochengren(String jipiaochengren) {
        this.jipiaochengren = jipiaochengren;
    }

    public String getHangkongyiwaixianBT() {
        return hangkongyiwaixianBT;
    }

    public void setHangkongyiwaixianBT(String hangkongyiwaixianBT) {
        this.hangkongyiwaixianBT = hangkongyiwaixianBT;
    }

    public String getHangkongyiwaixian() {
        return hangkongyiwaixian;
    }

    public void setHangkongyiwaixian(String hangkongyiwaixian) {
        this.hangkongyiwaixian = hangkongyiwaixian;
    }
}
