/*
 * Fills each row of the list with one ARAItem; only its start string is shown, in
 * item_air_remind_start, and the caller supplies the layout and the backing list.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.air.airs.bean.ARAItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 低价提醒列表
 */
public class ARAdapter extends BaseQuickAdapter<ARAItem, BaseViewHolder> {

    public ARAdapter(int layoutResId, List<ARAItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ARAItem araItem) {
        baseViewHolder.setText(R.id.item_air_remind_start, araItem.getStart());
    }
}
