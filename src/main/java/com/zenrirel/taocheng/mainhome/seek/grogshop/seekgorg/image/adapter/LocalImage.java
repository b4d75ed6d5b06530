/*
 * Supplies one page view for a ConvenientBanner. createView builds a bare ImageView and keeps it
 * in a field, and UpdateUI later fills that same view with the item's image. The calls must come
 * in that order on one instance, since UpdateUI writes into the stored view.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.HotelinfoImgList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 这里我们是对一个View的封装
 */

public class LocalImage implements Holder<HotelinfoImgList> {
    /**
     * Null until createView runs, and replaced each time createView is called again on this
     * holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        //这里就是自己去创造ItemView 这里只是一个ImageView
        imageView = new ImageView(context);
        return imageView;
    }
    /**
     * Caches Glide's decoded result on disk. A null URL sets the placeholder directly, so no load
     * is started.
     */
    @Override
    public void UpdateUI(Context context, int position, HotelinfoImgList data) {
        //用Glide加载网络图片
        if (data.getIMAGEURL()!=null) {
            Glide.with(context).load(Uri.parse(data.getIMAGEURL()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(imageView);
        }else{
            imageView.setImageResource(R.drawable.cs_negative);
        }
    }
}
