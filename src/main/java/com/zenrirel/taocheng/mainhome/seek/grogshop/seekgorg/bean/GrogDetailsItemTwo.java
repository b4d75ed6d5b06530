/*
 * Field-less child row reporting item type 1, the child type of GrogDetailsItemOne.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GrogDetailsItemTwo implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
