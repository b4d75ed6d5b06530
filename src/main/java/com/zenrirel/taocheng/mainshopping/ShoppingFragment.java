/*
 * Runs the shopping cart screen: it loads the signed-in user's flight and hotel cart from the
 * server, lets the user tick rows, tick or untick all, change hotel room counts, delete rows or
 * replace them, and then moves the chosen rows to checkout. Each action is a POST to Site.Shopping
 * whose reply updates the shared row list airOrGrogItems, the price labels and the checkout fields
 * YanJiaJS and JieSuanID. A full reload through Date rebuilds the list as an air section followed
 * by a hotel section, each led by a title row. Smaller replies patch single rows in place and then
 * refresh the adapter. While a request is in flight a blocking overlay is shown and list clicks
 * are switched off, and the overlay is hidden again in both the success and the error callback.
 */
package com.zenrirel.taocheng.mainshopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.AirDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogDetailsActivity;
import com.zenrirel.taocheng.mainmine.register.info.CodeInfo;
import com.zenrirel.taocheng.mainshopping.adapter.AirOrGrogAdapter;
import com.zenrirel.taocheng.mainshopping.info.AHDete;
import com.zenrirel.taocheng.mainshopping.info.Air;
import com.zenrirel.taocheng.mainshopping.info.AirOrGrogItem;
import com.zenrirel.taocheng.mainshopping.info.Allcalist;
import com.zenrirel.taocheng.mainshopping.info.Hote;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.mainshopping.info.YanJiaJieGuo;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Requests differ only by their "type" parameter: 13 loads, 14 deletes, 15 ticks one row or all
 * rows, 19 checks the sale rule, 30 sets a room count, and 21 or 22 answers the sold-out prompt.
 * Every request is tagged with this fragment, so cancelTag(this) drops all of them at once.
 */
public class ShoppingFragment extends LazyFragment {
    /**
     * Opened from the "User" preferences file. Its UserName string is read fresh for each request,
     * and an empty value is treated as no signed-in user, which shows the empty-cart child
     * fragment instead of loading.
     */
    private SharedPreferences sharedPreferences;
    private double totalPrice = 0.00;
    private int totalCount = 0;
    SweetAlertDialog sweetAlertDialog;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Built over airOrGrogItems. Each later change edits that list in place and then calls
     * notifyDataSetChanged, so the list and the rows on screen stay in step.
     */
    private AirOrGrogAdapter airOrGrogAdapter;
    /**
     * Flat row list in display order: an air title row, then one row per flight, then a hotel
     * title row, then one row per hotel. For example, two flights and one hotel give [title, air,
     * air, title, hotel] at positions 0 to 4, and click positions index straight into it.
     */
    private List<AirOrGrogItem> airOrGrogItems;

    /**
     * Position of the first visible row as last seen by the scroll listener. The sticky header
     * shows that row's title name and image.
     */
    private int mCurrentPosition = 0;
    /**
     * 吸顶布局Item高度
     */
    private int mShoppingTitleHeight;
    /**
     * Inflated once in Click. Load errors set it as the adapter's empty view, and tapping it
     * retries the load.
     */
    private View failView;
    /**
     * Child fragment shown when no user is signed in or the server reports an empty cart. It is
     * hidden whenever cart data is expected.
     */
    private NoShopFragment noShopFragment;
    private LinearLayout shopyouyonghuming,shopdibu;
    private LinearLayout shopChackAll;
    private ImageView shopTitleImage, shopChackImage;
    private TextView shopTitleText, tv_total_price, tv_go_to_pay, shop_lijian;
    private LinearLayout shopTitleLayout;
    /**
     * Clicks on it are switched off through setDisClicked while showDialog2 shows the loading
     * overlay.
     */
    private ShopRecycleView recyclerView;
    private AirOrGrogItem airOrGrogItem;
    /**
     * True when every selectable row is ticked ("1"). It is set from the server's AllCheck value,
     * from Choice after a single tick and from CheckAll after select-all. The select-all button
     * reads it to decide whether to tick all rows or untick all of them.
     */
    private boolean allChecked = false;
    private boolean ChackAlls = false;
    /**
     * Shared by every navigation branch. Each branch builds a fresh Intent before it starts the
     * activity, so no extras carry over.
     */
    private Intent intent;
    private YanJiaJieGuo yanJiaJieGuo;
    /**
     * allIds is rebuilt on each select-all click. JieSuanID and YanJiaJS are replaced by every
     * load, check, select-all and room-count reply.
     */
    private String allIds = "", JieSuanID = "",YanJiaJS="";
    private CustomProgressDialog dialog;
    private AutoRelativeLayout dialog_layout;
    /**
     * Starts true so the first resume loads the cart. onMessage sets it again, and onResumeLazy
     * clears it after acting.
     */
    private boolean reloadOnResume = true;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shopping);
        // Opened here before any request reads UserName. All later calls rely on this field being
        // set.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Paired with the unregister in onDestroy, so onMessage receives ShopEvent posts for as
        // long as this fragment exists.
        EventBus.getDefault().register(this);
        // Must exist before iniView, because the adapter is built over this list there.
        airOrGrogItems = new ArrayList<>();
        iniView();
        // Header and bottom bar start hidden and are shown only by a successful load that has
        // data.
        shopTitleLayout.setVisibility(View.GONE);
        shopdibu.setVisibility(View.GONE);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The cart reloads only on the first resume or after a ShopEvent sets reloadOnResume again. Other
        // resumes keep the list already shown.
        if (reloadOnResume) {
            // A non-empty stored UserName counts as signed in. The empty-cart fragment is hidden
            // before Date runs so that the loading state is not covered by it.
            if (!sharedPreferences.getString("UserName", "").equals("")) {
                shopyouyonghuming.setVisibility(View.VISIBLE);
                setFragmentVisibility(false);
                Date(sharedPreferences.getString("UserName", ""));
            } else {
                shopyouyonghuming.setVisibility(View.GONE);
                setFragmentVisibility(true);
            }
            // Cleared in both branches, so a signed-out resume also does not retry until a
            // ShopEvent arrives.
            reloadOnResume=false;
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ShopEvent shopEvent) {
        LogUtils.e("通知到购物车");
        reloadOnResume = true;
    }
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    private void iniView() {
        // The empty-cart fragment is declared in this fragment's layout, so it comes from the
        // child fragment manager, not from findViewById.
        noShopFragment = (NoShopFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_shop);
        shopyouyonghuming = (LinearLayout) findViewById(R.id.shopyouyonghuming);
        shopdibu=(LinearLayout)findViewById(R.id.shopdibu);
        shopTitleImage = (ImageView) findViewById(R.id.shop_title_images);
        shopTitleText = (TextView) findViewById(R.id.shop_title_text);
        shopTitleLayout = (LinearLayout) findViewById(R.id.shop_title_layout);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_go_to_pay = (TextView) findViewById(R.id.tv_go_to_pay);
        shop_lijian = (TextView) findViewById(R.id.shop_lijian);
        shopChackAll = (LinearLayout) findViewById(R.id.shop_chack_all);
        shopChackImage = (ImageView) findViewById(R.id.shop_chack_image);
        recyclerView = (ShopRecycleView) findViewById(R.id.recyclerview);
        dialog_layout = (AutoRelativeLayout) findViewById(R.id.dialog_layout);
        // The same manager is used later by the scroll listener to find the first visible row and
        // title views.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        airOrGrogAdapter = new AirOrGrogAdapter(airOrGrogItems);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(airOrGrogAdapter);

        // Called only after every view above is found, because the listeners it installs use those
        // fields.
        Click();
    }



    private void Click() {
        // Child-view clicks inside rows. The clicked view id decides whether the row's
        // getShopBase() is cast to Hote or to Air, so each id must belong to the matching row
        // layout.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Hotel tick box. The row's current check value is passed unchanged, and
                    // DateCheck inverts it before sending.
                    case R.id.item_grogshop_cb_check:
                        Hote hote = (Hote) airOrGrogItems.get(position).getShopBase();
                        LogUtils.e(hote.getGouwuID());
                        LogUtils.e(airOrGrogItems.get(position).getQuantity());
                        LogUtils.e(airOrGrogItems.get(position).getCheck());
                        DateCheck(hote.getGouwuID(), airOrGrogItems.get(position).getQuantity(), airOrGrogItems.get(position).getCheck(), position);
                        break;
                    case R.id.item_grogshop_genghuanjiudian:
                        Hote hotes = (Hote) airOrGrogItems.get(position).getShopBase();
                        // Opens hotel search with this cart row's id and its stay dates and city.
                        // It is started without a result, so returning does not reload unless a
                        // ShopEvent has set reloadOnResume.
                        intent = new Intent(getActivity(), GrogActivity.class);
                        intent.putExtra("shopid", hotes.getGouwuID());
                        intent.putExtra("SHOP2", "SHOP2");
                        intent.putExtra("SHOP", "SHOP");
                        intent.putExtra("StateTime", hotes.getCheckIn());
                        intent.putExtra("EndTime", hotes.getCheckOut());
                        intent.putExtra("City", hotes.getHotelCityName());
                        startActivity(intent);
                        break;
                    case R.id.item_grogshop_subtract:
                        final Hote hotea = (Hote) airOrGrogItems.get(position).getShopBase();
                        // Room count stays between 1 and 9: with 1 room the minus button only
                        // shows a toast, and with 9 rooms the plus button does the same. Otherwise
                        // the request carries room - 1 or room + 1.
                        if (hotea.getRoom() > 1) {
                            DateAmount(position, hotea.getGouwuID(), hotea.getRoom() - 1);
                        } else {
                            ToasUtils.tosasCenterShort("减不下去了~");
                        }
                        break;
                    case R.id.item_grogshop_add:
                        Hote hotead = (Hote) airOrGrogItems.get(position).getShopBase();
                        if (hotead.getRoom() < 9) {
                            DateAmount(position, hotead.getGouwuID(), hotead.getRoom() + 1);
                        } else {
                            ToasUtils.tosasCenterShort("增不动啦~");
                        }
                        break;
                    case R.id.item_grogshop_remove:
                        // Deletion first asks for confirmation. The row is read again by position
                        // inside the confirm handler, when the dialog is tapped.
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("确定删除")
                                .setContentText("点击确定删除这个产品")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Hote hotes = (Hote) airOrGrogItems.get(position).getShopBase();
                                        DateRemove(position, hotes.getGouwuID(), sDialog);
                                    sDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.item_grogshop_change:
                        Hote hotesa = (Hote) airOrGrogItems.get(position).getShopBase();
                        // Opens hotel details for this cart row. onActivityResult reloads the cart
                        // when the returned result code is 110.
                        intent = new Intent(getActivity(), GrogDetailsActivity.class);
                        intent.putExtra("SHOP", "SHOP");
                        intent.putExtra("shopid", hotesa.getGouwuID());
                        intent.putExtra("id", "" + hotesa.getHotelID());
                        intent.putExtra("starttime", hotesa.getCheckIn());
                        intent.putExtra("endtime", hotesa.getCheckOut());
                        intent.putExtra("city", hotesa.getHotelCityName());
                        LogUtils.e(hotesa.getHotelCityName());
                        startActivityForResult(intent, 110);
                        break;
                    case R.id.item_aircraft_cb_check_two:
                        // Flight tick box, handled the same way as the hotel tick box, with the
                        // row's quantity sent as Checkdays.
                        Air air = (Air) airOrGrogItems.get(position).getShopBase();
                        LogUtils.e(air.getGouwuID());
                        LogUtils.e(airOrGrogItems.get(position).getQuantity());
                        LogUtils.e(airOrGrogItems.get(position).getCheck());
                        DateCheck(air.getGouwuID(),airOrGrogItems.get(position).getQuantity(),airOrGrogItems.get(position).getCheck(), position);
                        break;
                    case R.id.item_aircraft_genghuanjipiao:
                        Air airss = (Air) airOrGrogItems.get(position).getShopBase();
                        // Opens flight search prefilled with this row's cities and date. As with
                        // hotels, no result is awaited.
                        intent = new Intent(getActivity(), SeekAirActivity.class);
                        intent.putExtra("shopid", airss.getGouwuID());
                        intent.putExtra("SHOP", "SHOP");
                        intent.putExtra("SHOP2", "SHOP2");
                        intent.putExtra("SCity", airss.getGoCity());
                        intent.putExtra("ECity", airss.getToCity());
                        intent.putExtra("GoTime", airss.getAirDate());
                        startActivity(intent);
                        break;
                    case R.id.item_aircraft_remove:
                        // Same confirmation flow as hotel removal. A confirmed delete reloads the
                        // full cart on success.
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("确定删除")
                                .setContentText("点击确定删除这个产品")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Air airs = (Air) airOrGrogItems.get(position).getShopBase();
                                        DateRemove(position, airs.getGouwuID(), sDialog);
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.item_aircraft_change:
                        Air airs = (Air) airOrGrogItems.get(position).getShopBase();
                        // Opens flight details with the row's carrier, flight number and cabin. A
                        // returned result code of 120 reloads the cart.
                        intent = new Intent(getActivity(), AirDetailsActivity.class);
                        intent.putExtra("SHOP", "SHOP");
                        intent.putExtra("shopid", airs.getGouwuID());
                        intent.putExtra("GoCity", airs.getGoCity());
                        intent.putExtra("ToCity", airs.getToCity());
                        intent.putExtra("time", airs.getAirDate());
                        intent.putExtra("AirCo", airs.getAirCo());
                        intent.putExtra("FlightNo", airs.getFlightNo());
                        intent.putExtra("Seat", airs.getCabinCode());
                        startActivityForResult(intent, 120);
                        break;
                }
            }
        });

        shopChackAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on each click from rows with a non-null check value. Title rows get no
                // setCheck call in Date, so they are left out while their check stays null. For
                // example, rows with IDs 12 and 15 give "12,15," with a trailing comma.
                allIds = "";
                for (int i = 0; i < airOrGrogItems.size(); i++) {
                    if (airOrGrogItems.get(i).getCheck() != null) {
                        allIds = allIds + airOrGrogItems.get(i).getID() + ",";
                    }

                } if (allChecked) {
                    // Everything is already ticked, so the request sends ischeck "2" for all rows.
                    // CheckAll then mirrors that locally.
                    DateCheckAll(allIds, "1", "2");
                }else{
                // Not all rows are ticked, so ischeck "1" is sent to tick every row.
                DateCheckAll(allIds, "1", "1");
                }
            }
        });
        tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // JieSuanID is the comma-joined list of selected cart ids that the last load or
                // tick reply returned. Empty means nothing is selected.
                if (!JieSuanID.equals("")) {
                    LogUtils.e("有");
                    LogUtils.e( "YanJiaJS"+YanJiaJS);
                    LogUtils.e( "JieSuanID"+JieSuanID);
                    // The count splits JieSuanID on commas. String.split drops trailing empty
                    // strings, so "12,15," counts as 2.
                    LogUtils.e(convertStrToArrayTwo(JieSuanID).length);
                    // With no sale rule id (YanJiaJS empty), checkout opens the reservation screen
                    // directly. Otherwise DateJS checks the rule first.
                    if (YanJiaJS.equals("")) {
                        //无
                        if (convertStrToArrayTwo(JieSuanID).length <= 15) {
                            intent = new Intent(getActivity(), ReservationActivity.class);
                            intent.putExtra("ID", JieSuanID);
                            intent.putExtra("gouwuche", "1");
                            startActivity(intent);
                        }else{
                            new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("最多同时可选择15个产品。")
                                    .setConfirmText("确定")
                                    .show();
                        }
                    } else {
                        if (convertStrToArrayTwo(JieSuanID).length <= 15) {
                            LogUtils.e("无");
                            // Passes the rule id and the selected ids. DateJS opens the
                            // reservation screen only if the server accepts.
                            DateJS(YanJiaJS, JieSuanID);
                        }else{
                            new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("最多同时可选择15个产品。")
                                    .setConfirmText("确定")
                                    .show();

                        }
                    }
                } else {
                    // Nothing is selected, so only a prompt is shown and no request is sent.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("未勾选机票/酒店")
                            .setContentText("请勾选机票/酒店之后在进行结算")
                            .setConfirmText("确定")
                            .show();
                }

            }
        });
//购物车的滑动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is cached here, not in onScrolled, and is refreshed whenever
                // scrolling starts or stops.
                mShoppingTitleHeight = shopTitleLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty list has no row to read a title from, so header updates are skipped.
                if (airOrGrogAdapter == null || airOrGrogItems == null || airOrGrogItems.size() == 0) {
                    return;
                }
                // Push-up effect: when the row just below the first visible one is a section
                // title, its top edge is compared with the header height.
                if (airOrGrogAdapter.getItemViewType(mCurrentPosition + 1) == AirOrGrogItem.SHOP_TITLE) {
                    View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                    if (view != null) {
                        if (view.getTop() <= mShoppingTitleHeight) {
                            // Example: header height 100 and next title top 60 give setY(-40), so
                            // the old header slides up as the new title arrives. A top above 100
                            // resets the header to 0.
                            shopTitleLayout.setY(-(mShoppingTitleHeight - view.getTop()));
                        } else {
                            shopTitleLayout.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the header snaps back to 0 and takes that
                // row's title name and image. Item rows carry their section's name and image too,
                // so any row works here.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    shopTitleLayout.setY(0);
                    if (shopTitleImage != null) {
                        shopTitleText.setText(airOrGrogItems.get(mCurrentPosition).getTitleName());
                        shopTitleImage.setImageResource(airOrGrogItems.get(mCurrentPosition).getTiTleImage());
                    }
                }
            }
        });
        // Built once and reused as the adapter's empty view by each failed load in Date.
        failView = View.inflate(getActivity(), R.layout.view_fail, null);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry follows the same sign-in check as onResumeLazy. It also posts a DiaLogBean
                // event on the EventBus.
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    shopyouyonghuming.setVisibility(View.VISIBLE);
                    Date(sharedPreferences.getString("UserName", ""));
                    EventBus.getDefault().post(new DiaLogBean(true, "神兽加载中"));
                } else {
                    shopyouyonghuming.setVisibility(View.GONE);
                    setFragmentVisibility(true);
                }
            }
        });

    }

//购物车进行结算
    private void DateJS(String said,final String ID) {
        // Validates the sale rule (type 19) before checkout. The reply body is not read: success
        // alone opens the reservation screen with the ids captured at click time.
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("saleruleid", said);
        params.put("type", "19");
        OkGo.<UserAppResponse<YanJiaJieGuo>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<YanJiaJieGuo>>() {
                    @Override
                    public void onSuccess(UserAppResponse<YanJiaJieGuo> yanJiaJieGuoUserAppResponse, Call call, Response response) {
                        LogUtils.e("ID" + ID);
                        intent = new Intent(getActivity(), ReservationActivity.class);
                        intent.putExtra("ID", ID);
                        intent.putExtra("gouwuche", "1");
                        startActivity(intent);
                        // The overlay is hidden after startActivity, in both outcomes.
                        showDialog2(false);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        // One exact server message gets its own dialog: confirm sends DateSC("21")
                        // and cancel sends DateSC("22"). Either choice then reloads the cart
                        // inside DateSC.
                        if ("存在已售罄产品".equals(e.getMessage())){
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("提示")
                                    .setContentText(e.getMessage())
                                    .setConfirmText("清除")
                                    .setCancelText("保留")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            DateSC("21");
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            DateSC("22");
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();

                        }else{
                            // An IllegalStateException's own message is shown, and any other
                            // exception shows the generic error text. The same split is used in
                            // DateRemove and DateAmount.
                            if (e instanceof IllegalStateException) {
                                Site.buttonToasts(getActivity(), e.getMessage());
                            } else {
                                Site.buttonToasts(getActivity(), "出错了");
                            }

                        }

                    }
                });

    }
//购物车页面的接口
    private void Date(String userName) {
        // Any tagged request still in flight is dropped first, so an older reply cannot land after
        // this load. DateCheck, DateCheckAll, DateRemove, DateAmount and DateSC do the same.
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("UserAccount", userName);
        params.put("type", "13");
        // This is the only request with FIRST_CACHE_THEN_REQUEST; all others use NO_CACHE.
        // cacheTime(0) is still passed.
        OkGo.<UserAppResponse<Allcalist>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        showDialog2(false);
                        LogUtils.e(allcalistUserAppResponse);
                        // The list is cleared before it is rebuilt, so a repeat load replaces the
                        // rows instead of adding to them.
                        if (airOrGrogItems != null) {
                            airOrGrogItems.clear();
                        }
                        //如果控制数据成功,显示到界面需要数据
                        setFragmentVisibility(false);
                        if (allcalistUserAppResponse.getAllcalist() != null) {
                            // Total price and discount come straight from the server. They are not
                            // worked out from the rows.
                            tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getPirce());
                            shop_lijian.setText(allcalistUserAppResponse.getAllcalist().getConcessional());
                            recyclerView.setVisibility(View.VISIBLE);
                            shopdibu.setVisibility(View.VISIBLE);
                            //规则ID
                            YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                            JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                            LogUtils.e(YanJiaJS);
                            LogUtils.e(JieSuanID);
                            // The sticky header is shown only when both sections have rows. With
                            // one section the header stays hidden.
                            if (allcalistUserAppResponse.getAllcalist().getAir() != null) {
                                if (allcalistUserAppResponse.getAllcalist().getAir().size() != 0 && allcalistUserAppResponse.getAllcalist().getHote() != null && allcalistUserAppResponse.getAllcalist().getHote().size() != 0) {
                                    shopTitleLayout.setVisibility(View.VISIBLE);
                                } else {
                                    shopTitleLayout.setVisibility(View.GONE);
                                }
                            }
                            // The server's AllCheck value sets the select-all icon and allChecked.
                            // "1" means all are selected and "2" means not all. Any other value
                            // leaves both as they were.
                            if(allcalistUserAppResponse.getAllcalist().getAllCheck()!=null){
                               if( allcalistUserAppResponse.getAllcalist().getAllCheck().equals("1")){
                                   shopChackImage.setImageResource(R.drawable.x_shopadd);
                                   allChecked=true;
                               }
                                if( allcalistUserAppResponse.getAllcalist().getAllCheck().equals("2")){
                                    shopChackImage.setImageResource(R.drawable.x_shopremve);
                                    allChecked=false;
                                }
                            }
                            // The air section comes first. A title row is added only when there is
                            // at least one flight, so an empty section adds no rows.
                            if (allcalistUserAppResponse.getAllcalist() != null&&allcalistUserAppResponse.getAllcalist().getAir()!=null) {
                                if(allcalistUserAppResponse.getAllcalist().getAir().size()!=0){
                                    airOrGrogItem = new AirOrGrogItem(AirOrGrogItem.SHOP_TITLE);
                                    airOrGrogItem.setTiTleImage(R.drawable.x_shop_aircraft);
                                    airOrGrogItem.setTitleName("机票");
                                    airOrGrogItems.add(airOrGrogItem);

                                    for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getAir().size(); i++) {
                                        airOrGrogItem = new AirOrGrogItem(AirOrGrogItem.SHOP_AIR);
                                        airOrGrogItem.setAirVisiBle("0");
                                        airOrGrogItem.setTitleName("机票");
                                        airOrGrogItem.setTiTleImage(R.drawable.x_shop_aircraft);
                                        // Each flight row stores its cart id, its tick state ("1"
                                        // ticked, "2" not) and its price. Its quantity is taken
                                        // from getOldpeople, and DateCheck sends that value as
                                        // Checkdays.
                                        airOrGrogItem.setID(""+allcalistUserAppResponse.getAllcalist().getAir().get(i).getGouwuID());
                                        airOrGrogItem.setCheck("" + allcalistUserAppResponse.getAllcalist().getAir().get(i).getIscheck());
                                        airOrGrogItem.setPrice("" + allcalistUserAppResponse.getAllcalist().getAir().get(i).getAirpirce());
                                        airOrGrogItem.setQuantity("" + allcalistUserAppResponse.getAllcalist().getAir().get(i).getOldpeople());
                                        airOrGrogItem.setShopBase(allcalistUserAppResponse.getAllcalist().getAir().get(i));
                                        airOrGrogItems.add(airOrGrogItem);
                                    }
                                }

                            }
                            // The hotel section follows the air section, so hotel positions start
                            // after all air rows.
                            if (allcalistUserAppResponse.getAllcalist().getHote() != null) {
                                if(allcalistUserAppResponse.getAllcalist().getHote().size()!=0){
                                    airOrGrogItem = new AirOrGrogItem(AirOrGrogItem.SHOP_TITLE);
                                    airOrGrogItem.setTiTleImage(R.drawable.cs_xxjiudian);
                                    airOrGrogItem.setTitleName("酒店");
                                    airOrGrogItems.add(airOrGrogItem);
                                    for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getHote().size(); i++) {
                                        airOrGrogItem = new AirOrGrogItem(AirOrGrogItem.SHOP_GROG);
                                        airOrGrogItem.setCheck("0");
                                        airOrGrogItem.setTitleName("酒店");
                                        airOrGrogItem.setTiTleImage(R.drawable.cs_xxjiudian);
                                        airOrGrogItem.setPingjieid(""+allcalistUserAppResponse.getAllcalist().getPingjieid());
                                        airOrGrogItem.setID("" + allcalistUserAppResponse.getAllcalist().getHote().get(i).getGouwuID());
                                        // This replaces the "0" set a few lines up, so the
                                        // server's ischeck value is what the row keeps.
                                        airOrGrogItem.setCheck("" + allcalistUserAppResponse.getAllcalist().getHote().get(i).getIscheck());
                                        airOrGrogItem.setPrice("" + allcalistUserAppResponse.getAllcalist().getHote().get(i).getHotepirce());
                                        // Hotel quantity is the room count at load time. The Hote
                                        // object itself keeps the live count that DateAmount
                                        // changes.
                                        airOrGrogItem.setQuantity("" + allcalistUserAppResponse.getAllcalist().getHote().get(i).getRoom());
                                        airOrGrogItem.setShopBase(allcalistUserAppResponse.getAllcalist().getHote().get(i));
                                        airOrGrogItem.setSaid(allcalistUserAppResponse.getAllcalist().getHote().get(i).getSaid());
                                        airOrGrogItems.add(airOrGrogItem);
                                    }
                                }

                            }
                            // A single refresh after both sections are built, so the adapter never
                            // draws a half-built list.
                            airOrGrogAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        showDialog2(false);
                        // A null message and any unmatched message both clear the rows and show
                        // failView as the empty view, so the user can tap to retry.
                        if (e.getMessage() == null) {
                            airOrGrogAdapter.getData().clear();
                            airOrGrogAdapter.notifyDataSetChanged();
                            airOrGrogAdapter.setEmptyView(failView);
                        }else  if (e.getMessage().equals("购物车为空")) {
                            airOrGrogItems.clear();
                            airOrGrogAdapter.notifyDataSetChanged();
                            shopdibu.setVisibility(View.GONE);
                            setFragmentVisibility(true);
                        }else {
                            airOrGrogAdapter.getData().clear();
                            airOrGrogAdapter.notifyDataSetChanged();
                            airOrGrogAdapter.setEmptyView(failView);
                        }
                    }
                });
    }
//购物车页面是否选中单个产品的接口
    private void DateCheck(String shopid, final String Checkdays, String ischeck, final int position) {
        // Ticks or unticks one row (type 15). The request sends the opposite of the row's current
        // state, and only after success does Check flip the local row.
        OkGo.getInstance().cancelTag(this);
        String check=null;
        showDialog2(true);
        // "2" (unticked) becomes "1", and "1" becomes "2". Any other value leaves check as null.
        if(ischeck.equals("2")){
            check="1";
        }
        if(ischeck.equals("1")){
            check="2";
        }
        HttpParams params = new HttpParams();
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("type", "15");
        params.put("shopid", shopid);
        // Row quantity is sent as Checkdays: passengers for a flight, the loaded room count for a
        // hotel.
        params.put("Checkdays", Checkdays);
        params.put("ischeck",check);
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AHDete>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        showDialog2(false);
                        // The server returns new totals and checkout fields for the changed
                        // selection. They overwrite the labels and fields before the local row
                        // flips.
                        tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getTotalPirce());
                        shop_lijian.setText("" + allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                        YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                        JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                        Check(position);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        Site.error(getActivity(), e);
                    }
                });
    }

//购物车页面全选
    private void DateCheckAll(String shopid, String Checkdays, String ischeck) {
        // Uses the same type 15 as DateCheck, but sends the whole comma list from the select-all
        // button with a fixed Checkdays of "1" and the direction as ischeck.
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("type", "15");
        params.put("shopid", shopid);
        params.put("Checkdays", Checkdays);
        params.put("ischeck",ischeck);
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AHDete>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        showDialog2(false);
                        tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getTotalPirce());
                        shop_lijian.setText("" + allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                        YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                        JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                        // Flips local rows and the select-all state only after the server accepts.
                        // A failed request leaves both as they were.
                        CheckAll();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        Site.error(getActivity(), e);
                    }
                });
    }
//购物车页面删除
    private void DateRemove(final int position, String shopid, final SweetAlertDialog sDialog) {
        // Deletes one cart row by id (type 14). Success reloads the whole cart through Date, which
        // rebuilds titles, header visibility and totals together.
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("type", "14");
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AHDete>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, Call call, Response response) {
                        showDialog2(false);
                        Date(sharedPreferences.getString("UserName", ""));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(), "出错了");
                        }
                    }
                });
    }

    /**
     * Sets a hotel row's room count (type 30). roomCount is already bounded to 1 to 9 by the click
     * handler.
     */
    private void DateAmount(final int position, String shopid, final int roomCount) {
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("type", "30");
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("RoomNum", roomCount);
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AHDete>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, Call call, Response response) {
                        showDialog2(false);

                        tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getTotalPirce());
                        shop_lijian.setText("" + allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                        YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                        JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                        // Only the Hote object gets the new count here. The row is found again by
                        // the position captured at click time, so it relies on the list being
                        // unchanged since then.
                        Hote hote = (Hote) airOrGrogItems.get(position).getShopBase();
                        hote.setRoom(roomCount);
                        airOrGrogAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(), "出错了");
                        }
                    }
                });
    }

    /**
     * Answers the sold-out prompt with type "21" (clear) or "22" (keep). It shows the matching
     * success dialog, then reloads the cart whatever the choice.
     */
    private void DateSC(final String  type) {
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("type", type);
        OkGo.<UserAppResponse<CodeInfo>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<CodeInfo>>() {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        showDialog2(false);
                        if(type.equals("21")){
                            new SweetAlertDialog(getActivity(),SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("删除成功")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();                        }
                        if(type.equals("22")){
                            new SweetAlertDialog(getActivity(),SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("保留成功")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        // Reload starts right after the dialog opens, so the list refreshes behind
                        // it.
                        Date(sharedPreferences.getString("UserName", ""));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showDialog2(false);
                        Site.error(getActivity(), e);
                    }
                });
    }

    /**
     * Flips one row locally once the server has accepted the change. For example, "1" becomes "2"
     * and any other value becomes "1". It then recounts the select-all state and refreshes.
     */
    private void Check(int position) {
        if (airOrGrogItems.get(position).getCheck().equals("1")) {
            airOrGrogItems.get(position).setCheck("2");
                    Choice();
                    airOrGrogAdapter.notifyDataSetChanged();
        } else {
            airOrGrogItems.get(position).setCheck("1");
            Choice();
            airOrGrogAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Recounts the select-all state. number counts rows with a non-null check and Y counts those
     * equal to "1". For example, 3 such rows with 2 ticked give 3 != 2, so the "not all" icon is
     * shown.
     */
    private void Choice() {
        int number=0;
        int Y=0;
        for (int i = 0; i < airOrGrogItems.size(); i++) {
            if (airOrGrogItems.get(i).getCheck()!=null) {
                number=number+1;
                if( airOrGrogItems.get(i).getCheck().equals("1")){
                    Y=Y+1;
                }
            }
        }
        // Both counts are 0 when no row has a check value, so an empty list counts as all ticked.
        if(number==Y){
            shopChackImage.setImageResource(R.drawable.x_shopadd);
            allChecked=true;
        }else{
            shopChackImage.setImageResource(R.drawable.x_shopremve);
            allChecked=false;
        }
    }

    /**
     * 全选
     */
    private void CheckAll() {
        // This mirrors the request DateCheckAll just sent. If all were selected, every "1" becomes
        // "2". Otherwise every "2" becomes "1". The icon and allChecked are then flipped to match.
        if(allChecked){
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                // Title rows, whose check is null, are skipped here, as in the select-all button's
                // id list.
                if (airOrGrogItems.get(i).getCheck() != null && airOrGrogItems.get(i).getCheck().equals("1")) {
                    airOrGrogItems.get(i).setCheck("2");
                }
            }
            shopChackImage.setImageResource(R.drawable.x_shopremve);
            allChecked=false;
            // The icon and flag are flipped even if no row changed, keeping them in step with the
            // request just sent.
            airOrGrogAdapter.notifyDataSetChanged();
        }else {
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                if (airOrGrogItems.get(i).getCheck() != null && airOrGrogItems.get(i).getCheck().equals("2")) {
                    airOrGrogItems.get(i).setCheck("1");
                }
            }
            shopChackImage.setImageResource(R.drawable.x_shopadd);
            allChecked=true;
            airOrGrogAdapter.notifyDataSetChanged();
        }

    }

    private void calculateAll() {

        totalCount = 0;
        totalPrice = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        if (airOrGrogItems != null) {
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                if (airOrGrogItems.get(i).getPrice() != null && airOrGrogItems.get(i).getCheck() != null && airOrGrogItems.get(i).getQuantity() != null) {
                    if ((airOrGrogItems.get(i).getCheck()).equals("1")) {
                        totalCount++;
                        Double price = Double.parseDouble(airOrGrogItems.get(i).getPrice());
                        Integer count = Integer.valueOf(airOrGrogItems.get(i).getQuantity());
                        totalPrice = totalPrice + price * count;
                        LogUtils.e("执行");
                    }
                }
            }
        }
        tv_total_price.setText("￥" + df.format(totalPrice));
        tv_go_to_pay.setText("去结算(" + totalCount + ")");

    }

    /**
     * Splits on '#'. Trailing empty pieces are dropped by String.split, so "a#b#" gives two parts.
     */
    public static String[] convertStrToArrayOne(String str) {

        return str.split("#");
    }
    /**
     * Used by the checkout button to count selected ids. "12,15," gives 2 parts and "" gives one
     * empty part.
     */
    public static String[] convertStrToArrayTwo(String str) {

        return str.split(",");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned result code decides: 110 and 120 both reload the cart, and any other code,
        // including a cancel, leaves the list as shown.
        switch (resultCode) {
            case 110:
                Date(sharedPreferences.getString("UserName", ""));
                break;
            case 120:
                Date(sharedPreferences.getString("UserName", ""));
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription set up in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
        // A reply still pending would reach a fragment without its activity.
        OkGo.getInstance().cancelTag(this);
    }
    /**
     * Shows or hides the empty-cart child fragment. commitAllowingStateLoss lets this run from
     * network callbacks after the state is saved, where commit would throw.
     */
    private void setFragmentVisibility(boolean bUnVisible) {
        if (bUnVisible) {
            getChildFragmentManager().beginTransaction().show(noShopFragment).commitAllowingStateLoss();
            // Besides showing the fragment, the show branch also calls its setVisibility(true).
            // The hide branch makes no matching call.
            noShopFragment.setVisibility(true);
        } else {
            getChildFragmentManager().beginTransaction().hide(noShopFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Overlay switch used around every request: true shows the loading layout and blocks list
     * clicks, false hides it and lets clicks through again.
     */
    private void showDialog2(boolean  isClickable){
        if (isClickable) {
            dialog_layout.setVisibility(View.VISIBLE);
            recyclerView.setDisClicked(true);

        }else{
            dialog_layout.setVisibility(View.GONE);
            recyclerView.setDisClicked(false);
        }
    }

}
