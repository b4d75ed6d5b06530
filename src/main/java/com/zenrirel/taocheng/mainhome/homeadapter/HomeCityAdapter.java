/*
 * Binds each HomeCityItem to a row built from layoutResId, whose layout must contain all four ids
 * used here. BaseQuickAdapter calls convert for every row it shows, including recycled rows.
 */
package com.zenrirel.taocheng.mainhome.homeadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeCityItem;

import java.util.List;

/** The cheap flights of the home page: airline logo, route, date and fare of each. */
public class HomeCityAdapter extends BaseQuickAdapter<HomeCityItem, BaseViewHolder> {

    public HomeCityAdapter(int layoutResId, List<HomeCityItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeCityItem item) {
        // For example, 北京 and 上海 give 北京-上海.
        baseViewHolder.setText(R.id.item_home_city_route, item.getFromCityName() + "-" + item.getToCityName());
        baseViewHolder.setText(R.id.item_home_city_time, item.getCangTime());
        // For example, a fare of 680 is shown as ¥680.
        baseViewHolder.setText(R.id.item_home_city_fare, "¥" + item.getFare());
        // The image is set on every bind, because rows are recycled and would otherwise show a
        // previous item's logo.
        LocalImageHolderView.show((ImageView) baseViewHolder.getView(R.id.item_home_city_img), item.getAirUrl());
    }
}
