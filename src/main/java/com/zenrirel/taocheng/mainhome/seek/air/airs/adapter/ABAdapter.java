/*
 * Fills each row of the list with one ABItem; only its airbStart string is shown, in
 * item_airbargain_start, and the caller supplies the layout and the backing list.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.air.airs.bean.ABItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 特价机票列表
 */
public class ABAdapter extends BaseQuickAdapter<ABItem, BaseViewHolder> {

    public ABAdapter(int layoutResId, List<ABItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ABItem abItem) {
        baseViewHolder.setText(R.id.item_airbargain_start, abItem.getAirbStart());
    }
}
