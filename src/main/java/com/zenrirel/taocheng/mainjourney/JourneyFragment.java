/*
 * Shows the signed-in user's itinerary as a pull-to-refresh list that the server sends page by
 * page. loadPage posts a query built from the stored user name, the time type and the page index.
 * Its onSuccess flattens each returned journey into one header row followed by one row per flight
 * or hotel entry, all held in xingChengTous, which the adapter is given. Loads start from reload
 * (on the first visible start and after any JourneyEvent), from pull-down and pull-up, from the
 * time-type toggle and from the retry view. All of these share the timeType and IndexPage fields.
 * onError uses the exception message to choose between a toast, the no-data child fragment and the
 * retry view.
 */
package com.zenrirel.taocheng.mainjourney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.SinaRefreshViews;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainjourney.adapter.JourneyAdapter;
import com.zenrirel.taocheng.mainjourney.adapter.JourneyImageAdapter;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainjourney.bean.JoueneyImage;
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainjourney.bean.XingChengItem;
import com.zenrirel.taocheng.mainjourney.bean.XingChengTou;
import com.zenrirel.taocheng.mainmine.orderinformation.OrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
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

public class JourneyFragment extends LazyFragment {
    /**
     * Failure view, inflated once in Click and reused. onError installs it as the adapter's empty
     * view for errors it does not recognise.
     */
    private View retryView;

    private LinearLayout journeyHistory;
    private TextView journeyHistoryText;
    private NoDataFragment noDataFragment;
    private TwinklingRefreshLayout journeyRefreshLayout;
    private ImageView joueneyAdds;
    private JourneyPopup journeyPopup;
    private RecyclerView recyclerView;
    private JourneyAdapter adapter;
    private JourneyImageAdapter journeyImageAdapter;
    private SharedPreferences sharedPreferences;
    private Intent intent;
    private CustomProgressDialog dialog;
    private SinaRefreshViews headerViews;
    private ProgressDialog progressDialog;
    /**
     * True once the retry view has replaced the loading empty view, so a pull-down refresh knows
     * it must put the loading view back.
     */
    private boolean retryShown = false;
    /**
     * While true, the RecyclerView's touch listener consumes every touch. onSuccess sets it for
     * the time it spends rebuilding the rows.
     */
    private boolean mIsRefreshing = false;
    private XingChengTou xingChengTou;
    /**
     * Flat row list: journey headers interleaved with their entries. onSuccess fills this same
     * list and then only calls notifyDataSetChanged, so the code depends on the adapter reading
     * its rows from it.
     */
    private List<XingChengTou> xingChengTous;
    private XingChengItem xingChengItem;
    private JoueneyImage joueneyImage;
    private List<JoueneyImage> joueneyImages;
    /**
     * Query mode sent as TimeType. The toggle sets it to 1 or 2, and every later load reuses it.
     */
    private int timeType = 1;

    /**
     * Zero-based page of the last request. Reset to 0 for fresh loads and advanced by load-more.
     */
    private int IndexPage = 0;

    private boolean needsReload = true; // 是否需要刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again in loadPage and reload for "UserName"; an empty value there means no
        // signed-in user.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Paired with the unregister in onDestroy. Both run once per fragment instance.
        EventBus.getDefault().register(this);
        // Created here, before the view exists, because iniView hands this list to the adapter.
        xingChengTous = new ArrayList<>();
        joueneyImages = new ArrayList<>();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_journey);
        iniView();
        Click();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // needsReload starts true, so the first visible start loads data. After that, a reload happens
        // only when a JourneyEvent has set it again.
        if (needsReload) {
            reload();
            needsReload = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(JourneyEvent journeyEvent) {
        // Only marks the data as stale. Nothing loads here; the request runs at the next
        // onFragmentStartLazy, so the list is not reloaded while the fragment is not being shown.
        needsReload = true;
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    private void iniView() {
        journeyHistory = (LinearLayout) findViewById(R.id.journey_history);
        journeyHistoryText = (TextView) findViewById(R.id.journey_history_text);
        noDataFragment = (NoDataFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_data);
        journeyRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.journey_refreshLayout);
        joueneyAdds = (ImageView) findViewById(R.id.joueney_adds);
        recyclerView = (RecyclerView) findViewById(R.id.joueney_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The header layout and the item layout are passed together because the list mixes both
        // row kinds.
        adapter = new JourneyAdapter(R.layout.item_joueney_two, R.layout.item_joueney_one, xingChengTous);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        headerViews = new SinaRefreshViews(getActivity());
        LoadingView loadingView = new LoadingView(getActivity());
        journeyRefreshLayout.setHeaderView(headerViews);
        journeyRefreshLayout.setBottomView(loadingView);
        // Load-more runs only when the user pulls up at the end of the list, not automatically on
        // scroll.
        journeyRefreshLayout.setAutoLoadMore(false);
        journeyRefreshLayout.setEnableOverScroll(false);
        journeyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from page 0, so onSuccess clears the old rows before
                // adding new ones.
                IndexPage = 0;
                if (retryShown) {
                    adapter.setEmptyView(R.layout.view_null, journeyRefreshLayout);
                    retryShown = false;
                }
                loadPage(timeType, IndexPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request. From page 0, the first pull-up asks
                // for page 1 and the next for page 2. Because the request's page is not 0,
                // onSuccess appends instead of clearing.
                loadPage(timeType, ++IndexPage);
            }
        });

    }

    private void Click() {
        journeyHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The label names the mode the tap switches to. Tapping "未出行" loads timeType 1 and
                // relabels the button, and the other branch does the reverse with timeType 2.
                if (journeyHistoryText.getText().toString().equals("未出行")) {
                    // The toggle and the add button stay hidden until the response (or its failure)
                    // shows them again, so another switch cannot start while this request is pending.
                    journeyHistory.setVisibility(View.GONE);
                    joueneyAdds.setVisibility(View.GONE);
                    timeType = 1;
                    IndexPage = 0;
                    journeyHistoryText.setText("已出行");
                    // Both branches hide the no-data fragment, empty the rows and show the loading
                    // layout before starting again at page 0.
                    getChildFragmentManager().beginTransaction().hide(noDataFragment).commitAllowingStateLoss();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.view_f5, journeyRefreshLayout);
                    loadPage(timeType, IndexPage);
                } else {
                    journeyHistory.setVisibility(View.GONE);
                    joueneyAdds.setVisibility(View.GONE);
                    timeType = 2;
                    IndexPage = 0;
                    journeyHistoryText.setText("未出行");
                    getChildFragmentManager().beginTransaction().hide(noDataFragment).commitAllowingStateLoss();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.view_f5, journeyRefreshLayout);
                    loadPage(timeType, IndexPage);
                }
            }
        });
        // Returning true consumes the event, which blocks scrolling and taps while onSuccess
        // rebuilds the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.joueney_button:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("Pss", "" + xingChengTous.get(position).t.getOrderid());
                        startActivity(intent);
                        break;
                }
            }
        });
        joueneyAdds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, not kept between taps.
                journeyPopup = new JourneyPopup(getActivity());
                journeyPopup.showPopupWindow();
            }
        });
        retryView = View.inflate(getActivity(), R.layout.view_fail, null);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same time type and page that failed, putting the loading layout back
                // first.
                adapter.setEmptyView(R.layout.view_f5, journeyRefreshLayout);
                loadPage(timeType, IndexPage);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. The callbacks therefore see the page
     * this request was made for, even if the fields change before the reply arrives.
     */
    private void loadPage(int timeType, int IndexPage) {
        HttpParams params = new HttpParams();
        params.put("type", "SelectItinerary");
        params.put("UserType", "3");
        // An unset user name is sent as an empty Account; reload avoids calling this when the name
        // is empty.
        params.put("Account", sharedPreferences.getString("UserName", ""));
        params.put("OrderState", "0");
        params.put("TimeType", timeType + "");
        params.put("IndexPage", IndexPage);
        // Tagged with this fragment so OkGo can identify this request by tag. With
        // FIRST_CACHE_THEN_REQUEST, a cached copy can be delivered before the network reply.
        OkGo.post(Site.JouenryOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> xingChengDateUserAppResponse, Call call, Response response) {
                        LogUtils.e(xingChengDateUserAppResponse);
                        mIsRefreshing = true;
                        // With FIRST_CACHE_THEN_REQUEST, OkGo can call onSuccess once for the
                        // cached copy and again for the network reply. Clearing first means the
                        // second call replaces the rows instead of appending them. Only page 0
                        // clears; a load-more success appends its page.
                        if (xingChengTous != null && IndexPage == 0)
                            xingChengTous.clear();
                        journeyHistory.setVisibility(View.VISIBLE);
                        joueneyAdds.setVisibility(View.VISIBLE);
                        // When the response has no journey list, nothing is added. For page 0 the
                        // list was just cleared, so the adapter shows its empty view.
                        if (xingChengDateUserAppResponse.getAllcalist().getAllcalists() != null) {
                            for (int i = 0; i < xingChengDateUserAppResponse.getAllcalist().getAllcalists().size(); i++) {
                                // Header row for one journey. Its entries follow it directly, so
                                // two journeys with 3 and 1 entries give 6 rows in the order H, E,
                                // E, E, H, E.
                                xingChengTou = new XingChengTou(true, null);
                                xingChengTou.setImage(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getImage());
                                xingChengTou.setXingchengchufadi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengchufadi());
                                xingChengTou.setXingchengchufatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengchufatime());
                                xingChengTou.setXingchengcityname(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengcityname());
                                xingChengTous.add(xingChengTou);

                                for (int j = 0; j < xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().size(); j++) {
                                    // A fresh item for each entry, so rows added earlier are not
                                    // changed. An entry whose flag is neither "1" nor "0" builds
                                    // an item that is never added.
                                    xingChengItem = new XingChengItem(false, null);

                                    // Flag "1" marks a flight: GO is set, and the airports,
                                    // places, times and carrier are copied.
                                    if (xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengbiaoshi().equals("1")) {
                                        xingChengItem.setGO(true);
                                        xingChengItem.setBACK(false);
                                        xingChengItem.setGROG(false);
                                        xingChengItem.setXingchengchufajichang(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufajichang());
                                        xingChengItem.setXingchengdaodajichang(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdaodajichang());
                                        xingChengItem.setXingchengchufadidi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufadidi());
                                        xingChengItem.setXingchengdadaodidi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdadaodidi());
                                        xingChengItem.setXingchengchufatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufatime());
                                        xingChengItem.setXingchengdaodatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdaodatime());
                                        xingChengItem.setXingchenghangkonggongsi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchenghangkonggongsi());
                                        xingChengItem.setOrderid(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getOrderid());
                                        LogUtils.e(xingChengItem);
                                        xingChengTous.add(new XingChengTou(xingChengItem));
                                    }

                                    // Flag "0" marks a hotel: GROG is set, and the hotel name,
                                    // start and end times are copied.
                                    if (xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengbiaoshi().equals("0")) {
                                        xingChengItem.setGO(false);
                                        xingChengItem.setBACK(false);
                                        xingChengItem.setGROG(true);
                                        xingChengItem.setXingchengjiudianmingcheng(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudianmingcheng());
                                        xingChengItem.setXingchengjiudiankaitime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudiankaitime());
                                        xingChengItem.setXingchengjiudianjiesutime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudianjiesutime());
                                        xingChengItem.setOrderid(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getOrderid());
                                        LogUtils.e(xingChengItem.getXingchengjiudianmingcheng());
                                        xingChengTous.add(new XingChengTou(xingChengItem));
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Both finish calls run on every reply, since one method serves both
                        // pull-down and pull-up and only one of them is active.
                        journeyRefreshLayout.finishRefreshing();
                        journeyRefreshLayout.finishLoadmore();
                        mIsRefreshing = false;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        journeyRefreshLayout.finishRefreshing();
                        journeyRefreshLayout.finishLoadmore();
                        // Shows the toggle and add button again, undoing the hiding done when the
                        // toggle was tapped, whatever the error.
                        journeyHistory.setVisibility(View.VISIBLE);
                        joueneyAdds.setVisibility(View.VISIBLE);

                        // Messages are matched as literal server texts. A null message or any
                        // other text (no answer from the server) installs the retry view as the
                        // empty list's view.
                            if ("未能查询到数据!!".equals(e.getMessage())) {
                                adapter.notifyDataSetChanged();
                                Site.buttonToasts(getActivity(), "没有更多的数据了");
                            } else if ("0".equals(e.getMessage())) {
                                journeyHistory.setVisibility(View.VISIBLE);
                                getChildFragmentManager().beginTransaction().show(noDataFragment).commitAllowingStateLoss();
                            } else if ("无行程!!".equals(e.getMessage())) {
                                journeyHistory.setVisibility(View.VISIBLE);
                                Site.buttonToasts(getActivity(), "未查询到行程,赶快去添加吧!");
                                getChildFragmentManager().beginTransaction().show(noDataFragment).commitAllowingStateLoss();
                            } else {
                                // retryShown makes the next pull-down put the loading layout back.
                                adapter.setEmptyView(retryView);
                                retryShown = true;
                            }
                    }

                    @Override
                    public void onAfter(@Nullable UserAppResponse<Allcalist> allcalistUserAppResponse, @Nullable Exception e) {
                        super.onAfter(allcalistUserAppResponse, e);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Runs from onFragmentStartLazy when needsReload is set. It keeps the current timeType, so the
     * mode chosen with the toggle survives reloads.
     */
    private void reload() {
        // With no stored user name, no request is made. The no-data fragment is shown and the
        // toggle hidden instead.
        if (sharedPreferences.getString("UserName", "").equals("")) {
            getChildFragmentManager().beginTransaction().show(noDataFragment).commitAllowingStateLoss();
            journeyHistory.setVisibility(View.GONE);
        } else {
            getChildFragmentManager().beginTransaction().hide(noDataFragment).commitAllowingStateLoss();
            // Shows the loading layout until the first page arrives, then restarts from page 0.
            adapter.setEmptyView(R.layout.view_f5, journeyRefreshLayout);
            IndexPage = 0;
            loadPage(timeType, IndexPage);
            journeyHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
