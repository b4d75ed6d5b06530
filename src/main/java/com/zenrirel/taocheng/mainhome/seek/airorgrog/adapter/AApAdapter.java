/*
 * Binds each AApItem to one list row: seat fare, seat level, SandN (签/非签) and discount are written
 * as text, and clicks on the airxuanze view go to the adapter's child-click listener. Each bind
 * runs the library's own binding first and then rescales the row's views with AutoUtils.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.airapace.AApItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AApAdapter extends BaseQuickAdapter<AApItem, BaseViewHolder> {

    public AApAdapter(int layoutResId, List<AApItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AApItem item) {
        // SeatFare is an int, so the "" prefix turns it into text; a bare int would select
        // BaseViewHolder's string-resource overload of setText instead.
        baseViewHolder.setText(R.id.air_apace_seatfare, "" + item.getSeatFare());//价格
        baseViewHolder.setText(R.id.air_apace_poicystandard, ""+item.getSeatLevel());
        baseViewHolder.setText(R.id.air_apace_sandn, ""+item.getSandN());//签/非签
        baseViewHolder.setText(R.id.air_apace_d, ""+item.getDiscount());//折扣
        baseViewHolder.addOnClickListener(R.id.airxuanze);
    }

}
