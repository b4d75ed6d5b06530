/*
 * Binds each Allcallist to one room-offer row: room type, bed type, sale rule, price and the 到手
 * amount go in as text, and the picture is loaded through Glide or replaced by a placeholder when
 * there is no address. The picture and the grogform_chose view both report clicks to the
 * child-click listener, and each bind rescales the row with AutoUtils.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom.Allcallist;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GrogFormAdapter extends BaseQuickAdapter<Allcallist, BaseViewHolder> {

    public GrogFormAdapter(int layoutResId, List<Allcallist> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Allcallist grogFromItem) {
        baseViewHolder.addOnClickListener(R.id.grogform_listimg);
        // These three getters go in without the "" prefix, unlike price and favorable below, so
        // their values reach setText as they are.
        baseViewHolder.setText(R.id.grogform_roomtype,grogFromItem.getRoomType());//房型
        baseViewHolder.setText(R.id.grogform_bedtype,grogFromItem.getBedType());//房间细分
        baseViewHolder.setText(R.id.grogform_salerulename,grogFromItem.getSaleRuleName());//销售规则
        baseViewHolder.setText(R.id.grogform_pirce, ""+grogFromItem.getPirce());//价格
        baseViewHolder.setText(R.id.grogform_favorable, ""+grogFromItem.getFavorable());//到手
        baseViewHolder.addOnClickListener(R.id.grogform_chose);
        if (grogFromItem.getImg() != null && !grogFromItem.getImg().isEmpty()) {
            Uri uri = Uri.parse(grogFromItem.getImg());
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)//占位图
                    .into((ImageView) baseViewHolder.getView(R.id.grogform_listimg));
        }else {
            // Resetting to the placeholder keeps a recycled row from showing the previous item's
            // picture.
            baseViewHolder.setImageResource(R.id.grogform_listimg, R.drawable.cs_negative);
        }
    }

}
