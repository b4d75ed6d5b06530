/*
 * Loads each JoueneyImage's image address into the row's joueney_image view with Glide, one row
 * per list entry, using the layout id given to the constructor.
 */
package com.zenrirel.taocheng.mainjourney.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainjourney.bean.JoueneyImage;

import java.util.List;

/**
 * 行程图片列表
 */
public class JourneyImageAdapter extends BaseQuickAdapter<JoueneyImage, BaseViewHolder> {

    public JourneyImageAdapter(int layoutResId, List<JoueneyImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoueneyImage item) {
        // Glide is bound to mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.joueney_image));
    }
}
