/*
 * Binds each Gettitle to one row of a combined flight and hotel listing: route, package price,
 * hotel, room, flight times and seat class are written as text, the total is struck through, and
 * the return-leg block is shown or hidden by type. The hotel picture is loaded through Glide with
 * rounded corners, or replaced by a placeholder when no address is given. Six child views feed the
 * one child-click listener, and every bind ends with AutoUtils rescaling the row.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.Gettitle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 列表显示的数据
 */
public class AOGAdapter extends BaseQuickAdapter<Gettitle, BaseViewHolder> {
    public static int AOGHANDLER=1092;
    public AOGAdapter(int layoutResId, List<Gettitle> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the super call, so it rescales views the library has just bound; recycled
        // rows pass through here again on every bind.
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Gettitle gettitle) {
        // Clicks on these six views all go to the adapter's child-click listener, which must tell
        // them apart by view id.
        baseViewHolder.addOnClickListener(R.id.add_shop_airorgsog);//添加航班
        baseViewHolder.addOnClickListener(R.id.aog_seek_changegsog);//改变
        baseViewHolder.addOnClickListener(R.id.reserve_shop_airorgsog);//预定机票
        baseViewHolder.addOnClickListener(R.id.aog_seek_changegsog2);//改变
        baseViewHolder.addOnClickListener(R.id.aog_spaceair2);
        baseViewHolder.addOnClickListener(R.id.aog_spaceair1);
        baseViewHolder.setText(R.id.aog_comboname, gettitle.getGoCity()+" 一 "+gettitle.getToCity());//出发城市 一 到达城市
        baseViewHolder.setText(R.id.aog_comboprice, ""+gettitle.getComBoPrice());//组合价格
        baseViewHolder.setText(R.id.aog_hotename, ""+gettitle.getHoteName());//酒店名字
        baseViewHolder.setText(R.id.aog_roomtype, ""+gettitle.getRoomType());//房型
        baseViewHolder.setText(R.id.aog_day, "去  "+gettitle.getStateY());
        baseViewHolder.setText(R.id.aog_gotime, ""+gettitle.getTake());//去时间
        baseViewHolder.setText(R.id.aog_totime, ""+gettitle.getArrive());//到达时间
        baseViewHolder.setText(R.id.aog_airname, ""+gettitle.getAirName());//飞机名字
        baseViewHolder.setText(R.id.aog_badname, gettitle.getBadName());
        baseViewHolder.setText(R.id.aog_checkmin, ""+gettitle.getCheckMin());
        TextView tvTotal= baseViewHolder.getView(R.id.aog_zongjia);//总价
        // Shown with a ¥ prefix and, through the paint flag below, struck through, while the
        // package price bound above stays plain.
        tvTotal.setText("总价¥" + gettitle.getPrice());
        // Strike-through is added to the view's other paint flags.
        tvTotal.setPaintFlags(tvTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        baseViewHolder.setText(R.id.aog_seatlevel, ""+gettitle.getAirLeve());//舱位等级
        baseViewHolder.setText(R.id.aog_airnumandco, ""+gettitle.getAirNumandCo());//机票班次统计
        //设置参数为0的时候单程隐藏，否则返程显示
        if (gettitle.getType().equals("0")){
            baseViewHolder.setVisible(R.id.aog_backtracking,false);
        }else {
            baseViewHolder.setVisible(R.id.aog_backtracking,true);
        }
        if (gettitle.getHoteImg() != null && !gettitle.getHoteImg().isEmpty()) {
            Uri uri = Uri.parse(gettitle.getHoteImg());
            // DiskCacheStrategy.RESULT keeps the transformed image on disk, the placeholder shows
            // while loading, and all four corners are rounded with radius 8 and margin 0.
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)//占位图
                    .bitmapTransform(new RoundedCornersTransformation(mContext,8,0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) baseViewHolder.getView(R.id.aog_hoteImg));
        }else {
            // Setting the placeholder here stops a recycled row from keeping the previous hotel's
            // picture when this item has none.
            baseViewHolder.setImageResource(R.id.aog_hoteImg, R.drawable.cs_negative);
        }
    }

}
