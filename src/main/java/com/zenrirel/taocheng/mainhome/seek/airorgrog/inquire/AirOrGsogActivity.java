/*
 * Shows flight-plus-hotel packages for a trip given by the launching Intent, lets the user narrow
 * them with filter, price and sort popups, swap the hotel or flight in one row, and add a row to
 * the cart or book it. onCreate reads the extras and calls DateCr, whose successful reply starts
 * DateOne; DateOne posts every query field and refills the gettitles list that aogAdapter
 * displays. Popup callbacks, calendar events and search events change the query fields and query
 * again. Row changes come back through onActivityResult or EventBus messages, which update the row
 * at the index stored in position. The price fields of that row are then recomputed by the small
 * helper methods near the end of the class.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire;

import android.content.Context;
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
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter.AOGAdapter;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGItem;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AirJson;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.GetairHotelList;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.Gettitle;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.GsogJson;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogSearchActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.GrogDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventI;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop.AirHotelFilterPopup;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop.AirHotelSortPopup;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop.PricePopup;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainmine.register.info.CodeInfo;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 机加查询
 */
public class AirOrGsogActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private LinearLayout aog_return;
    private TextView aog_go_grogsearch;
    private LinearLayout aog_text_time;
    private TextView aog_text_go;
    private TextView aog_text_back;
    private LinearLayout aog_dibusaxuanlan;//底部筛选栏
    private LinearLayout aog_titles;//标题

    /**
     * Built in initView over the gettitles list itself, so DateOne fills that list in place and
     * then notifies this adapter rather than handing it a new list.
     */
    private AOGAdapter aogAdapter;
    private RecyclerView recyclerView;

    private TextView aogCitymeg;
    private TextView aogMsgcount;
    private TextView aogGotime;
    private ImageView aogShopping;
    private TwinklingRefreshLayout refreshLayout;
    private TextView aogGgenggai;

    private LinearLayout aog_shaixuan;
    private LinearLayout aog_location;
    private LinearLayout aog_price;
    private LinearLayout aog_sort;
    private TextView shaixuanTv;
    private TextView priceTv;
    private TextView sortTv;
    private ImageView shaixuanIv;
    private ImageView priceIv;
    private ImageView sortIv;

    /**
     * Assigned in the instance initializer block near the end of the class, which runs at
     * construction, so it is already set when onClick hands it to a popup.
     */
    private AirHotelCallBack callBack;


    /****
     * 机加的筛选
     ****/
    private String HotelStarP = "";//星级
    /**
     * The empty default of this field, of HotelStarP and of the two coordinate fields is replaced
     * in onCreate by Intent extras, which are null when the launcher passed none.
     */
    private String pircexu = "";//价钱区间
    private String orderbyp = "";//排序:用户自己选择
    private String AirTime = "";//机票的时间段
    private String Airhansi = "";//机票公司
    private String Aircanwei = "";//机票舱位
    private String AirGo = "";//机票起飞时间
    private String AirTo = "";//机票到达时间
    private String HotelLongitude = "";//用户定位经度
    private String HotelLatitude = "";//用户定位纬度
    private String LikeSelect = "";//坐标搜索两个经纬的标题.

    private SharedPreferences mSharedPreferences;


    /**
     * Rows currently listed. It is created in onCreate and never reassigned, because the adapter
     * keeps a reference to this exact list.
     */
    private List<Gettitle> gettitles;
    /**
     * Scratch holder for the row being copied in the DateOne loop.
     */
    private Gettitle gettitle;
    private String OldPeople;//带老是人数
    private View failView;
    private CustomProgressDialog dialog;

    private Intent intent;
    /**
     * Index into gettitles of the row whose hotel or flight is being changed. It is set by four of
     * the child-click branches and read later by onActivityResult and the hotel and flight event
     * handlers. The add and book buttons do not change it.
     */
    private int position;//当前点击的位置
    private String Gocity;//出发城市
    private String Tocity;//到达城市
    private String Gotime;//出发时间
    private String Totime;//到达时间
    private ACache aCache;//数据缓存

    /**
     * Set from the clicked row in DateAddShop just before it is sent as Hotelprice.
     */
    private int hotelPrice;//酒店价钱
    /**
     * Set from the clicked row's Fare in DateAddShop just before it is sent as Airprice.
     */
    private int airFare;//机票原价

    /**
     * When this extra is present, DateOne sends it in place of the two cities and the adult count.
     */
    private String GUID;//穿的值
    /**
     * Optional text shown in the search box on entry.
     */
    private String MSG;//搜索条件
    /**
     * Reply to a booking. Its getIdone value is passed to ReservationActivity.
     */
    private AOGyuding aoGyuding;//预订返回信息

    /**
     * Set when a failed query shows failView. The next pull-to-refresh first puts view_null back
     * as the empty view and clears the flag.
     */
    private boolean isFlash = false;//是否刷新
    /**
     * Rooms of each row that the hotel form gave a count; every other row has one room.
     */
    private Map<Gettitle, Integer> roomNumbers = new HashMap<>();//房间数量

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_or_gsog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters: views must exist before the extras are applied to the search
        // box, and the first request starts only after everything is read.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Unregistered in onBackPressed and onDestroy. Until then the four @Subscribe methods
        // receive flight, hotel, calendar and search events.
        EventBus.getDefault().register(this);
        mSharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        aCache = ACache.get(this);
        // Must exist before initView, which passes this list to the AOGAdapter constructor. A null
        // here would give the adapter nothing to show.
        gettitles = new ArrayList<>();
        initView();
        intent = getIntent();
        GUID = intent.getStringExtra("GUID");
        Gocity = intent.getStringExtra("Gocity");
        Tocity = intent.getStringExtra("Tocity");
        Gotime = intent.getStringExtra("Gotime");
        Totime = intent.getStringExtra("Totime");
        OldPeople = intent.getStringExtra("OldPeople");
        pircexu = intent.getStringExtra("price");
        HotelStarP = intent.getStringExtra("star");
        HotelLongitude = intent.getStringExtra("HotelLongitude");
        HotelLatitude = intent.getStringExtra("HotelLatitude");
        MSG = intent.getStringExtra("MSG");
        // The search box keeps its layout text unless a message was passed.
        if (MSG != null) {
            aog_go_grogsearch.setText(MSG);
        }
        // The list request is not sent directly. It starts from the success callback of DateCr.
        DateCr();
    }

    /**
     * Binds views and attaches the adapter. The three filter-bar layouts and the location layout
     * route their clicks to this activity's onClick, and every other listener is set in Click and
     * Recycler.
     */
    private void initView() {

        aog_return = (LinearLayout) findViewById(R.id.aog_return);
        aog_go_grogsearch = (TextView) findViewById(R.id.aog_go_grogsearch);
        aog_text_time = (LinearLayout) findViewById(R.id.aog_text_time);
        aog_text_go = (TextView) findViewById(R.id.aog_text_go);
        aog_text_back = (TextView) findViewById(R.id.aog_text_back);
        aog_dibusaxuanlan = (LinearLayout) findViewById(R.id.aog_dibusaxuanlan);
        aog_titles = (LinearLayout) findViewById(R.id.aog_titles);
        recyclerView = (RecyclerView) findViewById(R.id.aog_recyclerview);

        aogCitymeg = (TextView) findViewById(R.id.aog_citymeg);//城市
        aogMsgcount = (TextView) findViewById(R.id.aog_msgcount);//余房
        aogGotime = (TextView) findViewById(R.id.aog_gotime);//今日
        aogShopping = (ImageView) findViewById(R.id.aog_shopping);//购物车

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.aog_refreshLayout);//刷新view
        aogGgenggai = (TextView) findViewById(R.id.aog_genggai);//更改机加查询

        aog_shaixuan = (LinearLayout) findViewById(R.id.aog_shaixuan);//筛选
        aog_location = (LinearLayout) findViewById(R.id.aog_location);//位置
        aog_price = (LinearLayout) findViewById(R.id.aog_price);//价钱
        aog_sort = (LinearLayout) findViewById(R.id.aog_sort);//智能排序

        shaixuanTv = (TextView) findViewById(R.id.aog_shaixuanTV);
        priceTv = (TextView) findViewById(R.id.aog_priceTV);
        sortTv = (TextView) findViewById(R.id.aog_sortTV);
        shaixuanIv = (ImageView) findViewById(R.id.aog_shaixuanIV);
        priceIv = (ImageView) findViewById(R.id.aog_priceIV);
        sortIv = (ImageView) findViewById(R.id.aog_sortIV);

        aog_shaixuan.setOnClickListener(this);
        aog_location.setOnClickListener(this);
        aog_price.setOnClickListener(this);
        aog_sort.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given the gettitles field itself, so adding to or clearing that list is
        // what changes the display.
        aogAdapter = new AOGAdapter(R.layout.item_seek_airorgsog_two, gettitles);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(aogAdapter);
        Recycler();
        Click();

    }

    private void Click() {
        // Opens the calendar with type "0". The CaendarEvent handler below takes the chosen date,
        // resets both trip dates and queries again.
        aog_text_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {//日期选择
                intent = new Intent(AirOrGsogActivity.this, MyCalendarActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        aog_go_grogsearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens hotel search for the destination city. A SearchEventI handled below
                // applies the chosen place as a location filter.
                intent = new Intent(AirOrGsogActivity.this, GrogSearchActivity.class);
                intent.putExtra("Seek", "SeekI");
                intent.putExtra("City", Tocity);
                startActivity(intent);
            }
        });
        // Inflated once and reused as the empty view whenever DateOne fails with an unrecognised
        // error. Tapping it shows view_f5 and retries with the current filters.
        failView = View.inflate(this, R.layout.view_fail, null);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aogAdapter.setEmptyView(R.layout.view_f5, refreshLayout);
                DateOne(Gocity, Tocity, Gotime, Totime, OldPeople, HotelStarP, pircexu, orderbyp, AirTime, Airhansi,
                        Aircanwei, AirGo, AirTo, HotelLongitude, HotelLatitude, LikeSelect);
            }
        });
        aog_return.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });


        // Child clicks are dispatched by view id, and i is the clicked row's index in gettitles.
        // Branches that change a row store i in position first, so the reply can find that row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    //酒店查看
                    case R.id.aog_seek_changegsog:
                        // Only rows with a check-in time open the hotel form. onActivityResult
                        // switches on the result code, not this request code, so the form must
                        // finish with result code 100 for the row to change.
                        if (gettitles.get(i).getCheckTime() != null) {
                            position = i;
                            intent = new Intent(AirOrGsogActivity.this, GrogFormActivity.class);
                            intent.putExtra("GSOG_GUID", gettitles.get(i).getHotelID() + "");
                            intent.putExtra("StateTime", gettitles.get(i).getCheckTime() + "");
                            intent.putExtra("EndTime", gettitles.get(i).getOutTime() + "");
                            intent.putExtra("Room", gettitles.get(i).getRoomType() + "");
                            intent.putExtra("City", gettitles.get(i).getToCity() + "");
                            intent.putExtra("City1", gettitles.get(i).getGoCity() + "");
                            intent.putExtra("RoomTypeId", gettitles.get(i).getRoomTypeId() + "");
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case R.id.add_shop_airorgsog://添加
                        // A user counts as logged in when UserName in the "User" preferences is
                        // non-empty. Type "1" tells DateAddShop to add the row to the cart.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "1", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(AirOrGsogActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirOrGsogActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                    // Started without waiting for a result. A hotel chosen there reaches this
                    // screen as a GrogDetailsEvent, which is applied to position.
                    case R.id.aog_seek_changegsog2://查看房型
                        position = i;
                        intent = new Intent(AirOrGsogActivity.this, GrogActivity.class);
                        intent.putExtra("AOG", "AOG");
                        intent.putExtra("City", gettitles.get(i).getToCity());
                        intent.putExtra("StateTime", gettitles.get(i).getCheckTime());
                        intent.putExtra("EndTime", gettitles.get(i).getOutTime());
                        startActivity(intent);
                        break;
                    case R.id.aog_spaceair1://查看机位
                        // Only rows with a flight number can change seats. As with the hotel form,
                        // the update depends on the returned result code being 101.
                        if (gettitles.get(i).getFlightNo() != null) {
                            position = i;
                            intent = new Intent(AirOrGsogActivity.this, AirApaceActivity.class);
                            intent.putExtra("GoCity", gettitles.get(i).getGoCity());
                            intent.putExtra("ToCity", gettitles.get(i).getToCity());
                            intent.putExtra("Gotime", gettitles.get(i).getCheckTime());
                            intent.putExtra("Totime", gettitles.get(i).getOutTime());
                            intent.putExtra("hoteid", gettitles.get(i).getHotelID() + "");
                            intent.putExtra("Seat", gettitles.get(i).getSeat());
                            startActivityForResult(intent, 101);
                        }
                        break;
                    case R.id.reserve_shop_airorgsog://预订
                        // Type "2" books the row and opens ReservationActivity once the server
                        // answers.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "2", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(AirOrGsogActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirOrGsogActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                    // FLAG_ACTIVITY_NO_HISTORY keeps the flight search out of the back stack. The
                    // AirDetailsEvent handler below applies a chosen flight to position.
                    case R.id.aog_spaceair2://查寻机票
                        position = i;
                        intent = new Intent(AirOrGsogActivity.this, SeekAirActivity.class);
                        intent.putExtra("AOG", "AOG");
                        intent.putExtra("SCity", gettitles.get(i).getGoCity());
                        intent.putExtra("ECity", gettitles.get(i).getToCity());
                        intent.putExtra("GoTime", gettitles.get(i).getCheckTime());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                        break;
                }

            }
        });
        // Behaves the same as the return button: both call onBackPressed.
        aogGgenggai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });//取消

        aogShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirOrGsogActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
    }

    //Recycler
    private void Recycler() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        // DateOne loads the whole list in one request, so auto load-more is off and onLoadMore
        // below only ends the footer animation.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayouts) {
                // Undoes the failView empty view left by an earlier error before querying again.
                if (isFlash) {
                    aogAdapter.setEmptyView(R.layout.view_null, refreshLayout);
                    isFlash = false;
                }
                DateOne(Gocity, Tocity, Gotime, Totime, OldPeople, HotelStarP, pircexu, orderbyp, AirTime, Airhansi,
                        Aircanwei, AirGo, AirTo, HotelLongitude, HotelLatitude, LikeSelect);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
    }

    //添加或预订
    private void DateAddShop(final int i, final String type, String name) {
        // Builds the request from row i. Hotel fields are serialised with Gson into HotelInfo and
        // flight fields into AirInfo, then prices, ids and dates are added. Type "1" adds the row
        // to the cart and "2" books it.
        Gson gson = new Gson();
        GsogJson gsogJson = new GsogJson();
        // Appending "" turns a null getter result into the text "null", not an empty value. This
        // holds for every field built this way in this method.
        gsogJson.setHotelID(gettitles.get(i).getHotelID() + "");
        gsogJson.setHotelName(gettitles.get(i).getHoteName() + "");
        gsogJson.setEnglishHotelName(gettitles.get(i).getHoteNameEnglish() + "");
        gsogJson.setStart(gettitles.get(i).getHoteStar() + "");
        gsogJson.setSpecialities("");
        gsogJson.setAddress(gettitles.get(i).getAddress() + "");
        gsogJson.setProductname(gettitles.get(i).getRoomType() + "");
        gsogJson.setRoomTypeName(gettitles.get(i).getBadName() + "");
        gsogJson.setIsFood(gettitles.get(i).getIsfood() + "");
        gsogJson.setBreakFirstNum(gettitles.get(i).getBreakFirstNum() + "");//无双单两数量
        gsogJson.setPaymenttype(gettitles.get(i).getPaymenttype() + "");
        gsogJson.setCheckIn(gettitles.get(i).getCheckTime() + "");
        gsogJson.setCheckOut(gettitles.get(i).getOutTime() + "");
        gsogJson.setUrl(gettitles.get(i).getHoteImg() + "");
        gsogJson.setPlanId(gettitles.get(i).getSaleRuleID() + "");
        gsogJson.setRoomTypeId(gettitles.get(i).getRoomTypeId() + "");//房间ID
        gsogJson.setHoteImg(gettitles.get(i).getHoteImg() + "");
        gsogJson.setJiudianmiaoshu("李明!机加酒套餐没有描述,没有图片!!");
        gsogJson.setFacilitiesimg(null);
        gsogJson.setBedCode(gettitles.get(i).getBedCode() + "");//房型代码
        gsogJson.setHoteldiacount(gettitles.get(i).getHotelDisVal());//酒店折扣率
        // The JSON always carries 9 as the room limit, whatever the row holds.
        gsogJson.setMaxRoomNum("9");//房间最大数量
        String HotelInfo = gson.toJson(gsogJson);

        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(gettitles.get(i).getAdaptDate() + "");//机票日期
        airJson.setAirDepTime(gettitles.get(i).getTake() + "");//起飞时间
        airJson.setAirArrTime(gettitles.get(i).getArrive() + "");//降落时间
        airJson.setAirCode(gettitles.get(i).getAirNumandCo() + "");//航班号
        airJson.setAirType(gettitles.get(i).getAirType() + "");//机票类型
        // Airport fee, fuel fee, child price and meal are always sent as empty strings.
        airJson.setCapitalPrice("");//机建费
        airJson.setFuelPrice("");//燃油费
        airJson.setChildPrice("");//儿童价
        airJson.setHours(gettitles.get(i).getHoure() + "");//机票时长
        airJson.setArrterminal(gettitles.get(i).getSTerminal() + "");//到达航站楼
        airJson.setDepterminal(gettitles.get(i).getETerminal() + "");//起飞航站楼
        airJson.setDepAirport(gettitles.get(i).getAirport() + "");//起飞机场
        airJson.setArrAirport(gettitles.get(i).getAirportTo() + "");//到达机场
        airJson.setIsAirFood("");//飞机餐
        airJson.setCabin(gettitles.get(i).getAirLeve() + "");//舱位
        airJson.setCabinCode(gettitles.get(i).getSeat() + "");//舱位码
        airJson.setRebate(gettitles.get(i).getRebate() + "");//折扣
        airJson.setPolicyStand(gettitles.get(i).getPolicyStand() + "");//走的政策
        airJson.setPlyAdder(gettitles.get(i).getPlyAdder() + "");//加减行
        airJson.setStandPrice(gettitles.get(i).getSeatFare() + "");//舱位标准价格
        airJson.setAirDiscount(gettitles.get(i).getAirDisVal());//机票折扣
        String AirInfo = gsons.toJson(airJson);
        // CheckPrice has already been lowered by any hotel change on this row. For example, a 600
        // room with a 50 discount gives 550.
        airFare = gettitles.get(i).getFare();
        hotelPrice = gettitles.get(i).getCheckPrice();
        HttpParams params = new HttpParams();
        params.put("type", "12");
        params.put("UserAccount", name);
        params.put("HotelInfo", HotelInfo);
        params.put("AirInfo", AirInfo);
        params.put("Hotelprice", hotelPrice);
        params.put("Airprice", airFare);
        params.put("HotelID", gettitles.get(i).getHotelID() + "");//酒店ID
        params.put("RoomTypeId", gettitles.get(i).getRoomTypeId() + "");//房型ID
        params.put("goandtocity", gettitles.get(i).getGoandtocity());//出发到达城市
        params.put("City", gettitles.get(i).getHoteCity());//酒店城市
        params.put("RuleId", gettitles.get(i).getRoleId());//销售价格政策ID
        params.put("PlyID", gettitles.get(i).getPlyID() + "");//机票政策ID
        params.put("FcXmlInfo", gettitles.get(i).getFcXmlInfo());//产品类型(特价房，普通房)
        params.put("saleruleid", gettitles.get(i).getSaleRuleID());//套餐ID
        params.put("StartDate", gettitles.get(i).getCheckTime());
        params.put("EndDate", gettitles.get(i).getOutTime());//离店时间
        // get alone would return null for rows without a stored count. The containsKey check makes
        // those rows send 1.
        params.put("RoomNumber", roomNumbers.containsKey(gettitles.get(i)) ? roomNumbers.get(gettitles.get(i)) : 1);
        params.put("PlyInfo", gettitles.get(i).getPlyInfo());
        params.put("typee", type);
        // NO_CACHE makes every add or booking reach the server. tag(this) lets the cancelTag calls
        // in DateCr and onBackPressed drop the request.
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // After adding to the cart, a ShopEvent tells cart listeners to refresh,
                        // and the server's reason is shown in the dialog.
                        if (type.equals("1")) {
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            new SweetAlertDialog(AirOrGsogActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("添加成功")
                                    .setContentText(aoGyudingUserAppResponse.getReason())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }
                        if (type.equals("2")) {
                            // The booking reply carries the new cart entry id that
                            // ReservationActivity needs.
                            aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(AirOrGsogActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", aoGyuding.getIdone() + "");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any failure, including a server refusal, is shown through Site.error.
                        Site.error(AirOrGsogActivity.this, e);
                    }
                });
    }


    //获取服务器数据
    private void DateCr() {
        // Cancels every request tagged with this activity, including a running DateOne or
        // DateAddShop, before starting over.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("type", "23");
        // Type "23" is posted, but its reply content is never read. Only this callback's success
        // starts the list query, so if this request fails, DateOne is not called from here.
        OkGo.<UserAppResponse<CodeInfo>>post(Site.GrogItem).tag(this).params(params).cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<CodeInfo>>() {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // view_f5 stands as the empty view while the list request runs.
                        aogAdapter.setEmptyView(R.layout.view_f5, refreshLayout);
                        DateOne(Gocity, Tocity, Gotime, Totime, OldPeople, HotelStarP, pircexu, orderbyp, AirTime, Airhansi,
                                Aircanwei, AirGo, AirTo, HotelLongitude, HotelLatitude, LikeSelect);
                    }
                });
    }

    //获取数据
    private void DateOne(String Gocity, String Tocity, String Gotime, String Totime, String OldPeople,
                         String HotelStarPs, String pircexus, String orderbyps, String airTime, String airHansi,
                         String airCangwei, String airGo, String airTo, String HotelLongitude, String HotelLatitude, String LikeSelects) {

        // The parameters share names with the fields. Callers pass the current field values, but
        // GUID is read from the field directly.
        HttpParams params = new HttpParams();
        params.put("type", "1");//1-机加查询
        // With a GUID the cities are not sent; the dates go in both cases (null, and so left out,
        // until one is given or picked). Filters and location are sent in both cases.
        if (GUID != null) {
            params.put("GUID", GUID);
        } else {
            params.put("Gocity", Gocity);//城市代码
            params.put("Tocity", Tocity);//城市代码
            params.put("OldPeople", OldPeople);//成人
        }
        params.put("Gotime", Gotime);//出发时间
        params.put("Totime", Totime);//回程时间
        params.put("HotelStarP", HotelStarPs);//星级
        params.put("pircexu", pircexus);//价钱
        params.put("orderbyp", orderbyps);//排序 jgpx

        params.put("AirTime", airTime);//机票时间内容
        params.put("Airhansi", airHansi);//机票公司
        params.put("Aircanwei", airCangwei);//机票舱位
        params.put("AirGo", airGo);//机票出发
        params.put("AirTo", airTo);//机票到达

        params.put("HotelLongitude", HotelLongitude);//经度
        params.put("HotelLatitude", HotelLatitude);//纬度
        params.put("LikeSelect", LikeSelects);//词条
        // FIRST_CACHE_THEN_REQUEST is the cache mode here as in DateCr, with a cache time of zero.
        OkGo.<UserAppResponse<AOGItem>>post(Site.AirOrGsog).tag(this).cacheTime(0).params(params).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<AOGItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AOGItem> aogItemUserAppResponse, Call call, Response response) {
                        // A null reply skips the refill, but the adapter is still notified and the
                        // refresh and loading state are ended below.
                        if (aogItemUserAppResponse != null) {
                            aog_dibusaxuanlan.setVisibility(View.VISIBLE);
                            if (gettitles != null) {
                                gettitles.clear();
                            }
                            // Reads only the first GetairHotelList entry. It supplies the three
                            // header texts, and its Gettitle rows fill gettitles in server order.
                            for (int m = 0; m < 1; m++) {
                                aogCitymeg.setText(aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getCityMeg());
                                aogMsgcount.setText(aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getMsgcount());
                                aogGotime.setText(aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getGoTime());
                                for (int a = 0; a < aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getGettitle().size(); a++) {
                                    gettitle = aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getGettitle().get(a);
                                    // Set on every pass, so the header ends up showing the last
                                    // row's StateY.
                                    aog_text_go.setText("去" + aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(m).getGettitle().get(a).getStateY());
                                    gettitles.add(gettitle);
                                }
                            }
                        }
                        aogAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefreshing();
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishRefreshing();
                        dismiss();
                        // No results at all: the list is emptied, view_null is shown, and the
                        // message is toasted.
                        if ("没有查到符合条件的数据".equals(e.getMessage())) {
                            gettitles.clear();
                            aogAdapter.notifyDataSetChanged();
                            aogAdapter.setEmptyView(R.layout.view_null, refreshLayout);
                            Site.buttonToasts(AirOrGsogActivity.this, e.getMessage());
                        } else if ("没筛选到你想要的数据".equals(e.getMessage())) {
                            new SweetAlertDialog(AirOrGsogActivity.this)
                                    .setTitleText("提示")
                                    .setContentText("没筛选到你想要的数据,重置筛选")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            aCache.clear();
                                            orderbyp = "";//排序:用户自己选择
                                            HotelStarP = "";//星级
                                            pircexu = "";//价钱区间
                                            AirTime = "";//机票的时间段
                                            Airhansi = "";//机票公司
                                            Aircanwei = "";//机票舱位
                                            AirGo = "";//机票起飞时间
                                            AirTo = "";//机票到达时间
                                            LikeSelect = "";//线路词条
                                            aog_go_grogsearch.setText("输入搜索条件");
                                            DateCr();
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                            // The list is emptied right away, before the user answers the dialog.
                            gettitles.clear();
                            aogAdapter.notifyDataSetChanged();
                            aogAdapter.setEmptyView(R.layout.view_null, refreshLayout);
                        } else {
                            // Unknown errors show failView, whose tap retries, and isFlash lets
                            // pull-to-refresh restore view_null first.
                            gettitles.clear();
                            aogAdapter.notifyDataSetChanged();
                            aogAdapter.setEmptyView(failView);
                            isFlash = true;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, so both cases expect a non-null data Intent with the listed
        // extras.
        switch (resultCode) {
            case 100://合成酒店
                String GrogQ = data.getStringExtra("GrogQ");
                String GrogQs = data.getStringExtra("GrogQs");
                String AGnumber = data.getStringExtra("AGnumber");
                String BedType = data.getStringExtra("BedType");
                String Property = data.getStringExtra("Property");
                String ProductId = data.getStringExtra("ProductId");
                String RoomType = data.getStringExtra("RoomType");
                // Integer.parseInt throws on null or non-numeric extras, so the hotel form must
                // return whole-number strings for AGnumber, GrogQ and GrogQs. The room count is
                // kept for this row and is later sent as its RoomNumber when it is added or booked.
                int roomCount = Integer.parseInt(AGnumber);//房间数量
                roomNumbers.put(gettitles.get(position), roomCount);
                int roomPrice = Integer.parseInt(GrogQ);//房间价钱
                int roomDiscount = Integer.parseInt(GrogQs);//酒店优惠价
                // ComBoPricetwo and YuanPrice are read but not written in this case. Repeated
                // hotel changes therefore recompute from the same base.
                int oldTotal = gettitles.get(position).getComBoPricetwo();//原本的总价
                int oldHotelPrice = gettitles.get(position).getYuanPrice();//原本的价格
                // These log lines repeat the GrogPrice and GrogComBoPrice formulas inline.
                LogUtils.e("原来的价格" + oldTotal);
                LogUtils.e("总价:" + (roomPrice - oldHotelPrice + oldTotal + (roomCount - 1) * roomPrice));
                LogUtils.e("结算价:" + ((roomPrice - oldHotelPrice + oldTotal + (roomCount - 1) * roomPrice) - roomDiscount));
                // Worked example: GrogQ 600, GrogQs 50, AGnumber 2, ComBoPricetwo 2000, YuanPrice
                // 500. This gives CheckPrice 550, FavProcetwo "50", Price 2700 and ComBoPrice
                // "2650".
                gettitles.get(position).setCheckPrice(GrogCheckPrice(roomPrice, roomDiscount));//优惠价格

                gettitles.get(position).setFavProcetwo(GrogFavProcetwo(roomDiscount) + "");//优惠价
                gettitles.get(position).setPrice(GrogPrice(roomCount, oldHotelPrice, oldTotal, roomPrice));//房间总价=1间+多余房间
                gettitles.get(position).setComBoPrice(GrogComBoPrice(roomCount, oldHotelPrice, oldTotal, roomPrice, roomDiscount) + "");//结算价格
                // Concatenating with "" stores the text "null" when an extra is absent.
                gettitles.get(position).setBadName("" + BedType);//床铺大小
                gettitles.get(position).setSaleRuleID("" + Property);//促销ID
                gettitles.get(position).setRoomType("" + RoomType);//房间类型
                gettitles.get(position).setRoomTypeId("" + ProductId);//房间类型ID

                aogAdapter.notifyItemChanged(position);

                break;
            case 101://更换机票
                String AirQ = data.getStringExtra("AirQ");//舱位标准价格
                String PlyID = data.getStringExtra("PlyID");//政策ID
                String PolicyStand = data.getStringExtra("PolicyStand");//政策公有或私有
                String Seatl = data.getStringExtra("Seatl");//舱位码

                String SeatLevel = data.getStringExtra("SeatLevel");//舱位等级
                String Rebate = data.getStringExtra("Rebate");//打折
                String PlyAdder = data.getStringExtra("PlyAdder");//加减行

                // Integer.parseInt throws unless AirQ is whole-number text.
                int newFare = Integer.parseInt(AirQ);//选机票付钱
                // Unlike the hotel path, air recalculation starts from the row's current Price,
                // ComBoPrice and AirPicer. AirPicer must therefore be updated together with them,
                // or the next swap applies a wrong difference. The hotel path's base total
                // ComBoPricetwo moves by the same difference, so a later hotel change keeps the fare.
                int oldAirTotal = gettitles.get(position).getPrice();//机票总价=原价+（选机票）；
                int oldFare = gettitles.get(position).getAirPicer();//原价
                // ComBoPrice is kept as a String and parsed back, so it must always be written as
                // integer text, as the hotel and flight paths do.
                int oldComboPrice = Integer.parseInt(gettitles.get(position).getComBoPrice());//结算价

                LogUtils.e("选择机票价钱:" + newFare);
                LogUtils.e("原机票价格:" + gettitles.get(position).getAirPicer());
                LogUtils.e("计算结果:" + (newFare - oldFare));
                LogUtils.e("结算价:" + oldComboPrice);
                LogUtils.e("总价:" + oldAirTotal);

                // Worked example: Price 3000, ComBoPrice "2800", AirPicer 800, ComBoPricetwo 2000
                // and AirQ 900 give a difference of 100. The results are AirPicer 900, Price 3100,
                // ComBoPrice "2900" and ComBoPricetwo 2100.
                gettitles.get(position).setAirPicer(AirP(newFare));//原价
                gettitles.get(position).setPrice(AirPrice(oldAirTotal, newFare, oldFare));//总价
                gettitles.get(position).setComBoPrice(AirComBoPrice(oldComboPrice, newFare, oldFare) + "");//结算
                gettitles.get(position).setComBoPricetwo(AirPrice(gettitles.get(position).getComBoPricetwo(), newFare, oldFare));

                gettitles.get(position).setPlyID(PlyID);//政策ID
                // PolicyStand must be integer text and Rebate must be decimal text, or these
                // parses throw.
                gettitles.get(position).setPolicyStand(Integer.parseInt(PolicyStand));//政策公有或私有
                gettitles.get(position).setSeat(Seatl);//舱位码

                gettitles.get(position).setAirLeve(SeatLevel);//舱位等级
                gettitles.get(position).setRebate(Double.parseDouble(Rebate));//舱位打折
                gettitles.get(position).setPlyAdder(PlyAdder);//舱位加减行

                aogAdapter.notifyItemChanged(position);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AirDetailsEvent airDetailsEvent) {
        // Copies the chosen flight's details onto the row at position, including cities and dates,
        // then applies the same price difference as result code 101, using the event's fare.
        gettitles.get(position).setAdaptDate(airDetailsEvent.getAirDate());
        gettitles.get(position).setTake(airDetailsEvent.getAirDepTime());
        gettitles.get(position).setArrive(airDetailsEvent.getAirArrTime());
        gettitles.get(position).setAirNumandCo(airDetailsEvent.getAirCode());
        gettitles.get(position).setAirType(airDetailsEvent.getAirType());
        gettitles.get(position).setHoure(airDetailsEvent.getHours());
        gettitles.get(position).setSTerminal(airDetailsEvent.getArrterminal());
        gettitles.get(position).setETerminal(airDetailsEvent.getDepterminal());
        gettitles.get(position).setAirport(airDetailsEvent.getDepAirport());
        gettitles.get(position).setAirportTo(airDetailsEvent.getArrAirport());
        gettitles.get(position).setAirLeve(airDetailsEvent.getCabin());
        gettitles.get(position).setSeat(airDetailsEvent.getCabinCode());
        gettitles.get(position).setRebate(airDetailsEvent.getRebate());
        gettitles.get(position).setPolicyStand(airDetailsEvent.getPolicyStand());
        gettitles.get(position).setPlyAdder(airDetailsEvent.getPlyAdder());
        gettitles.get(position).setSeatFare(airDetailsEvent.getStandPrice());
        gettitles.get(position).setGoCity(airDetailsEvent.getGoCity());
        gettitles.get(position).setToCity(airDetailsEvent.getToCity());
        gettitles.get(position).setCheckTime(airDetailsEvent.getGotime());
        gettitles.get(position).setOutTime(airDetailsEvent.getTotime());
        gettitles.get(position).setFare(airDetailsEvent.getAirprice());
        int newFare = airDetailsEvent.getAirprice();
        int oldAirTotal = gettitles.get(position).getPrice();
        // Read before setAirPicer below replaces it, so the difference uses the fare the row held
        // before this event.
        int oldFare = gettitles.get(position).getAirPicer();
        int oldComboPrice = Integer.parseInt(gettitles.get(position).getComBoPrice());
        LogUtils.e("原来的机票价钱" + newFare);
        LogUtils.e("原来的总价" + oldAirTotal);
        LogUtils.e("选择的机票的价格" + oldComboPrice);
        LogUtils.e("结算价" + oldComboPrice);
        gettitles.get(position).setAirName(airDetailsEvent.getAirName());
        gettitles.get(position).setAirPicer(AirP(newFare));//原价
        gettitles.get(position).setPrice(AirPrice(oldAirTotal, newFare, oldFare));//总价
        gettitles.get(position).setComBoPrice(AirComBoPrice(oldComboPrice, newFare, oldFare) + "");//结算
        gettitles.get(position).setComBoPricetwo(AirPrice(gettitles.get(position).getComBoPricetwo(), newFare, oldFare));
        aogAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GrogDetailsEvent grogDetailsEvent) {
        // Copies the chosen hotel's details onto the row at position, then reprices it for one
        // room from the unchanged base values ComBoPricetwo and YuanPrice.
        gettitles.get(position).setHotelID(grogDetailsEvent.getHotelID());//酒店ID
        gettitles.get(position).setHoteName(grogDetailsEvent.getHotelName());//酒店名称
        gettitles.get(position).setHoteNameEnglish(grogDetailsEvent.getEnglishHotelName() + "");//酒店英文名称
        gettitles.get(position).setHoteStar(grogDetailsEvent.getStart());//酒店星级
        gettitles.get(position).setAddress(grogDetailsEvent.getAddress() + "");//酒店地址
        gettitles.get(position).setRoomType(grogDetailsEvent.getProductname() + "");//房型
        gettitles.get(position).setBadName(grogDetailsEvent.getRoomTypeName() + "");//床铺大小
        gettitles.get(position).setIsfood(grogDetailsEvent.getIsFood());//是否含早
        gettitles.get(position).setBreakFirstNum(grogDetailsEvent.getBreakFirstNum());//早餐数量
        gettitles.get(position).setPaymenttype(grogDetailsEvent.getPaymenttype() + "");//付款方式
        gettitles.get(position).setCheckTime(grogDetailsEvent.getCheckIn() + "");//住店时间
        gettitles.get(position).setOutTime(grogDetailsEvent.getCheckOut() + "");//离店时间

        gettitles.get(position).setHoteImg(grogDetailsEvent.getUrl() + "");//酒店图片
        gettitles.get(position).setSaleRuleID(grogDetailsEvent.getPlanId() + "");//计划ID
        gettitles.get(position).setRoomTypeId(grogDetailsEvent.getRoomTypeId() + "");//房间ID

        gettitles.get(position).setCheckPrice(grogDetailsEvent.getHotelprice());//原价
        // A hotel picked through this event is priced for one room.
        int roomCount = 1;
        // Dropping any stored count makes DateAddShop send RoomNumber 1, which matches this
        // one-room pricing.
        roomNumbers.remove(gettitles.get(position));
        int roomPrice = grogDetailsEvent.getRoomprice();//房间单价
        int roomDiscount = grogDetailsEvent.getPreferprice();//酒店优惠价
        int oldTotal = gettitles.get(position).getComBoPricetwo();//原本的总价
        int oldHotelPrice = gettitles.get(position).getYuanPrice();//原本的价格

        // CheckPrice is overwritten here with the room price minus the discount, replacing the
        // value set just above.
        gettitles.get(position).setCheckPrice(GrogCheckPrice(roomPrice, roomDiscount));//优惠
        gettitles.get(position).setFavProcetwo(GrogFavProcetwo(roomDiscount) + "");//优惠价
        // With one room the extra-room term is zero. For example, roomPrice 600, YuanPrice 500 and
        // ComBoPricetwo 2000 give 2100, and ComBoPrice with a 50 discount is 2050.
        gettitles.get(position).setPrice(GrogPrice(roomCount, oldHotelPrice, oldTotal, roomPrice));//总价
        gettitles.get(position).setComBoPrice(GrogComBoPrice(roomCount, oldHotelPrice, oldTotal, roomPrice, roomDiscount) + "");//结算价

        LogUtils.e("原来价钱" + oldHotelPrice);
        LogUtils.e("原来的总价" + oldTotal);
        LogUtils.e("选择房间的价格" + roomPrice);
        LogUtils.e("优惠价格" + roomPrice);
        LogUtils.e(GrogCheckPrice(roomPrice, roomDiscount));
        LogUtils.e(GrogFavProcetwo(roomDiscount) + "");
        LogUtils.e(GrogPrice(roomCount, oldHotelPrice, oldTotal, roomPrice));
        LogUtils.e(GrogComBoPrice(roomCount, oldHotelPrice, oldTotal, roomPrice, roomDiscount));

        aogAdapter.notifyItemChanged(position);
    }

    //机票原价格
    private int AirP(int newFare) {
        return newFare;
    }

    //机票总价
    private int AirPrice(int oldAirTotal, int newFare, int oldFare) {
        return oldAirTotal + (newFare - oldFare);
    }

    //机票结算价
    private int AirComBoPrice(int oldComboPrice, int newFare, int oldFare) {
        return oldComboPrice + (newFare - oldFare);
    }

    //酒店价钱优惠
    private int GrogCheckPrice(int roomPrice, int roomDiscount) {
        return roomPrice - roomDiscount;
    }

    //酒店优惠价
    private int GrogFavProcetwo(int roomDiscount) {
        return roomDiscount;
    }

    //酒店总价
    private int GrogPrice(int roomCount, int oldHotelPrice, int oldTotal, int roomPrice) {
        // Hotel total: shift the package total by the room-price change, then add the extra rooms.
        // Base values are used, so a second choice replaces the first and does not stack. Example:
        // package total oldTotal 2000, original hotel price oldHotelPrice 500, new room roomPrice 600, 2 rooms
        // → (600-500)+2000+(2-1)*600 = 2700.
        return (roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * roomPrice;
    }

    //酒店结算价
    private int GrogComBoPrice(int roomCount, int oldHotelPrice, int oldTotal, int roomPrice, int roomDiscount) {
        // GrogPrice's result less the hotel discount. For example, 2700 with a discount of 50
        // gives 2650.
        return (roomPrice - oldHotelPrice) + oldTotal + (roomCount - 1) * roomPrice - roomDiscount;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. Pending requests are then cancelled,
        // events stop, and the shared ACache is cleared.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        aCache.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also reached after onBackPressed has already unregistered, so this runs a second
        // unregister in that case.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
        aCache.clear();
    }

    @Override
    public void onClick(View view) {
        // The filter, price and sort popups all report through the shared callBack, which stores
        // the choice and queries again.
        switch (view.getId()) {
            case R.id.aog_shaixuan://筛选
                final AirHotelFilterPopup airHotelFilterPopup = new AirHotelFilterPopup(this);
                airHotelFilterPopup.setAirHotelCallBack(callBack);
                airHotelFilterPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        if (anchorView != null) {
                            // Shifts the popup down by the anchor's height. With no anchor, no
                            // offset is set and false is returned to BasePopupWindow.
                            airHotelFilterPopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                airHotelFilterPopup.showPopupWindow(aog_shaixuan);
                break;
            case R.id.aog_price://价格
                final PricePopup pricePopup = new PricePopup(this);
                pricePopup.setAirHotelCallBack(callBack);
                pricePopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        if (anchorView != null) {
                            pricePopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                pricePopup.showPopupWindow(aog_price);
                break;
            case R.id.aog_sort: //智能排序
                final AirHotelSortPopup airHotelSortPopup = new AirHotelSortPopup(this);
                airHotelSortPopup.setCallBack(callBack);
                airHotelSortPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        if (anchorView != null) {
                            airHotelSortPopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                airHotelSortPopup.showPopupWindow(aog_sort);
                break;
        }
    }

    //筛选放回信息
    {
        // Each callback method stores its choice in the filter fields, queries again through
        // AirOrGrogDialogShow, and then colours its bar item green when a filter is active or grey
        // when not.
        callBack = new AirHotelCallBack() {
            @Override
            public void airHotelFilter(String airTime, String airHansi, String airCangwei, String airGo, String airTo) {
                AirTime = airTime;
                Airhansi = airHansi;
                Aircanwei = airCangwei;
                AirGo = airGo;
                AirTo = airTo;
                AirOrGrogDialogShow();
                // Grey only when all five flight filters are empty strings.
                if (airTime.equals("") && airHansi.equals("") && airCangwei.equals("") && airGo.equals("") && airTo.equals("")) {
                    shaixuanTv.setTextColor(Color.parseColor("#cccccc"));
                    shaixuanIv.setImageResource(R.drawable.filter_icon_wihte);
                } else {
                    shaixuanTv.setTextColor(Color.parseColor("#7FE5CD"));
                    shaixuanIv.setImageResource(R.drawable.filter_icon_green);
                }
            }

            @Override
            public void airHotelStar(String price, String star) {
                LogUtils.e(price + " " + star + "  33333333333333");
                HotelStarP = star;
                pircexu = price;
                AirOrGrogDialogShow();
                // A price of "0" together with a star value of "0," counts as no filter.
                if (price.equals("0") && star.equals("0,")) {
                    priceTv.setTextColor(Color.parseColor("#cccccc"));
                    priceIv.setImageResource(R.drawable.filter_price_wihte);
                } else {
                    priceTv.setTextColor(Color.parseColor("#7FE5CD"));
                    priceIv.setImageResource(R.drawable.filter_price_green);
                }
            }

            @Override
            public void airHotelSort(String sort) {
                LogUtils.e(sort + "  4444444444444");
                orderbyp = sort;
                AirOrGrogDialogShow();
                // Sort has no neutral state here. Any sort choice turns its item green.
                sortTv.setTextColor(Color.parseColor("#7FE5CD"));
                sortIv.setImageResource(R.drawable.filter_sort_green);
            }
        };
    }

    //显示加载框并重新查询
    private void AirOrGrogDialogShow() {
        // Queries with the updated fields directly, without the preliminary DateCr request.
        showDialog();
        DateOne(Gocity, Tocity, Gotime, Totime, OldPeople, HotelStarP, pircexu, orderbyp, AirTime, Airhansi,
                Aircanwei, AirGo, AirTo, HotelLongitude, HotelLatitude, LikeSelect);
    }

    //日历更新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEvent caendarEvent) {
        // POSTING runs this on the sender's thread, and it touches views, so the event must be
        // posted from the main thread. Both trip dates take the single chosen date before DateCr
        // restarts the query.
        aog_text_go.setText("去" + Site.getTime(caendarEvent.getMsg()));
        Gotime = caendarEvent.getMsg();
        Totime = caendarEvent.getMsg();
        showDialog();
        DateCr();
    }

    //搜索更新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(SearchEventI searchEventI) {
        //搜索条件
        if (searchEventI.getLat() != null) {
            // A non-null latitude marks a location search. The message becomes the LikeSelect
            // term, and the coordinates become the location filter.
            aog_go_grogsearch.setText(searchEventI.getMsg());
            HotelLongitude = searchEventI.getLon();
            HotelLatitude = searchEventI.getLat();
            LikeSelect = searchEventI.getMsg();
            showDialog();
            DateCr();
        } else {//什么都没有
            // Without coordinates only the box text is reset. The filter fields keep their values
            // and no new query is sent.
            aog_go_grogsearch.setText("输入搜索条件");
        }


    }
}
