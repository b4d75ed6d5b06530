/*
 * A search screen that gathers a departure city, a destination city, a date, a keyword location
 * and price/star filters, then hands them to AirOrGsogActivity. On creation it binds the views,
 * attaches click handlers and posts one request to Site.SeekTwo; the reply fills the banner, both
 * city texts and the date text. The pickers it opens (cities, calendar, keyword search, filter
 * popup) are paired with EventBus subscribers that write results back into views or into the
 * fields price, star, HotelLongitude, HotelLatitude and MSG. The booking button reads the current
 * view texts and those fields at tap time. Back press removes the EventBus registration and
 * cancels OkGo requests tagged with this activity; onDestroy removes the registration as well.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.GrogSeekLocalImage;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.Allcalist;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.Img;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogSearchActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventH;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.HotelSerchBaen;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom.HotelSearchPopup;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEventS;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;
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

public class SeekTwoActivity extends BaseAppCompatActivity {

    /**
     * guanjianzitt shows the chosen keyword; guanjianzits is hidden while a keyword is set and
     * shown again when it is cleared.
     */
    private TextView air_gsog_seek_guanjianzits, air_gsog_seek_guanjianzitt;
    private LinearLayout air_gsog_seek_guanjianzi;
    private TextView air_gsog_seek_buxian;//不限
    private TextView air_gsog_seek_xingji;//星级
    private LinearLayout air_gsog_seek_popup;//弹窗
    private LinearLayout airseekTime;//日期
    private TextView airseekText;//日期TExt
    private TextView airseekTextTwo;//日期TExt
    private RelativeLayout seektwoButton;//马上预定
    private ImageView gsogairBack, change;//返回
    private TextView seektwoDeparturet;//出发地
    private TextView seektwoDestinationt;//目的地
    private ConvenientBanner convenientBanner;//Banner
    private int number = 1;
    /**
     * Shared by every click handler: each handler builds a new Intent into it and starts it at
     * once, so no handler relies on an earlier value.
     */
    private Intent intent;
    private Img img;
    /**
     * Rebuilt from scratch on each successful response and handed to the banner.
     */
    private List<Img> imgs;
    private Allcalist allcalist;
    /**
     * Sent as the "price" extra; stays "0" until a HotelSerchBaen event replaces it.
     */
    private String price = "0";
    /**
     * Sent as the "star" extra; keeps this default until a HotelSerchBaen event replaces it.
     */
    private String star = "0,";
    /**
     * Empty until a SearchEventH with a non-null message arrives; sent as an extra even when
     * empty.
     */
    private String HotelLongitude = "";
    private String HotelLatitude = "";
    /**
     * Null until a SearchEventH with a message arrives, so the "MSG" extra can be null.
     */
    private String MSG;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(SeekTwoActivity.this);
        // Registered before any picker can be opened, so events posted by those screens reach the
        // onMessage subscribers.
        EventBus.getDefault().register(this);
        iniView();
        // Runs after iniView because the response handler writes into the banner and text views
        // bound there.
        Date();
    }


    private void iniView() {
        air_gsog_seek_guanjianzits = (TextView) findViewById(R.id.air_gsog_seek_guanjianzits);
        air_gsog_seek_guanjianzitt = (TextView) findViewById(R.id.air_gsog_seek_guanjianzit);
        air_gsog_seek_guanjianzi = (LinearLayout) findViewById(R.id.air_gsog_seek_guanjianzi);
        air_gsog_seek_buxian = (TextView) findViewById(R.id.air_gsog_seek_buxian);
        air_gsog_seek_xingji = (TextView) findViewById(R.id.air_gsog_seek_xingji);
        air_gsog_seek_popup = (LinearLayout) findViewById(R.id.air_gsog_seek_popup);
        airseekTime = (LinearLayout) findViewById(R.id.airseek_time);
        airseekText = (TextView) findViewById(R.id.air_gsog_seek_text);
        airseekTextTwo = (TextView) findViewById(R.id.air_gsog_seek_texttwo);
        seektwoButton = (RelativeLayout) findViewById(R.id.seektwo_button);
        gsogairBack = (ImageView) findViewById(R.id.gsogair_back);
        change = (ImageView) findViewById(R.id.change);
        seektwoDeparturet = (TextView) findViewById(R.id.seektwo_departuret);
        seektwoDestinationt = (TextView) findViewById(R.id.seektwo_destinationt);
        convenientBanner = (ConvenientBanner) findViewById(R.id.seektwo_convenientBanner);
        number = 1;
        // Listeners capture the view fields, so this must follow every findViewById above.
        Click();
    }

    private void Click() {
        air_gsog_seek_guanjianzi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekTwoActivity.this, GrogSearchActivity.class);
                intent.putExtra("Seek", "SeekH");
                // getText() returns a CharSequence, so the extra is stored as a CharSequence and
                // not a String; the receiver must read it that way.
                intent.putExtra("City", seektwoDestinationt.getText());
                startActivity(intent);
            }
        });
        air_gsog_seek_popup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new popup is built on every tap, so it holds nothing from earlier taps.
                HotelSearchPopup hotelSearchPopup = new HotelSearchPopup(SeekTwoActivity.this);
                hotelSearchPopup.showPopupWindow();

            }
        });
        seektwoDeparturet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekTwoActivity.this, CityActivity.class);
                // The "type" extra tells the departure picker ("0") apart from the destination
                // picker below ("1").
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        seektwoDestinationt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekTwoActivity.this, CityActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        gsogairBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Routes the on-screen back button through onBackPressed so it gets the same
                // cleanup as the system back key.
                onBackPressed();
            }
        });
        seektwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekTwoActivity.this, AirOrGsogActivity.class);
                // Every value is read at tap time, so a city swap, picker result or filter change
                // made before the tap is included.
                intent.putExtra("Gocity", seektwoDeparturet.getText());
                intent.putExtra("Tocity", seektwoDestinationt.getText());
                intent.putExtra("OldPeople", "1");
                intent.putExtra("Gotime", airseekText.getText());
                intent.putExtra("Totime", airseekText.getText());
                intent.putExtra("price", price);
                intent.putExtra("star", star);
                intent.putExtra("HotelLongitude", HotelLongitude);
                intent.putExtra("HotelLatitude", HotelLatitude);
                intent.putExtra("MSG", MSG);
                LogUtils.e("搜索进来了");
                startActivity(intent);
            }
        });

        airseekTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekTwoActivity.this, MyCalendarActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        // A plain OnClickListener rather than NoDoubleClickListener, so each tap starts its own
        // animation and schedules its own swap.
        change.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The 500 ms rotation matches the postDelayed delay below, so the texts change as
                // the icon finishes its turn.
                ObjectAnimator oa = ObjectAnimator.ofFloat(change, "rotation", 0, 360);
                oa.setDuration(500);
                oa.start();
                Animation animation = AnimationUtils.loadAnimation(SeekTwoActivity.this, R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(SeekTwoActivity.this, R.anim.slide_to_left);

                // The slide animations only move the views visually; the texts stay in place until
                // the delayed Runnable swaps them.
                seektwoDeparturet.startAnimation(animation);
                seektwoDestinationt.startAnimation(animation1);

                // Created in a click handler, so the Handler is bound to the main looper and
                // setText runs on the UI thread. The texts are read when the swap runs, so two taps
                // within 500 ms swap and swap back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String tv1 = seektwoDeparturet.getText().toString();
                        String tv2 = seektwoDestinationt.getText().toString();
                        seektwoDeparturet.setText(tv2);
                        seektwoDestinationt.setText(tv1);
                    }
                }, 500);
            }
        });
    }

    private void Date() {
        HttpParams params = new HttpParams();
        params.put("type", "7");
        params.put("city", "成都");
        // tag(this) lets onBackPressed cancel this request through cancelTag; NO_CACHE with
        // cacheTime 0 means the reply always comes from the network.
        OkGo.<UserAppResponse<Allcalist>>post(Site.SeekTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        imgs = new ArrayList<>();

                        // Copies only each image's URL into a new Img, so the banner gets objects
                        // that carry nothing else; an empty image list gives the banner no pages.
                        for (int x = 0; x < allcalistUserAppResponse.getAllcalist().getImg().size(); x++) {
                            img = new Img();
                            img.setImageurl(allcalistUserAppResponse.getAllcalist().getImg().get(x).getImageurl());
                            imgs.add(img);
                        }
                        Banner(convenientBanner, imgs);
                        // String concatenation turns a null city or date into the text "null"
                        // instead of throwing.
                        seektwoDeparturet.setText("" + allcalistUserAppResponse.getAllcalist().getGoCity());
                        seektwoDestinationt.setText("" + allcalistUserAppResponse.getAllcalist().getToCity());
                        airseekText.setText("" + allcalistUserAppResponse.getAllcalist().getGotime());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The super call runs DialogCallback's own error handling before
                        // Site.error reports the exception for this screen.
                        super.onError(call, response, e);
                        Site.error(SeekTwoActivity.this, e);
                    }
                });
    }

    /**
     * 轮播
     */
    private void Banner(ConvenientBanner convenientBanner, List list) {
        // Every page gets a new GrogSeekLocalImage holder. Pages turn every 5000 ms, can also be
        // swiped by hand, and the indicator stays hidden even though its drawables are set.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GrogSeekLocalImage();
            }
        }, list)
                .setPointViewVisible(false)//是否显示圆点
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);
    }

    /**
     * POSTING runs the subscriber on the poster's thread, so setText here and in the subscribers
     * below holds only if the event is posted from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEvent event) {
        airseekText.setText(event.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEvent events) {
        // Takes the departure city; CityEventS below takes the destination.
        seektwoDeparturet.setText(events.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEventS events) {
        seektwoDestinationt.setText(events.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(SearchEventH event) {
        // A non-null message stores the coordinates and the keyword for the booking intent. The
        // else branch puts back the placeholder text but leaves HotelLongitude, HotelLatitude and
        // MSG as they were.
        if (event.getMsg() != null) {
            HotelLongitude = event.getLon();
            HotelLatitude = event.getLat();
            MSG = event.getMsg();
            air_gsog_seek_guanjianzitt.setText(event.getMsg());
            air_gsog_seek_guanjianzits.setVisibility(View.GONE);
        } else {
            air_gsog_seek_guanjianzitt.setText("关键字");
            air_gsog_seek_guanjianzits.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(HotelSerchBaen event) {

        // price and star are replaced on every event, including when the description is "不限".
        price = event.getPrcie();
        LogUtils.e(price);
        star = event.getStar();
        // For "不限" the buxian view is shown and xingji goes back to its grey placeholder; any
        // other description is shown in xingji in darker text.
        if (event.getDescribe().equals("不限")) {
            air_gsog_seek_buxian.setVisibility(View.VISIBLE);
            air_gsog_seek_xingji.setText("价格/星级");
            air_gsog_seek_xingji.setTextColor(Color.parseColor("#999999"));
        } else {
            air_gsog_seek_buxian.setVisibility(View.GONE);
            air_gsog_seek_xingji.setText(event.getDescribe());
            air_gsog_seek_xingji.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onBackPressed() {
        // After super finishes the activity, the rest detaches it: removed from AppManager,
        // unsubscribed from EventBus, and pending tagged requests cancelled so onSuccess cannot
        // write into a finished screen.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(SeekTwoActivity.this);
        EventBus.getDefault().unregister(SeekTwoActivity.this);
        OkGo.getInstance().cancelTag(SeekTwoActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also unregisters here so finishes that skip the back press still leave EventBus.
        EventBus.getDefault().unregister(SeekTwoActivity.this);
        AppManager.getAppManager().finishActivity(SeekTwoActivity.this);
    }
}
