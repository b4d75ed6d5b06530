package com.zenrirel.taocheng.mainhome.homeadapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.homeinfo.BannerItem;

/**
 * One page of the home banner: an ImageView showing the banner's image.
 */
public class LocalImageHolderView implements Holder<BannerItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItem data) {
        show(imageView, data.getImageUls());
    }

    /** Loads the image at url into imageView, or shows the placeholder when there is none. */
    static void show(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext()).load(Uri.parse(url))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.cs_negative);
        }
    }
}
