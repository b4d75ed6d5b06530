/*
 * Field-less top-level expandable row of item type 0 at level 0, whose children are
 * GrogDetailsItemTwo rows of type 1.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GrogDetailsItemOne extends AbstractExpandableItem<GrogDetailsItemTwo> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
