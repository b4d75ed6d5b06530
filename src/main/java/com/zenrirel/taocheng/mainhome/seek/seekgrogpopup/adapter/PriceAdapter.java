/*
 * Binds DistrictBean options into filter chips whose background drawable, text color and check
 * image follow the item's checked flag. The isPrice flag given to the constructor hides the check
 * image entirely; otherwise the image shows only on checked chips.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<DistrictBean,BaseViewHolder> {

    /**
     * True for price chips, which never show item_price_image; false lets checked chips show it.
     */
    private boolean isPrice;

    public PriceAdapter(int layoutResId, List<DistrictBean> data ,boolean isPrice) {
        super(layoutResId, data);
        this.isPrice=isPrice;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, DistrictBean item) {

        viewHolder.setText(R.id.item_price,item.getTitle());

        viewHolder.addOnClickListener(R.id.item_price_layout);
        // For example, with isPrice false, a checked chip shows the image on shape_fillter2, and
        // an unchecked chip hides it on shape_fillter.
        if (item.isChecked()){
            if (isPrice){
                viewHolder.setVisible(R.id.item_price_image,false);
            }else {
                viewHolder.setVisible(R.id.item_price_image,true);
            }
            viewHolder.setBackgroundRes(R.id.item_price_layout,R.drawable.shape_fillter2);
            viewHolder.setTextColor(R.id.item_price,Color.parseColor("#00dff3"));
        }else {
            // Unchecked rows always hide the image, which resets rows recycled from a checked
            // item.
            viewHolder.setVisible(R.id.item_price_image,false);
            viewHolder.setBackgroundRes(R.id.item_price_layout,R.drawable.shape_fillter);
            viewHolder.setTextColor(R.id.item_price,Color.parseColor("#999999"));
        }

    }

}
