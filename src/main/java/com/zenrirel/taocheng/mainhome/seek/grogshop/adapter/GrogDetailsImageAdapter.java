/*
 * Binds each Image record to a single image view in a row. The address is loaded through Glide
 * with a fixed drawable as placeholder, and each bound row is rescaled with AutoUtils.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogimage.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GrogDetailsImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    public GrogDetailsImageAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    //图片展示
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Image image) {
        // Only null is checked here, unlike the hotel list adapter, so an empty string still goes
        // to Uri.parse and Glide.
        if (image.getGrogImage()!=null){
            Uri uri=Uri.parse(image.getGrogImage());
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into((ImageView) baseViewHolder.getView(R.id.item_grog_details_imagessss));
        }else{
            // The logged value is always null on this branch. The fixed drawable replaces any
            // image left from a recycled row.
            LogUtils.e(image.getGrogImage());
            baseViewHolder.setImageResource(R.id.item_grog_details_imagessss,R.drawable.cs_negative);
        }


    }
}
