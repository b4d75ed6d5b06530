/*
 * Holds one string, texttwo, through plain accessors; the field is also package-visible.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class AirItemTwo {

    String texttwo ;

    public String getTexttwo() {
        return texttwo;
    }

    public void setTexttwo(String texttwo) {
        this.texttwo = texttwo;
    }
}
