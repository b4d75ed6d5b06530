/*
 * Wraps a list of UserBean entries, exposed through a plain getter and setter.
 */
package com.zenrirel.taocheng.mainmine.register.info;

import java.util.List;

public class UserMore {

    private List<UserBean> More;
    public void setMore(List<UserBean> More) {
        this.More = More;
    }
    public List<UserBean> getMore() {
        return More;
    }

}
