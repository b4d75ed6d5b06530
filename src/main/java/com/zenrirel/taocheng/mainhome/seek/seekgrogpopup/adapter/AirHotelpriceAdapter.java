/*
 * Binds DistrictBean options into price-range chips. A checked item gets a solid background color,
 * an unchecked one gets the shape_air_hotel_price drawable, and the text color differs between the
 * two states.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirHotelpriceAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    public AirHotelpriceAdapter(int layoutResId, List<DistrictBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, DistrictBean item) {
        viewHolder.setText(R.id.item_AH_price_tv, item.getTitle());
        // Both branches set the background and the text color because rows are recycled. The
        // unchecked branch swaps a leftover plain color back to the drawable.
        if (item.isChecked()){
            viewHolder.setBackgroundColor(R.id.item_AH_price_layout, Color.parseColor("#09C987"));
            viewHolder.setTextColor(R.id.item_AH_price_tv,Color.parseColor("#FFFFFF"));
        }else {
            viewHolder.setTextColor(R.id.item_AH_price_tv,Color.parseColor("#3E4B54"));
            viewHolder.setBackgroundRes(R.id.item_AH_price_layout,R.drawable.shape_air_hotel_price);
        }
        //自己加点击事件，要不可以父布局添加点击事件
        viewHolder.addOnClickListener(R.id.item_AH_price_layout);
    }
}
