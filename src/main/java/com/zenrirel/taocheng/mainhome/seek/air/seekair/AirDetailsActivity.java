/*
 * Shows one flight and its cabin fares, loads them from the server, and lets the user pick a
 * cabin, add it to the cart, book it, or open its rules screen. onCreate reads the route, date,
 * airline, flight number and mode flags from the launching Intent, builds the views, and select(0)
 * fires the first load through Date. The reply fills two shared lists: mores holds the flight, and
 * only its first entry is read; alls holds the cabins and is indexed by adapter position. Every
 * row action reads mores.get(0) and alls.get(position), so each depends on a finished load. The
 * AOG extra decides whether picking a cabin posts an AirDetailsEvent and closes or adds to the
 * cart through DateAddShop, and SHOP and SHOP2 decide what follows a successful add.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter.AirDetailsAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details.AirDetailsItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details.All;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details.More;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AirJson;
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.zenrirel.taocheng.tool.ListenedScrollViewTwo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with AppManager in onCreate and asks AppManager to finish it again on back and
 * on destroy. Every request it sends is tagged with this instance, so Date and onBackPressed can
 * cancel all of them together.
 */
public class AirDetailsActivity extends BaseAppCompatActivity {
    private ImageView aircoimg;

    private TextView aircoandnum;
    private TextView punctuality;
    private ImageView airDetailsShopping;
    private TextView airDetailsStateY;
    private TextView airDetailsOverY;
    private TextView airDetailsAirport;
    private TextView airDetailsAirportTo;
    private TextView airDetailsTake;
    private TextView airDetailsArrive;
    private LinearLayout airDetailsReturn;
    private ListenedScrollViewTwo scrollViewTwo;
    private LinearLayout linearLayout;
    private FrameLayout frameLayout;

    private RecyclerView recyclerView;

    private TextView airDetailsAll;
    private TextView airDetailsAdvanced;

    /**
     * Starts as the launching Intent so onCreate can read its extras. Each navigation below then
     * overwrites it with the Intent it starts, so after any navigation it no longer holds the
     * launch extras.
     */
    private Intent intent;

    private AirDetailsItem airDetailsItem;
    private All all;
    /**
     * Cabin rows for the current tab, in adapter position order. The adapter is given this same
     * list object in iniView, so Date clears and refills it in place and then calls
     * notifyDataSetChanged instead of assigning a new list.
     */
    private List<All> alls;
    private More more;
    /**
     * Flight entries from the last successful load. Only index 0 is ever read, for the header, the
     * picked-cabin event, the cart request and mAirJson.
     */
    private List<More> mores;
    private String GoCity;
    private String ToCity;
    private String time;
    private String AirCo;
    private String FlightNo;
    /**
     * Mode flag from the launching screen. When it is non-null the adapter is built with it, and
     * choosing a cabin returns the selection through EventBus instead of adding to the cart.
     */
    private String AOG;
    private String SHOP;
    private String SHOP2;
    /**
     * Cart entry id from the launching screen. DateAddShop sends it only when it is non-null, and
     * it is always forwarded to BacktoChangeActivity.
     */
    private String shopid;
    private SharedPreferences sharedPreferences;
    /**
     * Set by the tab buttons before they call select. Nothing else in this class reads it.
     */
    private int selectedTab;
    private LinearLayout air_details_layouts;
    /**
     * Inflated once in Click and reused as the adapter's empty view whenever a load fails.
     */
    private View failView;
    private TextView cuowu;
    private Dialog dialog;
    private List<AirDetailsItem> airDetailsItems;
    private AirDetailsAdapter airDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Login state is read from this store. An empty or missing UserName means the user is not
        // logged in, and every buying action checks it first.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        isShowBacking();
        alls = new ArrayList<>();
        mores = new ArrayList<>();
        intent = getIntent();
        GoCity = intent.getStringExtra("GoCity");
        ToCity = intent.getStringExtra("ToCity");
        time = intent.getStringExtra("time");
        AirCo = intent.getStringExtra("AirCo");
        FlightNo = intent.getStringExtra("FlightNo");
        AOG = intent.getStringExtra("AOG");
        //购物车
        SHOP = intent.getStringExtra("SHOP");
        //购物车
        SHOP2 = intent.getStringExtra("SHOP2");
        shopid = intent.getStringExtra("shopid");
        // Any missing extra appears in the title as the text "null", because Java string
        // concatenation renders a null reference that way.
        getToolbarTitle().setText(GoCity + "~" + ToCity);
        iniView();

        // Starts on the all-cabins tab and sends the first request with typee "0". It must run
        // after iniView, because select changes the tab views' backgrounds and Date's reply needs
        // the adapter to exist.
        select(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_details;
    }

    private void iniView() {
        aircoimg = findViewById(R.id.aircoimg);
        aircoandnum = findViewById(R.id.aircoandnum);
        punctuality = findViewById(R.id.punctuality);
        airDetailsShopping = findViewById(R.id.air_details_shopping);
        airDetailsStateY = findViewById(R.id.air_details_statey);
        airDetailsOverY = findViewById(R.id.air_details_overy);
        airDetailsAirport = findViewById(R.id.air_details_airprice);
        airDetailsAirportTo = findViewById(R.id.air_details_airportto);
        airDetailsTake = findViewById(R.id.air_details_take);
        airDetailsArrive = findViewById(R.id.air_details_arrive);
        airDetailsReturn = findViewById(R.id.air_details_return);
        scrollViewTwo = findViewById(R.id.air_details_scroll);
        linearLayout = findViewById(R.id.air_details_layout);
        frameLayout = findViewById(R.id.air_details_framelayout);
        recyclerView = findViewById(R.id.air_details_recyclerview);
        airDetailsAll = findViewById(R.id.air_details_all);
        airDetailsAdvanced = findViewById(R.id.air_details_advanced);
        air_details_layouts = findViewById(R.id.air_details_layouts);

        //线上或者线下判断
        if (AOG != null) {
            //线上
            airDetailsAdapter = new AirDetailsAdapter(R.layout.item_air_details, alls, AOG);

        } else {
            //线下
            airDetailsAdapter = new AirDetailsAdapter(R.layout.item_air_details, alls, SHOP);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setAdapter(airDetailsAdapter);

        recyclerView.setLayoutManager(linearLayoutManager);

        // With nested scrolling off, the list moves with the enclosing ListenedScrollViewTwo
        // instead of scrolling by itself. The scroll listener's pinning of the tab bar depends on
        // the outer view doing all the scrolling.
        recyclerView.setNestedScrollingEnabled(false);


        //设置所有的点击事件
        Click();
    }

    /**
     * Wires every listener. NoDoubleClickListener wraps the plain buttons so that repeated taps
     * are routed through onNoDoubleClick.
     */
    private void Click() {
        airDetailsShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirDetailsActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        airDetailsAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Choosing a tab reloads from the server each time, even when that tab is already
                // selected.
                selectedTab = 0;
                select(selectedTab);
            }
        });

        airDetailsAdvanced.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectedTab = 1;
                select(selectedTab);
            }
        });

        airDetailsReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        // Only onScrollChanged does work here; the bottom-reached and state callbacks are left
        // empty.
        scrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onBottomArrived() {

            }

            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // 滚动到列表上方时让标签栏保持在顶部
                if (y >= frameLayout.getTop()) {
                    // Shifts the tab bar down by the distance scrolled past frameLayout's top, so
                    // it stays pinned at the top. For example, with a top of 300 a scroll of 450
                    // sets Y to 150, and a scroll of 200 resets Y to 0.
                    linearLayout.setY(y - frameLayout.getTop());
                } else {
                    linearLayout.setY(0);
                }
            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo whichScroll, int stateType) {

            }
        });


        // Dispatches each row click by the clicked child view's id. Each branch takes the cabin
        // from alls.get(position) and the flight from mores.get(0).
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_air_details_airxuanze:
                        // A non-empty stored UserName counts as logged in. Otherwise the else
                        // branch offers the login screen.
                        if (!sharedPreferences.getString("UserName", "").equals("")) {

                            // Online mode: copies the flight fields from mores.get(0) and the fare
                            // fields from the clicked cabin into an AirDetailsEvent for whichever
                            // screen subscribes to it. No server request is made in this path.
                            if (AOG != null) {
                                LogUtils.e("点击取数据选择");
                                AirDetailsEvent airDetailsEvent = new AirDetailsEvent();
                                //出行日期
                                airDetailsEvent.setAirDate("" + mores.get(0).getAdaptDate());
                                //出发时间
                                airDetailsEvent.setAirDepTime("" + mores.get(0).getTake());
                                //到达时间
                                airDetailsEvent.setAirArrTime("" + mores.get(0).getArrive());
                                //航空公司编号+分配舱位代码
                                airDetailsEvent.setAirCode("" + mores.get(0).getAirNumandCo());
                                //机型
                                airDetailsEvent.setAirType("" + mores.get(0).getAirType());
                                //基金
                                airDetailsEvent.setCapitalPrice(alls.get(position).getJj());
                                // 燃油
                                airDetailsEvent.setFuelPrice(alls.get(position).getRy());
                                //所用的时间
                                airDetailsEvent.setHours("" + mores.get(0).getHoure());
                                //航站楼
                                airDetailsEvent.setArrterminal("" + mores.get(0).getSTerminal());
                                airDetailsEvent.setDepterminal("" + mores.get(0).getETerminal());
                                //机场
                                airDetailsEvent.setDepAirport("" + mores.get(0).getAirport());
                                airDetailsEvent.setArrAirport("" + mores.get(0).getAirportTo());
                                //舱位
                                airDetailsEvent.setCabin("" + alls.get(position).getSeatLevel());
                                //舱位代码
                                airDetailsEvent.setCabinCode("" + alls.get(position).getSeatl());
                                //折扣
                                airDetailsEvent.setRebate(alls.get(position).getRebate());
                                //标准折扣
                                airDetailsEvent.setPolicyStand(alls.get(position).getPolicyStand());
                                //返点
                                airDetailsEvent.setPlyAdder("" + alls.get(position).getPlyAdder());
                                //标准价格
                                airDetailsEvent.setStandPrice(alls.get(position).getFare());
                                //支付价格
                                airDetailsEvent.setAirprice(alls.get(position).getSeatFare());


                                //城市和时间
                                airDetailsEvent.setGoCity(mores.get(0).getGoCity());
                                airDetailsEvent.setToCity(mores.get(0).getHoteCity());
                                airDetailsEvent.setGotime(mores.get(0).getStateY());
                                airDetailsEvent.setTotime(mores.get(0).getOverY());

                                //seat
                                airDetailsEvent.setSeat("");

                                airDetailsEvent.setAirName(mores.get(0).getAirName());

                                LogUtils.e(mores.get(0).getGoCity());
                                LogUtils.e(mores.get(0).getHoteCity());
                                LogUtils.e(mores.get(0).getStateY());
                                LogUtils.e(mores.get(0).getOverY());

                                // The event is posted before AppManager finishes an activity, so a
                                // subscriber on an earlier screen receives the selection as this
                                // screen closes.
                                EventBus.getDefault().post(airDetailsEvent);

                                AppManager.getAppManager().finishActivity();
                            } else {
                                // Offline mode: choosing a cabin adds it to the cart as type "1",
                                // and DateAddShop's reply handler then picks a dialog based on
                                // SHOP and SHOP2.
                                DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));
                            }

                        } else {
                            // The dialog only offers the login screen. Nothing is retried after
                            // login, so the user has to tap the row again.
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买。")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                        break;
                    case R.id.air_details_sandn:

                        // Opens the change/refund rules screen for the clicked cabin without a
                        // login check. It forwards AOG, SHOP, SHOP2 and shopid along with the same
                        // order data DateAddShop would send, including the mAirJson payload, so
                        // that screen can carry on the current flow.
                        intent = new Intent(AirDetailsActivity.this, BacktoChangeActivity.class);
                        intent.putExtra("AllTime", "" + mores.get(0).getAllTime());
                        //航空公司 编号 分配舱位
                        intent.putExtra("AirCo", "" + mores.get(0).getAirCo());
                        //舱位
                        intent.putExtra("Seatl", "" + alls.get(position).getSeatl());
                        //舱位名称
                        intent.putExtra("SeatLevel", "" + alls.get(position).getSeatLevel());
                        //判断线上还是线下
                        intent.putExtra("AOG", AOG);
                        //购物车
                        intent.putExtra("SHOP", SHOP);
                        intent.putExtra("SHOP2", SHOP2);
                        intent.putExtra("shopid", shopid);
                        intent.putExtra("UserAccount", sharedPreferences.getString("UserName", ""));
                        intent.putExtra("RuleId", "" + mores.get(0).getRuleId());
                        intent.putExtra("PlyID", "" + alls.get(position).getPlyID());
                        intent.putExtra("Airprice", "" + alls.get(position).getSeatFare());
                        intent.putExtra("HoteCity", "" + mores.get(0).getHoteCity());
                        intent.putExtra("goandtocity", "" + mores.get(0).getGoandtocity());
                        intent.putExtra("Discount", "" + alls.get(position).getDiscount());
                        intent.putExtra("ShopInfo", mAirJson(position));

                        startActivity(intent);

                        break;
                    case R.id.item_grog_details_buy:
                        // The buy button adds to the cart as type "1". DateAddShop's reply then
                        // shows a dialog, or posts cart and trip updates when SHOP and SHOP2 are
                        // both set.
                        if (!sharedPreferences.getString("UserName", "").equals("")) {

                            DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));


                        } else {
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买。")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                    case R.id.item_grog_details_add:
                        // The add button sends type "2". On success DateAddShop opens
                        // ReservationActivity with the id returned by the server, so this path
                        // goes straight to booking.
                        if (!sharedPreferences.getString("UserName", "").equals("")) {

                            DateAddShop(position, "2", sharedPreferences.getString("UserName", ""));

                        } else {
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买。")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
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

        // Tapping the failure view first swaps in the view_f5 layout as the empty view, then
        // repeats the load with typee "0" whichever tab is highlighted.
        failView = View.inflate(this, R.layout.view_fail, null);
        cuowu = failView.findViewById(R.id.cuowu);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airDetailsAdapter.setEmptyView(R.layout.view_f5, recyclerView);
                Date(GoCity, ToCity, time, AirCo, FlightNo, "0");

            }
        });

    }

    /**
     * Posts the chosen cabin to Site.Shopping. type is "1" for add or replace and "2" for add then
     * book, and it is sent as typee. The success handler branches on the same type value. Assumes
     * a load has filled mores and that position is a valid index into alls.
     */
    private void DateAddShop(int position, final String type, String name) {
        LogUtils.e("" + mores.get(0).getAirLeve());
        HttpParams params = new HttpParams();
        // When a cart entry id was passed in, it is sent along with the request. When shopid is
        // null the key is left out entirely.
        if (shopid != null) {
            params.put("shopid", shopid);
        }
        // "11" is the fixed request kind for this endpoint; the caller's mode travels separately
        // in typee.
        params.put("type", "11");
        //用户帐号
        params.put("UserAccount", name);
        params.put("RuleId", mores.get(0).getRuleId());
        params.put("PlyID", "" + alls.get(position).getPlyID());
        //机票总价
        params.put("Airprice", alls.get(position).getSeatFare());
        params.put("HoteCity", mores.get(0).getHoteCity());
        params.put("goandtocity", mores.get(0).getGoandtocity());
        params.put("typee", type);
        params.put("PlyInfo", alls.get(position).getPlyInfo());
        //ShopInfo
        params.put("ShopInfo", mAirJson(position));
        // Tagged with this instance, so a later Date call or a back press cancels an add that is
        // still in flight.
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(AirDetailsActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // Type "1" results: SHOP marks a cart flow, and SHOP2 additionally marks
                        // the flow that must update the cart and the trip list. Without SHOP only
                        // the cart is refreshed and a simple success dialog is shown.
                        if (type.equals("1")) {
                            if (SHOP != null) {
                                // SHOP without SHOP2: the dialog cannot be dismissed by
                                // cancelling, and confirming returns result code 120 to the caller
                                // before going back.
                                if (SHOP2 == null) {
                                    LogUtils.e("SHOP2" + SHOP2);
                                    SweetAlertDialog dialog = new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    dialog.setCancelable(false);
                                    dialog.setTitleText("更换成功")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Result code 120 is passed with the intent field,
                                                    // which holds whichever Intent this screen assigned
                                                    // last.
                                                    setResult(120, intent);
                                                    onBackPressed();
                                                }
                                            })
                                            .show();
                                } else {
                                    //购物车
                                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                    // 行程
                                    EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                    LogUtils.e("SHOP2" + SHOP2);
                                    SweetAlertDialog dialog = new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    dialog.setCancelable(false);
                                    dialog.setTitleText("更换成功")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // SHOP2 flow: after the cart and trip refresh events
                                                    // are posted, confirming closes SeekAirActivity and
                                                    // then lets AppManager finish the current activity.
                                                    AppManager.getAppManager().finishActivity(SeekAirActivity.class);
                                                    AppManager.getAppManager().finishActivity();
                                                }
                                            })
                                            .show();
                                }

                            } else {
                                //购物车
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                // Plain add: the cart refresh event is posted before the dialog,
                                // and confirming only dismisses the dialog, so the user stays on
                                // this screen.
                                new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("添加成功")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }

                        }

                        // Type "2" reads the created entry from the reply and opens booking for
                        // it. The id is concatenated with an empty string, so a null id is passed
                        // as the text "null".
                        if (type.equals("2")) {
                            AOGyuding aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            //购物车
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(AirDetailsActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", "" + aoGyuding.getIdone());
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Site.error handles the failure report for the cart request; this screen
                        // does not change any view here.
                        Site.error(AirDetailsActivity.this, e);
                    }
                });
    }

    /**
     * Loads the flight and its cabins with typee "0" or "1", chosen by select. The reply replaces
     * the contents of mores and alls and fills the header views from the first flight entry.
     */
    private void Date(String GoCity, String ToCity, String time, String AirCo, String FlightNo, String type) {
        // Cancels every request tagged with this screen, so a tab switch while a load is still
        // running cannot let the older reply overwrite the newer one. This also cancels a pending
        // DateAddShop request.
        OkGo.getInstance().cancelTag(this);

        HttpParams params = new HttpParams();

        // "5" is the fixed request kind for flight details; the tab choice travels in typee.
        params.put("type", "5");
        params.put("GoCity", GoCity);
        params.put("ToCity", ToCity);
        params.put("time", time);
        params.put("AirCo", AirCo);
        params.put("typee", type);
        params.put("FlightNo", FlightNo);

        OkGo.<UserAppResponse<AirDetailsItem>>post(Site.AirDetails)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirDetailsItem>>(AirDetailsActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirDetailsItem> airDetailsItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(airDetailsItemUserAppResponse);

                        // alls and mores are emptied on every successful reply, even when the reply
                        // carries no cabins, so an empty result shows an empty list and mores.get(0)
                        // is this reply's flight.
                        if (alls != null) alls.clear();
                        if (mores != null) mores.clear();

                        // The layout is shown and the header filled only when the reply has a More
                        // list. Otherwise mores stays empty after the clear above, and the row
                        // actions that read mores.get(0) need a later reply that has entries.
                        if (airDetailsItemUserAppResponse.getAllcalist().getMore() != null) {
                            AirDetailsActivity.this.dismiss();
                            air_details_layouts.setVisibility(View.VISIBLE);
                            if (airDetailsItemUserAppResponse.getAllcalist().getMore().size() != 0) {
                                for (int j = 0; j < airDetailsItemUserAppResponse.getAllcalist().getMore().size(); j++) {
                                    more = airDetailsItemUserAppResponse.getAllcalist().getMore().get(j);
                                    mores.add(more);
                                }

                                // The header always shows entry 0, the same entry every click
                                // handler reads, so the screen and the submitted order describe
                                // the same flight.
                                airDetailsStateY.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getStateY());
                                airDetailsOverY.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getOverY());
                                airDetailsAirport.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirport());
                                airDetailsAirportTo.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirportTo());
                                airDetailsTake.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getTake());
                                airDetailsArrive.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getArrive());
                                //航空公司和航班号
                                aircoandnum.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirCoandNum());
                                //准点率
                                punctuality.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getPunctuality());
                                //航空公司图标
                                if (airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg() != null && !airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg().isEmpty()) {
                                    // A non-empty image address is loaded through Glide with
                                    // cs_negative as the placeholder. Glide caches the transformed
                                    // result on disk.
                                    Uri uri = Uri.parse(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg());
                                    Glide.with(AirDetailsActivity.this)
                                            .load(uri)
                                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                            .placeholder(R.drawable.cs_negative)
                                            .into(aircoimg);
                                } else {
                                    // A null or empty image address falls back to the same
                                    // placeholder image used while loading.
                                    aircoimg.setImageResource(R.drawable.cs_negative);
                                }

                            }
                        }

                        // Cabins are appended in reply order, so adapter position i maps to
                        // alls.get(i). A null or empty All list leaves alls empty, and the adapter
                        // then shows its empty state.
                        if (airDetailsItemUserAppResponse.getAllcalist().getAll() != null && airDetailsItemUserAppResponse.getAllcalist().getAll().size() != 0) {
                            for (int i = 0; i < airDetailsItemUserAppResponse.getAllcalist().getAll().size(); i++) {
                                all = airDetailsItemUserAppResponse.getAllcalist().getAll().get(i);
                                alls.add(all);
                            }
                        }

                        // Runs on every successful reply, including empty ones, so the list always
                        // reflects the latest clear.
                        airDetailsAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown to the user; any other
                        // exception is reported with the generic message.
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(AirDetailsActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(AirDetailsActivity.this, "出错了!");
                        }
                        // The failure view replaces the list's empty state, and tapping it retries
                        // through the listener set up in Click.
                        airDetailsAdapter.setEmptyView(failView);
                    }
                });
    }

    /**
     * Tab 0 requests typee "0" and tab 1 requests typee "1", highlighting the chosen tab and
     * resetting the other. Any other value changes nothing and sends no request.
     */
    private void select(int tab) {
        if (tab == 0) {
            airDetailsAll.setBackgroundResource(R.drawable.s_tablayout);
            airDetailsAdvanced.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, time, AirCo, FlightNo, "0");
        }

        if (tab == 1) {
            airDetailsAdvanced.setBackgroundResource(R.drawable.s_tablayout);
            airDetailsAll.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, time, AirCo, FlightNo, "1");
        }

    }

    /**
     * Packs the chosen cabin and flight into the JSON sent as ShopInfo, both to the cart endpoint
     * and to BacktoChangeActivity. Child price and meal flag are always sent empty, and most
     * values are turned into strings by concatenating an empty string, so a null becomes "null".
     */
    private String mAirJson(int position) {
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        //出行日期
        airJson.setAirDate(mores.get(0).getAdaptDate() + "");
        //出发时间
        airJson.setAirDepTime(mores.get(0).getTake() + "");
        //到达时间
        airJson.setAirArrTime(mores.get(0).getArrive() + "");
        //航空公司编号+分配舱位代码
        airJson.setAirCode(mores.get(0).getAirNumandCo() + "");
        //机型
        airJson.setAirType(mores.get(0).getAirType() + "");
        //基金
        airJson.setCapitalPrice(alls.get(position).getJj());
        // 燃油
        airJson.setFuelPrice(alls.get(position).getRy());
        // 儿童价格
        airJson.setChildPrice("");
        // 所用的时间
        airJson.setHours(mores.get(0).getHoure() + "");
        // 航站楼
        airJson.setArrterminal(mores.get(0).getSTerminal() + "");
        airJson.setDepterminal(mores.get(0).getETerminal() + "");
        // 出发地机场  到达地机场
        airJson.setDepAirport(mores.get(0).getAirport() + "");
        airJson.setArrAirport(mores.get(0).getAirportTo() + "");
        //航空餐食
        airJson.setIsAirFood("");
        //舱位名称
        airJson.setCabin(alls.get(position).getSeatLevel() + "");
        //舱位
        airJson.setCabinCode(alls.get(position).getSeatl() + "");

        // 折扣
        airJson.setRebate(alls.get(position).getRebate() + "");
        // 政策折扣
        airJson.setPolicyStand(alls.get(position).getPolicyStand() + "");
        // 返点
        airJson.setPlyAdder(alls.get(position).getPlyAdder() + "");
        // 标准价格
        airJson.setStandPrice(alls.get(position).getFare() + "");
        //航班折扣
        airJson.setAirDiscount(alls.get(position).getAirDisVal());

        // A new Gson instance serialises the AirJson object on each call; nothing from it is kept
        // between calls.
        return gsons.toJson(airJson);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and only then does AppManager finish this
        // activity.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        // Cancels any load or cart request tagged with this screen, so no reply handler runs after
        // the user has left.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs for every destroy, including those not started by a back press, so AppManager's
        // list is updated either way.
        AppManager.getAppManager().finishActivity(this);
    }
}
