/*
 * Binds each All record into one row of a single-layout list, showing its policy standard, SandN
 * text, seat fare and discount, and registering four child views for click callbacks. The SHOP
 * string given at construction decides which of two row controls is shown: non-null shows
 * item_air_details_airxuanze and hides item_air_details_zhijiemai, and null does the reverse.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details.All;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirDetailsAdapter extends BaseQuickAdapter<All,BaseViewHolder> {

    private String SHOP;

    public AirDetailsAdapter(int layoutResId, List<All> data, String SHOP) {
        super(layoutResId, data);
        this.SHOP = SHOP;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // AutoUtils rescales the row after every base bind, including views that are being reused
        // for another item.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, All all) {
        baseViewHolder.addOnClickListener(R.id.item_grog_details_add);
        baseViewHolder.addOnClickListener(R.id.item_grog_details_buy);
        // item_air_details_airxuanze is registered for clicks even in rows where the branch below
        // hides it.
        baseViewHolder.addOnClickListener(R.id.item_air_details_airxuanze);
        baseViewHolder.addOnClickListener(R.id.air_details_sandn);
        baseViewHolder.setText(R.id.air_details_name,all.getPoicyStandard());
        baseViewHolder.setText(R.id.air_details_sandn,all.getSandN());
        baseViewHolder.setText(R.id.air_details_seatfare,""+all.getSeatFare());
        baseViewHolder.setText(R.id.air_details_rebate,""+all.getDiscount());
        // Both branches set both views because rows are recycled; setting only one side would
        // leave the state of an earlier row in place.
        if (SHOP != null){
            baseViewHolder.setVisible(R.id.item_air_details_airxuanze,true);
            baseViewHolder.setVisible(R.id.item_air_details_zhijiemai,false);
        }else {
            baseViewHolder.setVisible(R.id.item_air_details_airxuanze,false);
            baseViewHolder.setVisible(R.id.item_air_details_zhijiemai,true);
        }
    }
}
