/*
 * Shows flight search results for a departure city, arrival city and date read from the launching
 * Intent. Every query goes through Date, which posts the current filter and sort fields to
 * Site.AirSeek and rebuilds airItems: an optional combo row of flight plus hotel first, then one
 * row per flight. The filter and sort popups report back through callBack, which writes those
 * shared fields and re-queries through AirDialogShow; the previous-day and next-day links and the
 * calendar event reset the fields first. The combo row at the remembered position is rewritten by
 * activity results 100 and 101 and by EventBus events, and it can be added to the cart or reserved
 * through DateAddShop. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter.AirItemAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Getairhotel;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jijiajiutaocanarray;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Selectinfo;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AirJson;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.GsogJson;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirApaceActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.GrogFormActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.GrogDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom.AirFilterPopup;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom.AirSortPopup;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks on the four bottom-bar buttons (filter, time, punctuality, price) through its own
 * onClick. Every other listener is an anonymous class set up in Click.
 */
public class SeekAirActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private TextView failText;
    /**
     * Scratch holder that onSuccess reuses while it builds each row before adding it to airItems.
     */
    private AirItem airItem;
    private int airCount;
    private int airIndex;
    private List<Jipiaoarray> jipiaoarrays;
    private View failView;
    /**
     * The same list instance that the adapter wraps, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<AirItem> airItems;
    private AirItemAdapter airItemAdapter;
    private RecyclerView recyclerView;
    private LinearLayout airAdjustment, air_price;
    private Intent intent;
    private SharedPreferences mSharedPreferences;
    private TextView airFront, airRear;
    private LinearLayout airReturn;
    private TextView air_xiantiao;
    private LinearLayout airSeekShoppings;
    private LinearLayout air_shaixuan, air_time, air_punctuality;
    private TextView airDajipiaochufariqi, airDajipiaomudibiaoti, airDajipiaochufadabiaoti;
    private LinearLayout air_start_end_text;
    private LinearLayout air_dibusaxuanlan;
    private LinearLayout air_toolbar;
    private TwinklingRefreshLayout air_refreshLayout;
    /**
     * GoTime starts as the Intent date and is then overwritten by each successful response and by
     * a CaendarEvent. A non-null AOG hides the adjustment bar and drops the combo row. A non-null
     * SHOP is forwarded, together with SHOP2 and shopid, to the details screen.
     */
    private String SCity, ECity, GoTime, AOG, SHOP, SHOP2, shopid;
    private String newinfo = "0";//是否是新的请求  0为旧1为新
    /**
     * Index of the combo row being edited. It is set before a child screen is launched and read
     * later by onActivityResult and the event handlers, so the list must not have been rebuilt in
     * between.
     */
    private int position;
    /**
     * Each successful response puts this back to "0", so a one-day shift is applied to one request
     * only.
     */
    private String TimeType = "0";//0为最近3天   1为前一天   2为后一天
    private String aircabin = "";//舱位
    private String airco = "";//航空公司
    private String airportend = "";
    private String airportsta = "";//航班(出发机场)
    private String selectfare = "";//价格排序   1为升序 2为降序
    private String selectpunctuality = "";//准点率排序排序 1为升序 2为降序
    private String selecttime = "";//起飞时间排序排序 1为升序 2为降序
    private String timeperiod = "";//时间段 逗号分割
    private TextView filterTv, timeTv, punctualityTv, priceTv;
    private ImageView filterIv, timeIv, punctualityIv, priceIv;
    /**
     * Set after a generic error so that the next pull-to-refresh first swaps the failure view back
     * to view_null.
     */
    private boolean isFlash = false;
    /**
     * While true, the filter popup is built from selectinfo and aCache is cleared. Every reset of
     * the filters sets it back to true.
     */
    private boolean isFirst = true;//点击筛选时用于判断第一次刷新与后续刷新
    private CustomProgressDialog dialog;
    private ACache aCache;
    /**
     * Captured in DateAddShop from the combo row just before the shopping request is sent.
     */
    private int hotelPrice, airFare;
    /**
     * Filter options from the last response to a request sent with newinfo "0". Filtered requests
     * keep this value, so the popup offers the same choices.
     */
    private Selectinfo selectinfo;
    private String goCity, toCity, goDate;//向组件传递的参数

    /**
     * The single callback that is given to the filter popup and to all three sort popups. Each
     * method stores its choice in the query fields, marks the request as new and re-queries with a
     * progress dialog.
     */
    private AirFilterCallBack callBack = new AirFilterCallBack() {
        @Override
        public void airfilter(String airTime, String airHansi, String airCangwei, String airGo, String airTo) {
            timeperiod = airTime;
            airco = airHansi;
            aircabin = airCangwei;
            airportsta = airGo;
            airportend = airTo;
            LogUtils.e(airTime);
            LogUtils.e(airHansi);
            LogUtils.e(airCangwei);
            LogUtils.e(airGo);
            LogUtils.e(airTo);
            // With all five choices empty, no filter is active, so the filter button goes back to
            // its neutral colour and icon.
            if (airTime.equals("") && airHansi.equals("") && airCangwei.equals("") && airGo.equals("") && airTo.equals("")) {
                filterTv.setTextColor(Color.parseColor("#cccccc"));
                filterIv.setImageResource(R.drawable.filter_icon_wihte);
            } else {
                filterTv.setTextColor(Color.parseColor("#7FE5CD"));
                filterIv.setImageResource(R.drawable.filter_icon_green);
            }
            // A request sent with "1" leaves selectinfo untouched, as checked in onSuccess, so
            // narrowing the list does not shrink the filter options.
            newinfo = "1";
            AirDialogShow();
        }

        @Override
        public void airTimeSort(String sort) {
            LogUtils.e(sort + "1111111111111111111111");
            timeIv.setImageResource(R.drawable.filter_time_green);
            timeTv.setTextColor(Color.parseColor("#7FE5CD"));
            priceIv.setImageResource(R.drawable.filter_price_wihte);
            priceTv.setTextColor(Color.parseColor("#cccccc"));
            newinfo = "1";
            selecttime = sort;
            selectfare = "";
            AirDialogShow();
            aCache.put("sort3", "");
        }

        @Override
        public void airPunctualitySort(String sort) {
            LogUtils.e(sort + "22222222222222222222222");
            selectpunctuality = sort;
            newinfo = "1";
            AirDialogShow();
        }

        @Override
        public void airPriceSort(String sort) {
            LogUtils.e(sort + "3333333333333333333333");
            timeIv.setImageResource(R.drawable.filter_time_wihte);
            priceIv.setImageResource(R.drawable.filter_price_green);
            priceTv.setTextColor(Color.parseColor("#7FE5CD"));
            timeTv.setTextColor(Color.parseColor("#cccccc"));
            newinfo = "1";
            selectfare = sort;
            selecttime = "";
            AirDialogShow();
            aCache.put("sort1", "");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        aCache = ACache.get(this);
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        // Both lists must exist before iniView, because the adapter is built on airItems.
        jipiaoarrays = new ArrayList<>();
        airItems = new ArrayList<>();
        intent = getIntent();
        SCity = intent.getStringExtra("SCity");
        ECity = intent.getStringExtra("ECity");
        GoTime = intent.getStringExtra("GoTime");
        AOG = intent.getStringExtra("AOG");
        SHOP = intent.getStringExtra("SHOP");
        SHOP2 = intent.getStringExtra("SHOP2");
        shopid = intent.getStringExtra("shopid");
        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_air;
    }

    /**
     * Binds the views and sets up the refresh layout for pull-down only (load-more and overscroll
     * are off). It attaches the adapter, starts the first query with default values, then wires
     * the listeners in Click.
     */
    private void iniView() {
        air_xiantiao = (TextView) findViewById(R.id.air_xiantiao);
        air_toolbar = (LinearLayout) findViewById(R.id.air_toolbar);
        filterTv = (TextView) findViewById(R.id.air_shaixuanTV);
        timeTv = (TextView) findViewById(R.id.air_timeTV);
        punctualityTv = (TextView) findViewById(R.id.air_punctualityTV);
        priceTv = (TextView) findViewById(R.id.air_priceTV);

        filterIv = (ImageView) findViewById(R.id.air_shaixuanIV);
        timeIv = (ImageView) findViewById(R.id.air_timeIV);
        punctualityIv = (ImageView) findViewById(R.id.air_punctualityIV);
        priceIv = (ImageView) findViewById(R.id.air_priceIV);
        air_dibusaxuanlan = (LinearLayout) findViewById(R.id.air_dibusaxuanlan);
        air_start_end_text = (LinearLayout) findViewById(R.id.air_start_end_text);
        air_refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.air_refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(this);
        air_refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        air_refreshLayout.setBottomView(loadingView);
        air_refreshLayout.setEnableLoadmore(false);
        air_refreshLayout.setAutoLoadMore(false);
        air_refreshLayout.setEnableOverScroll(false);

        air_shaixuan = (LinearLayout) findViewById(R.id.air_shaixuan);
        air_time = (LinearLayout) findViewById(R.id.air_time);
        air_punctuality = (LinearLayout) findViewById(R.id.air_punctuality);
        air_price = (LinearLayout) findViewById(R.id.air_price);
        air_shaixuan.setOnClickListener(this);
        air_time.setOnClickListener(this);
        air_punctuality.setOnClickListener(this);
        air_price.setOnClickListener(this);

        airSeekShoppings = (LinearLayout) findViewById(R.id.air_seek_shoppings);
        airDajipiaochufariqi = (TextView) findViewById(R.id.air_dajipiaochufariqi);
        airDajipiaomudibiaoti = (TextView) findViewById(R.id.air_dajipiaomudibiaoti);
        airDajipiaochufadabiaoti = (TextView) findViewById(R.id.air_dajipiaochufadabiaoti);
        airReturn = (LinearLayout) findViewById(R.id.air_return);
        airFront = (TextView) findViewById(R.id.air_front);
        airRear = (TextView) findViewById(R.id.air_rear);
        airAdjustment = (LinearLayout) findViewById(R.id.air_adjustment);
        recyclerView = (RecyclerView) findViewById(R.id.air_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        airItemAdapter = new AirItemAdapter(airItems);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(airItemAdapter);
        // Temporary titles from the Intent. onSuccess replaces them with the values the server
        // sends.
        airDajipiaomudibiaoti.setText(SCity);
        airDajipiaochufadabiaoti.setText(ECity);

        // view_f5 is shown while the list is empty, which covers the wait for the first response.
        airItemAdapter.setEmptyView(R.layout.view_f5, air_refreshLayout);
        // First query: TimeType "0", every filter and sort empty, and newinfo "0", so the response
        // also fills selectinfo.
        Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);
        Click();
    }

    /**
     * Builds the failure view that onError shows, and wires pull-to-refresh, the child buttons of
     * each row and the header links.
     */
    private void Click() {
        failView = View.inflate(this, R.layout.view_fail, null);
        failText = (TextView) failView.findViewById(R.id.cuowu);
        // Tapping the failure view clears every filter and sort and sets newinfo to "0". The retry
        // is therefore a fresh unfiltered query that also refreshes selectinfo. TimeType is left
        // as it is.
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newinfo = "0";
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                airItemAdapter.setEmptyView(R.layout.view_f5, air_refreshLayout);
                Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);
            }
        });
        air_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // After a generic error the empty view is failView, so it is switched back to
                // view_null before the re-query. Refresh keeps the current filters.
                if (isFlash) {
                    airItemAdapter.setEmptyView(R.layout.view_null, air_refreshLayout);
                    isFlash = false;
                }
                Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // Dispatches on the id of the child view tapped inside the row at index i.
                switch (view.getId()) {
                    case R.id.air_seek_click:
                        // Assumes the tapped row was built from the flight list in onSuccess,
                        // whose bean is a Jipiaoarray.
                        Jipiaoarray jipiaoarray = (Jipiaoarray) airItems.get(i).getAirItemBean();
                        LogUtils.e(jipiaoarray);
                        intent = new Intent(SeekAirActivity.this, AirDetailsActivity.class);
                        // goCity, toCity and goDate come from the last successful response, not
                        // from the Intent.
                        intent.putExtra("GoCity", goCity);
                        intent.putExtra("ToCity", toCity);
                        intent.putExtra("time", goDate);
                        intent.putExtra("AirCo", jipiaoarray.getAirCo());
                        intent.putExtra("FlightNo", jipiaoarray.getAirNo());
                        // AOG and SHOP are only forwarded when this screen received them, so the
                        // details screen can tell which flow it belongs to.
                        if (AOG != null) {
                            intent.putExtra("AOG", AOG);
                            LogUtils.e("更换了" + AOG);
                        } else {
                            LogUtils.e("没有更换");
                        }
                        if (SHOP != null) {
                            intent.putExtra("SHOP", SHOP);
                            intent.putExtra("SHOP2", SHOP2);
                            intent.putExtra("shopid", shopid);
                            LogUtils.e("更换了" + SHOP);
                        } else {
                            LogUtils.e("没有更换");
                        }
                        startActivity(intent);
                        break;
                    case R.id.air_visibility:
                        // Toggles the row's expanded state. notifyDataSetChanged then redraws the
                        // whole list.
                        if (airItems.get(i).isAirVisibility()) {
                            airItems.get(i).setAirVisibility(false);
                        } else {
                            airItems.get(i).setAirVisibility(true);
                        }
                        airItemAdapter.notifyDataSetChanged();
                        break;
                    case R.id.aog_seek_changegsogss:
                        // The position is remembered so the GrogDetailsEvent handler can update
                        // this combo row when a hotel is picked.
                        position = i;
                        intent = new Intent(SeekAirActivity.this, GrogActivity.class);
                        intent.putExtra("AOG", "AOG");
                        intent.putExtra("City", ECity);
                        intent.putExtra("StateTime", GoTime);
                        intent.putExtra("EndTime", GoTime);
                        startActivity(intent);
                        break;
                    case R.id.air_aog_spaceair:
                        // onActivityResult switches on the result code, so this fare change is
                        // only applied when AirApaceActivity returns with result code 101.
                        position = i;
                        Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
                        Getairhotel getairhotel = jijiajiutaocanarray.getGetairhotel();
                        intent = new Intent(SeekAirActivity.this, AirApaceActivity.class);
                        intent.putExtra("GoCity", getairhotel.getGoCity());
                        intent.putExtra("ToCity", getairhotel.getToCity());
                        intent.putExtra("Gotime", getairhotel.getCheckTime());
                        intent.putExtra("Totime", getairhotel.getOutTime());
                        intent.putExtra("hoteid", getairhotel.getHotelID() + "");
                        intent.putExtra("Seat", getairhotel.getSeat());
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.air_aog_seek_changegsog:
                        // Handled in onActivityResult when GrogFormActivity returns result code
                        // 100. Every extra is turned into text with + "".
                        position = i;
                        Jijiajiutaocanarray jijiajiutaocanarray1 = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
                        Getairhotel getairhotel1 = jijiajiutaocanarray1.getGetairhotel();
                        intent = new Intent(SeekAirActivity.this, GrogFormActivity.class);
                        intent.putExtra("GSOG_GUID", getairhotel1.getHotelID() + "");
                        intent.putExtra("StateTime", getairhotel1.getCheckTime() + "");
                        intent.putExtra("EndTime", getairhotel1.getOutTime() + "");
                        intent.putExtra("Room", getairhotel1.getRoomType() + "");
                        intent.putExtra("City", getairhotel1.getToCity() + "");
                        intent.putExtra("City1", getairhotel1.getGoCity() + "");
                        intent.putExtra("RoomTypeId", getairhotel1.getRoomTypeId() + "");
                        startActivityForResult(intent, 100);

                        break;
                    case R.id.air_aog_spaceairss:
                        position = i;
                        // Opens a second copy of this screen with AOG set, so it shows flights
                        // only. FLAG_ACTIVITY_NO_HISTORY keeps that copy off the back stack once
                        // it is left. The position is kept for the AirDetailsEvent handler, which
                        // rewrites the combo row at that index.
                        intent = new Intent(SeekAirActivity.this, SeekAirActivity.class);
                        intent.putExtra("AOG", "AOG");
                        intent.putExtra("SCity", SCity);
                        intent.putExtra("ECity", ECity);
                        intent.putExtra("GoTime", GoTime);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                        break;
                    case R.id.air_reserve_shop_airorgsog:
                        // A non-empty stored UserName counts as logged in. Type "2" reserves and
                        // then opens ReservationActivity. Without a user name, a warning leads to
                        // the login screen.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "2", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(SeekAirActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                    case R.id.air_add_shop_airorgsog:
                        // Same login check as reserving, but type "1" only adds the combo to the
                        // cart.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "1", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(SeekAirActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                }
            }
        });
        // Opens the calendar. A chosen date is applied by the CaendarEvent handler below.
        airDajipiaochufariqi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekAirActivity.this, MyCalendarActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        airSeekShoppings.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekAirActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // Previous day: clears the filters and sends TimeType "1" with the date currently shown.
        // For example, with GoTime on day D the response carries D-1, and onSuccess stores that in
        // GoTime and puts TimeType back to "0". isFirst is reset, so the next filter popup uses
        // the fresh selectinfo.
        airFront.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                newinfo = "0";
                TimeType = "1";
                isFirst = true;
                AirDialogShow();
            }
        });
        // Next day: the same reset as the previous-day link, but with TimeType "2".
        airRear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                newinfo = "0";
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                TimeType = "2";
                isFirst = true;
                AirDialogShow();
            }
        });
        airReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Takes every query value as a parameter, so the parameters hide the fields of the same name.
     * newinfo is final because the callback reads it to decide whether to keep selectinfo.
     */
    private void Date(String SCity, String ECity, String GoTimes, String TimeType, String aircabin, String airco, String airportend
            , String airportsta, String selectfare, String selectpunctuality, String selecttime, String timeperiod, final String newinfo) {
        HttpParams params = new HttpParams();
        params.put("type", "ClickSelectAirTicket");
        params.put("SCity", SCity);
        params.put("ECity", ECity);
        params.put("GoTime", GoTimes);
        params.put("TimeType", TimeType);//0为最近3天   1为前一天   2为后一天
        params.put("newinfo", newinfo);//是否是新的请求  0为旧1为新
        params.put("aircabin", aircabin);//舱位
        params.put("airco", airco);//航空公司
        params.put("airportend", airportend);
        params.put("airportsta", airportsta);//航班(出发机场)
        params.put("selectfare", selectfare);//价格排序   1为升序 2为降序
        params.put("selectpunctuality", selectpunctuality);//准点率排序排序 1为升序 2为降序
        params.put("selecttime", selecttime);//起飞时间排序排序 1为升序 2为降序
        params.put("timeperiod", timeperiod);//时间段 逗号分割
        // The request is tagged with this activity, so cancelTag in onBackPressed drops it. With
        // FIRST_CACHE_THEN_REQUEST, OkGo can report a cached result before the network one.
        OkGo.<UserAppResponse<AirItem>>post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<AirItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AirItem> airItemUserAppResponse, Call call, Response response) {
                        // Clearing first makes each delivery, cached or from the network, replace
                        // the list instead of appending to it.
                        if (airItems != null) {
                            airItems.clear();
                        }
                        // Screens opened in AOG mode hide the adjustment bar, while normal
                        // searches show it.
                        if (AOG != null) {
                            airAdjustment.setVisibility(View.GONE);
                        } else {
                            airAdjustment.setVisibility(View.VISIBLE);
                        }
                        air_dibusaxuanlan.setVisibility(View.VISIBLE);
                        // Keeps the date the server actually answered for, so later day shifts and
                        // refreshes start from the shown day.
                        GoTime = airItemUserAppResponse.getAllcalist().getDajipiaochufariqi();
                        // Refers to the field through SeekAirActivity.this, because the parameter
                        // TimeType hides it. Resetting it stops a later refresh from shifting the
                        // day again.
                        SeekAirActivity.this.TimeType = "0";
                        airRear.setText(airItemUserAppResponse.getAllcalist().getDajipiaohouyitianbiaoti());
                        airDajipiaochufariqi.setText(airItemUserAppResponse.getAllcalist().getDajipiaochufariqi());
                        airDajipiaomudibiaoti.setText(airItemUserAppResponse.getAllcalist().getDajipiaochufadabiaoti());
                        airDajipiaochufadabiaoti.setText(airItemUserAppResponse.getAllcalist().getDajipiaomudibiaoti());
                        goCity = airItemUserAppResponse.getAllcalist().getDajipiaochufadabiaoti();
                        toCity = airItemUserAppResponse.getAllcalist().getDajipiaomudibiaoti();
                        goDate = airItemUserAppResponse.getAllcalist().getDajipiaochufariqi();
                        // The combo row is only built outside AOG mode and only from element 0 of
                        // the combo array. It is placed first, so its index is normally 0.
                        if (AOG == null) {
                            if (airItemUserAppResponse.getAllcalist().getJijiajiutaocanarray() != null) {
                                airItem = new AirItem(AirItem.SEEK_AIRGROG);
                                airItem.setAirVisibility(true);
                                airItem.setAirItemBean(airItemUserAppResponse.getAllcalist().getJijiajiutaocanarray().get(0));
                                airItems.add(airItem);
                            }
                        }
                        // Adds one expanded SEEK_AIR row per flight, after any combo row.
                        for (int i = 0; i < airItemUserAppResponse.getAllcalist().getJipiaoarray().size(); i++) {
                            airItem = new AirItem(AirItem.SEEK_AIR);
                            airItem.setAirVisibility(true);
                            airItem.setAirItemBean(airItemUserAppResponse.getAllcalist().getJipiaoarray().get(i));
                            airItems.add(airItem);
                        }
                        airItemAdapter.notifyDataSetChanged();
                        // Only unfiltered requests replace selectinfo. Filtered ones keep the
                        // options gathered before them.
                        if (newinfo.equals("0")) {
                            selectinfo = airItemUserAppResponse.getAllcalist().getSelectinfo();
                            LogUtils.e(selectinfo+"qqqqqqqqqqq");
                        }
                        // "0" greys out the previous-day link and makes it unclickable. Any other
                        // value makes it active again. Its text is updated either way.
                        if (airItemUserAppResponse.getAllcalist().getNengbunengtiaozhuan().equals("0")) {
                            airFront.setClickable(false);
                            airFront.setText(airItemUserAppResponse.getAllcalist().getDajipiaoqianyitianbiaoti());
                            airFront.setTextColor(getResources().getColor(R.color.C5));
                        } else {
                            airFront.setClickable(true);
                            airFront.setTextColor(getResources().getColor(R.color.C3));
                            airFront.setText(airItemUserAppResponse.getAllcalist().getDajipiaoqianyitianbiaoti());
                        }
                        // Stops the refresh animation and the progress dialog once the list is
                        // rebuilt. Both branches of onError do the same.
                        air_refreshLayout.finishRefreshing();
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // This server message means no flights matched. failView is shown with its
                        // own text, and isFlash stays false, so a pull-to-refresh keeps failView
                        // as the empty view.
                        if (e.getMessage()!=null && e.getMessage().equals("没有查到符合条件的数据")) {
                            dismiss();
                            air_refreshLayout.finishRefreshing();
                            failText.setText("未查询到机票");
                            airItems.clear();
                            airItemAdapter.notifyDataSetChanged();
                            airItemAdapter.setEmptyView(failView);
                        } else {
                            // Any other failure shows failView with whatever text failText already
                            // holds, and sets isFlash so that the next refresh first restores
                            // view_null.
                            dismiss();
                            air_refreshLayout.finishRefreshing();
                            airItems.clear();
                            airItemAdapter.notifyDataSetChanged();
                            airItemAdapter.setEmptyView(failView);
                            isFlash = true;
                        }
                    }
                });
    }

    /**
     * Serializes the combo row at index i into a hotel JSON string and a flight JSON string, then
     * posts them with the prices to Site.Shopping. The bean at i must be a Jijiajiutaocanarray.
     * type "1" adds to the cart and type "2" reserves.
     */
    private void DateAddShop(int i, final String type, String name) {
        Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
        final Getairhotel getairhotel = jijiajiutaocanarray.getGetairhotel();
        Gson gson = new Gson();
        GsogJson gsogJson = new GsogJson();
        // Each + "" turns the value into text, so a null field is sent as the text null.
        gsogJson.setHotelID(getairhotel.getHotelID() + "");
        gsogJson.setHotelName(getairhotel.getHoteName() + "");
        gsogJson.setEnglishHotelName(getairhotel.getHoteNameEnglish() + "");
        gsogJson.setStart(getairhotel.getHoteStar() + "");
        gsogJson.setSpecialities("");
        gsogJson.setAddress(getairhotel.getAddress() + "");
        gsogJson.setProductname(getairhotel.getRoomType() + "");
        gsogJson.setRoomTypeName(getairhotel.getBadName() + "");
        gsogJson.setIsFood(getairhotel.getIsfood() + "");
        gsogJson.setBreakFirstNum(getairhotel.getBreakFirstNum() + "");
        gsogJson.setPaymenttype(getairhotel.getPaymenttype() + "");
        gsogJson.setCheckIn(getairhotel.getCheckTime() + "");
        gsogJson.setCheckOut(getairhotel.getOutTime() + "");
        gsogJson.setUrl(getairhotel.getHoteImg() + "");
        gsogJson.setPlanId(getairhotel.getSaleRuleID() + "");
        gsogJson.setRoomTypeId(getairhotel.getRoomTypeId() + "");
        String HotelInfo = gson.toJson(gsogJson);


        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(getairhotel.getAdaptDate() + "");
        airJson.setAirDepTime(getairhotel.getTake() + "");
        airJson.setAirArrTime(getairhotel.getArrive() + "");
        airJson.setAirCode(getairhotel.getAirNumandCo() + "");
        airJson.setAirType(getairhotel.getAirType() + "");
        airJson.setCapitalPrice("");
        airJson.setFuelPrice("");
        airJson.setChildPrice("");
        airJson.setHours(getairhotel.getHoure() + "");
        // Mirrors the AirDetailsEvent handler, which writes the arrival terminal into STerminal
        // and the departure terminal into ETerminal, so both terminals keep their roles here.
        airJson.setArrterminal(getairhotel.getSTerminal() + "");
        airJson.setDepterminal(getairhotel.getETerminal() + "");
        airJson.setDepAirport(getairhotel.getAirport() + "");
        airJson.setArrAirport(getairhotel.getAirportTo() + "");
        airJson.setIsAirFood("");
        airJson.setCabin(getairhotel.getAirLeve() + "");
        airJson.setCabinCode(getairhotel.getSeat() + "");
        airJson.setRebate(getairhotel.getRebate() + "");
        airJson.setPolicyStand(getairhotel.getPolicyStand() + "");
        airJson.setPlyAdder(getairhotel.getPlyAdder() + "");
        String AirInfo = gsons.toJson(airJson);

        // If getCheckPrice returns a fractional value, the cast drops it; for example 399.9
        // becomes 399.
        airFare = getairhotel.getFare();
        hotelPrice = (int) getairhotel.getCheckPrice();
        //组装并上传json数据
        HttpParams params = new HttpParams();
        params.put("type", "12");
        params.put("UserAccount", name);
        params.put("HotelInfo", HotelInfo);
        params.put("AirInfo", AirInfo);
        params.put("Hotelprice", hotelPrice);
        params.put("Airprice", airFare);
        params.put("goandtocity", getairhotel.getGoandtocity());
        params.put("City", getairhotel.getHoteCity());
        params.put("RuleId", getairhotel.getRoleId());
        params.put("FcXmlInfo", getairhotel.getFcXmlInfo());
        params.put("PlyID", getairhotel.getPlyID() + "");
        params.put("saleruleid", getairhotel.getSaleRuleID());
        params.put("StartDate", getairhotel.getCheckTime());
        params.put("EndDate", getairhotel.getOutTime());
        // typee carries type, and the reply is handled differently for each value.
        params.put("typee", type);
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // Adding to the cart only shows the server's reason in a success dialog.
                        if (type.equals("1")) {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("添加成功")
                                    .setContentText(aoGyudingUserAppResponse.getReason())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        // Reserving opens ReservationActivity with the id from the response as
                        // shopid.
                        if (type.equals("2")) {
                            AOGyuding aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            LogUtils.e(aoGyuding.getIdone());
                            intent = new Intent(SeekAirActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", aoGyuding.getIdone() + "");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors are passed to Site.error to be reported.
                        Site.error(SeekAirActivity.this, e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(position).getAirItemBean();
                Getairhotel getairhotel = jijiajiutaocanarray.getGetairhotel();
                String GrogQ = data.getStringExtra("GrogQ");
                String GrogF = data.getStringExtra("GrogF");
                String GrogQs = data.getStringExtra("GrogQs");
                String AGnumber = data.getStringExtra("AGnumber");
                String BedType = data.getStringExtra("BedType");
                String Property = data.getStringExtra("Property");
                String ProductId = data.getStringExtra("ProductId");
                String RoomType = data.getStringExtra("RoomType");

                // Room count, room price and discount arrive as text, so a missing or non-numeric
                // value throws NumberFormatException.
                int roomCount = Integer.parseInt(AGnumber); //酒店间数整型
                int roomPrice = Integer.parseInt(GrogQ); //酒店房价整型
                int roomDiscount = Integer.parseInt(GrogQs); //酒店礼券整型

                // The old totals are read before any setter below overwrites them, because the new
                // totals are derived from them.
                int oldTotal = getairhotel.getPrice();//改前总计
                // Example: oldTotal 1500, oldHotelPrice 400, roomPrice 500, roomCount 2 and
                // discount 50 give Price 100+1500+500 = 2100, ComBoPrice 2050, YuanPrice 1000 and
                // CheckPrice 450.
                int oldHotelPrice = getairhotel.getYuanPrice();//改前小计

                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setCheckPrice(roomPrice - roomDiscount);
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setFavProcetwo(GrogQs + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setPrice((roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * (roomPrice));
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setComBoPrice((roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * (roomPrice) - roomDiscount);
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setYuanPrice(roomCount * roomPrice);
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setBadName(BedType + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setSaleRuleID(Property + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setRoomType(RoomType + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setRoomTypeId(ProductId + "");
                // Redraws only the edited row.
                airItemAdapter.notifyItemChanged(position);
                break;
            case 101:
                // Reuses the locals declared in case 100. They are reassigned here because this
                // case has its own result.
                jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(position).getAirItemBean();
                getairhotel = jijiajiutaocanarray.getGetairhotel();
                String AirQ = data.getStringExtra("AirQ");
                String PlyID = data.getStringExtra("PlyID");
                String PolicyStand = data.getStringExtra("PolicyStand");
                String Seatl = data.getStringExtra("Seatl");
                String SeatLevel = data.getStringExtra("SeatLevel");
                String Rebate = data.getStringExtra("Rebate");
                String PlyAdder = data.getStringExtra("PlyAdder");

                // Example: oldAirTotal 2000, oldFare 800 and newFare 650 give Price 1850. An old
                // combo price of 1900 becomes 1750.
                int newFare = Integer.parseInt(AirQ);//改签后机票价格整型

                // All three old values are captured before setAirPicer, setPrice and setComBoPrice
                // change them.
                int oldAirTotal = getairhotel.getPrice();//改签前总计
                int oldFare = getairhotel.getAirPicer();//改签前小计
                int oldComboPrice = getairhotel.getComBoPrice();//改签前简单记价
                getairhotel.setAirPicer(newFare);
                getairhotel.setFare(newFare);
                getairhotel.setPrice((newFare - oldFare) + oldAirTotal);
                getairhotel.setComBoPrice((newFare - oldFare) + oldComboPrice);
                getairhotel.setPlyID(PlyID);
                // PolicyStand and Rebate are parsed too, so non-numeric text for either one
                // throws.
                getairhotel.setPolicyStand(Integer.parseInt(PolicyStand));
                getairhotel.setSeat(Seatl);
                getairhotel.setAirLeve(SeatLevel);
                getairhotel.setRebate(Double.parseDouble(Rebate));
                getairhotel.setPlyAdder(PlyAdder);
                airItemAdapter.notifyItemChanged(position);
                break;
        }


    }

    /**
     * POSTING delivers the event on the poster's thread, and this handler touches views, so the
     * event must be posted from the main thread. The handler applies the chosen date and clears
     * every filter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEvent caendarEvent) {
        airDajipiaochufariqi.setText(caendarEvent.getMsg());
        GoTime = caendarEvent.getMsg();
        newinfo = "0";
        aircabin = "";
        airco = "";
        airportend = "";
        airportsta = "";
        selectfare = "";
        selectpunctuality = "";
        selecttime = "";
        timeperiod = "";
        isFirst = true;
        // startRefresh makes the refresh listener run Date with the new GoTime and newinfo "0".
        air_refreshLayout.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AirDetailsEvent airDetailsEvent) {
        final Getairhotel getairhotel = ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel();
        getairhotel.setAdaptDate(airDetailsEvent.getAirDate());
        getairhotel.setTake(airDetailsEvent.getAirDepTime());
        getairhotel.setArrive(airDetailsEvent.getAirArrTime());
        getairhotel.setAirNumandCo(airDetailsEvent.getAirCode());
        getairhotel.setAirType(airDetailsEvent.getAirType());
        getairhotel.setHoure(airDetailsEvent.getHours());
        getairhotel.setSTerminal(airDetailsEvent.getArrterminal());
        getairhotel.setETerminal(airDetailsEvent.getDepterminal());
        getairhotel.setAirport(airDetailsEvent.getDepAirport());
        getairhotel.setAirportTo(airDetailsEvent.getArrAirport());
        getairhotel.setAirLeve(airDetailsEvent.getCabin());
        getairhotel.setSeat(airDetailsEvent.getCabinCode());
        getairhotel.setRebate(airDetailsEvent.getRebate());
        getairhotel.setPolicyStand(airDetailsEvent.getPolicyStand());
        getairhotel.setPlyAdder(airDetailsEvent.getPlyAdder());
        getairhotel.setSeatFare(airDetailsEvent.getStandPrice());
        getairhotel.setGoCity(airDetailsEvent.getGoCity());
        getairhotel.setToCity(airDetailsEvent.getToCity());
        getairhotel.setCheckTime(airDetailsEvent.getGotime());
        getairhotel.setOutTime(airDetailsEvent.getTotime());
        getairhotel.setFare(airDetailsEvent.getAirprice());


        // Example: oldAirTotal 2000, oldFare 800 and an event fare of 900 give AirPicer 900, Price
        // 2100, and a combo price of 1900 becomes 2000.
        int newFare = airDetailsEvent.getAirprice();//改签后机票价格整型
        int oldAirTotal = getairhotel.getPrice();//改签前总计
        int oldFare = getairhotel.getAirPicer();//改签前小计
        // The old total, fare and combo price are read before AirP, AirPrice and AirComBoPrice
        // overwrite them.
        int oldComboPrice = getairhotel.getComBoPrice();//改签前简单记价

        getairhotel.setAirPicer(AirP(newFare));
        getairhotel.setPrice(AirPrice(oldAirTotal, newFare, oldFare));
        getairhotel.setComBoPrice(AirComBoPrice(oldComboPrice, newFare, oldFare));

        airItemAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GrogDetailsEvent grogDetailsEvent) {
        final Getairhotel getairhotel = ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel();

        getairhotel.setHotelID(grogDetailsEvent.getHotelID());
        getairhotel.setHoteName(grogDetailsEvent.getHotelName());
        getairhotel.setHoteNameEnglish(grogDetailsEvent.getEnglishHotelName() + "");
        getairhotel.setHoteStar(grogDetailsEvent.getStart());
        getairhotel.setAddress(grogDetailsEvent.getAddress() + "");
        getairhotel.setRoomType(grogDetailsEvent.getProductname() + "");
        getairhotel.setBadName(grogDetailsEvent.getRoomTypeName() + "");
        getairhotel.setIsfood(grogDetailsEvent.getIsFood());
        getairhotel.setBreakFirstNum(grogDetailsEvent.getBreakFirstNum());
        getairhotel.setPaymenttype(grogDetailsEvent.getPaymenttype() + "");
        getairhotel.setCheckTime(grogDetailsEvent.getCheckIn() + "");
        getairhotel.setOutTime(grogDetailsEvent.getCheckOut() + "");
        getairhotel.setHoteImg(grogDetailsEvent.getUrl() + "");
        getairhotel.setSaleRuleID(grogDetailsEvent.getPlanId() + "");
        getairhotel.setRoomTypeId(grogDetailsEvent.getRoomTypeId() + "");
        getairhotel.setCheckPrice(grogDetailsEvent.getHotelprice());

        // With one room, the extra-room term (roomCount - 1) * roomPrice in GrogPrice and
        // GrogComBoPrice is zero.
        int roomCount = 1; //酒店间数整型
        int roomPrice = grogDetailsEvent.getRoomprice(); //酒店房价整型
        int roomDiscount = grogDetailsEvent.getPreferprice(); //酒店礼券整型

        // Example: oldTotal 1500, oldHotelPrice 400, roomPrice 350 and discount 20 give Price
        // 1450, ComBoPrice 1430, YuanPrice 350 and CheckPrice 330.
        int oldTotal = getairhotel.getPrice();//改前总计
        int oldHotelPrice = getairhotel.getYuanPrice();//改前小计

        getairhotel.setCheckPrice(GrogCheckPrice(roomPrice, roomDiscount));
        getairhotel.setFavProcetwo(GrogFavProcetwo(roomDiscount) + "");
        getairhotel.setPrice(GrogPrice(roomCount, oldHotelPrice, oldTotal, roomPrice));
        getairhotel.setComBoPrice(GrogComBoPrice(roomCount, oldHotelPrice, oldTotal, roomPrice, roomDiscount));
        getairhotel.setYuanPrice(roomCount * roomPrice);

        airItemAdapter.notifyItemChanged(position);
    }

    /**
     * Returns the new fare as it is, and it becomes AirPicer.
     */
    private int AirP(int newFare) {
        return newFare;
    }


    /**
     * Moves the old total by the fare difference. For example, 2000 + (650 - 800) = 1850.
     */
    private int AirPrice(int oldAirTotal, int newFare, int oldFare) {
        return (oldAirTotal + (newFare - oldFare));
    }

    /**
     * Applies the same fare difference to the combo price.
     */
    private int AirComBoPrice(int oldComboPrice, int newFare, int oldFare) {
        return oldComboPrice + (newFare - oldFare);
    }

    /**
     * Net price of one room after the voucher. For example, 500 - 50 = 450.
     */
    private int GrogCheckPrice(int roomPrice, int roomDiscount) {
        return roomPrice - roomDiscount;
    }

    /**
     * Returns the discount unchanged, to be stored as text in FavProcetwo.
     */
    private int GrogFavProcetwo(int roomDiscount) {
        return roomDiscount;
    }

    /**
     * Replaces the old hotel subtotal with one room at the new price, then adds roomPrice for each
     * extra room. For example, (500-400)+1500+1*500 = 2100.
     */
    private int GrogPrice(int roomCount, int oldHotelPrice, int oldTotal, int roomPrice) {
        return (roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * (roomPrice);
    }

    /**
     * Same as GrogPrice, but the discount is taken off once, not per room. For example, 2100 - 50
     * = 2050.
     */
    private int GrogComBoPrice(int roomCount, int oldHotelPrice, int oldTotal, int roomPrice, int roomDiscount) {
        return (roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * (roomPrice) - roomDiscount;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        aCache.clear();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        aCache.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_shaixuan:
                // While isFirst holds, aCache is cleared and the popup is built from selectinfo.
                // Later opens use the constructor without selectinfo and leave aCache as it is.
                if (isFirst) {
                    aCache.clear();
                    AirFilterPopup airFilterPopup = new AirFilterPopup(this,selectinfo);
                    airFilterPopup.setAirFilterCallBack(callBack);
                    airFilterPopup.showPopupWindow();
                } else {
                    LogUtils.e("ggggggggggg");
                    AirFilterPopup airFilterPopup = new AirFilterPopup(this);
                    airFilterPopup.setAirFilterCallBack(callBack);
                    airFilterPopup.showPopupWindow();
                }
                isFirst = false;
                break;
            case R.id.air_time:
                // The int picks which sort the popup offers: 1 for time, 2 for punctuality and 3
                // for price. The choice comes back through the matching callBack method.
                AirSortPopup timePopup = new AirSortPopup(this, 1);
                timePopup.setAirFilterCallBack(callBack);
                timePopup.showPopupWindow();
                break;
            case R.id.air_punctuality:
                AirSortPopup punctualityPopup = new AirSortPopup(this, 2);
                punctualityPopup.setAirFilterCallBack(callBack);
                punctualityPopup.showPopupWindow();
                break;
            case R.id.air_price:
                AirSortPopup pricePopup = new AirSortPopup(this, 3);
                pricePopup.setAirFilterCallBack(callBack);
                pricePopup.showPopupWindow();
                break;
        }
    }

    /**
     * Shows the progress dialog and then queries with the current field values. Both Date
     * callbacks dismiss the dialog.
     */
    private void AirDialogShow() {
        showDialog();
        Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality
                , selecttime, timeperiod, newinfo);
    }

}
