/*
 * Shows a month-by-month calendar fetched from the server and lets the user tap a day. onCreate
 * registers the page with AppManager, binds the RecyclerView, reads the "type" extra, starts the
 * request and attaches the click listener. The request's success callback flattens the response
 * into moondatas, a list of month headers each followed by its days, and then installs the adapter
 * and a seven-column grid. With type "0", tapping a day posts its date string on EventBus as a
 * CaendarEvent and closes the page.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.tool.mymenologys.calendar.adapter.CalendarAdapter;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Data;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Daydata;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Moondata;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyCalendarActivity extends BaseAppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Flat list shared by the success callback and the click listener; adapter positions index
     * straight into it. It stays null until the first successful response.
     */
    private List<Moondata> moondatas;
    private Intent intent;

    /**
     * Scratch field reused while building moondatas; each loop iteration creates a new object and
     * assigns it here, as with daydata below.
     */
    private Moondata moondata;
    private Daydata daydata;
    /**
     * Kept from the intent so the click handler can decide what happens after a tap.
     */
    private String type;
    private CalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日历");
        isShowBacking();
        iniView();

        intent = getIntent();
        // The "type" extra must be present, because loadCalendar and the click handler call equals on it.
        type = intent.getStringExtra("type");

        // The request is asynchronous, so moondatas and calendarAdapter are only set later, in
        // onSuccess.
        loadCalendar(type);

        Click();
    }

    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);
    }

    private void Click() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on the day_item view are handled. i is a position in the flat list,
                // which counts month headers too.
                switch (view.getId()) {
                    case R.id.day_item:
                        //点击item
                        boolean checked = moondatas.get(i).t.isState();

                        // Toggles the tapped day's state and redraws the whole list. Days start
                        // with state true after loading, so the first tap clears it.
                        if (checked) {
                            moondatas.get(i).t.setState(false);
                            calendarAdapter.notifyDataSetChanged();
                        } else {
                            moondatas.get(i).t.setState(true);
                            calendarAdapter.notifyDataSetChanged();
                        }

                        //回传选中的日期并关闭页面
                        if (type.equals("0")) {
                            // Sends the day's getNianyuerizhou value, converted to a string, to
                            // EventBus subscribers and then closes the page.
                            EventBus.getDefault().post(new CaendarEvent("" + moondatas.get(i).t.getNianyuerizhou()));
                            AppManager.getAppManager().finishActivity(MyCalendarActivity.this);
                        }

                        // With type "1", the state toggle is the only effect and the page stays
                        // open.
                        if (type.equals("1")) {
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void loadCalendar(String types) {
        // Maps the intent type to the server's calendar name: "0" becomes "AirTicketCalendar", "1"
        // becomes "AirTicketCalendars", and any other value is sent unchanged. The second check
        // runs after the first rewrite, but "AirTicketCalendar" does not equal "1".
        if (types.equals("0")) {
            //机票日历
            types = "AirTicketCalendar";
        }
        if (types.equals("1")) {
            types = "AirTicketCalendars";
        }
        HttpParams params = new HttpParams();
        params.put("type", types);
        // Posts to Site.Calendar tagged with this activity. REQUEST_FAILED_READ_CACHE tries the
        // network first and falls back to cached data only if the request fails.
        OkGo.<UserAppResponse<Data>>post(Site.Calendar)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Data>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<Data> o, Call call, okhttp3.Response response) {
                        // The list is rebuilt from scratch on each success, so a new response
                        // replaces the old list.
                        moondatas = new ArrayList<>();
                        for (int i = 0; i < o.getAllcalist().getMoondata().size(); i++) {
                            // Months whose getGuolubiaoshi is "1" are dropped along with all their
                            // days, and that value must not be null. Each kept month adds a header
                            // entry and then one entry per day, for example two months of 31 and
                            // 30 days with the first flagged "1" give 1 + 30 = 31 entries.
                            if (!o.getAllcalist().getMoondata().get(i).getGuolubiaoshi().equals("1")) {
                                moondata = new Moondata(true, null);
                                moondata.setHdate(o.getAllcalist().getMoondata().get(i).getHdate());
                                moondata.setGuolubiaoshi(o.getAllcalist().getMoondata().get(i).getGuolubiaoshi());
                                moondatas.add(moondata);
                                for (int j = 0; j < o.getAllcalist().getMoondata().get(i).getDaydata().size(); j++) {
                                    daydata = new Daydata();
                                    daydata.setState(true);
                                    daydata.setDay(o.getAllcalist().getMoondata().get(i).getDaydata().get(j).getDay());
                                    daydata.setGuoqi(o.getAllcalist().getMoondata().get(i).getDaydata().get(j).getGuoqi());
                                    daydata.setHuoqibiaoshiriqi(o.getAllcalist().getMoondata().get(i).getDaydata().get(j).getHuoqibiaoshiriqi());
                                    daydata.setNianyuerizhou(o.getAllcalist().getMoondata().get(i).getDaydata().get(j).getNianyuerizhou());
                                    daydata.setSellMoney(o.getAllcalist().getMoondata().get(i).getDaydata().get(j).getSellMoney());
                                    moondatas.add(new Moondata(daydata));
                                }
                            }
                        }
                        // The adapter gets the day layout and the header layout, matching the two
                        // kinds of entry in moondatas.
                        calendarAdapter = new CalendarAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title, moondatas);
                        // Seven columns, one per weekday.
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
                        // A new layout manager and adapter are installed on each success.
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(calendarAdapter);
                    }

                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the page is also handed to AppManager.finishActivity,
        // pairing with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(MyCalendarActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the AppManager call here, so it also runs when a tap with type "0" closes the
        // page.
        AppManager.getAppManager().finishActivity(MyCalendarActivity.this);
    }
}
