/*
 * Renders a mixed list of AirItem entries with two row layouts chosen by item type. SEEK_AIR rows
 * show a Jipiaoarray record, and SEEK_AIRGROG rows show a Jijiajiutaocanarray record read through
 * getGetairhotel. The constructor maps each type to its layout, and convert reads the holder's
 * view type to decide which bean class to cast getAirItemBean to. Clickable child views are
 * registered with addOnClickListener so the list's child-click handler receives them. Both
 * branches load a remote image with Glide when a URL string is present; otherwise they set the
 * cs_negative drawable directly.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jijiajiutaocanarray;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 航空机票列表：类型0为普通机票，类型1为机加酒套餐
 */

public class AirItemAdapter extends BaseMultiItemQuickAdapter<AirItem, BaseViewHolder> {

    /**
     * Each item type must be registered here; an AirItem whose type has no entry has no registered
     * layout, and convert matches no case for it.
     */
    public AirItemAdapter( List<AirItem> data) {
        super(data);
        addItemType(AirItem.SEEK_AIR, R.layout.item_air_item);
        addItemType(AirItem.SEEK_AIRGROG, R.layout.item_seek_air_airgsog);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirItem airItem) {
        // The switch uses the holder's view type, so the cast in each case follows the layout that
        // was inflated; a view type outside the two cases binds nothing.
        switch (baseViewHolder.getItemViewType()){
            case AirItem.SEEK_AIR:
                // The cast requires every SEEK_AIR item to carry a Jipiaoarray; any other bean
                // throws ClassCastException here.
                Jipiaoarray jipiaoarray = (Jipiaoarray)airItem.getAirItemBean();
                baseViewHolder.addOnClickListener(R.id.air_seek_click);
                baseViewHolder.setText(R.id.jipiaochaxunchufashijian,""+jipiaoarray.getJipiaochaxunchufashijian());
                baseViewHolder.setText(R.id.jipiaochaxundaodashijian,""+jipiaoarray.getJipiaochaxundaodashijian());
                baseViewHolder.setText(R.id.jipiaochaxunchufajichang,""+jipiaoarray.getJipiaochaxunchufajichang());
                baseViewHolder.setText(R.id.jipiaochaxundaodajichang,""+jipiaoarray.getJipiaochaxundaodajichang());
                baseViewHolder.setText(R.id.jipiaochaxunzibiaoti,""+jipiaoarray.getJipiaochaxunzibiaoti());
                baseViewHolder.setText(R.id.jipiaochaxunjiaqian,""+jipiaoarray.getJipiaochaxunjiaqian());
                baseViewHolder.setText(R.id.jipiaochaxundazhe,""+jipiaoarray.getJipiaochaxundazhe());
                baseViewHolder.setText(R.id.shifoukuatian,""+jipiaoarray.getShifoukuatian());
                // The count view is shown only when the count string differs from "0". equals is
                // called on the getter's result, so getJipiaoshuliang must not return null.
                if (!jipiaoarray.getJipiaoshuliang().equals("0")){
                    baseViewHolder.setText(R.id.jipiaoshuliang,""+jipiaoarray.getJipiaoshuliang());
                    baseViewHolder.setVisible(R.id.jipiaoshuliang,true);
                }else {
                    baseViewHolder.setVisible(R.id.jipiaoshuliang,false);
                }
                // The null and empty check keeps Uri.parse and Glide from running without a URL.
                // In that case the placeholder is set directly, so a recycled row does not keep
                // the previous item's image.
                if (jipiaoarray.getAircoimg() != null && !jipiaoarray.getAircoimg().isEmpty()){
                    Uri uri = Uri.parse(jipiaoarray.getAircoimg());
                    // RESULT caches the final decoded image on disk, and the placeholder shows
                    // while the load is pending.
                    Glide
                            .with(mContext)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .placeholder(R.drawable.cs_negative)
                            .into((ImageView) baseViewHolder.getView(R.id.aircoimg));
                }else {
                    baseViewHolder.setImageResource(R.id.aircoimg,R.drawable.cs_negative);
                }
                break;
            case AirItem.SEEK_AIRGROG:
                // This branch requires a Jijiajiutaocanarray bean, and every field below is read
                // through getGetairhotel, so that object must be non-null.
                Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItem.getAirItemBean();
                baseViewHolder.addOnClickListener(R.id.air_add_shop_airorgsog);
                baseViewHolder.addOnClickListener(R.id.air_aog_seek_changegsog);
                baseViewHolder.addOnClickListener(R.id.air_aog_spaceair);
                baseViewHolder.addOnClickListener(R.id.air_reserve_shop_airorgsog);
                baseViewHolder.addOnClickListener(R.id.air_visibility);
                baseViewHolder.addOnClickListener(R.id.aog_seek_changegsogss);
                baseViewHolder.addOnClickListener(R.id.air_aog_spaceairss);


                // The title joins the two cities with the 一 character; for example, GoCity "A" and
                // ToCity "B" give "A一B".
                baseViewHolder.setText(R.id.air_aog_comboname,jijiajiutaocanarray.getGetairhotel().getGoCity()+"一"+jijiajiutaocanarray.getGetairhotel().getToCity());
                baseViewHolder.setText(R.id.air_aog_comboprice,""+jijiajiutaocanarray.getGetairhotel().getComBoPrice());
                baseViewHolder.setText(R.id.air_aog_hotename,""+jijiajiutaocanarray.getGetairhotel().getHoteName());
                baseViewHolder.setText(R.id.air_aog_roomtype,""+jijiajiutaocanarray.getGetairhotel().getRoomType());
                baseViewHolder.setText(R.id.air_aog_time,""+jijiajiutaocanarray.getGetairhotel().getTime());
                baseViewHolder.setText(R.id.air_aog_airname,""+jijiajiutaocanarray.getGetairhotel().getAirName());
                baseViewHolder.setText(R.id.air_aog_checkmin,""+jijiajiutaocanarray.getGetairhotel().getCheckMin());
                // The TextView is fetched directly so its paint flags can be changed after the
                // text is set. The strike flag is OR-ed in and stays set on this view for every
                // later bind.
                TextView tv = baseViewHolder.getView(R.id.air_aog_zongjia);
                tv.setText("总价¥"+jijiajiutaocanarray.getGetairhotel().getPrice());
                // Strike-through is added to the TextView's other paint flags.
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                baseViewHolder.setText(R.id.air_aog_seatlevel,""+jijiajiutaocanarray.getGetairhotel().getAirLeve());
                baseViewHolder.setText(R.id.air_aog_airnumandco,""+jijiajiutaocanarray.getGetairhotel().getAirNumandCo());
                // This visibility comes from the AirItem's own flag rather than the bean, so it
                // follows whatever value was last stored on the item before rebinding.
                baseViewHolder.setVisible(R.id.air_visibility_mian,airItem.isAirVisibility());
                // A type of "0" hides air_aog_backtracking and any other value shows it; getType
                // must not be null for the equals call.
                if (jijiajiutaocanarray.getGetairhotel().getType().equals("0")){
                    baseViewHolder.setVisible(R.id.air_aog_backtracking,false);
                }else{
                    baseViewHolder.setVisible(R.id.air_aog_backtracking,true);
                }
                // This uses the same null-or-empty rule as the flight logo: without a URL, the
                // placeholder is set so a reused row drops its old hotel image.
                if (jijiajiutaocanarray.getGetairhotel().getHoteImg() != null && !jijiajiutaocanarray.getGetairhotel().getHoteImg().isEmpty()){
                    Uri uri = Uri.parse(jijiajiutaocanarray.getGetairhotel().getHoteImg());
                    Glide
                            .with(mContext)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .placeholder(R.drawable.cs_negative)
                            .into((ImageView) baseViewHolder.getView(R.id.air_aog_hoteImg));
                }else {
                    baseViewHolder.setImageResource(R.id.air_aog_hoteImg,R.drawable.cs_negative);
                }

                break;
        }
    }
}
