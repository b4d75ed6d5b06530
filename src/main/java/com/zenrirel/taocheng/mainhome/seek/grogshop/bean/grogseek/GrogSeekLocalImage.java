/*
 * Supplies one banner page view to the ConvenientBanner library. createView builds a
 * center-cropped ImageView and keeps it in the field, and UpdateUI later loads the page's Img into
 * that same view with Glide.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenrirel.taocheng.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One page of the hotel start screen's banner: an ImageView that shows the banner image.
 */
public class GrogSeekLocalImage implements Holder<Img> {
    /**
     * Shared by createView and UpdateUI, so on a given holder UpdateUI must run after createView.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Img data) {
        // A null URL skips Glide and shows the fallback drawable directly; when there is a URL,
        // the same drawable serves as the placeholder while the image loads.
        if (data.getImageurl() != null) {
            Glide.with(context).load(Uri.parse(data.getImageurl()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.cs_negative);
        }
    }
}
