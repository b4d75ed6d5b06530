/*
 * Holds one MSG string, set through the constructor or the setter.
 */
package com.zenrirel.taocheng.mainmine.register.info;

public class UserName {
   String MSG;

    public UserName(String MSG) {
        this.MSG = MSG;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
