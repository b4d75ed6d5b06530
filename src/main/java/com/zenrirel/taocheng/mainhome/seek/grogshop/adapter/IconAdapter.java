/*
 * Shows a list of image addresses in a RecyclerView, one image view per item. Each image is loaded
 * by Glide, or replaced by a fixed drawable when its address is null or empty. The holder keeps
 * its image view, so binding does not search the layout again.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHodler>{

    private Context context;

    private List<String> images;

    public IconAdapter (Context context, List<String> images) {
        this.context = context;
        this.images = images;
        LogUtils.e(images);
    }


    @Override
    public IconHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(context,R.layout.item_icon,null);
        IconHodler hodler =new IconHodler(view);
        hodler.imageView = (ImageView) view.findViewById(R.id.item_icon);
        return hodler;
    }

    @Override
    public void onBindViewHolder(IconHodler holder, int position) {
        if (images.get(position)!=null && !images.get(position).isEmpty() ) {
            Uri uri = Uri.parse(images.get(position));
            Glide.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.cs_negative);
        }
        LogUtils.e(images);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, which gives zero rows instead of failing.
        return images == null ? 0 : images.size();
    }



    class IconHodler extends  RecyclerView.ViewHolder{

        ImageView imageView;
        public IconHodler(View itemView) {
            super(itemView);
            // Rescales the item view once, when the holder is created, rather than on each bind.
            AutoUtils.autoSize(itemView);
        }

    }
}
