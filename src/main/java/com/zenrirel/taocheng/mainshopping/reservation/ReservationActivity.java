/*
 * Builds and submits a travel order form. Each step posts the form state to Site.Reservation
 * through Date, and setData turns the reply into a flat list of ReservationItem rows shown in a
 * four-column grid. The form state lives in fields: passengers, contacts, contactsphone,
 * invoiceSwitch, the two insurance values and fangjianshu. Every user action ends by calling Date
 * again with those fields, whether it is a list click, a popup, an EventBus OrderFillBean, an
 * activity result or the room picker. Operation "3" submits and opens PayActivity. DateDiaLog
 * instead fetches data for a ReservationPopup without changing the form. EventBus is registered in
 * onCreate and unregistered on back press and on destroy.
 */
package com.zenrirel.taocheng.mainshopping.reservation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddTravellerActivity;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTravelist;
import com.zenrirel.taocheng.mainshopping.reservation.adapter.ReservationAdapter;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.zenrirel.taocheng.mainshopping.reservation.bean.popup.PopupAllcalist;
import com.zenrirel.taocheng.mainshopping.reservation.bean.reservations.OderDetailAllcalist;
import com.zenrirel.taocheng.mainshopping.reservation.bean.reservations.ReservationItem;
import com.zenrirel.taocheng.mainshopping.reservation.pay.PayActivity;
import com.zenrirel.taocheng.mainshopping.reservation.popup.AddressPopup;
import com.zenrirel.taocheng.mainshopping.reservation.popup.AirPopup;
import com.zenrirel.taocheng.mainshopping.reservation.popup.HotelPopup;
import com.zenrirel.taocheng.mainshopping.reservation.popup.ReservationPopup;
import com.zenrirel.taocheng.mainshopping.reservation.popup.TravllerPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写订单信息
 */
public class ReservationActivity extends BaseAppCompatActivity {
    /**
     * Grid list that shows the rows setData builds; child clicks on it are dispatched by view id
     * in Click.
     */
    private RecyclerView recyclerView;

    /**
     * 填写订单信息适配器
     */
    private ReservationAdapter reservationAdapter;

    /**
     * 填写订单信息t列表的
     */
    private List<ReservationItem> reservationItems;

    /**
     * 填写订单信息的封装
     */
    private ReservationItem reservationItem;

    /**
     * 旅客人 底部布局的
     */
    private LinearLayout reservationParticulars;

    /**
     * 底部布局的
     */
    private AutoLinearLayout bottomLayout;

    /**
     * 价格的
     */
    private TextView reservation_price;

    /**
     * 下一步 提交订单的时候用的
     */
    private AutoLinearLayout reservation_next;

    /**
     * 选择房间数
     */
    private OptionsPickerView pickerView;

    /**
     * 从购物车或者其他地方来的
     */
    private String gouwuche;

    /**
     * 传过来的shopid
     */
    private String shopid;

    /**
     * 购物车传过来的ID
     */
    private String ID;

    /**
     * popup集合
     * 地址的popup
     */
    private AddressPopup addressPopup;

    /**
     * popup集合
     * 凭证的popup
     */
    private ReservationPopup reservationPopup;

    /**
     * popup集合
     * 旅客的popup
     */
    private TravllerPopup travllerPopup;

    /**
     * 旅客人的集合
     */
    private String passengers = "";

    /**
     * Contact name, filled only by the adapter's ContactsCallBack. It starts empty, so submitting
     * is refused until the adapter reports a name.
     */
    private String contacts = "";

    /**
     * Starts as the stored UserName from the "User" preferences (see onCreate) and is replaced
     * whenever the adapter reports a number through contactsNum.
     */
    private String contactsphone;

    /**
     * Set to the number of passenger rows in the last response handled by setData.
     */
    private int travellSize = 0;

    /**
     * 选择房间数的集合
     */
    private List<String> selects = new ArrayList<>();

    /**
     * 意外险和航延险的这个默认是 2 代表没购买
     */
    private String delay = "2";

    /**
     * Holds "1" or "2" like delay. setData overwrites it with the server's IsInsurance value, and
     * Date flips it only on the call that follows a tap on its row.
     */
    private String accident = "2";

    /**
     * 意外险的按钮
     */
    private boolean isYiwaixian = false;

    /**
     * 航延险按钮
     */
    private boolean isHangyanxian = false;

    /**
     * Switch 开关 的状态
     * 默认是1, 为0时下单开发票
     */
    private String invoiceSwitch;

    /**
     * Becomes true as soon as any hotel row is built and is handed to the adapter; nothing shown
     * sets it back to false.
     */
    private boolean isTaitou;

    /**
     * 接收联系人姓名和电话
     */
    private ReservationAdapter.ContactsCallBack callBack = new ReservationAdapter.ContactsCallBack() {
        // Adapter callback that stores the contact name and phone in fields, so later requests
        // send what the user typed.
        @Override
        public void contacts(String name) {
            contacts = name;
            LogUtils.e(contacts + "11111111111");
        }

        @Override
        public void contactsNum(String num) {
            contactsphone = num;
        }
    };

    /**
     * Text of the chosen room count, such as "3 间". It stays null until the picker is used and is
     * sent with every Date request.
     */
    private String fangjianshu;

    /**
     * Holds the invoice title of the last option row built by setData.
     */
    private String fapiaoTaitou;

    /**
     * "User" preferences. Their UserName entry is sent as the account on every request.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Shared by every screen this activity starts; each use assigns a new Intent before starting.
     */
    private Intent intent;

    /**
     * Supplies the layout that BaseAppCompatActivity inflates before onCreate looks up views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservation;
    }

    /**
     * 创建
     *
     * @param savedInstanceState 信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for OrderFillBean events from popups and other screens. The matching
        // unregister is in onBackPressed and onDestroy.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        // Pre-fills the contact phone with the stored account name, so a phone exists even before
        // the adapter reports one.
        contactsphone = sharedPreferences.getString("UserName", "");

        getToolbarTitle().setText("订单信息");
        // A non-null "gouwuche" marks the cart path. Its value is then used as the first operation
        // and ID as the shop id; otherwise shopid is used.
        gouwuche = getIntent().getStringExtra("gouwuche");
        shopid = getIntent().getStringExtra("shopid");
        ID = getIntent().getStringExtra("ID");
        // "1" means no invoice. Only the switch handler in Click sets it to "0".
        invoiceSwitch = "1";
        reservationItems = new ArrayList<>();
        isShowBacking();
        iniView();
        // First load of the form. passengers is still empty here, so it sends no travellers. For
        // example, coming from the cart with gouwuche "1" and ID "9" posts operation "1" with
        // shopid "9".
        if (gouwuche != null) {
            Date(gouwuche, passengers, "no", "no", ID, "");
            LogUtils.e("购物车过来" + ID);
        } else {
            Date("1", passengers, "no", "no", shopid, "");
            LogUtils.e("其他" + shopid);

        }
    }

    /**
     * 控件的初始化
     */
    private void iniView() {
        bottomLayout = (AutoLinearLayout) findViewById(R.id.reservation_layoutbuttom);
        reservation_price = (TextView) findViewById(R.id.reservation_price);
        reservationParticulars = (LinearLayout) findViewById(R.id.reservation_particulars);
        recyclerView = (RecyclerView) findViewById(R.id.reservation_recyclerview_one);
        reservation_next = (AutoLinearLayout) findViewById(R.id.reservation_next);

        // Listeners are attached before the adapter exists. They only read the adapter when an
        // event fires, by which time iniView has finished.
        Click();

        reservationAdapter = new ReservationAdapter(reservationItems);
        reservationAdapter.setCallBack(callBack);
        // Four columns. Every row setData creates asks for span 4, so each row fills a whole line.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // The span for a position is read from reservationItems, the list setData clears and
        // refills before notifying the adapter.
        reservationAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return reservationItems.get(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(reservationAdapter);
    }

    /**
     * 点击事件的设置
     */
    private void Click() {
        // The bottom details bar needs at least one passenger. On the cart path it sends "no" as
        // the shop id, and the reply opens ReservationPopup through DateDiaLog.
        reservationParticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passengers.equals("")) {
                    if (gouwuche != null) {
                        DateDiaLog("4", passengers, "no", "no", "no");
                    } else {
                        DateDiaLog("4", passengers, "no", "no", shopid);
                    }
                } else {
                    new SweetAlertDialog(ReservationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("错误信息")
                            .setContentText("请添加旅客")
                            .show();
                }
            }
        });


        // Submit checks passengers first, then both contact name and phone, and only then posts
        // operation "3".
        reservation_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passengers.equals("")) {
                    new SweetAlertDialog(ReservationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("错误信息")
                            .setContentText("请添加旅客")
                            .show();
                } else if (contacts == null || contacts.equals("") || contactsphone == null || contactsphone.equals("")) {
                    new SweetAlertDialog(ReservationActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("错误信息")
                            .setContentText("请添加联系人信息")
                            .show();
                } else {
                    // An invoice is requested only on the cart path with the switch at "0", which
                    // sends haveinvoice and invoicetype "1". The shop path always sends "no".
                    if (gouwuche != null) {
                        if (invoiceSwitch.equals("0")) {
                            Date("3", passengers, "1", "1", ID, "");
                        } else {
                            Date("3", passengers, "no", "no", ID, "");
                        }
                    } else {
                        Date("3", passengers, "no", "no", shopid, "");
                    }
                }

            }
        });

        // Handles clicks on child views inside list rows. The position is the adapter position of
        // the clicked row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.reservation_title_switch_two:
                        SwitchView switchView = (SwitchView) view;
                        // An opened switch maps to invoiceSwitch "1" and a closed one to "0". Only "0" makes
                        // the submit request ask for an invoice.
                        if (switchView.isOpened()) {
                            reservationItem.setSwitchs("1");
                            reservationAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(position);
                            invoiceSwitch = "1";
                        } else {
                            reservationItem.setSwitchs("0");
                            reservationAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(position);
                            invoiceSwitch = "0";

                        }
                        break;
                    // The address popup is kept in a field so that the "地址列表" event can refresh it
                    // while it is showing.
                    case R.id.reservation_item_address:
                        addressPopup = new AddressPopup(ReservationActivity.this);
                        addressPopup.showPopupWindow();
                        break;
                    case R.id.reservation_air_popup:
                        // Air and hotel popups receive the clicked row's ReservationItem and are
                        // not kept after being shown.
                        AirPopup airPopup = new AirPopup(ReservationActivity.this, reservationAdapter.getItem(position));
                        airPopup.showPopupWindow();
                        break;
                    case R.id.reservation_gsog_popup:
                        HotelPopup hotelPopup = new HotelPopup(ReservationActivity.this, reservationAdapter.getItem(position));
                        hotelPopup.showPopupWindow();
                        break;
                    case R.id.reservation_title_button_three:
                        // The traveller popup is kept so that activity results and events can call
                        // its Data() method to reload it; it starts from the current passengers
                        // string.
                        travllerPopup = new TravllerPopup(ReservationActivity.this, passengers);
                        travllerPopup.showPopupWindow();
                        break;
                    // Copies the clicked passenger row into an AddTravelist and opens the edit
                    // screen with request code 2. onActivityResult switches on the result code,
                    // not the request code.
                    case R.id.reservation_reservation:
                        AddTravelist addTravelist = new AddTravelist();
                        addTravelist.setName(reservationAdapter.getData().get(position).getLvkexingmeng());
                        addTravelist.setPhone(reservationAdapter.getData().get(position).getUserphonenum());
                        addTravelist.setCodeId(reservationAdapter.getData().get(position).getUseridcardnum());
                        addTravelist.setUserID(reservationAdapter.getData().get(position).getUseridnum());
                        addTravelist.setCodeType(reservationAdapter.getData().get(position).getZhengjianleixing());
                        addTravelist.setGender(reservationAdapter.getData().get(position).getXingbie());
                        addTravelist.setBirthday(reservationAdapter.getData().get(position).getShengri());
                        intent = new Intent(ReservationActivity.this, AddTravellerActivity.class);
                        intent.putExtra("AddTravelist", addTravelist);
                        startActivityForResult(intent, 2);
                        LogUtils.e(addTravelist);
                        break;
                    // Deleting asks for confirmation first, then posts operation "5" with the
                    // row's useridnum as deletepassenger. The invoice fields are sent empty here
                    // instead of "no".
                    case R.id.traveller_delete:
                        new SweetAlertDialog(ReservationActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("确定删除")
                                .setContentText("点击确定删除这个产品")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        if (gouwuche != null) {
                                            Date("5", passengers, "", "", ID, reservationAdapter.getData().get(position).getUseridnum());
                                        } else {
                                            Date("5", passengers, "", "", shopid, reservationAdapter.getData().get(position).getUseridnum());

                                        }
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.reservation_item_baoxiao:
                        // Opens the voucher screen. A result code of 4 from any screen reloads the
                        // form in onActivityResult.
                        intent = new Intent(ReservationActivity.this, AddVoucherActivityTwo.class);
                        startActivityForResult(intent, 4);
                        break;
                    case R.id.iten_yiwaixian_layout:
                        LogUtils.e("asdasdasdasdasd");
                        // Setting isYiwaixian before the reload flips the accident value for this
                        // call. Whether operation "1" or "2" is used depends on whether any
                        // passengers are selected.
                        isYiwaixian = true;
                        // Operation "1" is used while no passengers are chosen and "2" otherwise,
                        // the same rule as the other reloads.
                        if (TextUtils.isEmpty(passengers)) {
                            if (gouwuche != null) {
                                Date("1", passengers, "no", "no", ID, "");
                            } else {
                                Date("1", passengers, "no", "no", shopid, "");
                            }
                        } else {
                            if (gouwuche != null) {
                                Date("2", passengers, "no", "no", ID, "");
                            } else {
                                Date("2", passengers, "no", "no", shopid, "");
                            }
                        }
                        break;
                    case R.id.iten_hangyanxian_layout:
                        LogUtils.e("asdasdasdasdasd");
                        // Setting isHangyanxian before the reload flips the delay value for this
                        // call.
                        isHangyanxian = true;
                        if (TextUtils.isEmpty(passengers)) {
                            if (gouwuche != null) {
                                Date("1", passengers, "no", "no", ID, "");
                            } else {
                                Date("1", passengers, "no", "no", shopid, "");
                            }
                        } else {
                            if (gouwuche != null) {
                                Date("2", passengers, "no", "no", ID, "");
                            } else {
                                Date("2", passengers, "no", "no", shopid, "");
                            }
                        }
                        break;
                    case R.id.xuanzefangjainshu:
                        /**
                         * 选择房间的方法
                         */
                        selects.clear();
                        // Refills the choices from "1 间" to "20 间" on every tap, so index 0 stands
                        // for one room and index 19 for twenty.
                        for (int i = 1; i <= 20; i++) {
                            selects.add(i + " 间");
                        }
                        // Options builds a new picker around the refilled list each time before it
                        // is shown.
                        Options();
                        pickerView.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts the same order fields as Date, without deletepassenger, fangjianshu and the insurance
     * values. The reply is parsed as PopupAllcalist and shown in a new ReservationPopup, and the
     * form list is left untouched.
     */
    private void DateDiaLog(String operation, String passengers, String haveinvoice, String invoicetype, String shopid) {
        HttpParams params = new HttpParams();
        params.put("type", "ToGenerateOrders");
        params.put("shopid", shopid);
        params.put("operation", operation);
        params.put("passengers", passengers);
        params.put("account",sharedPreferences.getString("UserName", ""));
        params.put("haveinvoice", haveinvoice);
        params.put("invoicetype", invoicetype);
        params.put("contacts", contacts);
        params.put("contactsphone", contactsphone);
        // tag(this) groups the request under this activity, and NO_CACHE with cacheTime 0 makes
        // every call go to the network.
        OkGo.post(Site.Reservation)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<PopupAllcalist>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<PopupAllcalist> popupAllcalistUserAppResponse, Call call, Response response) {
                        PopupAllcalist popupAllcalist = popupAllcalistUserAppResponse.getAllcalist();
                        LogUtils.e(popupAllcalistUserAppResponse);
                        reservationPopup = new ReservationPopup(ReservationActivity.this, popupAllcalist);
                        reservationPopup.showPopupWindow();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException shows its own message; any other failure shows
                        // a fixed error text.
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(ReservationActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(ReservationActivity.this, "出错了");
                        }
                    }
                });
    }

    /**
     * 网络请求
     *
     * @param operation     操作类型, 3 为下单
     * @param passengers    旅客编号
     * @param haveinvoice   是否要开发票
     * @param invoicetype   发票类型
     * @param shopid        一个是普通的 一个是购物车过来的
     * @param deletepassenger 删除旅客的编号
     */
    private void Date(String operation, String passengers, String haveinvoice, String invoicetype, String shopid, String deletepassenger) {
        // Every form reload and the final submit go through here. Local fields are sent as they
        // stand, except accident and delay, which may be flipped first. On success the reply
        // either opens payment or rebuilds the list through setData.
        HttpParams params = new HttpParams();
        params.put("operation", operation);
        params.put("deletepassenger", deletepassenger);
        params.put("type", "ToGenerateOrders");
        params.put("shopid", shopid);
        params.put("passengers", passengers);
        params.put("account", sharedPreferences.getString("UserName", ""));
        params.put("haveinvoice", haveinvoice);
        params.put("invoicetype", invoicetype);
        params.put("contacts", contacts);
        params.put("contactsphone", contactsphone);
        // May be null until a room count is picked in the picker.
        params.put("fangjianshu", fangjianshu);
        // Each flag decides whether its insurance value is flipped between "1" and "2" before
        // sending. The flip happens only when the flag is true on entry, so only the call that
        // follows a tap on that insurance changes it.
        if (isYiwaixian) {
            // Worked case: the server last reported accident "2" and the user taps its row.
            // isYiwaixian is then true here, so "1" is sent. The next setData replaces accident
            // with whatever the server returns.
            if (accident.equals("1")) {
                accident = "2";
            } else {
                accident = "1";
            }
            LogUtils.e(accident + "意外险");
        }
        if (isHangyanxian) {
            if (delay.equals("1")) {
                delay = "2";
            } else {
                delay = "1";
            }
            LogUtils.e(delay + "航延险");
        }
        // After every call both flags are cleared, so later calls send the values as they are.
        isYiwaixian = false;
        isHangyanxian = false;
        LogUtils.e(accident + "意外险");
        LogUtils.e(delay + "航延险");
        // The insurance values are added only after the flips and the flag reset, so the request
        // carries the toggled state.
        params.put("delay", delay);
        params.put("accident", accident);
        OkGo.post(Site.Reservation)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<OderDetailAllcalist>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<OderDetailAllcalist> oderDetail, Call call, Response response) {
                        LogUtils.e(oderDetail);
                        // The bottom bar stays hidden until the first successful reply.
                        bottomLayout.setVisibility(View.VISIBLE);
                        // For operation "3" the list is not rebuilt. The total is passed to
                        // PayActivity as a string extra "Ps", while other operations update the
                        // price text and the rows.
                        if (operation.equals("3")) {
                            intent = new Intent(ReservationActivity.this, PayActivity.class);
                            LogUtils.e(oderDetail.getAllcalist().getDingdanzongjiaqians());
                            intent.putExtra("Ps", "" + oderDetail.getAllcalist().getDingdanzongjiaqians());
                            startActivity(intent);
                        } else {
                            reservation_price.setText("¥" + oderDetail.getAllcalist().getDingdanzongjiaqians());
                            setData(oderDetail.getAllcalist());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(ReservationActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(ReservationActivity.this, "出错了");
                        }
                    }
                });
    }

    /**
     * 封装产品的信息
     *
     * @param oderDetil oderDetil
     */
    public void setData(OderDetailAllcalist oderDetil) {
        // Rebuilds all rows in a fixed order: air title and flights, hotel title and hotels,
        // passenger title and passengers, contact title and contacts, the insurance pair, then
        // option rows. notifyDataSetChanged at the end redraws the grid.
        reservationItems.clear();

        // The server's newpassengers replaces the local passenger string only when present. Added
        // or deleted IDs therefore carry into the next request.
        if (oderDetil.getNewpassengers() != null) {
            passengers = oderDetil.getNewpassengers();
        }

        // The air section is optional, and its title and flight list are each checked separately.
        if (oderDetil.getAirlists() != null) {
            /**
             * 飞机的信息
             */
            if (oderDetil.getAirlists().getDingdanfenleibiaoti() != null) {
                /**
                 * 显示的标题
                 */
                reservationItem = new ReservationItem(ReservationItem.AIR, 4);
                reservationItem.setDingdanfenleibiaoti(oderDetil.getAirlists().getDingdanfenleibiaoti());
                reservationItems.add(reservationItem);
            }
            if (oderDetil.getAirlists().getAirlist() != null) {
                /**
                 * 飞机的信息
                 */
                for (int i = 0; i < oderDetil.getAirlists().getAirlist().size(); i++) {
                    reservationItem = new ReservationItem(ReservationItem.AIR_TWO, 4);
                    reservationItem.setChanpinID(oderDetil.getAirlists().getAirlist().get(i).getChanpinID());
                    reservationItem.setJipiaoshuomingbiaoti(oderDetil.getAirlists().getAirlist().get(i).getJipiaoshuomingbiaoti());
                    reservationItem.setJipiaoshijian(oderDetil.getAirlists().getAirlist().get(i).getJipiaoshijian());
                    reservationItem.setJipiaozibiaopti(oderDetil.getAirlists().getAirlist().get(i).getJipiaozibiaopti());
                    reservationItem.setJipiaomeirenjiage(oderDetil.getAirlists().getAirlist().get(i).getJipiaomeirenjiage());
                    reservationItem.setJipiaotanchuangtou(oderDetil.getAirlists().getAirlist().get(i).getJipiaotanchuangtou());
                    reservationItem.setJipiaotanchuangmsg(oderDetil.getAirlists().getAirlist().get(i).getJipiaotanchuangmsg());
                    reservationItem.setJipiaocoimg(oderDetil.getAirlists().getAirlist().get(i).getJipiaocoimg());


                    reservationItem.setChufashijian(oderDetil.getAirlists().getAirlist().get(i).getChufashijian());
                    reservationItem.setDaodashijian(oderDetil.getAirlists().getAirlist().get(i).getDaodashijian());
                    reservationItem.setChufajichang(oderDetil.getAirlists().getAirlist().get(i).getChufajichang());
                    reservationItem.setDaodajichang(oderDetil.getAirlists().getAirlist().get(i).getDaodajichang());
                    reservationItems.add(reservationItem);
                }
            }

        }
        if (oderDetil.getHotellist() != null) {
            /**
             * 酒店跟公寓的信息
             */
            if (oderDetil.getHotellist().getDingdanfenleibiaoti() != null) {
                reservationItem = new ReservationItem(ReservationItem.HOTEL, 4);
                reservationItem.setDingdanfenleibiaoti(oderDetil.getHotellist().getDingdanfenleibiaoti());
                reservationItems.add(reservationItem);
            }
            // One HOTEL_TWO row is added per hotel entry, and the first one also turns on the
            // adapter's taitou mode.
            if (oderDetil.getHotellist().getHotellist().size() != 0) {
                for (int i = 0; i < oderDetil.getHotellist().getHotellist().size(); i++) {
                    isTaitou = true;
                    reservationAdapter.setTaitou(isTaitou);
                    reservationItem = new ReservationItem(ReservationItem.HOTEL_TWO, 4);
                    reservationItem.setChanpinID(oderDetil.getHotellist().getHotellist().get(i).getChanpinID());
                    reservationItem.setJiudianmingcheng(oderDetil.getHotellist().getHotellist().get(i).getJiudianmingcheng());
                    reservationItem.setJiudianruzhujieshijian(oderDetil.getHotellist().getHotellist().get(i).getJiudianruzhujieshijian());
                    reservationItem.setJiudianzibiaoti(oderDetil.getHotellist().getHotellist().get(i).getJiudianzibiaoti());
                    reservationItem.setYudingjianshu(oderDetil.getHotellist().getHotellist().get(i).getYudingjianshu());
                    reservationItem.setJiudiantoutu(oderDetil.getHotellist().getHotellist().get(i).getJiudiantoutu());
                    reservationItem.setJiudianxiangqing(oderDetil.getHotellist().getHotellist().get(i).getJiudianxiangqing());

                    reservationItem.setRuzhushijian(oderDetil.getHotellist().getHotellist().get(i).getRuzhushijian());
                    reservationItem.setLidianshijian(oderDetil.getHotellist().getHotellist().get(i).getLidianshijian());
                    reservationItem.setGongjiwan(oderDetil.getHotellist().getHotellist().get(i).getGongjiwan());
                    reservationItems.add(reservationItem);
                }
            }

        }
        /**
         * 旅客人的标题
         */
        reservationItem = new ReservationItem(ReservationItem.PAS, 4);
        // The passenger, contact, insurance and option sections are read without null checks, so
        // each reply is expected to contain them.
        reservationItem.setDingdanfenleibiaoti(oderDetil.getPassengerslists().getDingdanfenleibiaoti());
        reservationItems.add(reservationItem);

        /**
         * 旅客人的信息
         */
        travellSize = oderDetil.getPassengerslists().getPassengerslist().size();
        for (int i = 0; i < travellSize; i++) {
            reservationItem = new ReservationItem(ReservationItem.PAS_TWO, 4);
            reservationItem.setLvkexingmeng(oderDetil.getPassengerslists().getPassengerslist().get(i).getLvkexingmeng());
            reservationItem.setLvkeshenfenzhanghao(oderDetil.getPassengerslists().getPassengerslist().get(i).getLvkeshenfenzhanghao());
            reservationItem.setUseridnum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUseridnum());
            reservationItem.setUserphonenum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUserphonenum());
            reservationItem.setXingbie(oderDetil.getPassengerslists().getPassengerslist().get(i).getXingbie());
            reservationItem.setZhengjianleixing(oderDetil.getPassengerslists().getPassengerslist().get(i).getZhengjianleixing());
            reservationItem.setShengri(oderDetil.getPassengerslists().getPassengerslist().get(i).getShengri());
            reservationItem.setUseridcardnum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUseridcardnum());
            reservationItems.add(reservationItem);
        }

        /**
         * 联系人的标题
         */
        reservationItem = new ReservationItem(ReservationItem.CONTACT, 4);
        reservationItem.setDingdanfenleibiaoti(oderDetil.getContactlists().getDingdanfenleibiaoti());
        reservationItems.add(reservationItem);
        /**
         * 联系人的信息
         */
        for (int i = 0; i < oderDetil.getContactlists().getContactlist().size(); i++) {
            reservationItem = new ReservationItem(ReservationItem.CON_TWO, 4);
            // When the server sends an empty contact title, the name the user typed (contacts) is
            // shown instead; the phone always comes from the server.
            if (TextUtils.isEmpty(oderDetil.getContactlists().getContactlist().get(i).getLianxirenbiaoti())) {
                reservationItem.setLianxirenbiaoti(contacts);
                LogUtils.e(contacts);
            } else {
                reservationItem.setLianxirenbiaoti(oderDetil.getContactlists().getContactlist().get(i).getLianxirenbiaoti());
                LogUtils.e(contacts);
            }
            reservationItem.setLianxirentel(oderDetil.getContactlists().getContactlist().get(i).getLianxirentel());
            reservationItems.add(reservationItem);
        }

        /**
         * 意外险和航延险这列
         */
        if (oderDetil.getDelaylists().getDelayinfo().size() > 0 && oderDetil.getAccidentlists().getAccidentinfo().size() > 0) {
            reservationItem = new ReservationItem(ReservationItem.INSURANCE_TWO, 4);
            reservationItem.setInsuranceName(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsuranceName());
            reservationItem.setInsuranceCode(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsuranceCode());
            reservationItem.setInsurancePirce(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsurancePirce());
            reservationItem.setIsInsurance(oderDetil.getAccidentlists().getAccidentinfo().get(0).getIsInsurance());
            reservationItem.setDingdanfenleibiaoti(oderDetil.getAccidentlists().getDingdanfenleibiaoti());
            //航延
            reservationItem.setInsuranceName2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsuranceName());
            reservationItem.setInsuranceCode2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsuranceCode());
            reservationItem.setInsurancePirce2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsurancePirce());
            reservationItem.setIsInsurance2(oderDetil.getDelaylists().getDelayinfo().get(0).getIsInsurance());
            reservationItem.setDingdanfenleibiaoti2(oderDetil.getDelaylists().getDingdanfenleibiaoti());
            // Resets both insurance values to what the server reports, so the flip in Date always
            // starts from the server's state.
            delay = reservationItem.getIsInsurance2();
            accident = reservationItem.getIsInsurance();
            LogUtils.e(accident + "意外险");
            LogUtils.e(delay + "航延险");
            reservationItems.add(reservationItem);
            reservationItem = new ReservationItem(ReservationItem.INSURANCE_THREE, 4);
            reservationItems.add(reservationItem);
        }
        /**
         *选填信息
         */
        for (int i = 0; i < oderDetil.getPreferentiallists().getPreferentiallist().size(); i++) {
            reservationItem = new ReservationItem(ReservationItem.FRE, 4);
            reservationItem.setDingdanfenleibiaoti(oderDetil.getPreferentiallists().getDingdanfenleibiaoti());
            // Every option row copies the current invoiceSwitch, so the invoice switch keeps its position
            // when setData rebuilds the list.
            reservationItem.setSwitchs(invoiceSwitch);
            reservationItem.setBaoxiaoren(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaoren());
            reservationItem.setBaoxiaodizhi(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaodizhi());
            reservationItem.setBaoxiaodianhua(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaodianhua());
            reservationItem.setPeisongfangshi(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getPeisongfangshi());
            reservationItem.setPeosongneisong(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getPeosongneisong());
            reservationItem.setFapiaotaitou(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getFapiaotaitou());
            // When there are several option entries, the last one's invoice title is the one kept.
            fapiaoTaitou = oderDetil.getPreferentiallists().getPreferentiallist().get(i).getFapiaotaitou();
            reservationItems.add(reservationItem);
        }
        reservationAdapter.notifyDataSetChanged();
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // Back press and destroy both unregister from EventBus and remove the activity from
        // AppManager.
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 销毁的时候代用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code the child screen set, so any screen returning 4 or 5
        // triggers these reloads whatever its request code was.
        switch (resultCode) {
            // Result 4 reloads the form, with operation "1" while passengers is empty and "2"
            // otherwise, on either the cart ID or shopid.
            case 4:
                if (gouwuche != null) {
                    if (passengers.equals("")) {
                        Date("1", passengers, "no", "no", ID, "");
                    } else {
                        Date("2", passengers, "no", "no", ID, "");
                    }
                } else {
                    if (passengers.equals("")) {
                        Date("1", passengers, "no", "no", shopid, "");
                    } else {
                        Date("2", passengers, "no", "no", shopid, "");
                    }
                }
                break;
            // Result 5 reloads the form with operation "2" only if the traveller popup was never
            // created; otherwise only the popup's list is refreshed.
            case 5:
                LogUtils.e("rrrrrrrrrrrrrrrrrrrrrrrrrrrrrr");
                LogUtils.e(passengers);
                if (gouwuche != null) {
                    if (travllerPopup == null) {
                        Date("2", passengers, "no", "no", ID, "");
                    } else {
                        travllerPopup.Data();
                    }
                } else {
                    if (travllerPopup == null) {
                        Date("2", passengers, "no", "no", shopid, "");
                    } else {
                        travllerPopup.Data();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 这个是EventBuss的接收返回
     *
     * @param bean 返回对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderFillBean bean) {
        LogUtils.e(bean.toString());
        switch (bean.getType()) {
            // Replaces the passenger string with the IDs from the event and reloads with operation
            // "2", even if the new string is empty.
            case "选择旅客":
                /**
                 * 选择旅客的方法
                 */
                passengers = bean.getPassengersID();
                LogUtils.e(passengers);
                if (gouwuche != null) {
                    Date("2", passengers, "no", "no", ID, "");
                } else {
                    Date("2", passengers, "no", "no", shopid, "");
                }
                break;
            // After an address is chosen, the form is reloaded with the usual "1" or "2" rule.
            case "选择地址":
                if (gouwuche != null) {
                    if (passengers.equals("")) {
                        Date("1", passengers, "no", "no", ID, "");
                    } else {
                        Date("2", passengers, "no", "no", ID, "");
                    }
                } else {
                    if (passengers.equals("")) {
                        Date("1", passengers, "no", "no", shopid, "");
                    } else {
                        Date("2", passengers, "no", "no", shopid, "");
                    }
                }
                break;
            // Only refreshes the address popup's list while it is on screen; no request is sent
            // otherwise.
            case "地址列表":
                /**
                 * 地址列表的方法
                 */
                if (addressPopup != null && addressPopup.isShowing()) {
                    addressPopup.Data();
                }
                break;

            // While the traveller popup is showing, it is refreshed, and the form reloads only
            // when the edited ID occurs as text within the passengers string. With the popup
            // closed, the form always reloads with operation "2".
            case "修改旅客":
                LogUtils.e("修改旅客");
                if (travllerPopup != null && travllerPopup.isShowing()) {
                    travllerPopup.Data();
                    if (passengers.contains(bean.getPassengersID())) {
                        if (gouwuche != null) {
                            Date("2", passengers, "no", "no", ID, "");
                        } else {
                            Date("2", passengers, "no", "no", shopid, "");
                        }
                    }
                } else {
                    if (gouwuche != null) {
                        Date("2", passengers, "no", "no", ID, "");
                    } else {
                        Date("2", passengers, "no", "no", shopid, "");
                    }
                }
                break;
            // Refreshes the traveller popup if one was ever created, shown or not.
            case "pop列表":
                LogUtils.e("pop列表");
                if (travllerPopup != null) {
                    travllerPopup.Data();
                }
                break;
            // Deletion from an event works like the in-list delete: operation "5" with the event's
            // ID as deletepassenger.
            case "删除旅客":
                /**
                 * 删除旅客的方法
                 */
                if (gouwuche != null) {
                    Date("5", passengers, "", "", ID, bean.getPassengersID());
                } else {
                    Date("5", passengers, "", "", shopid, bean.getPassengersID());
                }
                break;
            // Invoice selection events are accepted but cause no action.
            case "选择发票":
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker over selects. Its listener stores the choice and reloads the form; the
     * caller shows it.
     */
    private void Options() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The pick is shown on the hotel rows and sent with this and every later request.
                fangjianshu = selects.get(options1);
                LogUtils.e(fangjianshu);
                reservationAdapter.setFangjianshu(fangjianshu);
                // Uses the usual rule, "1" with no passengers and "2" otherwise, and picks the
                // cart ID or shopid like the other reloads.
                Date(passengers.equals("") ? "1" : "2", passengers, "no", "no", gouwuche != null ? ID : shopid, "");
            }
        })
                .setTitleText("选择间数")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();
        // The picker reads the same selects list that the listener indexes, so both stay in step.
        pickerView.setPicker(selects);
    }

}
