/*
 * Wraps the traveller list of a response. getLi returns it as received, which is null if it was
 * never set.
 */
package com.zenrirel.taocheng.mainmine.information.inforbean;

import java.util.List;

/**
 * 常旅客列表的返回体：Li 是旅客列表
 */
public class AddTraver {

    private List<AddTravelist> Li;

    public List<AddTravelist> getLi() {
        return Li;
    }
}
