/*
 * Shows a paged list of hotels for a city and date range, fetched with POSTs to Site.GrogItem, and
 * reloads it whenever the user changes a filter, sort, search term, date or location. The filter
 * fields are shared state: click handlers, the popup callback, EventBus subscribers and
 * onActivityResult write them, and Date reads them into a type "10" request. Reloads start either
 * from DateCr, whose type "23" request must succeed before the page-1 list request starts, or from
 * GrogDialogShow, which calls Date directly. Date's success handler replaces or appends rows in
 * the list handed to the adapter. Its error handler either offers a filter reset or swaps in a
 * retry layout. The activity registers with EventBus in onCreate and unregisters on back press and
 * again in onDestroy.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.adapter.GrogAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist.GrogItem;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist.More;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventI;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.SortPopup;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop.PricePopup;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop.RoomPopup;
import com.zenrirel.taocheng.mainmine.register.info.CodeInfo;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements View.OnClickListener so that taps on the three filter bars go through onClick, while
 * every other view gets its own anonymous listener in Click.
 */
public class GrogActivity extends BaseAppCompatActivity implements View.OnClickListener{
    private LinearLayout grogReturn;//返回
    private RecyclerView recyclerView;
    private GrogAdapter grogAdapter;
    private TwinklingRefreshLayout twinklingRefreshLayout;//刷新
    private Intent intent;//跳转
    /**
     * Backing list given to GrogAdapter; Date's success handler clears it for page 1 and appends
     * each returned More, and item clicks read it by position.
     */
    private List<More> mores;//酒店集合
    private TextView grog_text_go,grog_breakfast,grog_cancellation,grog_go_grogsearch;//时间显示,含早,取消,输入框
    /**
     * Both coordinates are overwritten from the intent in onCreate, so they are null when the
     * extras are absent; SearchEventI replaces them later.
     */
    private String HotelLongitude ="";//经度搜索
    private String HotelLatitude ="";//纬度搜索
    private LinearLayout grog_text_time,grog_dibusaxuanlan,grog_shaixuan,grog_price,grog_popularity;//时间选择,搜索筛选布局,筛选,价格,热度;
    private ImageView  grogShopping;//购物车
    /**
     * Each of these strings is sent as-is on every Date call. prices and HotelStarP start from
     * intent extras, the popup callbacks overwrite them, and the "no data" reset sets all six to
     * empty.
     */
    private String bedTypes = "",facilitys = "",prices = "",prcieSorts = "",HotelStarP = "",LikeSelect ="";//床型,设施,价格,排序,星级搜索,搜索
    private View failView; //加载失败布局
    private More more; //集合对象
    /**
     * breakfast is always breakOne+breakTwo, so the two tags toggle independently: both on gives
     * "1,2,", only cancellation gives "2,", neither gives "".
     */
    private String breakfast="",breakOne="",breakTwo="";//早餐筛选条件及其两项
    /**
     * All of these come from the intent in onCreate; AOG, SHOP, SHOP2 and shopid are only
     * forwarded to the detail screen when a hotel is tapped.
     */
    private String City,StateTime,EndTime,AOG,SHOP,SHOP2,shopid,MSG;//城市,开始时间,结束时间,订单号,店铺名,副店铺名,店铺ID,搜索
    /**
     * Page number sent as "count". It starts at 1, onLoadMore raises it, and every load from the top
     * sets it back to 1.
     */
    private int count = 1;//计数器
    private boolean failViewShown = false;//刷新用
    private CustomProgressDialog dialog;
    private ProgressDialog dialogs;
    /**
     * Cache handle whose only use here is the full clear when the user accepts the filter reset.
     */
    private ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The extras are read before iniView because iniView already starts the first load through
        // DateCr, and that load sends these fields.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);//管理器
        // Registration here is undone in onBackPressed and onDestroy; both CaendarEvent and
        // SearchEventI handlers depend on it.
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);//缓存
        mores = new ArrayList<>();
        intent = getIntent();//接收传递过来的值
        prices = intent.getStringExtra("price");//价格
        HotelStarP = intent.getStringExtra("star");//星级搜索
        City = intent.getStringExtra("City");//城市
        StateTime = intent.getStringExtra("StateTime");//开始时间
        EndTime = intent.getStringExtra("EndTime");//结束时间
        AOG = intent.getStringExtra("AOG");//订单
        SHOP = intent.getStringExtra("SHOP");//店铺名
        SHOP2 = intent.getStringExtra("SHOP2");//店铺副名
        shopid = intent.getStringExtra("shopid");//店铺ID
        HotelLongitude = intent.getStringExtra("HotelLongitude");//经度
        HotelLatitude = intent.getStringExtra("HotelLatitude");//纬度
        MSG = intent.getStringExtra("MSG");//搜索内容
        iniView();//初始化
        // MSG is applied after iniView because grog_go_grogsearch is only looked up there; it
        // becomes both the visible label and the LikeSelect filter.
        if(MSG!=null){
            grog_go_grogsearch.setText(MSG);
            LikeSelect = MSG;
        }
        // onMessage(CaendarEvent) rewrites this label the same way when a new date arrives.
        grog_text_go.setText("去"+ Site.getTime(StateTime));//时间选择显示
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_grog;
    }
    /**
     * Looks up the views, configures the refresh layout and adapter, then calls DateCr for the
     * first load and Click to attach the remaining listeners.
     */
    private void iniView(){
        grog_text_go = (TextView) findViewById(R.id.grog_text_go);
        grog_text_time = (LinearLayout) findViewById(R.id.grog_text_time);
        grog_dibusaxuanlan = (LinearLayout) findViewById(R.id.grog_dibusaxuanlan);
        grog_go_grogsearch = (TextView) findViewById(R.id.grog_go_grogsearch);
        grog_shaixuan = (LinearLayout) findViewById(R.id.grog_shaixuan);
        grog_price = (LinearLayout) findViewById(R.id.grog_price);
        grog_popularity = (LinearLayout) findViewById(R.id.grog_popularity);
        grog_shaixuan.setOnClickListener(this);
        grog_price.setOnClickListener(this);
        grog_popularity.setOnClickListener(this);
        grog_breakfast = (TextView) findViewById(R.id.grog_breakfast);
        grog_cancellation = (TextView) findViewById(R.id.grog_cancellation);
        grogShopping = (ImageView)findViewById(R.id.grog_shopping);
        twinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.grog_refreshLayout);
        //设置刷新header
        SinaRefreshView headerView = new SinaRefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        //禁止自动加载更多
        twinklingRefreshLayout.setAutoLoadMore(false);
        //关闭越界回弹
        twinklingRefreshLayout.setEnableOverScroll(false);
        grogReturn = (LinearLayout)findViewById(R.id.grog_return);
        recyclerView = (RecyclerView) findViewById(R.id.grog_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        grogAdapter = new GrogAdapter(R.layout.item_grog,mores);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(grogAdapter);
        // view_f5 is the empty view while the first response is pending; later paths swap in
        // view_null for filtered reloads or view_fail for errors.
        grogAdapter.setEmptyView(R.layout.view_f5, twinklingRefreshLayout);

        // The first load is queued here, before Click attaches the refresh listener and inflates
        // failView.
        DateCr();
        Click();
    }

    /**
     * 点击事件
     */
    private void Click(){
        // Tapping toggles breakOne between "" and "1,", switches the background, rebuilds
        // breakfast and reloads page 1. Example: with cancellation already on, breakfast goes from
        // "2," to "1,2,".
        grog_breakfast.setOnClickListener(new NoDoubleClickListener() {//含早
            @Override
            protected void onNoDoubleClick(View v) {
                if (breakOne.equals("")) {
                    grog_breakfast.setBackgroundResource(R.drawable.s_text_frame_two);
                    breakOne="1,";
                    breakfast=breakOne+breakTwo;

                    GrogDialogShow();
                } else if (breakOne.equals("1,")){
                    grog_breakfast.setBackgroundResource(R.drawable.s_text_frame);
                    breakOne="";
                    breakfast=breakOne+breakTwo;
                    GrogDialogShow();
                }
            }
        });
        // No result is read from this launch; the screen's dates change only through
        // onMessage(CaendarEvent).
        grog_text_time.setOnClickListener(new NoDoubleClickListener() {//时间
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(GrogActivity.this, MyCalendarActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);//跳转日历
            }
        });
        // Mirrors the breakfast toggle with breakTwo and "2,". Example: with breakfast on, tapping
        // here turns "1," into "1,2,", and tapping again returns it to "1,".
        grog_cancellation.setOnClickListener(new NoDoubleClickListener() {//取消
            @Override
            protected void onNoDoubleClick(View v) {
                if (breakTwo.equals("")){
                    grog_cancellation.setBackgroundResource(R.drawable.s_text_frame_two);
                    breakTwo="2,";
                    breakfast=breakOne+breakTwo;
                    GrogDialogShow();
                }else if(breakTwo.equals("2,")){
                    grog_cancellation.setBackgroundResource(R.drawable.s_text_frame);
                    breakTwo="";
                    breakfast=breakOne+breakTwo;
                    GrogDialogShow();
                }
            }
        });
        grogShopping.setOnClickListener(new View.OnClickListener() {//购物车
            @Override
            public void onClick(View v) {
            intent=new Intent(GrogActivity.this, ShoppingActivity.class);
            startActivity(intent);
            }
        });
        // Pull-down goes through DateCr, so a refresh repeats the type "23" request before
        // reloading page 1.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // failViewShown is true only after a non-filter error put the failure layout in place.
                // It is swapped back to the empty view once, before reloading.
                if (failViewShown){
                    grogAdapter.setEmptyView(R.layout.view_null,twinklingRefreshLayout);
                    failViewShown = false;
                }
                DateCr();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // count is incremented before it is sent. Refresh, filter changes and retries
                // send page 1 again.
                Date(City,StateTime,EndTime,breakfast,count=count+1,bedTypes,facilitys,prices,prcieSorts,LikeSelect,HotelStarP,HotelLongitude,HotelLatitude);
            }
        });
        // Position i indexes mores directly, so the adapter rows and mores must stay in the same
        // order. The hotel ID is turned into a string by concatenating it with "".
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                intent=new Intent(GrogActivity.this,GrogDetailsActivity.class);
                intent.putExtra("id",""+mores.get(i).getHotelID());
                intent.putExtra("starttime",mores.get(i).getCheckTime());
                intent.putExtra("endtime",mores.get(i).getOutTime());
                intent.putExtra("city",City);
                if(AOG!=null){
                intent.putExtra("AOG",AOG);
                    LogUtils.e("更换了"+AOG);
                }else{
                    LogUtils.e("没有更换");
                }
                // SHOP2 and shopid are forwarded whenever SHOP is non-null, even if they
                // themselves are null.
                if(SHOP!=null){
                    intent.putExtra("SHOP",SHOP);//店铺
                    intent.putExtra("SHOP2",SHOP2);//副店铺
                    intent.putExtra("shopid",shopid);//店铺ID
                    LogUtils.e("更换了"+SHOP);
                }else{
                    LogUtils.e("没有更换");
                }
                startActivity(intent);
            }
        });
        grogReturn.setOnClickListener(new NoDoubleClickListener() {//返回
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();//返回
            }
        });
        grog_go_grogsearch.setOnClickListener(new NoDoubleClickListener() {//搜索
            @Override
            protected void onNoDoubleClick(View v) {
                // Launched with request code 200; onActivityResult matches on the result code 200
                // only, without checking the request code.
                intent=new Intent(GrogActivity.this,GrogSearchActivity.class);
                intent.putExtra("Seek","SeekI");
                intent.putExtra("City",City);
                startActivityForResult(intent, 200);
            }
        });
        //加载失败时的空布局,点击重新加载
        failView = View.inflate(this, R.layout.view_fail, null);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grogAdapter.setEmptyView(R.layout.view_f5,twinklingRefreshLayout);
                // Retries from page 1 with the current filters. The view_f5 empty view replaces the
                // failure layout while the request runs.
                Date(City,StateTime,EndTime,breakfast,count=1,bedTypes,facilitys,prices,prcieSorts,LikeSelect,HotelStarP,HotelLongitude,HotelLatitude);//重新加载数据
            }
        });
    }
    /**
     * 主要数据流
     */
    private void Date(String City,String StateTime,String EndTime,String breakfast,int count, String bedType, String Facility, String pircexu, String orderbyp, String LikeSelects, String HotelStarPs, String HotelLongitude, String HotelLatitude){
        // Cancelling every request tagged with this activity first drops any list or type "23"
        // request still running, so an older callback does not mix its page into the new results.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        // type "10" marks the list request, as opposed to DateCr's type "23"; every filter goes as
        // a form field, and count carries the page number.
        params.put("type","10",new boolean[0]);
        params.put("City",City,new boolean[0]);
        params.put("StateTime",StateTime,new boolean[0]);
        params.put("EndTime",EndTime,new boolean[0]);
        params.put("breakfast",breakfast,new boolean[0]);
        params.put("BedType",bedType,new boolean[0]);
        params.put("Facility",Facility,new boolean[0]);//设施
        params.put("pircexu",pircexu,new boolean[0]);//价格
        params.put("orderbyp",orderbyp,new boolean[0]);//降序升序
        params.put("LikeSelect",LikeSelects,new boolean[0]);//搜索
        params.put("count",count,new boolean[0]);
        params.put("HotelStarP",HotelStarPs,new boolean[0]);
        params.put("HotelLongitude",HotelLongitude,new boolean[0]);//经度
        params.put("HotelLatitude",HotelLatitude,new boolean[0]);//纬度
        // Tagged with the activity so that cancelTag in Date, DateCr, onBackPressed and onDestroy
        // can drop it.
        OkGo.<UserAppResponse<GrogItem>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<GrogItem>>() {

                    @Override
                    public void onSuccess(UserAppResponse<GrogItem> grogItemUserAppResponse, Call call, Response response) {

                        // Page 1 replaces the rows shown; a load-more page is appended to them.
                        if (mores!=null&&count==1)
                            mores.clear();
                        LogUtils.e(grogItemUserAppResponse);
                        // The bottom filter bar is made visible on every success; no shown code
                        // hides it again.
                        grog_dibusaxuanlan.setVisibility(View.VISIBLE);
                        // Every More in the response's allcalist is appended in order; an empty
                        // list after a page-1 clear leaves mores empty.
                        for (int i = 0; i < grogItemUserAppResponse.getAllcalist().getMore().size(); i++){
                        more = grogItemUserAppResponse.getAllcalist().getMore().get(i);
                        mores.add(more);
                        }
                        grogAdapter.notifyDataSetChanged();
                        // Both finish calls run regardless of which gesture started the load, so
                        // whichever spinner is active stops.
                        twinklingRefreshLayout.finishRefreshing();
                        twinklingRefreshLayout.finishLoadmore();
                        // Closes the progress dialog opened by showDialog in GrogDialogShow or the
                        // EventBus handlers.
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismiss();
                        if("没筛选到你想要的数据".equals(e.getMessage())){
                            grogAdapter.getData().clear();
                            grogAdapter.notifyDataSetChanged();
                            new SweetAlertDialog(GrogActivity.this)
                                    .setTitleText("提示")
                                    .setContentText("没筛选到你想要的数据,重置筛选")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Confirming clears the whole ACache, empties six
                                            // filters, restores the search hint and reloads
                                            // through DateCr. breakfast and the coordinates keep
                                            // their values.
                                            aCache.clear();
                                            bedTypes = "";
                                            facilitys = "";
                                            prcieSorts = "";
                                            prices = "";
                                            HotelStarP ="";
                                            LikeSelect = "";
                                            grog_go_grogsearch.setText("输入搜索条件");
                                            DateCr();
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                            // view_null marks "no match", as distinct from the view_fail retry
                            // layout. failViewShown stays false here, so the next refresh does not
                            // swap views.
                            grogAdapter.setEmptyView(R.layout.view_null, recyclerView);
                            twinklingRefreshLayout.finishRefreshing();
                            twinklingRefreshLayout.finishLoadmore();
                        }else{
                            showFailView();
                        }
                    }
                });



    }
    /**
     * A type "23" request runs first, and the list request starts only from its success callback.
     * Its response body is never read. If this call fails, the failure layout offers a retry.
     */
    private void DateCr() {
        // Cancelling first leaves the page-1 list request started from this success callback as
        // the only one in flight.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("type","23",new boolean[0]);
        // Only success or failure matters here; the CodeInfo payload is not used.
        OkGo.<UserAppResponse<CodeInfo>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<CodeInfo>>() {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // count=1 both resets the field and passes 1, so the next load-more sends
                        // page 2.
                        Date(City,StateTime,EndTime,breakfast,count=1,bedTypes,facilitys,prices,prcieSorts,LikeSelect,HotelStarP,HotelLongitude,HotelLatitude);//加载数据
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismiss();
                        // Any failure here shows view_fail. Its click calls Date directly and
                        // skips the type "23" request, while pull-to-refresh goes through DateCr
                        // again.
                        showFailView();
                    }
                });
    }

    /**
     * Empties the list and shows the failure layout, whose click retries from page 1.
     * failViewShown tells the next pull-to-refresh to put the plain empty view back first.
     */
    private void showFailView() {
        twinklingRefreshLayout.finishRefreshing();
        twinklingRefreshLayout.finishLoadmore();
        grogAdapter.getData().clear();
        grogAdapter.notifyDataSetChanged();
        // failView is the view inflated in Click, so its retry listener comes with it.
        grogAdapter.setEmptyView(failView);
        failViewShown =true;
    }

    /**
     * 刷新数据
     */
    private void GrogDialogShow(){
        // Opens the progress dialog that Date's callbacks close. It then sets view_null as the
        // empty view, so a filtered result with no rows shows it instead of view_f5. Unlike
        // DateCr, this skips the type "23" request.
        showDialog();
        grogAdapter.setEmptyView(R.layout.view_null,twinklingRefreshLayout);
        Date(City,StateTime,EndTime,breakfast,count=1,bedTypes,facilitys,prices,prcieSorts,LikeSelect,HotelStarP,HotelLongitude,HotelLatitude);//更新加载
    }

    @Override
    /**
     * 监听返回按键
     */
    public void onBackPressed() {
        // The same teardown runs again in onDestroy: stop both spinners, cancel tagged requests,
        // unregister from EventBus and remove the activity from AppManager.
        super.onBackPressed();
        twinklingRefreshLayout.finishRefreshing();
        twinklingRefreshLayout.finishLoadmore();
        OkGo.getInstance().cancelTag(this);//取消所有请求
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        twinklingRefreshLayout.finishRefreshing();
        twinklingRefreshLayout.finishLoadmore();
        OkGo.getInstance().cancelTag(this);//取消所有请求
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new popup that shares callBack, so the chosen values flow into the
        // filter fields and trigger a page-1 reload.
        switch (view.getId()){
            case R.id.grog_shaixuan:
                final RoomPopup roomPopup = new RoomPopup(GrogActivity.this);
                roomPopup.setCallBack(callBack);
                // The popup is shifted down by the anchor's height so it opens below the tapped
                // bar. The callback returns false only when there is no anchor.
                roomPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        // 按 anchorView 的高度向下偏移
                        if (anchorView != null) {
                            roomPopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                roomPopup.showPopupWindow(grog_shaixuan);
                break;
            case R.id.grog_price:
                final PricePopup pricePopup = new PricePopup(GrogActivity.this);
                pricePopup.setCallBack(callBack);
                pricePopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        // 按 anchorView 的高度向下偏移
                        if (anchorView != null) {
                            pricePopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                pricePopup.showPopupWindow(grog_price);
                break;
            case R.id.grog_popularity:
                final SortPopup hotspotPopup = new SortPopup(GrogActivity.this,-1);
                hotspotPopup.setCallBack(callBack);
                hotspotPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        // 按 anchorView 的高度向下偏移
                        if (anchorView != null) {
                            hotspotPopup.setOffsetY(anchorView.getHeight());
                            return true;
                        }
                        return false;
                    }
                });
                hotspotPopup.showPopupWindow(grog_popularity);
                break;
        }
    }
    //筛选回调
    private HotelFilterCallBack callBack = new HotelFilterCallBack() {
        @Override
        public void backRoom(String bedType, String facility) {
            LogUtils.e(bedType+facility+" aaaaaaaaaaaaaaaaaaaa","AAAAA");
                    bedTypes = bedType;
                    facilitys=facility;
            GrogDialogShow();
        }

        @Override
        public void backPrice(String price, String star) {
            LogUtils.e(price+star+"bbbbbbbbbbbbbb");
            prices = price;
            HotelStarP = star;
            GrogDialogShow();
        }

        @Override
        public void backPriceSort(String prcieSort) {
            LogUtils.e(prcieSort+"ccccccccccccccccc");
            prcieSorts = prcieSort;
            GrogDialogShow();
        }
    };
    /**
     * 回调返回值
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (resultCode){
            case 200:
            // GrogDialogShow runs before the label update, but it reads LikeSelect at call time,
            // so the new term is already sent.
            LikeSelect = data.getStringExtra("LikeSelect");
                GrogDialogShow();
                grog_go_grogsearch.setText(LikeSelect);
               break;
        }
    }

    /**
     * 接收传递的eventbus
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEvent caendarEvent){
        // ThreadMode.POSTING runs this on the posting thread, and it touches views directly.
        // StateTime and EndTime both take the event's single value, and the reload goes through
        // DateCr.
        grog_text_go.setText("去"+Site.getTime(caendarEvent.getMsg()));
        StateTime = caendarEvent.getMsg();
        EndTime = caendarEvent.getMsg();
        showDialog();
        DateCr();
    }

    @Subscribe(threadMode= ThreadMode.POSTING)
    public void onMessage(SearchEventI searchEvent){
        // Only an event carrying a latitude replaces the coordinates and search term and reloads.
        // Otherwise the label returns to the hint, while LikeSelect and the coordinates keep their
        // old values.
        if(searchEvent.getLat()!=null){
            grog_go_grogsearch.setText(searchEvent.getMsg());
            HotelLongitude = searchEvent.getLon();
            HotelLatitude = searchEvent.getLat();
            LikeSelect = searchEvent.getMsg();
            showDialog();
            DateCr();
        }else{
            grog_go_grogsearch.setText("输入搜索条件");
        }
    }


}
