/*
 * Searches a round trip as two independent one-way queries and shows each leg in its own list.
 * onCreate reads the cities and dates, and iniView builds the views, the adapters and two
 * SeekAirJourneyItem markers; Date then runs once per leg. Both requests are in flight at once,
 * and each callback fills only its own lists and title. Tapping a row opens AirDetailsActivity
 * with the leg's cities, the date the server returned, and the flight's airline and number.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter.AirItemAdapterTwo;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.SeekAirJourneyItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItemTwo;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 往返机票查询结果：去程（SCity→ECity，GoTime）和返程（ECity→SCity，ToTime）两个列表，点击航班进入详情
 */
public class SeekAirActivityTwo extends BaseAppCompatActivity {
    /**
     * Launch extras: SCity and ECity are the outbound cities, and GoTime and ToTime are the
     * outbound and return dates; the return leg swaps the cities.
     */
    private String SCity, ECity, GoTime, ToTime;
    //两程查到的日期
    private String goDay, backDay;
    private TextView goTitle, backTitle;
    private RecyclerView goRecyclerView, backRecyclerView;
    /**
     * Each items list runs parallel to its flights list: index i of one is row i of the other,
     * which is how a click finds its flight.
     */
    private List<AirItemTwo> goItems, backItems;
    private List<Jipiaoarray> goFlights, backFlights;
    private AirItemAdapterTwo goAdapter, backAdapter;
    //去程和返程
    private SeekAirJourneyItem goJourney, backJourney;
    /**
     * Starts as the launching Intent, but Details reassigns it to each new details Intent.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_air_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
        SCity = intent.getStringExtra("SCity");
        ECity = intent.getStringExtra("ECity");
        GoTime = intent.getStringExtra("GoTime");
        ToTime = intent.getStringExtra("ToTime");
        getToolbarTitle().setText(SCity + "⇌" + ECity);
        isShowBacking();
        iniView();
        // Must follow iniView, which creates both journey markers; called earlier, these calls
        // would get null.
        Date(goJourney);
        Date(backJourney);
    }

    private void iniView() {
        goTitle = (TextView) findViewById(R.id.seek_air_two_go_title);
        backTitle = (TextView) findViewById(R.id.seek_air_two_back_title);
        goRecyclerView = (RecyclerView) findViewById(R.id.seek_air_two_go_recyclerview);
        backRecyclerView = (RecyclerView) findViewById(R.id.seek_air_two_back_recyclerview);
        goJourney = new SeekAirJourneyItem();
        backJourney = new SeekAirJourneyItem();
        // This flag is the only difference between the two markers; Date reads it to swap the
        // cities and pick the date.
        backJourney.setSeekEnd(true);
        goItems = new ArrayList<>();
        backItems = new ArrayList<>();
        goFlights = new ArrayList<>();
        backFlights = new ArrayList<>();
        goAdapter = new AirItemAdapterTwo(R.layout.item_seek_air_two, goItems);
        backAdapter = new AirItemAdapterTwo(R.layout.item_seek_air_two, backItems);
        goRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goRecyclerView.setAdapter(goAdapter);
        backRecyclerView.setAdapter(backAdapter);
        // Shown while a leg's list is empty; onError replaces it with a failure view.
        goAdapter.setEmptyView(R.layout.view_f5, goRecyclerView);
        backAdapter.setEmptyView(R.layout.view_f5, backRecyclerView);
        goRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // goDay comes from the outbound reply rather than from the GoTime extra.
                Details(goFlights.get(i), SCity, ECity, goDay);
            }
        });
        backRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Return rows swap the cities and use backDay.
                Details(backFlights.get(i), ECity, SCity, backDay);
            }
        });
    }

    /**
     * 航班详情
     */
    private void Details(Jipiaoarray jipiaoarray, String goCity, String toCity, String day) {
        // Reuses the intent field; onCreate has already copied the launch extras into fields.
        intent = new Intent(SeekAirActivityTwo.this, AirDetailsActivity.class);
        intent.putExtra("GoCity", goCity);
        intent.putExtra("ToCity", toCity);
        intent.putExtra("time", day);
        intent.putExtra("AirCo", jipiaoarray.getAirCo());
        // AirNo is sent under the FlightNo key.
        intent.putExtra("FlightNo", jipiaoarray.getAirNo());
        startActivity(intent);
    }

    /**
     * 查询一程的航班：去程或返程（isSeekEnd）
     */
    private void Date(final SeekAirJourneyItem journey) {
        // back decides every per-leg choice below and in the callback. With SCity A and ECity B,
        // back true sends SCity B, ECity A, and GoTime set to ToTime.
        final boolean back = journey.isSeekEnd();
        HttpParams params = new HttpParams();
        params.put("type", "ClickSelectAirTicket");
        params.put("SCity", back ? ECity : SCity);
        params.put("ECity", back ? SCity : ECity);
        params.put("GoTime", back ? ToTime : GoTime);
        // The remaining filters are fixed: TimeType and newinfo are 0, and all the others are
        // empty strings.
        params.put("TimeType", "0");
        params.put("newinfo", "0");
        params.put("aircabin", "");
        params.put("airco", "");
        params.put("airportend", "");
        params.put("airportsta", "");
        params.put("selectfare", "");
        params.put("selectpunctuality", "");
        params.put("selecttime", "");
        params.put("timeperiod", "");
        OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AirItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AirItem> airItemUserAppResponse, Call call, Response response) {
                        AirItem airItem = airItemUserAppResponse.getAllcalist();
                        if (back) {
                            // The leg's date is taken from the reply and used for the title and
                            // for Details.
                            backDay = airItem.getDajipiaochufariqi();
                        } else {
                            goDay = airItem.getDajipiaochufariqi();
                        }
                        List<AirItemTwo> items = back ? backItems : goItems;
                        List<Jipiaoarray> flights = back ? backFlights : goFlights;
                        // Both lists are cleared together so they stay the same length and aligned
                        // by index; a repeated query replaces the rows instead of appending to
                        // them.
                        items.clear();
                        flights.clear();
                        for (Jipiaoarray jipiaoarray : airItem.getJipiaoarray()) {
                            AirItemTwo airItemTwo = new AirItemTwo();
                            // The row text is the two times, the crossing-day marker, the subtitle
                            // and the price: 08:00, 10:30, an empty marker, subtitle S and price
                            // 680 give "08:00-10:30  S  680".
                            airItemTwo.setTexttwo(jipiaoarray.getJipiaochaxunchufashijian() + "-" + jipiaoarray.getJipiaochaxundaodashijian()
                                    + jipiaoarray.getShifoukuatian() + "  " + jipiaoarray.getJipiaochaxunzibiaoti()
                                    + "  " + jipiaoarray.getJipiaochaxunjiaqian());
                            items.add(airItemTwo);
                            flights.add(jipiaoarray);
                        }
                        (back ? backTitle : goTitle).setText((back ? "返程  " : "去程  ") + airItem.getDajipiaochufadabiaoti()
                                + "→" + airItem.getDajipiaomudibiaoti() + "  " + airItem.getDajipiaochufariqi());
                        (back ? backAdapter : goAdapter).notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The failure view becomes the leg's empty view, so it shows only if that
                        // list has no rows. The exact message 没有查到符合条件的数据 shows 未查询到机票, and any
                        // other error shows 出错了!.
                        View view = View.inflate(SeekAirActivityTwo.this, R.layout.view_fail, null);
                        ((TextView) view.findViewById(R.id.cuowu)).setText("没有查到符合条件的数据".equals(e.getMessage()) ? "未查询到机票" : "出错了!");
                        (back ? backAdapter : goAdapter).setEmptyView(view);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        // Cancels both legs' requests, since they share this activity as their tag, so no callback
        // runs after leaving.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every finish path, so the activity leaves AppManager even without the back key.
        AppManager.getAppManager().finishActivity(this);
    }
}
