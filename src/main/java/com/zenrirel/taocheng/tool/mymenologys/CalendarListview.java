/*
 * Lets the user pick one day on a DayPickerView and writes that day into ACache as strings, under
 * the base keys or under keys ending in 2, depending on the cached "time" value. onCreate sets the
 * toolbar title and the cache, iniView binds the picker and Click registers the callback with the
 * shared dataModel, and only after that are sample day tags attached to it. Picking a day while
 * "time" is "0" or "1" stores year, month, day and weekday and closes the page.
 */
package com.zenrirel.taocheng.tool.mymenologys;

import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.tool.menologys.DatePickerController;
import com.zenrirel.taocheng.tool.menologys.DayPickerView;
import com.zenrirel.taocheng.tool.menologys.SimpleMonthAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarListview extends BaseAppCompatActivity {


    private DayPickerView dayPickerView;
    private Intent intent;
    private ACache aCache;


    //模拟数据
    DayPickerView.DataModel dataModel = new DayPickerView.DataModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择日期");
        // aCache is assigned before iniView registers the callback, which reads it on every pick.
        aCache = ACache.get(this);
        isShowBacking();
        iniView();
        List<SimpleMonthAdapter.CalendarDay> tags = new ArrayList<>();
        // Builds ten tags in month 0 of 2017 (0-based, since the callback adds 1 before storing),
        // on days i + 6: i = 0 gives day 6 and i = 9 gives day 15, each labelled "$500".
        for (int i = 0; i < 10; i++) {
            SimpleMonthAdapter.CalendarDay tag = new SimpleMonthAdapter.CalendarDay(2017, 0, (i + 5 + 1));
            tag.setTag("$500");
            tags.add(tag);
        }

        // dataModel is the same object already handed to setParameter in iniView, so the tags are
        // set on it after registration.
        dataModel.tags = tags;
    }

    private void iniView() {
        dayPickerView = (DayPickerView) findViewById(R.id.pickerView);
        Click();

    }

    private void Click() {
        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                LogUtils.e(calendarDay);

                // The cached "time" value chooses the key set; when it is null or anything other
                // than "0" or "1", the pick is only logged and the page stays open. Month is
                // 0-based, so year 2017, month 0, day 6 is stored as "2017", "01", "06".
                if (aCache.getAsString("time") != null && aCache.getAsString("time").equals("0")) {
                    aCache.put("year", calendarDay.year + "");
                    aCache.put("month", String.format("%02d", calendarDay.month + 1));
                    aCache.put("day", String.format("%02d", calendarDay.day));
                    aCache.put("week", getWeek(calendarDay.year + "-" + (calendarDay.month + 1) + "-" + calendarDay.day));
                    finish();
                }
                // This check runs after the first branch, but with "time" at "0" it is false, so
                // only one key set is written. Here month and day are stored without zero padding,
                // for example "1" and "6".
                if (aCache.getAsString("time") != null && aCache.getAsString("time").equals("1")) {
                    aCache.put("year2", calendarDay.year + "");
                    aCache.put("month2", (calendarDay.month + 1) + "");
                    aCache.put("day2", calendarDay.day + "");
                    aCache.put("week2", getWeek(calendarDay.year + "-" + (calendarDay.month + 1) + "-" + calendarDay.day));
                    finish();
                }
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                LogUtils.e(selectedDays);
            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven even) {
                LogUtils.e(even);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_listview;

    }


    /**
     * 返回星期
     */
    private String getWeek(String pTime) {
        // Maps the date to one weekday character. DAY_OF_WEEK is always one of the seven
        // constants, so exactly one branch appends.
        String Week = "";
        // The default lenient parser also accepts the unpadded "2017-1-6" form that the callback
        // builds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the trace is printed and c keeps the current time, so today's
            // weekday is returned.
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sunday maps to "天". For example "2017-1-6" is a Friday and gives "五".
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            Week += "六";

        }
        return Week;
    }
}
