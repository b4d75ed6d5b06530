package com.zenrirel.taocheng.tool.menologys;

import java.util.List;

/** What a DayPickerView reports: each picked day, each picked range, and a refused pick. */
public interface DatePickerController {

    /** Why a pick was refused. */
    enum FailEven {
        /** The end of a range was tapped before its start. */
        END_BEFORE_START
    }

    /** A day was tapped as the start of a range. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /** A range was picked: every day from the start to the end, both included. */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
