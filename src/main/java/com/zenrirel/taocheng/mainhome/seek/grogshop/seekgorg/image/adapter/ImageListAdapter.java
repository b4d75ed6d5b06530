/*
 * Binds each HotelinfoImgList to a row of a BaseQuickAdapter list and shows its IMAGEURL as a
 * rounded image through Glide. When the URL is null, the row shows the cs_negative drawable
 * instead. The caller supplies the row layout id and the backing list.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.HotelinfoImgList;
import com.zenrirel.taocheng.tool.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<HotelinfoImgList, BaseViewHolder> {

    public ImageListAdapter(int layoutResId, List<HotelinfoImgList> data) {
        super(layoutResId, data);
    }
    /**
     * Glide keeps the original source in its disk cache and skips the memory cache. The explicit
     * else is needed because a recycled holder would otherwise keep showing the previous row's
     * image.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotelinfoImgList item) {
        //设置Image圆角
        if (item.getIMAGEURL() != null) {
            Glide.with(mContext).load(Uri.parse(item.getIMAGEURL()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.cs_negative)
                    .skipMemoryCache(true)
                    .transform(new GlideRoundTransform(mContext, 7))
                    .into((ImageView) helper.getView(R.id.image_list_item));
        }else{
            helper.setImageResource(R.id.image_list_item, R.drawable.cs_negative);
        }
    }
}
