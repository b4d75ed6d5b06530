/*
 * Lets the user pick another seat option for a flight. The route, times, seat and id passed in the
 * starting Intent are posted to Site.AirApace, and the reply can fill a flight header and a list
 * of AApItem rows. The two tab views choose typee "0" or "1": each tab click stores its number in
 * tab and calls TabView, which restyles both tabs and calls Date. Choosing a row's airxuanze view
 * hands that row's fields back with result code 101 and finishes. A failed request opens a
 * CustomProgressDialog whose OK reloads the stored tab and whose dismissal finishes the screen.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter.AApAdapter;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.airapace.AApItem;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.tool.ListenedScrollViewTwo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换舱位
 */
public class AirApaceActivity extends BaseAppCompatActivity {

    /**
     * Header views filled from the first More entry of a successful reply.
     */
    private TextView airApaceStateY;
    private TextView airApaceOverY;
    private TextView airApaceHoure;
    private TextView airApaceAirport;
    private TextView airApaceAirportTo;
    private TextView airApaceTake;
    private TextView airApaceArrive;
    private TextView airApaceAirPicer;
    private TextView airApaceAirCoandNum;
    private TextView airApaceAll;
    private TextView airApaceFirst;
    private LinearLayout airApaceAlls;
    /**
     * airApaceFramelayout's top edge is the scroll offset past which airLayout is moved down to
     * stay in view.
     */
    private FrameLayout airApaceFramelayout;
    private ListenedScrollViewTwo listenedScrollView;
    private LinearLayout airLayout;
    private ImageView airApaceShopping;

    /**
     * The last tab chosen by a click; showDialog's OK button reloads this tab. It starts at 0,
     * matching the TabView(0) call in onCreate.
     */
    private int tab;
    private RecyclerView airRecyclerView;
    /**
     * Rows shown by the current adapter; a new list replaces it on every successful reply, and row
     * clicks index into it.
     */
    private List<AApItem> aApItems;
    /**
     * Reused as the loop variable while copying reply rows; each pass assigns a new instance, so
     * the list entries are distinct.
     */
    private AApItem aApItem;
    private AApAdapter aApAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with AppManager, whose finishActivity is called on this screen by the back,
        // destroy and dialog-dismiss paths.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("更换舱位");
        isShowBacking();
        // The extras are read once here and reused by every request; a missing extra gives null
        // for that field.
        intent = getIntent();
        GoCity = intent.getStringExtra("GoCity");//出发地
        ToCity = intent.getStringExtra("ToCity");// 到达地
        Gotime = intent.getStringExtra("Gotime");//出发时间
        Totime = intent.getStringExtra("Totime");//到达时间
        Seat = intent.getStringExtra("Seat");//舱位
        Hoteid = intent.getStringExtra("hoteid");
        // iniView must run first because TabView sets backgrounds on airApaceAll and
        // airApaceFirst, which are null until found; the first request then loads tab 0.
        iniView();
        TabView(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_apace;
    }

    private void iniView() {
        airApaceStateY = (TextView) findViewById(R.id.air_apace_statey);//出发时间
        airApaceOverY = (TextView) findViewById(R.id.air_apace_overy);//到达时间
        airApaceHoure = (TextView) findViewById(R.id.air_apace_houre);//飞行时间
        airApaceAirport = (TextView) findViewById(R.id.air_apace_airprice);//价格
        airApaceAirportTo = (TextView) findViewById(R.id.air_apace_airportto);//机场
        airApaceTake = (TextView) findViewById(R.id.air_apace_take);//起飞日期
        airApaceArrive = (TextView) findViewById(R.id.air_apace_arrive);//到达日期
        airApaceAirPicer = (TextView) findViewById(R.id.air_apace_airpicer);//航空公司
        airApaceAirCoandNum = (TextView) findViewById(R.id.air_apace_aircoandnum);//编号
        airApaceAlls = (LinearLayout) findViewById(R.id.air_apace_alls);//整体
        airApaceAll = (TextView) findViewById(R.id.air_apace_all);
        airApaceFirst = (TextView) findViewById(R.id.air_apace_first);
        airApaceFramelayout = (FrameLayout) findViewById(R.id.air_apace_framelayout);
        listenedScrollView = (ListenedScrollViewTwo) findViewById(R.id.air_apace_scroll);
        listenedScrollView.requestDisallowInterceptTouchEvent(false);
        airLayout = (LinearLayout) findViewById(R.id.air_apace_tab);
        airRecyclerView = (RecyclerView) findViewById(R.id.air_apace_viewpager);
        airApaceShopping = (ImageView) findViewById(R.id.air_apace_shopping);
        // Listeners are attached only after every view they touch has been found.
        Click();
    }


    private void Click() {
        airApaceShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirApaceActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // Child clicks in the list arrive here; only the airxuanze view is handled, and other
        // child ids fall through the switch.
        airRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.airxuanze:
                        intent = new Intent();
                        // Position i indexes aApItems, the same list given to the current adapter,
                        // so the row and its data match. Prefixing "" turns each value into a
                        // String, so a null value is sent as the text "null".
                        intent.putExtra("AirQ",""+aApItems.get(i).getSeatFare());
                        intent.putExtra("PlyID",""+aApItems.get(i).getPlyID());
                        intent.putExtra("PolicyStand",""+aApItems.get(i).getPolicyStand());
                        intent.putExtra("Seatl",""+aApItems.get(i).getSeatl());
                        intent.putExtra("SeatLevel",""+aApItems.get(i).getSeatLevel());
                        intent.putExtra("Rebate",""+aApItems.get(i).getRebate());
                        intent.putExtra("PlyAdder",""+aApItems.get(i).getPlyAdder());
                        // Result code 101 carries the seven extras back to the starting screen,
                        // and finish closes this one.
                        setResult(101, intent);
                        finish();
                        break;
                }
            }
        });
        airApaceAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Storing the tab before loading lets a retry from the error dialog reload the
                // same tab.
                tab = 0;
                TabView(tab);
            }
        });
        airApaceFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tab = 1;
                TabView(tab);
            }
        });
        listenedScrollView.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onBottomArrived() {
            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Pins airLayout to the top of the visible area once the scroll passes the frame
                // layout: with its top at 300 and t at 450, airLayout moves to Y 150.
                if (t >= airApaceFramelayout.getTop()) {
                    airLayout.setY(t - airApaceFramelayout.getTop());
                } else {
                    // Top minus itself is always 0, so above that point airLayout returns to its
                    // laid-out position.
                    airLayout.setY(airApaceFramelayout.getTop() - airApaceFramelayout.getTop());
                }
            }
        });
    }

    /**
     * Request values taken from the starting Intent in onCreate and passed unchanged to every Date
     * call.
     */
    private String GoCity;
    private String ToCity;
    private String Gotime;
    private String Totime;
    private String Seat;
    private String Hoteid;

    /**
     * The parameter shadows the field, so callers pass the tab explicitly. Values other than 0 or
     * 1 change no styles and send no request.
     */
    private void TabView(int tab) {
        // Tab 0 gets the selected background, the other tab gets the plain one, and typee "0" is
        // sent.
        if (tab == 0) {
            airApaceAll.setBackgroundResource(R.drawable.s_tablayout);
            airApaceFirst.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, Gotime, Totime, Seat, Hoteid, "0");
        }
        if (tab == 1) {
            airApaceFirst.setBackgroundResource(R.drawable.s_tablayout);
            airApaceAll.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, Gotime, Totime, Seat, Hoteid, "1");
        }
    }

    /**
     * type "18" is sent unchanged on every request. tag(this) is what lets onBackPressed and
     * onDestroy cancel the call through cancelTag.
     */
    private void Date(String GoCity, String ToCity, String Gotime, String Totime, String Seat, String Hoteid, String typee) {
        HttpParams params = new HttpParams();
        params.put("type", "18");
        params.put("GoCity", GoCity);
        params.put("ToCity", ToCity);
        params.put("Gotime", Gotime);
        params.put("Totime", Totime);
        params.put("Seat", Seat);
        params.put("hoteid", Hoteid);
        params.put("typee", typee);
        OkGo.post(Site.AirApace)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<AApItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AApItem> aApItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(aApItemUserAppResponse.getAllcalist().getAll());
                        // The header is filled only when More is present and non-empty, and only
                        // from its first entry; otherwise the header keeps its earlier text. If
                        // More is null, the scroll view's visibility is left as it was.
                        if (aApItemUserAppResponse.getAllcalist().getMore() != null) {
                            listenedScrollView.setVisibility(View.VISIBLE);
                            if (aApItemUserAppResponse.getAllcalist().getMore().size() != 0) {
                                airApaceStateY.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getStateY());
                                airApaceOverY.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getOverY());
                                airApaceHoure.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getHoure());
                                airApaceAirport.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirPrice());
                                airApaceAirportTo.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirportTo());
                                airApaceTake.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getTake());
                                airApaceArrive.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getArrive());
                                airApaceAirPicer.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirPicer());
                                airApaceAirCoandNum.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirCoandNum());
                            }
                        }
                        // A new list is built on every reply and stays empty when All is missing
                        // or empty, so the adapter below never shows the previous tab's seats.
                        aApItems = new ArrayList<>();
                        if (aApItemUserAppResponse.getAllcalist().getAll() != null) {
                            if(aApItemUserAppResponse.getAllcalist().getAll().size()!=0) {
                                // Copies ten fields of each All entry into a fresh AApItem; the
                                // reply's own objects are not handed to the adapter.
                                for (int i = 0; i < aApItemUserAppResponse.getAllcalist().getAll().size(); i++) {
                                    aApItem = new AApItem();
                                    aApItem.setSeatFare(aApItemUserAppResponse.getAllcalist().getAll().get(i).getSeatFare());
                                    aApItem.setPoicyStandard(aApItemUserAppResponse.getAllcalist().getAll().get(i).getPoicyStandard());
                                    aApItem.setSandN(aApItemUserAppResponse.getAllcalist().getAll().get(i).getSandN());
                                    aApItem.setPlyID(aApItemUserAppResponse.getAllcalist().getAll().get(i).getPlyID());
                                    aApItem.setPolicyStand(aApItemUserAppResponse.getAllcalist().getAll().get(i).getPolicyStand());
                                    aApItem.setSeatl(aApItemUserAppResponse.getAllcalist().getAll().get(i).getSeatl());
                                    aApItem.setSeatLevel(aApItemUserAppResponse.getAllcalist().getAll().get(i).getSeatLevel());
                                    aApItem.setRebate(aApItemUserAppResponse.getAllcalist().getAll().get(i).getRebate());
                                    aApItem.setPlyAdder(aApItemUserAppResponse.getAllcalist().getAll().get(i).getPlyAdder());
                                    aApItem.setDiscount(aApItemUserAppResponse.getAllcalist().getAll().get(i).getDiscount());
                                    aApItems.add(aApItem);
                                }
                            }
                        }
                        // The list block is shown on each success, even when the new list is
                        // empty, and hidden again in onError.
                        airApaceAlls.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on every reply, replacing the
                        // previous tab's rows in full.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AirApaceActivity.this);
                        airRecyclerView.setLayoutManager(linearLayoutManager);
                        aApAdapter = new AApAdapter(R.layout.item_airapace_one, aApItems);
                        airRecyclerView.setNestedScrollingEnabled(false);
                        airRecyclerView.setAdapter(aApAdapter);
                        // Closes the error dialog left from an earlier failure, if one is still
                        // open, once new data has arrived.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // IllegalStateException messages are shown as they are; every other
                        // failure gets the generic network message. The flag passed is false in
                        // both cases.
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            showDialog(e.getMessage(), false);
                        } else {
                            showDialog("网络异常,请检查网络设置", false);
                        }
                        // Hides the list block so rows from an earlier reply are not left on
                        // screen behind the dialog.
                        airApaceAlls.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shared by onCreate, the shopping click and the row click; each assigns a new value before
     * using it.
     */
    private Intent intent;
    /**
     * At most one dialog is open at a time, because showDialog closes the previous one before
     * creating the next.
     */
    private Dialog dialog;

    private void showDialog(String text, boolean flag) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // OK posts a DiaLogBean on EventBus and then reloads the stored tab; dismissing the dialog
        // finishes this activity through AppManager.
        dialog = new CustomProgressDialog(this, text, flag, new CustomProgressDialog.DialogClickListenerInterface() {
            @Override
            public void doOk() {
                EventBus.getDefault().post(new DiaLogBean(true, "神兽加载中"));
                TabView(tab);
            }
        }, new CustomProgressDialog.DialogDismiss() {
            @Override
            public void miss() {
                AppManager.getAppManager().finishActivity(AirApaceActivity.this);
            }
        });
        // The window animation is set before show so that it applies when the dialog opens.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        // Not cancelable, so the back key does not close it; the OK and dismiss callbacks decide
        // what happens next.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been shown yet; otherwise it dismisses the last one, which
     * may already be closed.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the screen is removed through AppManager and its
        // pending request is cancelled by tag.
        AppManager.getAppManager().finishActivity(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy repeats the AppManager step so that screens closed by other means are also
        // covered.
        AppManager.getAppManager().finishActivity(this);
        // However the screen ends, its running request and its open dialog end with it.
        OkGo.getInstance().cancelTag(this);
        dismissDialog();
    }
}
