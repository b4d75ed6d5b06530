/*
 * Shows each AirItemTwo as a single-layout row whose air_start_name_two view displays getTexttwo
 * and is also registered as a clickable child, so taps on the text reach the adapter's child-click
 * listener.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItemTwo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirItemAdapterTwo extends BaseQuickAdapter<AirItemTwo,BaseViewHolder> {

    public AirItemAdapterTwo(int layoutResId, List<AirItemTwo> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // AutoUtils rescales the row after every base bind, including reused views.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirItemTwo airItemTwo) {
        baseViewHolder.setText(R.id.air_start_name_two,airItemTwo.getTexttwo());
        baseViewHolder.addOnClickListener(R.id.air_start_name_two);
    }
}
