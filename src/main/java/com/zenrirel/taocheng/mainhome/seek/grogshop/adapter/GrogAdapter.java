/*
 * Binds each More record of a hotel list to one row. Six getters fill the row's text views, and
 * the hotel image is loaded by Glide from its address or replaced by a fixed drawable. After the
 * base adapter binds a row, AutoUtils rescales its views.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist.More;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *  分装的酒店列表的展示数据展示
 */
public class GrogAdapter  extends BaseQuickAdapter<More, BaseViewHolder> {

    public GrogAdapter(int layoutResId, List<More> data) {
        super(layoutResId, data);
    }

    /**
     * Runs the base binding first, which calls convert, and only then rescales the bound row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, More more) {
        baseViewHolder.setText(R.id.item_grog_hotename,more.getHoteName());
        baseViewHolder.setText(R.id.item_grog_statlevel,more.getStatlevel());
        // The int price is concatenated onto an empty string so setText receives text, and a price
        // of 0 shows as "0".
        baseViewHolder.setText(R.id.item_grog_hotelpirce,""+more.getHotelPirce());
        baseViewHolder.setText(R.id.item_grog_roomtype,more.getRoomType());
        baseViewHolder.setText(R.id.item_grog_badname,more.getBadName());
        baseViewHolder.setText(R.id.item_grog_discount,more.getGrade());
        // Both a null address and an empty address skip Glide and take the else branch.
        if (more.getHoteImg()!=null&&!more.getHoteImg().isEmpty()) {
            Uri uri=Uri.parse(more.getHoteImg());
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into((ImageView) baseViewHolder.getView(R.id.item_grog_hoteimg));
        }else {
            // Set explicitly so that a recycled row does not keep the previous hotel's image.
            baseViewHolder.setImageResource(R.id.item_grog_hoteimg,R.drawable.cs_negative);
        }
    }
}
