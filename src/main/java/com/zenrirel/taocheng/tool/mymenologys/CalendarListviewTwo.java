/*
 * Lets the user pick a date range on a DayPickerView. When the cached "times" value is "0", it
 * stores the first and last selected days and the number of selected days in ACache, then closes
 * the page. The activity registers itself with AppManager in onCreate and routes closing through
 * AppManager after a stored range, on back press and on destroy. Single-day picks arriving at
 * onDayOfMonthSelected are only logged; the range callback holds the storing logic.
 */
package com.zenrirel.taocheng.tool.mymenologys;

import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.tool.menologys.DatePickerController;
import com.zenrirel.taocheng.tool.menologys.DayPickerView;
import com.zenrirel.taocheng.tool.menologys.SimpleMonthAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarListviewTwo extends BaseAppCompatActivity {

    private DayPickerView dayPickerView;
    private Intent intent;
    private ACache aCache;


    //模拟数据
    DayPickerView.DataModel dataModel = new DayPickerView.DataModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择日期");
        //加入当前页面
        AppManager.getAppManager().addActivity(this);
        // aCache is assigned before iniView registers the callback that reads and writes it.
        aCache = ACache.get(this);
        isShowBacking();
        iniView();
        List<SimpleMonthAdapter.CalendarDay> tags = new ArrayList<>();
        // All ten tags point at month 0, day 30 of 2017, each labelled "$500".
        for (int i = 0; i < 10; i++) {
            SimpleMonthAdapter.CalendarDay tag = new SimpleMonthAdapter.CalendarDay(2017, 0, (30));
            tag.setTag("$500");
            tags.add(tag);
        }

        // dataModel is the object already passed to setParameter in iniView, so the tags are set
        // on it after registration.
        dataModel.tags = tags;
    }

    private void iniView() {
        dayPickerView = (DayPickerView) findViewById(R.id.pickerView_two);
        Click();

    }

    private void Click() {
        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                LogUtils.e(calendarDay);
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                LogUtils.e(selectedDays);


                // The range is handled only when "times" is "0"; any other or missing value leaves
                // it logged and the page open. selectedDays must hold at least one day, because
                // both ends are read by index.
                if (aCache.getAsString("times") != null && aCache.getAsString("times").equals("0")) {
                    // Builds a zero-padded yyyy-MM-dd from the 0-based month, so year 2017, month
                    // 0, day 6 becomes "2017-01-06". The end date is built the same way from the
                    // last element of the list.
                    String timeOnset = selectedDays.get(0).year + "-" + String.format("%02d", selectedDays.get(0).month + 1) + "-" + String.format("%02d", selectedDays.get(0).day);
                    String timeOver = selectedDays.get(selectedDays.size() - 1).year + "-" + String.format("%02d", selectedDays.get(selectedDays.size() - 1).month + 1) + "-" + String.format("%02d", selectedDays.get(selectedDays.size() - 1).day);
                    // Equal start and end means one day was picked. The toast is shown, the page
                    // stays open and nothing is stored.
                    if (timeOnset.equals(timeOver)) {
                        ToasUtils.tosasCenterLong("离店时间不能小于等于入住时间,请重新选择");

                    } else {
                        aCache.put("timeOnset", timeOnset);
                        // timeSize is the element count of selectedDays as the picker delivers it,
                        // stored as a string.
                        aCache.put("timeSize", selectedDays.size() + "");
                        aCache.put("timeOver", timeOver);
                        // Closes through AppManager, the same manager this page was added to in
                        // onCreate.
                        AppManager.getAppManager().finishActivity(CalendarListviewTwo.this);
                    }
                }

            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven even) {
                LogUtils.e(even);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_listview_two;

    }

    /**
     * 返回星期
     */
    private String getWeek(String pTime) {
        // Returns one weekday character for a yyyy-MM-dd string, with Sunday as "天". If parsing
        // fails, the trace is printed and the weekday of the current time is returned.
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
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

    @Override
    public void onBackPressed() {
        // After the default back handling, the page is also handed to AppManager.finishActivity,
        // pairing with addActivity in onCreate.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(CalendarListviewTwo.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the AppManager call here, so it also runs when the page closes from the range
        // callback.
        AppManager.getAppManager().finishActivity(CalendarListviewTwo.this);
    }
}
