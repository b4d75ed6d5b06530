/*
 * Robolectric test of cell recycling in the calendar grid. It finds the first day cell the screen
 * treats as open and the first past or blank one, then binds the past cell's data into the open
 * cell's holder, as recycling would. A tap on that holder must not finish the activity.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Moondata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(AppTestRunner.class)
public class MyCalendarActivityTest {

    /** A cell that showed an open day and is recycled for a past or blank one can no longer be tapped. */
    @Test
    public void recycledGreyCellIsNotTappable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCalendarActivity.class).putExtra("type", "0");
        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class, intent).setup().get();
        RecyclerView grid = calendar.findViewById(R.id.calen_recycler);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Moondata, BaseViewHolder> adapter = (BaseQuickAdapter<Moondata, BaseViewHolder>) grid.getAdapter();
        List<Moondata> cells = adapter.getData();
        int open = -1;
        int grey = -1;
        for (int i = 0; i < cells.size(); i++) {
            Moondata cell = cells.get(i);
            // Headers are skipped; a cell counts as past or blank when its guoqi field is "1" or
            // its day is empty.
            boolean past = !cell.isHeader && ("1".equals(cell.t.getGuoqi()) || "".equals(cell.t.getDay()));
            if (past && grey < 0) {
                grey = i;
            } else if (!cell.isHeader && !past && open < 0) {
                open = i;
            }
        }
        final int openDay = open;
        grid.scrollToPosition(openDay);
        assertTrue(Screens.waitFor(() -> grid.findViewHolderForAdapterPosition(openDay) != null));
        BaseViewHolder holder = (BaseViewHolder) grid.findViewHolderForAdapterPosition(openDay);
        // The holder still carries whatever click setup it had for the open day, unless this bind
        // changes it.
        adapter.bindViewHolder(holder, grey);
        holder.getView(R.id.day_item).performClick();
        Screens.waitFor(() -> true);
        // The screen staying open is the check that the rebound cell no longer reacts to the tap.
        assertFalse(calendar.isFinishing());
    }
}
