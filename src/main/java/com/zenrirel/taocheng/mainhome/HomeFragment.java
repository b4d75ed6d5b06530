/*
 * Home screen fragment that lays out the navigation grid, image banner, recommended packages and
 * city route cards, and fills them from one POST to Site.Home for the current city. iniView binds
 * the views and adapters, then Click wires the pull-to-refresh, scroll and item listeners; none of
 * these load data on their own. Date runs the request, and it is called from the refresh listener,
 * from the fail view, and from the two EventBus handlers. Those handlers are registered in
 * onCreateViewLazy and unregistered in onDestroy. The city is read from and written to
 * QTCApplication's getCity and getCityTwo fields. When no city is known, the location path
 * (permission, then MapUtils, then a MapLocation event) supplies one before Date runs.
 */
package com.zenrirel.taocheng.mainhome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog3;
import com.zenrirel.taocheng.CallBack.SinaRefreshViews;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.MapLocation;
import com.zenrirel.taocheng.MapUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.QTCApplication;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainhome.homeadapter.HomeCityAdapter;
import com.zenrirel.taocheng.mainhome.homeadapter.HomeRecommendAdapter;
import com.zenrirel.taocheng.mainhome.homeadapter.HomeSeekAdapter;
import com.zenrirel.taocheng.mainhome.homeadapter.LocalImageHolderView;
import com.zenrirel.taocheng.mainhome.homeinfo.BannerItem;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeCityItem;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeItem;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeRecommendItem;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeSeekItem;
import com.zenrirel.taocheng.mainhome.seek.air.AirSeekActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.AirDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.SeekTwoActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.GrogSeekActivity;
import com.zenrirel.taocheng.tool.ListenedScrollViewTwo;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup happens in LazyFragment's lazy hooks, onCreateViewLazy and onResumeLazy, not in the usual
 * fragment callbacks.
 */
public class HomeFragment extends LazyFragment {
    private RecyclerView recyclerViewSeek;
    /**
     * homeSeekAdapter is given this same list instance, so Date clears and refills it in place and
     * then notifies the adapter. Assigning a new list here would leave the adapter drawing the old
     * one.
     */
    private List<HomeSeekItem> homeSeekItems;
    private HomeSeekAdapter homeSeekAdapter;
    private HomeSeekItem homeSeekItem;
    private ListenedScrollViewTwo scrollView;
    private LinearLayout homeToolbar;
    private ConvenientBanner convenientBanner;
    private List<BannerItem> bannerItems;
    private BannerItem bannerItem;
    private RecyclerView recyclerViewCity;
    private RecyclerView recyclerViewRecommend;
    private HomeCityAdapter homeCityAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;
    /**
     * At first this is the empty list that emptyAdapter shows. Each successful load replaces it
     * with a new list that belongs to homeCityAdapter, and the city click handler reads positions
     * from whichever list is current.
     */
    private List<HomeCityItem> homeCityItems;
    /**
     * Stays null until the first successful load. The recommend click handler indexes into it by
     * the tapped position.
     */
    private List<HomeRecommendItem> homeRecommendItems;
    private HomeCityItem homeCityItem;
    private HomeRecommendItem homeRecommendItem;
    private LinearLayout home_chengshi;
    private TextView sousuoguanjianzi;
    private QTCApplication application;
    /**
     * Inflated once in Click and reused by every failed load as the empty view of emptyAdapter;
     * tapping it retries.
     */
    private View failView;
    private RelativeLayout search_layout;
    private ACache aCache;
    private TextView cuowus, dingweichengshi;
    private Gson gson;
    private SharedPreferences sp;
    private TwinklingRefreshLayout refreshLayout;
    private SinaRefreshViews headerView;
    private RecyclerView emptyRecyclerView;
    private HomeCityAdapter emptyAdapter;
    private AutoFrameLayout autoFrameLayout;
    /**
     * Shared by every click handler; each navigation overwrites it before calling startActivity.
     */
    private Intent intent;
    private CustomProgressDialog3 dialog3;
    private Dialog dialog;

    private boolean isFirst = true;
    // True from a tap on the city label until Home shows again: only then is a CityEvent Home's pick.
    private boolean pickingCity;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Must run before iniView, because every findViewById there needs this layout to be
        // inflated.
        setContentView(R.layout.fragment_home);
        application = (QTCApplication) getApplicationContext();
        sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        //注册广播
        EventBus.getDefault().register(this);
        aCache = ACache.get(getActivity());
        //初始化控件
        iniView();
    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    /**
     * Binds the views and sets up the navigation grid and the placeholder grid, then calls Click.
     * It loads no data itself, so the screen shows the loading empty view until something calls
     * Date.
     */
    private void iniView() {
        home_chengshi = (LinearLayout) findViewById(R.id.home_chengshi);
        sousuoguanjianzi = (TextView) findViewById(R.id.sousuoguanjianzi);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        dingweichengshi = (TextView) findViewById(R.id.dingweichengshi);
        recyclerViewSeek = (RecyclerView) findViewById(R.id.home_seek);
        scrollView = (ListenedScrollViewTwo) findViewById(R.id.home_scrollview);
        homeToolbar = (LinearLayout) findViewById(R.id.home_toolbar);
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        recyclerViewCity = (RecyclerView) findViewById(R.id.home_city);
        recyclerViewRecommend = (RecyclerView) findViewById(R.id.home_recommend);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        //导航的宫格模式
        homeSeekItems = new ArrayList<>();
        homeSeekAdapter = new HomeSeekAdapter(R.layout.item_home_card_one, homeSeekItems);
        // Navigation entries are laid out three per row; for example, six entries from the server
        // fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewSeek.setLayoutManager(gridLayoutManager);
        recyclerViewSeek.setAdapter(homeSeekAdapter);
        // Turned off so the grid does not scroll on its own and moves together with the enclosing
        // scroll view.
        recyclerViewSeek.setNestedScrollingEnabled(false);
        //城市信息的宫格模式
        homeCityItems = new ArrayList<>();
        //emptyRecyclerView空布局
        emptyRecyclerView = (RecyclerView) findViewById(R.id.EmptyRecyclerView);
        // Bound to homeCityItems while that list is still empty, so this adapter always has no
        // items and shows only its empty view: the loading layout, or failView after an error.
        emptyAdapter = new HomeCityAdapter(R.layout.item_home_city, homeCityItems);
        GridLayoutManager emptyLayoutManager = new GridLayoutManager(getActivity(), 3);
        emptyRecyclerView.setLayoutManager(emptyLayoutManager);
        autoFrameLayout = (AutoFrameLayout) findViewById(R.id.parent);
        emptyRecyclerView.setAdapter(emptyAdapter);
        // The loading layout stays in place until a load finishes: onSuccess hides the whole
        // emptyRecyclerView, and onError swaps in failView.
        emptyAdapter.setEmptyView(R.layout.view_f5, autoFrameLayout);
        //点击事件
        Click();
    }

    //点击事件
    private void Click() {
        /***
         * 下拉刷新
         */
        headerView = new SinaRefreshViews(getActivity());
        // Only pull-down refresh is used; over-scroll and load-more are switched off in the next
        // two calls.
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                LogUtils.e(application.getCity());
                // With no located city, refreshing asks MapUtils for a location instead of
                // loading. The result comes back through onMessage(MapLocation), which stores the
                // city and calls Date; that call is what ends the refresh animation.
                if (TextUtils.isEmpty(application.getCity())) {
                    LogUtils.e(application.getCity() + "aaaaaaaaaaaaaa");
                    new MapUtils().getLocation();
                } else {
                    Date();
                }
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                LogUtils.e(fraction);
                // The toolbar is hidden for the whole pull so it does not sit over the refresh
                // header. It comes back when the release starts nearly closed, or when a load
                // succeeds.
                homeToolbar.setVisibility(View.GONE);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);
                // A release that starts below 0.1 of the pull distance shows the toolbar at once
                // (for example 0.05). Larger releases leave it hidden until onSuccess restores it.
                if (fraction < 0.1) {
                    homeToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        //滑动的动画
        scrollView.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The toolbar fades from clear to almost opaque white over the first 400 px of
                // scroll, then stays fixed.
                if (t <= 0) {
                    //滑到顶部透明
                    homeToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (t > 0 && t <= 400) {
                    //滑动中渐变
                    float scale = (float) t / 400;//算出滑动距离比例
                    // Worked example: at t = 200, scale = 0.5 and alpha = 115; at t = 400, alpha
                    // reaches 230. Past 400 the fixed value 0xeb (235) is used.
                    float alpha = (230 * scale);
                    homeToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    //过顶部后不在变化
                    homeToolbar.setBackgroundColor(Color.argb(0xeb, 0xff, 0xff, 0xff));
                }
            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onBottomArrived() {

            }

        });
        homeToolbar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });
        search_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
        //点小城城市
        home_chengshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), CityActivity.class);
                // pickingCity is set before the city screen opens, so the CityEvent sent back from
                // that screen is accepted by onMessage(CityEvent).
                intent.putExtra("type", "0");
                pickingCity = true;
                startActivity(intent);
            }
        });
        //导航条点击事件
        recyclerViewSeek.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int i) {
                // Routes by the server-given type: 1 opens AirSeekActivity, 3 opens
                // SeekTwoActivity and 2 opens GrogSeekActivity. Any other type does nothing. The
                // checks are separate ifs, but at most one of them can match.
                if (homeSeekItems.get(i).getType() == 1) {
                    intent = new Intent(getActivity(), AirSeekActivity.class);
                    startActivity(intent);
                }
                //机票加酒店
                if (homeSeekItems.get(i).getType() == 3) {
                    intent = new Intent(getActivity(), SeekTwoActivity.class);
                    startActivity(intent);
                }
                if (homeSeekItems.get(i).getType() == 2) {
                    intent = new Intent(getActivity(), GrogSeekActivity.class);
                    startActivity(intent);
                }
            }
        });
        //热门的点击事件
        recyclerViewRecommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int i) {
                // Items whose Gu is an empty string cannot be opened. Otherwise Gu is passed as
                // the GUID extra to the detail screen.
                if (!"".equals(homeRecommendItems.get(i).getGu())) {
                    intent = new Intent(getActivity(), AirOrGsogActivity.class);
                    intent.putExtra("GUID", homeRecommendItems.get(i).getGu() + "");
                    startActivity(intent);
                }

            }
        });
        //城市点击事件
        recyclerViewCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int i) {
                // Reads the route from homeCityItems, which Date replaced together with
                // homeCityAdapter, so the tapped position matches what is shown.
                intent = new Intent(getActivity(), AirDetailsActivity.class);
                intent.putExtra("GoCity", homeCityItems.get(i).getFromCityName());
                intent.putExtra("ToCity", homeCityItems.get(i).getToCityName());
                intent.putExtra("time", homeCityItems.get(i).getCangTime());
                intent.putExtra("AirCo", homeCityItems.get(i).getAirCo());
                intent.putExtra("FlightNo", homeCityItems.get(i).getFlightNo());
                startActivity(intent);
            }
        });

        //实例化加载数据服务器错误视图
        failView = View.inflate(getActivity(), R.layout.view_fail, null);
        cuowus = (TextView) failView.findViewById(R.id.cuowu);
        //点击事件
        failView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //点击了就加载出f5 这时转圈圈
                emptyAdapter.setEmptyView(R.layout.view_f5, autoFrameLayout);
                LogUtils.e(application.getCity());
                if (TextUtils.isEmpty(application.getCity())) {
                    LogUtils.e(application.getCity() + "aaaaaaaaaaaaaa");
                    // With no city yet, location permissions are requested under code 400.
                    // PermissionGen then calls doSomething or doFailSomething, and both paths end
                    // in a MapLocation event that calls Date.
                    PermissionGen.with(HomeFragment.this)
                            .addRequestCode(400)
                            .permissions(
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    android.Manifest.permission.CHANGE_WIFI_STATE)
                            .request();
                } else {
                    Date();
                }
            }
        });
    }

    //主页的服务器数据请求
    private void Date() {
        String city;
        // An empty located city falls back to getCityTwo, which onMessage(MapLocation) sets when
        // location returns no address. If a city was picked or located, that city wins.
        if (application.getCity().equals("")) {
            city = application.getCityTwo();
        } else {
            city = application.getCity();
        }
        HttpParams params = new HttpParams();
        params.put("city", city);
        params.put("type", "2");
        // The request is tagged with this fragment so onDestroy can cancel it with cancelTag.
        OkGo.post(Site.Home)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<HomeItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<HomeItem> homeItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(homeItemUserAppResponse);
                        //关闭空视图
                        emptyRecyclerView.setVisibility(View.GONE);
                        //轮播图
                        bannerItems = new ArrayList<>();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPhList().size(); i++) {
                            bannerItem = new BannerItem();
                            bannerItem.setImageUls(homeItemUserAppResponse.getAllcalist().getPhList().get(i).getImageurl());
                            bannerItems.add(bannerItem);
                        }
                        BannerDate(convenientBanner, bannerItems);
                        //信息栏
                        homeSeekItems.clear();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getNavList().size(); i++) {
                            homeSeekItem = new HomeSeekItem();
                            homeSeekItem.setImageurl(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getImageurl());
                            homeSeekItem.setName(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getName());
                            homeSeekItem.setType(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getType());
                            homeSeekItems.add(homeSeekItem);
                        }
                        homeSeekAdapter.notifyDataSetChanged();

                        //热门
                        homeRecommendItems = new ArrayList<>();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPlaneHotelList().size(); i++) {
                            // Only position 0 is built with the arguments (0, 2); every later
                            // package uses (1, 1).
                            if (i == 0) {
                                homeRecommendItem = new HomeRecommendItem(0, 2);
                            } else {
                                homeRecommendItem = new HomeRecommendItem(1, 1);
                            }
                            homeRecommendItem.setGu(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getGu());
                            homeRecommendItem.setTotalPrice(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getTotalPrice());
                            homeRecommendItem.setImg(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getImg());
                            homeRecommendItem.setMergeCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getMergeCity());
                            homeRecommendItem.setPackageName(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getPackageName());
                            homeRecommendItem.setCheckTime(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getCheckTime());
                            homeRecommendItem.setOutTime(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getOutTime());
                            homeRecommendItem.setStartCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getStartCity());
                            homeRecommendItem.setArriveCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getArriveCity());
                            homeRecommendItems.add(homeRecommendItem);
                        }
                        //瀑布流
                        homeRecommendAdapter = new HomeRecommendAdapter(homeRecommendItems);
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerViewRecommend.setLayoutManager(staggeredGridLayoutManager);
                        recyclerViewRecommend.setAdapter(homeRecommendAdapter);
                        recyclerViewRecommend.setNestedScrollingEnabled(false);
                        //城市信息
                        homeCityItems = new ArrayList<>();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPlaneAirli().size(); i++) {
                            homeCityItem = new HomeCityItem();
                            homeCityItem.setGu(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getGu());
                            homeCityItem.setFare(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFare() + "");
                            homeCityItem.setAirUrl(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getAirUrl());
                            homeCityItem.setFromCityName(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFromCityName());
                            homeCityItem.setToCityName(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getToCityName());
                            homeCityItem.setCangTime(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getCangTime());
                            homeCityItem.setAirCo(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getAirCo());
                            homeCityItem.setFlightNo(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFlightNo());
                            homeCityItems.add(homeCityItem);
                        }
                        //水平的瀑布流
                        homeCityAdapter = new HomeCityAdapter(R.layout.item_home_city, homeCityItems);
                        // Three rows that scroll sideways, so route cards fill column by column;
                        // for example, seven routes take three columns.
                        StaggeredGridLayoutManager staggeredGridLayoutManagers = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
                        recyclerViewCity.setLayoutManager(staggeredGridLayoutManagers);
                        recyclerViewCity.setAdapter(homeCityAdapter);
                        //结束刷新
                        refreshLayout.finishRefreshing();
                        if (homeToolbar.getVisibility() == View.GONE) {
                            homeToolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        refreshLayout.finishRefreshing();
                        // Both branches show failView in the placeholder grid. Only exceptions
                        // other than IllegalStateException also show the no-network toast.
                        if (exception instanceof IllegalStateException) {
                            emptyRecyclerView.setVisibility(View.VISIBLE);
                            emptyAdapter.setEmptyView(failView);
                        } else {
                            Site.buttonToasts(getActivity(), "没有连接到网络!");
                            emptyRecyclerView.setVisibility(View.VISIBLE);
                            emptyAdapter.setEmptyView(failView);
                        }

                    }
                });
    }

    /**
     * Sets the banner pages, then redraws them so the new list appears on a reload.
     */
    private void BannerDate(ConvenientBanner convenientBanner, List<BannerItem> bannerItems) {

        Banner(convenientBanner, bannerItems);
        //刷新所有
        convenientBanner.notifyDataSetChanged();
    }

    /**
     * 图片轮播
     */
    public void Banner(ConvenientBanner convenientBanner, List list) {
        // Pages use LocalImageHolderView, the dot indicator is centred, the banner turns every
        // 5000 ms and can also be swiped by hand. This runs again on each load, so the settings
        // are applied again each time.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);
    }


    /**
     * EventBus接收信息
     *
     * @param mapLocation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MapLocation mapLocation) {
        // A non-empty address becomes the current city and the label text. Otherwise the fallback
        // city goes into cityTwo while getCity stays empty, so the empty check in Date picks
        // cityTwo.
        if (!TextUtils.isEmpty(mapLocation.getAddress())) {
            application.setCity(mapLocation.getAddress());
            dingweichengshi.setText(mapLocation.getAddress());
            Date();
        } else {
            application.setCityTwo("北京");
            dingweichengshi.setText(application.getCityTwo());
            Date();

        }
    }

    //接受修改城市广播
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEvent msgEvent) {
        // Events that arrive while no pick was started from this screen are dropped, and the city
        // and data stay as they are.
        if (!pickingCity) {
            return;
        }
        application.setCity(msgEvent.getMsg());
        dingweichengshi.setText(application.getCity());
        dingweichengshi.setText(msgEvent.getMsg());
        Date();
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Clearing the flag here means a CityEvent only counts if it arrives before Home resumes
        // after the city screen closes.
        pickingCity = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionGen, which calls the @PermissionSuccess or
        // @PermissionFail method that has the matching request code (400).
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateViewLazy, so no events reach this fragment after
        // it is destroyed; a home load still running is cancelled, so no reply reaches it either.
        super.onDestroy();
        //反注册

        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Permission granted: a location fix is requested, and the result reaches
     * onMessage(MapLocation), which loads the data.
     */
    @PermissionSuccess(requestCode = 400)
    public void doSomething() {

        LogUtils.e("成功");

        new MapUtils().getLocation();
    }

    /**
     * 申请权限失败
     */
    @PermissionFail(requestCode = 400)
    public void doFailSomething() {
        LogUtils.e("失败");
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
        // An empty address makes onMessage(MapLocation) take its fallback branch, so the screen
        // still loads with the default city after a refusal.
        EventBus.getDefault().post(new MapLocation(""));
    }
}
