/*
 * Binds each Hotel to one row of the hot-hotel list: city name and description go into their text
 * views, the price is prefixed with a yen sign, and the image URL goes through
 * LocalImageHolderView.show, which loads it or shows the cs_negative placeholder.
 */
package com.zenrirel.taocheng.mainhome.homeadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.homeinfo.homesearch.Hotel;

import java.util.List;

/** The hot hotels of the home search page: image, name, description and price of each. */
public class SearchAdapter extends BaseQuickAdapter<Hotel, BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<Hotel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Hotel hotel) {
        baseViewHolder.setText(R.id.item_home_searche_name, hotel.getCityName());
        baseViewHolder.setText(R.id.item_home_searche_describe, hotel.getCityDescribe());
        // No formatting is applied to the price, so a price string of 299 shows as ¥299.
        baseViewHolder.setText(R.id.item_home_searche_price, "¥" + hotel.getHotelPrice());
        LocalImageHolderView.show((ImageView) baseViewHolder.getView(R.id.item_home_searche_img), hotel.getImgUrl());
    }
}
