/*
 * Builds each month row by hand. onBindViewHolder computes the month from today plus the position,
 * pads the first week for the weekday of the 1st and adds one cell per day. Each day cell reads
 * the picked range and the tags when it is bound. pick() updates rangeStart and rangeEnd, redraws
 * every month with notifyDataSetChanged and then tells the controller. Dates are compared through
 * CalendarDay.key().
 */
package com.zenrirel.taocheng.tool.menologys;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.taocheng.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The months of a DayPickerView, one row each: the month's title, the weekday names and its days
 * in weeks starting on Sunday. It keeps the picked range and hands taps to the controller.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    /**
     * Sunday comes first, matching the blank count taken from DAY_OF_WEEK minus SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** One day; month counts from 0 as in java.util.Calendar. */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;
        /**
         * Shown under the day number when a day in dataModel.tags carries it.
         */
        private String tag;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Gives the day order as one int: (year*12+month) counts months, and day is at most 31, so
         * a month's last day, n*32+31, stays below the next month's first, (n+1)*32+1.
         */
        private int key() {
            return (year * 12 + month) * 32 + day;
        }

        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day + (tag == null ? "" : " " + tag);
        }
    }

    private final DayPickerView.DataModel dataModel;
    private final DatePickerController controller;
    private final int monthCount;
    /**
     * Fixed when the adapter is built; it sets the first month shown and decides which days count
     * as past.
     */
    private final CalendarDay today;
    /**
     * A start with no end means a half-picked range; both set means a complete one.
     */
    private CalendarDay rangeStart;
    private CalendarDay rangeEnd;

    SimpleMonthAdapter(DayPickerView.DataModel dataModel, DatePickerController controller, int monthCount) {
        this.dataModel = dataModel;
        this.controller = controller;
        this.monthCount = monthCount;
        Calendar now = Calendar.getInstance();
        today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout weeks;

        MonthHolder(LinearLayout view, TextView title, LinearLayout weeks) {
            super(view);
            this.title = title;
            this.weeks = weeks;
        }
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(context, R.color.C3));
        title.setPadding(0, dp(context, 12), 0, dp(context, 8));
        month.addView(title);
        LinearLayout weekNames = new LinearLayout(context);
        for (String name : WEEK) {
            weekNames.addView(cell(context, name, ContextCompat.getColor(context, R.color.C9)));
        }
        month.addView(weekNames);
        LinearLayout weeks = new LinearLayout(context);
        weeks.setOrientation(LinearLayout.VERTICAL);
        month.addView(weeks);
        return new MonthHolder(month, title, weeks);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Calendar month = Calendar.getInstance();
        // Clearing zeroes the time fields. Adding position months rolls over the year, so position
        // 11 from month index 5 gives index 4 of the next year.
        month.clear();
        month.set(today.year, today.month, 1);
        month.add(Calendar.MONTH, position);
        int year = month.get(Calendar.YEAR);
        int monthIndex = month.get(Calendar.MONTH);
        holder.title.setText(year + "年" + (monthIndex + 1) + "月");
        // Holders are recycled, so the previous month's weeks are removed first.
        holder.weeks.removeAllViews();
        // A 1st falling on a Wednesday (DAY_OF_WEEK 4) gets 3 blank cells before it.
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cellIndex = 0; cellIndex < blanks + days; cellIndex++) {
            if (cellIndex % 7 == 0) {
                week = new LinearLayout(context);
                holder.weeks.addView(week);
            }
            if (cellIndex < blanks) {
                week.addView(cell(context, "", 0));
            } else {
                // The day number comes from the cell index: with 3 blanks, cell 3 is day 1.
                week.addView(dayCell(context, new CalendarDay(year, monthIndex, cellIndex - blanks + 1)));
            }
        }
        // The last week is padded to seven cells so its cells keep the same width as those of full
        // weeks.
        while (week != null && week.getChildCount() < 7) {
            week.addView(cell(context, "", 0));
        }
    }

    private View dayCell(Context context, final CalendarDay day) {
        String tag = tagOf(day);
        // Past days are drawn grey and get no click listener, so they can't be picked.
        boolean past = day.key() < today.key();
        boolean end = same(day, rangeStart) || same(day, rangeEnd);
        // Strictly between the ends; the ends themselves take the primary color instead.
        boolean inRange = rangeStart != null && rangeEnd != null
                && day.key() > rangeStart.key() && day.key() < rangeEnd.key();
        int textColor = past ? 0xFFCCCCCC : ContextCompat.getColor(context, end ? R.color.baise : R.color.C3);
        TextView cell = cell(context, day.day + (tag == null ? "" : "\n" + tag), textColor);
        if (end) {
            cell.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (inRange) {
            cell.setBackgroundColor(ContextCompat.getColor(context, R.color.C8));
        }
        if (!past) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(day);
                }
            });
        }
        return cell;
    }

    /** A first tap starts a range, a second one ends it; a new tap after a range starts anew. */
    private void pick(CalendarDay day) {
        // With nothing picked, or with a range already complete, the tap starts a new range and
        // clears the end.
        if (rangeStart == null || rangeEnd != null) {
            rangeStart = day;
            rangeEnd = null;
            // Redraws every month, since the old range may lie in any of them.
            notifyDataSetChanged();
            controller.onDayOfMonthSelected(day);
        } else if (day.key() < rangeStart.key()) {
            controller.alertSelectedFail(DatePickerController.FailEven.END_BEFORE_START);
        } else {
            rangeEnd = day;
            notifyDataSetChanged();
            List<CalendarDay> selected = new ArrayList<>();
            // Calendar steps one day at a time across month ends: from the 30th of a 30-day month
            // to the 2nd, it gives 30, 1, 2.
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(rangeStart.year, rangeStart.month, rangeStart.day);
            CalendarDay d = rangeStart;
            while (d.key() <= rangeEnd.key()) {
                selected.add(d);
                c.add(Calendar.DAY_OF_MONTH, 1);
                d = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }
            controller.onDateRangeSelected(selected);
        }
    }

    private String tagOf(CalendarDay day) {
        if (dataModel.tags != null) {
            // Scans linearly each time a day is bound; with duplicate days in tags, the first one
            // wins.
            for (CalendarDay tagged : dataModel.tags) {
                if (same(tagged, day)) {
                    return tagged.tag;
                }
            }
        }
        return null;
    }

    private static boolean same(CalendarDay a, CalendarDay b) {
        // Null on either side is never the same, so an unset range end matches no day.
        return a != null && b != null && a.key() == b.key();
    }

    private static TextView cell(Context context, String text, int textColor) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(textColor);
        // Width 0 with weight 1 shares each row equally among its cells; cells are 48 dp tall.
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        return cell;
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
