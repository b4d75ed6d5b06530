/*
 * Binds DistrictBean items into a list whose look is chosen at construction. In the isFirst style,
 * text is centered and the background, and optionally the text color, marks the checked item. In
 * the other style, text is left-aligned and padded, and a checkbox image shows each item's checked
 * state. An optional icon can be made visible in either style.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DistrictAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {
    /**
     * True selects the centered style with background highlighting; false selects the left-aligned
     * checkbox style.
     */
    private boolean isFirst;
    /**
     * Used only in the isFirst style, where it decides whether the checked state also changes the
     * text color.
     */
    private boolean isTextColer;
    /**
     * When true, every row's item_district_iv is made visible; when false, its visibility is left
     * untouched.
     */
    private boolean isIcon;

    public DistrictAdapter(int layoutResId, List<DistrictBean> data, boolean isFirst, boolean isTextColer,boolean isIcon) {
        super(layoutResId, data);
        this.isFirst = isFirst;
        this.isTextColer = isTextColer;
        this.isIcon = isIcon;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, DistrictBean item) {
        if (isIcon){
            viewHolder.setVisible(R.id.item_district_iv,true);
        }


        viewHolder.setText(R.id.item_district_tv, item.getTitle());
        if (isFirst) {
            ((TextView) viewHolder.getView(R.id.item_district_tv)).setGravity(Gravity.CENTER);
            // The background is set in both branches, so a recycled row does not keep the checked
            // item's white background.
            if (item.isChecked()) {
                viewHolder.setBackgroundColor(R.id.item_district_layout, Color.WHITE);
                if (isTextColer){
                    viewHolder.setTextColor(R.id.item_district_tv, Color.parseColor("#9FE5C8"));
                }
            } else {
                viewHolder.setBackgroundColor(R.id.item_district_layout, Color.parseColor("#EFEFF3"));
                if (isTextColer){
                    viewHolder.setTextColor(R.id.item_district_tv, Color.parseColor("#A3A4A4"));
                }
            }
        } else {
            TextView viewById = viewHolder.getView(R.id.item_district_tv);
            viewById.setGravity(Gravity.LEFT);
            // The padding is in raw pixels: 30 on the left and 0 on the other sides.
            viewById.setPadding(30,0,0,0);
            if (item.isChecked()){
                viewHolder.setImageResource(R.id.item_district_iv, R.drawable.checkbox_true);
            }else {
                viewHolder.setImageResource(R.id.item_district_iv,R.drawable.checkbox_true);
                viewHolder.setImageResource(R.id.item_district_iv, R.drawable.checkbox_false);
            }

        }

        //自己加点击事件，要不可以父布局添加点击事件
        viewHolder.addOnClickListener(R.id.item_district_layout);
    }
}
