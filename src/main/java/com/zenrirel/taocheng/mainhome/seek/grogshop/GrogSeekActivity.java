/*
 * Drives a search form: on creation it loads a banner of image URLs and the default city, dates
 * and count with one POST request. It then keeps the form in step with other screens. The city,
 * keyword and price/star filters arrive as EventBus events, and the calendar's choice is read back
 * from ACache in onResume. The search button bundles the labels and stored filter fields into
 * extras for GrogActivity. Registration with EventBus and AppManager in onCreate is undone in
 * onBackPressed and onDestroy, which also wipe the cache.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.Allcalist;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.GrogSeekLocalImage;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.Img;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogSearchActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventH;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.HotelSerchBaen;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom.HotelSearchPopup;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrogSeekActivity extends BaseAppCompatActivity {

    private ImageView gsogBack;
    private LinearLayout gsogTime;
    private TextView gsogStat;
    private TextView gsogEnd;
    private TextView gsogResult;
    private RelativeLayout gsogButton;
    private TextView gsogCity;
    private TextView gsog_guanjianzit;
    private TextView gsog_guanjianzis;
    private LinearLayout gsog_guanjianzi;
    private TextView gsog_xingji;
    private TextView gsog_xingjiss;
    private LinearLayout gsog_jiagexingji;
    private ConvenientBanner convenientBanner;
    /**
     * Reused by every click handler, so after any click it holds the last launched Intent rather
     * than the one this screen was started with.
     */
    private Intent intent;
    private List<Img> imgs;
    private ACache aCache;
    private Img img;
    private Allcalist allcalist;
    /**
     * Stays null until a SearchEventH with a message arrives, and is reset to null when one
     * without a message arrives; a null value is still put into the search extras.
     */
    private String MSG;
    /**
     * "0" for price and "0," for star mean no filter chosen; the search button turns them into
     * empty strings before sending.
     */
    private String price = "0";
    private String star = "0,";

    /**
     * Empty unless a keyword event supplies coordinates; sent to the results screen as-is.
     */
    private String HotelLongitude = "";
    private String HotelLatitude = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus registration must come before the child screens post their events, or city,
        // keyword and filter changes are lost.
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        intent = getIntent();
        aCache = ACache.get(this);

        // The views must be bound before Date() starts the request, because its success callback
        // writes to the labels and the banner.
        iniView();
        Date();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_seek;
    }

    private void iniView() {
        gsog_guanjianzit = (TextView) findViewById(R.id.gsog_guanjianzit);
        gsog_guanjianzis = (TextView) findViewById(R.id.gsog_guanjianzis);
        gsog_guanjianzi = (LinearLayout) findViewById(R.id.gsog_guanjianzi);
        gsog_xingji = (TextView) findViewById(R.id.gsog_xingji);
        gsog_xingjiss = (TextView) findViewById(R.id.gsog_xingjiss);
        gsog_jiagexingji = (LinearLayout) findViewById(R.id.gsog_jiagexingji);
        convenientBanner = (ConvenientBanner) findViewById(R.id.gsog_convenientBanner);
        gsogButton = (RelativeLayout) findViewById(R.id.gsog_button);
        gsogTime = (LinearLayout) findViewById(R.id.gsog_time);
        gsogBack = (ImageView) findViewById(R.id.gsog_back);
        gsogCity = (TextView) findViewById(R.id.gsog_city);
        gsogEnd = (TextView) findViewById(R.id.gsog_end);
        gsogResult = (TextView) findViewById(R.id.gsog_result);
        gsogStat = (TextView) findViewById(R.id.gsog_stat);
        Click();
    }

    private void Click() {
        gsog_guanjianzi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the keyword search with the marker "SeekH" and the city currently shown,
                // so the keyword search is tied to that city.
                intent = new Intent(GrogSeekActivity.this, GrogSearchActivity.class);
                intent.putExtra("Seek", "SeekH");
                intent.putExtra("City", gsogCity.getText().toString());
                startActivity(intent);
            }
        });
        gsog_jiagexingji.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new popup is built on each click; price and star change only through the
                // HotelSerchBaen handler below.
                HotelSearchPopup hotelSearchPopup = new HotelSearchPopup(GrogSeekActivity.this);
                hotelSearchPopup.showPopupWindow();

            }
        });
        gsogButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogSeekActivity.this, GrogActivity.class);

                // With untouched filters, price "0" and star "0," are both sent as "". The fields
                // are overwritten, so later clicks keep sending "" until a new filter event
                // arrives.
                if (price.equals("0")) {
                    price = "";
                }
                if (star.equals("0,")) {
                    star = "";
                }

                intent.putExtra("price", price);
                intent.putExtra("star", star);

                intent.putExtra("HotelLongitude", HotelLongitude);
                intent.putExtra("HotelLatitude", HotelLatitude);

                intent.putExtra("MSG", MSG);

                intent.putExtra("City", gsogCity.getText().toString());
                // Both dates are sent as the label text, in whatever format the server or calendar
                // cache put there.
                intent.putExtra("StateTime", gsogStat.getText().toString());
                intent.putExtra("EndTime", gsogEnd.getText().toString());
                startActivity(intent);
            }
        });
        gsogCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogSeekActivity.this, CityActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        gsogTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogSeekActivity.this, CalendarListviewTwo.class);
                // Marks that the calendar was opened from this screen; onResume copies the cached
                // dates back only while this flag is "0".
                aCache.put("times", "0");
                startActivity(intent);
            }
        });
        gsogBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the labels on return from the calendar. The count shows timeSize minus one:
        // "3" gives (3 - 1) + "" = "2", since the subtraction is evaluated before the string
        // concatenation.
        if (aCache.getAsString("timeOnset") != null) {
            if (aCache.getAsString("times").equals("0")) {

                gsogResult.setText(Integer.parseInt(aCache.getAsString("timeSize")) - 1 + "");
                gsogStat.setText(aCache.getAsString("timeOnset"));
                gsogEnd.setText(aCache.getAsString("timeOver"));
            }
        }
    }

    private void Date() {
        // The request always asks for type "9" with a fixed city, whatever city label is shown.
        HttpParams params = new HttpParams();
        params.put("type", "9");
        params.put("city", "成都");
        // Tagging with this activity lets onBackPressed cancel the request; NO_CACHE with
        // cacheTime 0 forces a network call on every creation.
        OkGo.<UserAppResponse<Allcalist>>post(Site.GrogSeek).tag(this)
                .params(params).cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // Builds a new list holding only the image URLs, copied into fresh Img
                        // objects, and gives it to the banner.
                        imgs = new ArrayList<>();
                        for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getImg().size(); i++) {
                            img = new Img();
                            img.setImageurl(allcalistUserAppResponse.getAllcalist().getImg().get(i).getImageurl());
                            imgs.add(img);
                        }
                        Banner(convenientBanner, imgs);
                        // Server values overwrite the city, dates and count labels; appending ""
                        // turns each value into a String for setText.
                        gsogCity.setText(allcalistUserAppResponse.getAllcalist().getToCity() + "");
                        gsogStat.setText(allcalistUserAppResponse.getAllcalist().getGotime() + "");
                        gsogEnd.setText(allcalistUserAppResponse.getAllcalist().getTotime() + "");
                        gsogResult.setText(allcalistUserAppResponse.getAllcalist().getOldPeople() + "");

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After the base callback's own error handling, the error is passed to
                        // Site.error with this screen.
                        Site.error(GrogSeekActivity.this, e);
                    }
                });

    }

    /**
     * POSTING delivers on the poster's thread; the new city label is what the keyword and search
     * buttons send.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEvent cityEvent) {
        gsogCity.setText(cityEvent.getMsg());

    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(SearchEventH searchEventH) {

        // A null message resets the keyword label to its placeholder and drops the previous MSG,
        // longitude and latitude, so the search is sent without a keyword.
        if(!(searchEventH.getMsg()==null)){

            // Coordinates are taken from the same event as the keyword, so a keyword and its
            // location always change together.
            HotelLongitude = searchEventH.getLon();
            HotelLatitude = searchEventH.getLat();

            MSG = searchEventH.getMsg();
            gsog_guanjianzit.setText(searchEventH.getMsg());
            gsog_guanjianzis.setVisibility(View.GONE);
        }else{
            HotelLongitude = "";
            HotelLatitude = "";
            MSG = null;
            gsog_guanjianzit.setText("关键字");
            gsog_guanjianzis.setVisibility(View.VISIBLE);
        }


    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(HotelSerchBaen baen) {
        // Price and star replace the stored filters as given, so the "0" and "0," sentinels apply
        // again only if the event carries them.
        price = baen.getPrcie();
        LogUtils.e(price);
        star = baen.getStar();
        // The "不限" description restores the grey placeholder label and its hint view; any other
        // description is shown in the darker colour and the hint is hidden.
        if (baen.getDescribe().equals("不限")) {
            gsog_xingjiss.setVisibility(View.VISIBLE);
            gsog_xingji.setText("价格/星级");
            gsog_xingji.setTextColor(Color.parseColor("#999999"));
        } else {
            gsog_xingjiss.setVisibility(View.GONE);
            gsog_xingji.setText(baen.getDescribe());
            gsog_xingji.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Takes a raw List; every page is drawn by a GrogSeekLocalImage holder, pages auto-advance
     * every 5000 ms, and manual swiping stays enabled.
     */
    public void Banner(ConvenientBanner convenientBanner, List list) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GrogSeekLocalImage();
            }
        }, list)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the whole cache opened in onCreate, including timeOnset and times, so no calendar
        // choice carries over to the next visit.
        aCache.clear();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
        // Cancels any request still tagged with this activity, such as the one started in Date().
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy repeats the cache clearing, unregistering and AppManager removal for exits
        // that skip onBackPressed.
        aCache.clear();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    // Number of whole days between the two dates, ignoring the time of day.
    public static int getGapCount(Date startDate, Date endDate) {
        // Both dates are truncated to local midnight so the hours of the day do not affect the
        // count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // With a start at 23:00 on one day and an end at 01:00 two days later, the midnights are
        // 172,800,000 ms apart, and dividing by 86,400,000 gives 2. An end before the start gives
        // a negative count.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }
}
