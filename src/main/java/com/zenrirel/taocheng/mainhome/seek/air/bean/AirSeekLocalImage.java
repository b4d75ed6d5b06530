/*
 * Renders one AirSeekBanner as a carousel page. createView builds a center-cropped ImageView and
 * keeps it in a field, and UpdateUI later loads into that same view, so createView must run first
 * for each holder.
 */
package com.zenrirel.taocheng.mainhome.seek.air.bean;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrirel.taocheng.R;

/**
 * 机票轮播图的一页
 */
public class AirSeekLocalImage implements Holder<AirSeekBanner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AirSeekBanner data) {
        // A null or empty URL skips Glide and shows air_banner directly, the same drawable that is
        // shown while a real URL loads.
        if (data.getImageurl() != null && !data.getImageurl().isEmpty()) {
            Glide.with(context)
                    .load(Uri.parse(data.getImageurl()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.air_banner)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.air_banner);
        }
    }
}
