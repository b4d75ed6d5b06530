/*
 * Binds journey data to a sectioned list: convertHead fills each trip header with its image,
 * departure place, departure time and city, and convert fills each row. A row shows either its
 * flight block or its hotel block, chosen only by the row item's GROG flag, and the other block is
 * hidden. Every row registers joueney_button for child clicks, so the screen's child click handler
 * receives presses on it.
 */
package com.zenrirel.taocheng.mainjourney.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainjourney.bean.XingChengItem;
import com.zenrirel.taocheng.mainjourney.bean.XingChengTou;

import java.util.List;

/**
 * 行程列表：每次行程一个头部，其下为机票行与酒店行
 */
public class JourneyAdapter extends BaseSectionQuickAdapter<XingChengTou, BaseViewHolder> {

    public JourneyAdapter(int layoutResId, int sectionHeadResId, List<XingChengTou> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, XingChengTou item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.joueney_image));
        helper.setText(R.id.joueney_chufadi, item.getXingchengchufadi());
        helper.setText(R.id.joueney_chufatime, item.getXingchengchufatime());
        helper.setText(R.id.joueney_cityname, item.getXingchengcityname());
    }

    @Override
    protected void convert(BaseViewHolder helper, XingChengTou item) {
        // item.t is the row's wrapped XingChengItem; header entries are bound by convertHead
        // instead.
        XingChengItem xingCheng = item.t;
        // Both visibilities are set on every bind because views are reused; setting only one would
        // leave a stale block from an earlier row showing.
        helper.getView(R.id.joueney_air).setVisibility(xingCheng.isGROG() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.joueney_grog).setVisibility(xingCheng.isGROG() ? View.VISIBLE : View.GONE);
        if (xingCheng.isGROG()) {
            helper.setText(R.id.joueney_jiudianmingcheng, xingCheng.getXingchengjiudianmingcheng());
            // Hotel times get fixed prefixes; for example, a check-in time T is shown as "入住 T".
            helper.setText(R.id.joueney_jiudiankaitime, "入住 " + xingCheng.getXingchengjiudiankaitime());
            helper.setText(R.id.joueney_jiudianjiesutime, "离店 " + xingCheng.getXingchengjiudianjiesutime());
        } else {
            helper.setText(R.id.joueney_hangkonggongsi, xingCheng.getXingchenghangkonggongsi());
            helper.setText(R.id.joueney_chufajichang, xingCheng.getXingchengchufajichang());
            helper.setText(R.id.joueney_daodajichang, xingCheng.getXingchengdaodajichang());
            helper.setText(R.id.joueney_chufadidi, xingCheng.getXingchengchufadidi());
            helper.setText(R.id.joueney_dadaodidi, xingCheng.getXingchengdadaodidi());
            helper.setText(R.id.joueney_item_chufatime, xingCheng.getXingchengchufatime());
            helper.setText(R.id.joueney_daodatime, xingCheng.getXingchengdaodatime());
        }
        helper.addOnClickListener(R.id.joueney_button);
    }
}
