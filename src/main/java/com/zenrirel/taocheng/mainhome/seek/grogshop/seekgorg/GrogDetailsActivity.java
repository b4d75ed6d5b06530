/*
 * Shows one hotel's details and lets the user pick a room. onCreate reads the hotel id, dates,
 * city and mode extras from the launching Intent, then Date posts them with three filter flags to
 * the details endpoint. The reply fills the header views, a horizontal facilities image list and a
 * grouped room list. Toggling a filter, or coming back from the calendar screen with new dates,
 * runs Date again, which clears and refills the shared lists images and multiItemEntities. Room
 * row buttons either pass the chosen room back over EventBus when the AOG extra is present, or
 * post it through addRoomToCart. The ACache key "times" coordinates with the calendar screen: it
 * is set to "0" before that screen opens, and onResume refetches only on "0", then resets it to
 * "1".
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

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
import com.bigkoo.pickerview.OptionsPickerView;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.GsogJson;
import com.zenrirel.taocheng.mainhome.seek.grogshop.adapter.GrogDetailsAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.adapter.GrogDetailsImageAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogimage.Image;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.GrogDetailsEvent;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.GrogDetailsItem;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.Jiudianxiangqingarray;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.Jiudianxqziarray;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.GrogImageListActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.introduce.HotelDetailsActivity;
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.zenrirel.taocheng.tool.ListenedScrollViewTwo;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 酒店详情
 */

public class GrogDetailsActivity extends BaseAppCompatActivity {
    private ImageView grogDetailsBack,grogDetailsImage,image1,image2;
    private TextView grogDetailsHotelname,grogDetailsToupingfenshu,grogDetailsJiudianruzhushijian,grogDetailsJiudianlidianshijian;
    private LinearLayout linearLayout,grog_details_jiwan,grog_details_allyout,grogDetailsJianjiesheshi,grog_details_jijian;
    private FrameLayout frameLayout;
    private  TextView  toupinglunshu,grog_details_breakfast,grog_details_jijians, grog_details_Immediately, grog_details_Freecancel,grog_details_dizhi,grog_details_dianhua,grogDetailsDays;
    private ListenedScrollViewTwo scrollViewTwo;
    private GrogDetailsAdapter grogDetailsAdapter;
    private GrogDetailsImageAdapter grogDetailsImageAdapter;
    private RecyclerView recyclerView,recyclerViewImage;
    /**
     * Values copied from the launching Intent. AOG, and SHOP when AOG is null, are passed to the
     * room adapter, and together with SHOP2 they select what the row buttons do and how a
     * successful post ends. starttime and endtime are overwritten in onResume after a calendar
     * selection, and that refetch sends the new values.
     */
    private String id,starttime,endtime,city,AOG,SHOP,SHOP2,shopid;
    /**
     * Labels for the room count picker. They are rebuilt as "1间" to "20间" on every open, so the
     * picker index maps directly to one of these strings.
     */
    private List<String> selects=new ArrayList<>();
    /**
     * Rebuilt by Options each time the room count row is tapped, so it is null until the first
     * tap.
     */
    private OptionsPickerView pickerView;
    /**
     * roomCount starts at one room; the three filters start at "2", which means not selected.
     */
    private String roomCount="1",breakfast="2",Immediately="2",Freecancel="2";
    /**
     * Facility images. Date fills this list from the response, the horizontal image adapter
     * displays it (it holds this same list instance), and addRoomToCart serializes it into
     * HotelInfo.
     */
    private List<Image> images;
    private ACache aCache;
    /**
     * Group rows of type Jiudianxiangqingarray, each carrying its Jiudianxqziarray rooms as sub
     * items. The room adapter is built on this same list, so Date clears and refills it in place
     * and then calls notify. Row click positions index into this list and are cast to
     * Jiudianxqziarray, so those buttons rely on the clicked entry being a room entry.
     */
    private List<MultiItemEntity> multiItemEntities;
    /**
     * Holds the launching Intent only until the first navigation. Every click that opens a screen
     * reassigns it, so after that it holds the most recently created outgoing Intent, and
     * setResult in addRoomToCart passes whatever it holds at that point.
     */
    private Intent intent;
    /**
     * The most recent successful details response. It is null until the first success, and it is
     * read by the introduction click, the AOG selection path and addRoomToCart.
     */
    private GrogDetailsItem grogDetailsItem;
    /**
     * Loop scratch fields, reassigned while Date rebuilds the lists. addRoomToCart also overwrites
     * jiudianxqziarray with the room it is posting.
     */
    private Jiudianxiangqingarray jiudianxiangqingarray;
    private Jiudianxqziarray jiudianxqziarray;
    private Image image;
    private LinearLayout grog_details_llayout;
    /**
     * Non-null only while a retry dialog created by showDialog is open. dismissDialog nulls it,
     * and Date's onError checks it to decide between updating that dialog through an event and
     * opening a new one.
     */
    private CustomProgressDialog dialog;
    /**
     * Login is judged by a non-empty "UserName" in the "User" preferences; an empty or missing
     * value sends the user to the login prompt.
     */
    private SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager so that its finishActivity calls, here and from other screens,
        // can close this activity.
        AppManager.getAppManager().addActivity(this);
        sharedPreferences=getSharedPreferences("User",MODE_PRIVATE);
        aCache=ACache.get(this);
        // Starts the flag at "1" so the onResume that follows onCreate does not trigger a second
        // request. A stale "0" left in the cache would otherwise make onResume reload right after
        // the first load.
        aCache.put("times","1");
        images=new ArrayList<>();
        multiItemEntities=new ArrayList<>();
        intent=getIntent();
        id=intent.getStringExtra("id");
        starttime=intent.getStringExtra("starttime");
        endtime=intent.getStringExtra("endtime");
        city=intent.getStringExtra("city");
        AOG=intent.getStringExtra("AOG");
        SHOP=intent.getStringExtra("SHOP");
        SHOP2=intent.getStringExtra("SHOP2");
        shopid=intent.getStringExtra("shopid");
        // Views and adapters must exist before Date runs, because its callback writes into them
        // and notifies both adapters.
        iniView();
        // The first load uses the default flags "2" for all three filters, which means none is
        // applied.
        Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_details;
    }
    private void iniView(){
        image1= (ImageView) findViewById(R.id.image1);
        image2= (ImageView) findViewById(R.id.image2);
        grog_details_jijians= (TextView) findViewById(R.id.grog_details_jijians);
        grog_details_jijian= (LinearLayout) findViewById(R.id.grog_details_jijian);
        grog_details_jiwan= (LinearLayout) findViewById(R.id.grog_details_jiwan);
        grog_details_dizhi= (TextView) findViewById(R.id.grog_details_dizhi);
        grog_details_dianhua= (TextView) findViewById(R.id.grog_details_dianhua);
        toupinglunshu= (TextView) findViewById(R.id.toupinglunshu);
        grog_details_breakfast= (TextView) findViewById(R.id.grog_details_breakfast);
        grog_details_Immediately= (TextView) findViewById(R.id.grog_details_immediately);
        grog_details_Freecancel= (TextView) findViewById(R.id.grog_details_freecancel);
        grogDetailsDays= (TextView) findViewById(R.id.grog_details_days);
        grogDetailsJianjiesheshi= (LinearLayout) findViewById(R.id.grog_details_jianjiesheshi);
        recyclerViewImage= (RecyclerView) findViewById(R.id.grog_details_recyclerview_image);
        grogDetailsHotelname= (TextView) findViewById(R.id.grog_details_hotelname);
        grogDetailsToupingfenshu= (TextView) findViewById(R.id.grog_details_toupingfenshu);
        grogDetailsJiudianruzhushijian= (TextView) findViewById(R.id.grog_details_jiudianruzhushijian);
        grogDetailsJiudianlidianshijian= (TextView) findViewById(R.id.grog_details_jiudianlidianshijian);
        grogDetailsImage= (ImageView) findViewById(R.id.grog_details_touimageurl);
        recyclerView= (RecyclerView) findViewById(R.id.grog_details_recyclerview);
        linearLayout= (LinearLayout) findViewById(R.id.grog_details_layout);
        frameLayout= (FrameLayout) findViewById(R.id.grog_details_framelayout);
        scrollViewTwo= (ListenedScrollViewTwo) findViewById(R.id.grog_details_scroll);
        grogDetailsBack= (ImageView) findViewById(R.id.grog_details_back);
        grog_details_llayout= (LinearLayout) findViewById(R.id.grog_details_llayout);
        grog_details_allyout= (LinearLayout) findViewById(R.id.grog_details_allyout);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // AOG wins when both extras are present. If neither is present, the adapter receives SHOP,
        // which is then null.
        if (AOG!=null){
            grogDetailsAdapter=new GrogDetailsAdapter(multiItemEntities,AOG);
        }else{
            grogDetailsAdapter=new GrogDetailsAdapter(multiItemEntities,SHOP);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(grogDetailsAdapter);
        // Nested scrolling is turned off so the list moves with the enclosing
        // ListenedScrollViewTwo instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The image adapter shares the images list, so Date only has to refill that list and call
        // notifyDataSetChanged.
        grogDetailsImageAdapter=new GrogDetailsImageAdapter(R.layout.item_grog_details_image,images);
        recyclerViewImage.setLayoutManager(linearLayoutManager2);
        recyclerViewImage.setAdapter(grogDetailsImageAdapter);
        recyclerViewImage.setNestedScrollingEnabled(false);
        Click();
    }

    private void Click() {
        grogDetailsJianjiesheshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // grogDetailsItem is put as an extra as it stands; before any successful load it
                // is null.
                LogUtils.e(grogDetailsItem);
                intent=new Intent(GrogDetailsActivity.this,HotelDetailsActivity.class);
                intent.putExtra("HotelDetails",grogDetailsItem);
                startActivity(intent);
            }
        });
        grog_details_jijian.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing first keeps repeated opens at exactly 20 labels instead of adding 20
                // more each time.
                selects.clear();
                for (int i=1;i<=20;i++){
                    selects.add(i+"间");
                }
                // Options builds pickerView over the current labels, so it must run before show.
                Options();
                pickerView.show();
            }
        });
        grog_details_jiwan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(GrogDetailsActivity.this,CalendarListviewTwo.class);
                // Setting "0" before the calendar opens is what makes onResume, on return, read
                // the chosen dates and refetch.
                aCache.put("times","0");
                startActivity(intent);
            }
        });
        // Handles the three row buttons: add, buy and choose. Each one first checks the login
        // state and otherwise shows a prompt whose confirm button opens LonginActivity.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, final View view, int position) {
                switch (view.getId()){
                    case R.id.item_grog_details_three_add:
                        if (!sharedPreferences.getString("UserName","").equals("")){
                            // typee "1": on success the user sees a confirmation dialog, and the
                            // following step depends on SHOP and SHOP2.
                            addRoomToCart(position,"1",sharedPreferences.getString("UserName",""));
                        }else{
                            new SweetAlertDialog(GrogDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent=new Intent(GrogDetailsActivity.this,LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.item_grog_details_three_buy:
                        if (!sharedPreferences.getString("UserName","").equals("")){
                            // typee "2": on success the returned id is passed to
                            // ReservationActivity as "shopid".
                            addRoomToCart(position,"2",sharedPreferences.getString("UserName",""));
                        }else{
                            new SweetAlertDialog(GrogDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent=new Intent(GrogDetailsActivity.this,LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.item_grog_details_three_xuanze:
                        if (!sharedPreferences.getString("UserName","").equals("")){
                            // With the AOG extra, no request is made. The room is copied into a
                            // GrogDetailsEvent and posted, then GrogActivity and this screen are
                            // finished. Hotelprice and Roomprice both take getJiudianjiaqian, and
                            // Url takes the hotel header image rather than the room's own URL.
                            if (AOG!=null){
                                Jiudianxqziarray jiudianxqziarray= (Jiudianxqziarray) multiItemEntities.get(position);
                                GrogDetailsEvent event=new GrogDetailsEvent();
                                event.setHotelID(jiudianxqziarray.getHotelID());
                                event.setHotelName(jiudianxqziarray.getHotelName()+"");
                                event.setEnglishHotelName(jiudianxqziarray.getEnglishHotelName()+"");
                                event.setStart(jiudianxqziarray.getStart());
                                event.setSpecialities(jiudianxqziarray.getSpecialities()+"");
                                event.setAddress(jiudianxqziarray.getAddress()+"");
                                event.setProductname(jiudianxqziarray.getProductname()+"");
                                event.setRoomTypeName(jiudianxqziarray.getRoomTypeName()+"");
                                event.setIsFood(jiudianxqziarray.getIsFood()+"");
                                event.setBreakFirstNum(jiudianxqziarray.getBreakFirstNum());
                                event.setPaymenttype(jiudianxqziarray.getPaymenttype()+"");
                                event.setCheckIn(jiudianxqziarray.getCheckIn()+"");
                                event.setCheckOut(jiudianxqziarray.getCheckOut()+"");
                                event.setUrl(grogDetailsItem.getTouimageurl());
                                event.setPlanId(jiudianxqziarray.getSaleRuleID()+"");
                                event.setRoomTypeId(jiudianxqziarray.getRoomTypeId()+"");
                                event.setHotelprice(jiudianxqziarray.getJiudianjiaqian());
                                event.setPreferprice(jiudianxqziarray.getPreferprice());
                                event.setRoomprice(jiudianxqziarray.getJiudianjiaqian());
                                EventBus.getDefault().post(event);
                                // GrogActivity is closed first, and then the no-argument
                                // finishActivity, which in this code path is expected to close the
                                // current screen.
                                AppManager.getAppManager().finishActivity(GrogActivity.class);
                                AppManager.getAppManager().finishActivity();
                                // This break leaves the switch so the AOG path never reaches the
                                // addRoomToCart call below.
                                break;
                            }
                            // Without AOG, the choose button posts the same typee "1" request as
                            // the add button.
                            addRoomToCart(position,"1",sharedPreferences.getString("UserName",""));

                        }else{
                            new SweetAlertDialog(GrogDetailsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent=new Intent(GrogDetailsActivity.this,LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                }
            }
        });
        grogDetailsImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(GrogDetailsActivity.this,GrogImageListActivity.class);
                // Concatenating with "" always yields a String, including "null" when id is null.
                intent.putExtra("id",""+id);
                startActivity(intent);
            }
        });
        grogDetailsBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Goes through the overridden onBackPressed, so the cache is cleared here as well.
                onBackPressed();
            }
        });
        scrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Keeps linearLayout pinned while frameLayout scrolls past. For example, with
                // frameLayout top at 400 and scroll offset t at 550, setY(150) moves it down by
                // exactly the distance scrolled past. Above that point it returns to 0.
                if (t>=frameLayout.getTop()){
                    linearLayout.setY(t-frameLayout.getTop());
                }else{
                    linearLayout.setY(0);
                }
            }

            @Override
            public void onBottomArrived() {

            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }
        });
        grog_details_breakfast.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The flag toggles between "2" and "1", and the background swaps with it. Any
                // other value is ignored. Each toggle refetches with all three current flags, so
                // the filters combine.
                if (breakfast.equals("2")){
                    grog_details_breakfast.setBackgroundResource(R.drawable.s_text_frame_two);
                    breakfast="1";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(breakfast);
                }else if (breakfast.equals("1")){
                    grog_details_breakfast.setBackgroundResource(R.drawable.s_text_frame);
                    breakfast="2";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(breakfast);
                }
            }
        });
        grog_details_Immediately.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Immediately.equals("2")){
                    grog_details_Immediately.setBackgroundResource(R.drawable.s_text_frame_two);
                    Immediately="1";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(Immediately);
                }else if (Immediately.equals("1")){
                    grog_details_Immediately.setBackgroundResource(R.drawable.s_text_frame);
                    Immediately="2";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(Immediately);
                }
            }
        });
        grog_details_Freecancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Freecancel.equals("2")){
                    grog_details_Freecancel.setBackgroundResource(R.drawable.s_text_frame_two);
                    Freecancel="1";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(Freecancel);
                }else if (Freecancel.equals("1")){
                    grog_details_Freecancel.setBackgroundResource(R.drawable.s_text_frame);
                    Freecancel="2";
                    Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
                    LogUtils.e(Freecancel);
                }
            }
        });
    }

    /**
     * Reads the room at position, serializes it with hotel-level fields and the facilities images
     * into the HotelInfo JSON through Gson, and posts it with booking fields to Site.Shopping.
     * type is sent as "typee" and also selects the success handling.
     */
    private void addRoomToCart(final int position, final String type, final String name) {
        jiudianxqziarray= (Jiudianxqziarray) multiItemEntities.get(position);
        Gson gson=new Gson();
        GsogJson gsogJson=new GsogJson();
        // Appending "" turns numbers into text and turns null values into the string "null" inside
        // the JSON.
        gsogJson.setHotelID(jiudianxqziarray.getHotelID()+"");
        gsogJson.setHotelName(jiudianxqziarray.getHotelName()+"");
        gsogJson.setEnglishHotelName(jiudianxqziarray.getEnglishHotelName()+"");
        gsogJson.setStart(jiudianxqziarray.getStart()+"");
        gsogJson.setSpecialities(jiudianxqziarray.getSpecialities()+"");
        gsogJson.setAddress(jiudianxqziarray.getAddress()+"");
        gsogJson.setProductname(jiudianxqziarray.getProductname()+"");
        gsogJson.setRoomTypeName(jiudianxqziarray.getRoomTypeName()+"");
        gsogJson.setIsFood(jiudianxqziarray.getIsFood()+"");
        gsogJson.setBreakFirstNum(jiudianxqziarray.getBreakFirstNum()+"");
        gsogJson.setPaymenttype(jiudianxqziarray.getPaymenttype()+"");
        gsogJson.setCheckIn(jiudianxqziarray.getCheckIn()+"");
        gsogJson.setCheckOut(jiudianxqziarray.getCheckOut()+"");
        gsogJson.setUrl(jiudianxqziarray.getUrl()+"");
        gsogJson.setPlanId(jiudianxqziarray.getSaleRuleID()+"");
        gsogJson.setRoomTypeId(jiudianxqziarray.getRoomTypeId()+"");
        gsogJson.setBedCode(jiudianxqziarray.getBedCode()+"");
        gsogJson.setHoteldiacount(jiudianxqziarray.getHotelDisVal()+"");
        // These two values come from grogDetailsItem, the latest details response, not from the
        // room entry.
        gsogJson.setHoteImg(grogDetailsItem.getTouimageurl()+"");
        gsogJson.setJiudianmiaoshu(grogDetailsItem.getJiudianmiaoshu()+"");
        gsogJson.setFacilitiesimg(images);
        // MaxRoomNum is always sent as "9", whatever is picked in the room count picker.
        gsogJson.setMaxRoomNum("9");
        final String HotelInfo=gson.toJson(gsogJson);
        HttpParams params=new HttpParams();
        // shopid is included only when the launching Intent supplied it.
        if (shopid!=null){
            params.put("shopid",shopid);
        }
        params.put("type","17");
        params.put("RuleId","");
        params.put("HotelInfo",HotelInfo);
        params.put("price",jiudianxqziarray.getJiudianjiaqian());
        params.put("goandtocity","");
        params.put("UserAccount",name);
        params.put("HotelID",jiudianxqziarray.getHotelID()+"");
        params.put("RoomTypeId",jiudianxqziarray.getRoomTypeId()+"");
        params.put("FcXmlInfo",jiudianxqziarray.getFcList()+"");
        params.put("HoteCity",jiudianxqziarray.getHotelCity());
        params.put("saleruleid",jiudianxqziarray.getSaleRuleID());
        params.put("StartDate",jiudianxqziarray.getCheckIn());
        params.put("EndDate",jiudianxqziarray.getCheckOut());
        // Sends the picked count without its unit, for example "3间" becomes "3". Before any pick,
        // roomCount is still "1".
        params.put("RoomNumber",stripRoomUnit(roomCount));
        params.put("typee",type);
        PostRequest request=OkGo.post(Site.Shopping);
        request.tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // For type "1" there are three outcomes. With SHOP set and SHOP2 null, the
                        // result is set and the screen goes back. With both set, cart and journey
                        // update events are posted and this screen and GrogActivity are closed.
                        // Without SHOP, only the cart update is posted and the dialog simply
                        // closes.
                        if (type.equals("1")){
                            if (SHOP!=null){
                                if (SHOP2==null){
                                    SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(GrogDetailsActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                                    // The dialog cannot be cancelled, so the only way out is its
                                    // confirm button, which runs the result or finish step.
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog
                                            .setTitleText("更换成功")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    setResult(110,intent);
                                                    onBackPressed();
                                                }
                                            }).show();
                                }else{
                                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                    EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                    SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(GrogDetailsActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog
                                            .setTitleText("更换成功")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    AppManager.getAppManager().finishActivity(GrogActivity.class);
                                                    AppManager.getAppManager().finishActivity();
                                                }
                                            }).show();
                                }

                            }else {
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(GrogDetailsActivity.this,SweetAlertDialog.SUCCESS_TYPE);sweetAlertDialog.setTitleText("添加成功").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                        // Assumes getAllcalist returned a value for typee "2"; its getIdone
                        // becomes the reservation "shopid".
                        if (type.equals("2")){
                            AOGyuding aoGyuding=aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent=new Intent(GrogDetailsActivity.this,ReservationActivity.class);
                            intent.putExtra("shopid",""+aoGyuding.getIdone());
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After the callback's own error handling, Site.error handles the failure
                        // for this screen.
                        Site.error(GrogDetailsActivity.this,e);
                    }
                });
    }

    /**
     * Posts a "HotelMsg" request with the id, dates, city and the three flags ("1" selected, "2"
     * not) to Site.GrogDetails. On success it rebuilds the whole screen from the reply. On failure
     * it hides the content and shows or updates a retry dialog.
     */
    private void Date(final String id, String starttime, String endtime, String city, String Breakfast, String Immediately, String Freecancel) {
        LogUtils.e(id);
        HttpParams params=new HttpParams();
        params.put("type","HotelMsg");
        params.put("id",id);
        params.put("starttime",starttime);
        params.put("endtime",endtime);
        params.put("city",city);
        params.put("Breakfast",Breakfast);
        params.put("Immediately",Immediately);
        params.put("Freecancel",Freecancel);
        PostRequest request=OkGo.post(Site.GrogDetails);
        request.tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<GrogDetailsItem>>(this) {
                    @Override
                    public void onSuccess(final UserAppResponse<GrogDetailsItem> grogDetailsItemUserAppResponse, Call call, Response response) {
                        // multiItemEntities is assigned in onCreate, so both lists are cleared
                        // here. Clearing is what makes a refetch replace the content instead of
                        // appending to it.
                        if (multiItemEntities!=null){
                            images.clear();
                            multiItemEntities.clear();
                        }
                        // The content becomes visible only after a success; onError sets
                        // grog_details_allyout to GONE.
                        scrollViewTwo.setVisibility(View.VISIBLE);
                        grog_details_allyout.setVisibility(View.VISIBLE);
                        grogDetailsItem=grogDetailsItemUserAppResponse.getAllcalist();
                        // Each of the three images is loaded with Glide when its URL is non-null;
                        // a null URL falls back to the same placeholder drawable.
                        if (grogDetailsItemUserAppResponse.getAllcalist().getTouimageurl()!=null) {
                            Uri uri = Uri.parse(grogDetailsItemUserAppResponse.getAllcalist().getTouimageurl());
                            Glide.with(GrogDetailsActivity.this).load(uri)
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.drawable.cs_negative)
                                    .into(grogDetailsImage);
                        }else {
                            grogDetailsImage.setImageResource(R.drawable.cs_negative);
                        }
                        if (grogDetailsItemUserAppResponse.getAllcalist().getOtherimg1()!=null) {
                            Uri uri = Uri.parse(grogDetailsItemUserAppResponse.getAllcalist().getOtherimg1());
                            Glide.with(GrogDetailsActivity.this).load(uri)
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.drawable.cs_negative)
                                    .into(image1);
                        }else {
                            image1.setImageResource(R.drawable.cs_negative);
                        }
                        if (grogDetailsItemUserAppResponse.getAllcalist().getOtherimg2()!=null) {
                            Uri uri = Uri.parse(grogDetailsItemUserAppResponse.getAllcalist().getOtherimg2());
                            Glide.with(GrogDetailsActivity.this).load(uri)
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .placeholder(R.drawable.cs_negative)
                                    .into(image2);
                        }else {
                            image2.setImageResource(R.drawable.cs_negative);
                        }
                        grogDetailsHotelname.setText(grogDetailsItemUserAppResponse.getAllcalist().getHotelname());
                        grogDetailsToupingfenshu.setText(grogDetailsItemUserAppResponse.getAllcalist().getToupingfenshu());
                        grogDetailsJiudianruzhushijian.setText(grogDetailsItemUserAppResponse.getAllcalist().getSTime()+"");
                        grogDetailsJiudianlidianshijian.setText(grogDetailsItemUserAppResponse.getAllcalist().getETime()+"");
                        grogDetailsDays.setText(grogDetailsItemUserAppResponse.getAllcalist().getDays());
                        toupinglunshu.setText(grogDetailsItemUserAppResponse.getAllcalist().getToupinglunshu());
                        grog_details_dizhi.setText(grogDetailsItemUserAppResponse.getAllcalist().getJiudiandizhi());
                        grog_details_dianhua.setText(grogDetailsItemUserAppResponse.getAllcalist().getJiudiandianhua());
                        // The facilities strip is made visible and filled only when the list has
                        // at least one entry.
                        if (grogDetailsItemUserAppResponse.getAllcalist().getFacilitiesimg()!=null&&grogDetailsItemUserAppResponse.getAllcalist().getFacilitiesimg().size()!=0) {
                            grog_details_llayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < grogDetailsItemUserAppResponse.getAllcalist().getFacilitiesimg().size(); i++) {
                                image = new Image();
                                image.setGrogImage(grogDetailsItemUserAppResponse.getAllcalist().getFacilitiesimg().get(i));
                                images.add(image);
                            }
                            grogDetailsImageAdapter.notifyDataSetChanged();
                        }
                        // Each group gets its room entries through addSubItem, and only the group
                        // itself goes into multiItemEntities. For example, groups with 3 and 0
                        // rooms give a list of 2 entries, the first carrying 3 sub items.
                        if (grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray()!=null&&grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().size()!=0) {
                                for (int j = 0; j < grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().size(); j++) {
                                    jiudianxiangqingarray = grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().get(j);
                                    if (grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().get(j).getJiudianxqziarray() != null && grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().get(j).getJiudianxqziarray().size() > 0) {
                                        for (int k = 0; k < grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().get(j).getJiudianxqziarray().size(); k++) {
                                            jiudianxqziarray = grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().get(j).getJiudianxqziarray().get(k);
                                            jiudianxiangqingarray.addSubItem(jiudianxqziarray);
                                        }
                                    }
                                    multiItemEntities.add(jiudianxiangqingarray);
                                }
                            }
                        grogDetailsAdapter.notifyDataSetChanged();
                        // Closes any retry dialog still open from an earlier failure, now that the
                        // reload has succeeded.
                        dismissDialog();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        grog_details_allyout.setVisibility(View.GONE);
                        // A non-null dialog means a retry dialog is already showing, so the
                        // outcome is sent to it as a DiaLogBean event instead of stacking a second
                        // dialog. An IllegalStateException shows its own message; any other error
                        // shows the generic text.
                        if (dialog!=null){
                            if (e instanceof IllegalStateException) {
                                EventBus.getDefault().post(new DiaLogBean(false,e.getMessage()));
                            } else {
                                EventBus.getDefault().post(new DiaLogBean(false,"服务器异常"));
                            }
                        }else {
                            if (e instanceof IllegalStateException) {
                                showDialog(e.getMessage(), false);
                            } else {
                                showDialog( "服务器异常", false);
                            }
                        }
                    }
                });
    }
    /**
     * Replaces any open dialog with a new non-cancelable CustomProgressDialog. Its ok action posts
     * a loading DiaLogBean and reruns Date with the current id, dates, city and flags. Its dismiss
     * action finishes this activity.
     */
    private void showDialog(String text, boolean isLoading) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomProgressDialog(this, text, isLoading, new CustomProgressDialog.DialogClickListenerInterface() {
            @Override
            public void doOk() {
                EventBus.getDefault().post(new DiaLogBean(true,"神兽加载中"));
                Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
            }
        },new CustomProgressDialog.DialogDismiss() {
            @Override
            public void miss() {
                AppManager.getAppManager().finishActivity(GrogDetailsActivity.this);
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        dialog.setCancelable(false);
        dialog.show();
    }
    private void dismissDialog(){
        if (dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when the calendar has stored "timeOnset" and the flag is "0", which
        // happens only after the date row was tapped.
        if (aCache.getAsString("timeOnset") != null) {
            if (aCache.getAsString("times").equals("0")) {
                // Shows timeSize minus one; for example "4" displays 3. The value must parse as an
                // integer.
                grogDetailsDays.setText("" + (Integer.parseInt(aCache.getAsString("timeSize")) - 1));
                grogDetailsJiudianruzhushijian.setText(Site.getTime(aCache.getAsString("timeOnset")));
                grogDetailsJiudianlidianshijian.setText(Site.getTime(aCache.getAsString("timeOver")));
                starttime=aCache.getAsString("timeOnset");
                endtime=aCache.getAsString("timeOver");
                // The flag is reset before the request, so later resumes, for example after
                // returning from a room or image screen, do not reload again.
                aCache.put("times","1");
                Date(id,starttime,endtime,city,breakfast,Immediately,Freecancel);
            }
        }
    }

    /**
     * Builds a fresh picker over selects. Choosing an option stores that label and shows it in the
     * room count row.
     */
    private void Options() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // roomCount keeps the label with its unit; stripRoomUnit strips it before it is sent.
                roomCount=selects.get(options1);
                grog_details_jijians.setText(roomCount);
            }
        }).setTitleText("选择间数").setSubCalSize(18).setContentTextSize(20).setTitleSize(20).build();
        pickerView.setPicker(selects);
    }
    public String stripRoomUnit(String str) {
        // Only the unit character is removed, so "3间" becomes "3".
        return str.replace("间", "");
    }
    @Override
    public void onBackPressed() {
        // The whole ACache is cleared, including "times" and the stored dates, so a later instance
        // of this screen does not reuse these values; AppManager also removes the activity from
        // its tracking.
        super.onBackPressed();
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared here as well, so the values are discarded even when the activity
        // ends without the back path.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }
}
