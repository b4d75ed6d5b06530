/*
 * Renders HotelDetailsTtem rows with one layout per item type: 4 facilities title, 1 facility
 * cell, 5 introduction title, 2 introduction text, 6 map title, 3 map. convert fills each view
 * according to that type. Types 5 and 6 also register their phone and map views for child clicks,
 * which HotelDetailsActivity handles. showLine is fixed at construction and decides whether the
 * introduction title shows its line.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.introduce;

import android.net.Uri;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelDetailsAdapter extends BaseMultiItemQuickAdapter<HotelDetailsTtem, BaseViewHolder> {

    private boolean showLine;

    public HotelDetailsAdapter(List<HotelDetailsTtem> data, boolean showLine) {
        super(data);
        addItemType(4, R.layout.item_hotel_details_title);
        addItemType(1, R.layout.item_hotel_details_yule);
        addItemType(5, R.layout.item_hotel_details_jianjietitle);
        addItemType(2, R.layout.item_hotel_details_jianjie);
        addItemType(6, R.layout.item_hotel_details_maptitle);
        addItemType(3, R.layout.item_hotel_details_map);
        this.showLine = showLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailsTtem item) {
        // Type 3 binds nothing, so the map layout shows only what it declares itself.
        switch (item.getItemType()) {
            case 4://标题
                helper.setText(R.id.item_title, item.getTitle());
                break;
            case 1://娱乐设施
                LogUtils.e(item.getImgname());
                LogUtils.e(item.getFacilitiesimg());
                helper.setText(R.id.item_yule_name, item.getImgname());
                // Facility images use Glide's result disk cache and show cs_negative while
                // loading.
                Glide.with(mContext).load(Uri.parse(item.getFacilitiesimg()))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.cs_negative)
                        .into((ImageView) helper.getView(R.id.item_yule_image));
                break;
            case 5://酒店简介集合界面中的标题
                helper.setText(R.id.item_jianjie_title, item.getTitle());
                helper.addOnClickListener(R.id.item_jianjie_phone);
                // Hidden when showLine is false, which the activity passes when the hotel lists no
                // facilities.
                helper.setVisible(R.id.item_jianjie_line, showLine);
                break;
            case 2://酒店简介内容
                // The eight leading spaces indent the start of the introduction paragraph.
                helper.setText(R.id.item_jianjie, "        " + item.getName());
                break;
            case 6://查看地图标题
                helper.setText(R.id.item_map_title, item.getTitle());
                helper.addOnClickListener(R.id.item_map_look);
                break;
            case 3://查看地图
                break;
        }
    }
}
