/*
 * Builds the flight search screen: a tabbed pager with a one-way fragment and a round-trip
 * fragment, an image carousel, and four shortcut buttons that each open another activity. On
 * create it registers with AppManager, opens the ACache, finds the views, builds the pager, wires
 * the clicks and then sends one POST request. The response becomes carousel pages, and its payload
 * is posted on the default EventBus, where AirSeekFragmentOne fills its departure, arrival and
 * date fields from it. Both back and destroy clear the cache and remove the activity from
 * AppManager.
 */
package com.zenrirel.taocheng.mainhome.seek.air;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.zenrirel.taocheng.mainhome.seek.air.airs.AirBargainActivity;
import com.zenrirel.taocheng.mainhome.seek.air.airs.AirRemindActivity;
import com.zenrirel.taocheng.mainhome.seek.air.bean.AirSeekBanner;
import com.zenrirel.taocheng.mainhome.seek.air.bean.AirSeekItem;
import com.zenrirel.taocheng.mainhome.seek.air.bean.AirSeekLocalImage;
import com.zenrirel.taocheng.mainmine.indent.IndentActivity;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.tool.DepthPageTransformer;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 机票搜索页
 */
public class AirSeekActivity extends BaseAppCompatActivity {

    /**
     * Every click handler below reuses this field, and each tap overwrites it with a fresh Intent
     * before starting the target.
     */
    private Intent intent;
    /**
     * These tab labels are passed to SlidingTabLayout and line up by index with listFragment, so
     * both must hold the same count, two here.
     */
    private String[] mTitles = {"单程", "往返"};
    private ImageView AirBack;
    private ConvenientBanner convenientBanner;
    private SlidingTabLayout airLayout;
    private ArrayList<Fragment> listFragment;
    private List<String> listTitle;
    private ViewPager airViewPager;
    private LinearLayout airShopping, airIndent, airRemind, airBargain;
    private FragmentPagerAdapter fAdapter;
    private AirSeekFragmentOne airSeekFragmentOne;
    private AirSeekFragmentTwo airSeekFragmentTwo;
    /**
     * Carousel pages are rebuilt from scratch on each successful response; banner is only the
     * scratch object filled inside the loop.
     */
    private List<AirSeekBanner> banners;
    private AirSeekBanner banner;
    //缓存
    private ACache aCache;

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_seek;
    }

    /**
     * 设置
     *
     * @param savedInstanceState -
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建管理
        AppManager.getAppManager().addActivity(this);
        //缓存
        aCache = ACache.get(this);
        //初始化
        iniView();
    }

    /**
     * The views must be found before TabView, Click and Date run, because all three use these
     * fields directly.
     */
    private void iniView() {
        //轮播图
        convenientBanner = (ConvenientBanner) findViewById(R.id.seekair_convenientBanner);
        //机票购物车
        airShopping = (LinearLayout) findViewById(R.id.air_shopping);
        //机票订单
        airIndent = (LinearLayout) findViewById(R.id.air_indent);
        //机票提醒
        airRemind = (LinearLayout) findViewById(R.id.air_remind);
        //砍价
        airBargain = (LinearLayout) findViewById(R.id.air_bargain);
        //切换
        airLayout = (SlidingTabLayout) findViewById(R.id.air_tab);
        //返回
        AirBack = (ImageView) findViewById(R.id.air_back);
        //适配
        airViewPager = (ViewPager) findViewById(R.id.air_viewpager);
        //添加切换view适配器
        TabView();

        //点击事件
        Click();
        //网络请求
        Date();
    }

    /**
     * Every listener here is a NoDoubleClickListener, so onNoDoubleClick runs in place of a plain
     * onClick. The back listener calls onBackPressed, which also clears the cache, and the other
     * four only start an activity with no extras.
     */
    private void Click() {
        //返回
        AirBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //返回
                onBackPressed();
            }
        });
        //砍价
        airBargain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirSeekActivity.this, AirBargainActivity.class);
                startActivity(intent);
            }
        });
        //机票提醒
        airRemind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirSeekActivity.this, AirRemindActivity.class);
                startActivity(intent);
            }
        });
        //购物车
        airShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirSeekActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        //订单
        airIndent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirSeekActivity.this, IndentActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 添加切换view适配器
     */
    private void TabView() {
        // listFragment must be filled before the adapter is set, because MyPagerAdpater reads its
        // size and items from this list.
        mTitles = new String[]{"单程", "往返"};
        listFragment = new ArrayList<>();
        listFragment.add(new AirSeekFragmentOne());
        listFragment.add(new AirSeekFragmentTwo());
        airViewPager.setAdapter(new MyPagerAdpater(getSupportFragmentManager()));


        // Passing true asks ViewPager to draw the pages in reverse order while
        // DepthPageTransformer animates them.
        airViewPager.setPageTransformer(true, new DepthPageTransformer());
        // There are only two pages, so a limit of 2 keeps both fragments created, and switching
        // tabs does not drop the cities or dates chosen on the other tab.
        airViewPager.setOffscreenPageLimit(2);
        // The tabs are bound after the adapter exists, so SlidingTabLayout can match its two
        // titles to the two pages.
        airLayout.setViewPager(airViewPager, mTitles);
    }

    //----------轮播图-------------
    private void Date() {
        // Sends type and city as form params; the city is fixed, so every launch asks for the same
        // data.
        HttpParams params = new HttpParams();
        params.put("type", "SelectAirTicket");
        params.put("city", "成都");
        // The request is tagged with this activity, and NO_CACHE with a cacheTime of 0 makes each
        // launch go to the network rather than to a stored reply.
        OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirSeekItem>>(this) {
                    // The ad list becomes carousel pages before the payload is posted on EventBus.
                    // post is not sticky, so only subscribers registered at that moment receive
                    // it; AirSeekFragmentOne fills its fields only if its lazy view has already
                    // been created.
                    @Override
                    public void onSuccess(UserAppResponse<AirSeekItem> airSeekItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(airSeekItemUserAppResponse);
                        banners = new ArrayList<>();
                        // Only imageurl and GUid of each ad are copied into a new AirSeekBanner;
                        // an empty ad array gives an empty carousel.
                        for (int i = 0; i < airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray().size(); i++) {
                            banner = new AirSeekBanner();
                            banner.setImageurl(airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray().get(i).getImageurl());
                            banner.setGUid(airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray().get(i).getGUid());
                            banners.add(banner);
                        }

                        //把数据发给页面中的Fragment
                        EventBus.getDefault().post(airSeekItemUserAppResponse.getAllcalist());
                        //轮播图
                        Banner(convenientBanner, banners);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only an IllegalStateException shows its own message; any other exception
                        // gets the generic toast, after super.onError has run.
                        if (e instanceof IllegalStateException) {
                            //Json异常
                            Site.buttonToasts(AirSeekActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(AirSeekActivity.this, "出错了!");
                        }
                    }
                });
    }

    /**
     * 轮播图
     */
    public void Banner(ConvenientBanner convenientBanner, List list) {
        // The holder creator makes a new AirSeekLocalImage for each page to bind one list item,
        // and list is a raw List, so its elements must be what that holder expects.
        // startTurning(5000) advances one page every 5000 ms, and manual swiping stays enabled.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new AirSeekLocalImage();
            }
        }, list)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);//允许手动翻页
    }

    //适配
    private class MyPagerAdpater extends FragmentPagerAdapter {
        /**
         * Hands out the same fragment instances from listFragment for each position instead of
         * building new ones.
         */
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }
    }

    //返回
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. onDestroy repeats the cache clear and
        // the AppManager removal, so both steps also happen when the activity is closed another
        // way.
        super.onBackPressed();
        //缓存
        aCache.clear();
        //管理
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * 销毁程序
     */
    @Override
    protected void onDestroy() {
        // This runs on every teardown path, so the cache is cleared and the activity is removed
        // from AppManager even when back was never pressed.
        super.onDestroy();
        //缓存
        aCache.clear();
        //管理
        AppManager.getAppManager().finishActivity(this);
    }

}
