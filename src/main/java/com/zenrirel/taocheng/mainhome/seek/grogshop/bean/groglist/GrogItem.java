/*
 * Wraps a list of More hotel records behind a plain getter and setter.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist;

import java.util.List;

public class GrogItem {

    private List<More> More;

    public void setMore(List<More> More) {
        this.More = More;
    }

    public List<More> getMore() {
        return More;
    }
}
