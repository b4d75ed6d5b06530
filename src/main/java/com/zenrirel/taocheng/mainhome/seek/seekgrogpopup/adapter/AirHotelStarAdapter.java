/*
 * Binds DistrictBean options into the rows of a star-level list. Each row shows the item's title,
 * and its text color and icon follow the item's checked flag. Clicks on the row layout are
 * reported through the base adapter's child-click mechanism.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirHotelStarAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    public AirHotelStarAdapter(int layoutResId, List<DistrictBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // After the base class binds the row, the autolayout library rescales it, so every bind,
        // including one for a recycled row, gets adapted sizes.
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, DistrictBean item) {
        viewHolder.setText(R.id.item_AH_star_tv, item.getTitle());
        // Both branches set the text color and the icon, so a recycled row never keeps the look of
        // a previous item.
        if (item.isChecked()){
            viewHolder.setTextColor(R.id.item_AH_star_tv, Color.parseColor("#1ACD8F"));
            viewHolder.setImageResource(R.id.item_AH_star_iv,R.drawable.x_shopadd);
        }else {
            viewHolder.setTextColor(R.id.item_AH_star_tv, Color.parseColor("#8F8E90"));
            viewHolder.setImageResource(R.id.item_AH_star_iv,R.drawable.x_shopremve);
        }
        //自己加点击事件，要不可以父布局添加点击事件
        viewHolder.addOnClickListener(R.id.item_AH_star_layout);
    }
}
