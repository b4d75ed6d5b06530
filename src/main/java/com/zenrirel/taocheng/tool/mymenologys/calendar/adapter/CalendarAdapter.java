/*
 * Binds a sectioned list of Moondata entries to calendar cells. Header entries show their hdate,
 * and day entries unwrap the Daydata held in t, show its sellMoney and day, then pick a
 * clickability, text style and background from its flags. Every bound view is rescaled through
 * AutoUtils after the base binding.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Daydata;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Moondata;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CalendarAdapter extends BaseSectionQuickAdapter<Moondata,BaseViewHolder> {

    public CalendarAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);

        // Runs after the base binding on every bind, so recycled cells are rescaled each time they
        // are reused.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, Moondata moondata) {

        baseViewHolder.setText(R.id.hdate, moondata.getHdate());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Moondata moondata) {

        // Only non-header entries reach convert, and those are built with the Daydata constructor,
        // so t holds the day here.
        Daydata item = moondata.t;

        // Day, guoqi and huoqibiaoshiriqi must be non-null, because equals is called on each of
        // them below.
        baseViewHolder.setText(R.id.calen_tag, item.getSellMoney());
        baseViewHolder.setText(R.id.calen_day, item.getDay());


        // A guoqi of "1", or an empty day (a blank cell), greys the day out in italics and drops the
        // click listener a recycled cell may still carry, so the cell cannot be tapped.
        if (item.getGuoqi().equals("1") || item.getDay().equals("")) {
            baseViewHolder.getView(R.id.day_item).setOnClickListener(null);
            baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {
            baseViewHolder.addOnClickListener(R.id.day_item);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));
            // State only chooses the background of a tappable day: true gives baise, false gives
            // C9.
            if(moondata.t.isState()){
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);
            }else {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C9);
            }
        }

        // Runs after both branches, so a huoqibiaoshiriqi of "1" overrides any background set
        // above, even on a greyed cell, while its clickability and text style stay as chosen.
        if (item.getHuoqibiaoshiriqi().equals("1")) {
            baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C8);
        }
    }
}
