package com.zenrirel.taocheng.tool.menologys;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * A scrolling list of months, from the current one on, in which a range of days is picked: the
 * first tap is its start, the second its end. Days before today can't be picked.
 */
public class DayPickerView extends RecyclerView {

    /** How many months are shown. */
    private static final int MONTH_COUNT = 12;

    /** What the months show besides the days: a tag (such as a price) under some days. */
    public static class DataModel {
        public List<SimpleMonthAdapter.CalendarDay> tags;
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Shows the months; the tags of dataModel are read whenever a month is drawn. */
    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(dataModel, controller, MONTH_COUNT));
    }
}
