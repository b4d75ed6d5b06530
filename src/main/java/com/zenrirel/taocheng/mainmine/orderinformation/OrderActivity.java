/*
 * Shows one order's details as a single RecyclerView list, with sections that can be expanded and
 * collapsed. onCreate reads the order id from the launching intent, and Date posts it to the order
 * endpoint. On success the response is flattened into orderItems: a header row, then for each
 * section present (flights, hotels, passengers, contacts) a title row followed by one row per
 * entry. Each entry row carries a shown flag ("1" or "0") and an arrow flag, which are handed to
 * OrderAdapter with the rows. onClick is attached only after the adapter exists: arrow clicks
 * rewrite those flags across the whole list and refresh it, and other child clicks open detail
 * screens using ids from the clicked row's bean.
 */
package com.zenrirel.taocheng.mainmine.orderinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.orderinformation.adapter.OrderAdapter;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.AirNumberActivity;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.AirRefundDetailsActivity;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.CostdetailActivity;
import com.zenrirel.taocheng.mainmine.orderinformation.info.Airarray;
import com.zenrirel.taocheng.mainmine.orderinformation.info.OrderItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderActivity extends BaseAppCompatActivity {

    /**
     * Null until the first successful response; the arrow handlers call notifyDataSetChanged on
     * it, which is why onClick is only registered after it is assigned.
     */
    private OrderAdapter orderAdapter;
    /**
     * Looked up in iniView before the request is sent, because onSuccess sets the layout manager
     * and adapter on it.
     */
    private RecyclerView recyclerView;
    /**
     * Scratch reference that onSuccess reassigns for every row it builds; once the build finishes
     * it only points at the last row added.
     */
    private OrderItem orderItem;
    /**
     * Flat backing list shared with OrderAdapter. Rows are appended in section order and the click
     * handlers change their flags in place, so the position passed to a click callback indexes
     * straight into this list.
     */
    private List<OrderItem> orderItems;
    /**
     * getStringExtra returns null when the extra is absent, and that null is then put into the
     * request parameters unchanged.
     */
    private String orderId;
    /**
     * Holds the launching intent at first, then is overwritten by each detail-screen intent built
     * in onClick.
     */
    private Intent intent;
    //        控制张开闭合//
    boolean airExpanded=false;
    /**
     * These flags and airExpanded each record whether one section is expanded, and they start
     * false to match the initial state where only a section's first two rows are marked shown. The
     * arrow handler for a section flips its flag and then rewrites that section's row flags.
     */
    boolean gsogExpanded=false;
    boolean insuranceExpanded=false;
    boolean passengerExpanded=false;
    boolean contactsExpanded=false;

    /**
     * The layout returned here must contain order_recyclerview, which iniView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Order matters here: orderItems must exist before Date runs because onSuccess appends to it,
     * and iniView must run before Date so that recyclerView is set when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("订单信息");
        intent = getIntent();

        // The "Pss" extra is the order id and is sent to the server as "orderid".
        orderId = intent.getStringExtra("Pss");

        orderItems = new ArrayList<>();
        isShowBacking();
        iniView();
        // The request is asynchronous, so the list stays empty and has no adapter until onSuccess
        // runs.
        Date(orderId);
        // Click has an empty body; item clicks are wired by onClick once the adapter exists.
        Click();
    }

    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.order_recyclerview);
    }

    /**
     * Empty body; no listeners are registered here.
     */
    private void Click() {
        
    }

    /**
     * Posts type=OrderMsg plus the order id to Site.Order with no caching, so every call goes to
     * the network. The request is tagged with this activity. Only the success path is overridden
     * here, so a failed request never builds rows or attaches an adapter.
     */
    private void Date(String orderId) {
        HttpParams params = new HttpParams();
        params.put("type","OrderMsg",new boolean[]{});
        params.put("orderid",orderId,new boolean[]{});
        // 查询参数添加数据//

        OkGo.post(Site.Order).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<OrderItem>>(this) {
                    // Builds every row in one pass and then attaches the adapter. orderItems is
                    // not cleared first, so rows are appended after whatever it already holds.
                    @Override
                    public void onSuccess(UserAppResponse<OrderItem> orderItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(orderItemUserAppResponse);
                        // 加载 总订单信息//
                        orderItem = new OrderItem(OrderItem.ORDER_HANDER);
                        // The header row's bean is the whole getAllcalist() object; the vostdetail
                        // handler later casts this bean to OrderItem to read its order number.
                        orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist());

                        orderItems.add(orderItem);

                        // A section is skipped entirely, title row included, when its message
                        // object is null. A message whose array is empty still adds its title row,
                        // but no entry rows.
                        if (orderItemUserAppResponse.getAllcalist().getAirmsg()!=null){
                            // Flights use the ORDER_TITLE row type, while the hotel, passenger and
                            // contact sections all use ORDER_TITLE_ALL.
                            orderItem = new OrderItem(OrderItem.ORDER_TITLE);
                            orderItem.setItemTiTle("机票信息");
                            orderItems.add(orderItem);
                            // 循环加载订单数据//
                            for (int i = 0; i <orderItemUserAppResponse.getAllcalist().getAirmsg().getAirarray().size() ; i++) {
// 一个订单对象//
                                orderItem = new OrderItem(OrderItem.ORDER_AIR);
                                // Worked example: with 4 flights, only the row at i==1 gets the
                                // arrow flag "1". With 2 flights or fewer no flight row gets an
                                // arrow flag set, so no flight row is marked to expand.
                                if (orderItemUserAppResponse.getAllcalist().getAirmsg().getAirarray().size()>2){
                                    if (i==1){
                                        orderItem.setItemAirJT("1");
                                    }
                                }
                                // Indices 0 and 1 start shown and later ones hidden, which matches
                                // airExpanded=false. Every flight row gets a non-null value here,
                                // and the arrow handler uses that non-null test to pick out flight
                                // rows, since other row types are never given this flag.
                                if (i<=1){
                                    orderItem.setItemAirS("1");
                                }else {
                                    orderItem.setItemAirS("0");
                                }
                                // The bean is the Airarray element; the titleair_status and
                                // airnumber handlers cast it back to Airarray.
                                orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getAirmsg().getAirarray().get(i));
                                orderItems.add(orderItem);
                            }

                        }

                        // Hotel rows use the Gsog flags, which the item_order_gsog_jiantou handler
                        // toggles together with gsogExpanded.
                        if (orderItemUserAppResponse.getAllcalist().getHotelmsg()!=null){
                            orderItem = new OrderItem(OrderItem.ORDER_TITLE_ALL);
                            orderItem.setItemTiTle("酒店信息");
                            orderItems.add(orderItem);
                            // 循环加载订单数据//
                            for (int i = 0; i <orderItemUserAppResponse.getAllcalist().getHotelmsg().getHotelarray().size() ; i++) {

// 一个订单对象//
                                orderItem = new OrderItem(OrderItem.ORDER_GSOG);
                                // The rule is the same as for flights: with 3 hotels, row 1 holds
                                // the arrow, rows 0 and 1 are shown and row 2 is hidden.
                                if (orderItemUserAppResponse.getAllcalist().getHotelmsg().getHotelarray().size()>2){
                                    if (i==1){
                                        orderItem.setItemGsogJT("1");
                                    }
                                }
                                if (i<=1){
                                    orderItem.setItemGsogS("1");
                                }else {
                                    orderItem.setItemGsogS("0");
                                }


                                // Each hotel row keeps its own array element as its bean.
                                orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getHotelmsg().getHotelarray().get(i));
                                orderItems.add(orderItem);
                            }
                        }

                        // Passenger rows use the Passbnger flags, which
                        // item_order_passenger_jiantou toggles together with passengerExpanded.
                        if (orderItemUserAppResponse.getAllcalist().getPassengersmsg()!=null){
                            orderItem = new OrderItem(OrderItem.ORDER_TITLE_ALL);
                            orderItem.setItemTiTle("乘机人信息");
                            orderItems.add(orderItem);
                            // 循环加载订单数据//
                            for (int i = 0; i <orderItemUserAppResponse.getAllcalist().getPassengersmsg().getPassengersarray().size() ; i++) {
// 一个订单对象//
                                orderItem = new OrderItem(OrderItem.ORDER_PASSENGER);
                                // The arrow only appears when there are 3 or more passengers, and
                                // it sits on the second passenger row.
                                if (orderItemUserAppResponse.getAllcalist().getPassengersmsg().getPassengersarray().size()>2){
                                    if (i==1){
                                        orderItem.setItemPassbngerJT("1");
                                    }
                                }
                                // Only the first two passengers start shown, whatever the total.
                                if (i<=1){
                                    orderItem.setItemPassbngerS("1");
                                }else {
                                    orderItem.setItemPassbngerS("0");
                                }

                                orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getPassengersmsg().getPassengersarray().get(i));
                                orderItems.add(orderItem);
                            }
                        }

                        // Contact rows use the Contacts flags, which item_order_contacts_jiantou
                        // toggles together with contactsExpanded.
                        if (orderItemUserAppResponse.getAllcalist().getLinksmsg()!=null){
                            orderItem = new OrderItem(OrderItem.ORDER_TITLE_ALL);
                            orderItem.setItemTiTle("联系人信息");
                            orderItems.add(orderItem);
                            // 循环加载订单数据//
                            for (int i = 0; i <orderItemUserAppResponse.getAllcalist().getLinksmsg().getLinkarray().size() ; i++) {
// 一个订单对象//
                                orderItem = new OrderItem(OrderItem.ORDER_CONTACTS);
                                // Like the other sections, the arrow goes on the second row only
                                // when the section has more than two rows.
                                if (i==1 && orderItemUserAppResponse.getAllcalist().getLinksmsg().getLinkarray().size()>2){
                                    orderItem.setItemContactsJT("1");
                                }
                                // Shown/hidden starts the same way as in the other sections: the
                                // first two rows are shown and the rest hidden.
                                if (i<=1){
                                    orderItem.setItemContactsS("1");
                                }else {
                                    orderItem.setItemContactsS("0");
                                }
                                orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getLinksmsg().getLinkarray().get(i));
                                orderItems.add(orderItem);
                            }
                        }
                        // OderAaapter初始化//
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(OrderActivity.this);
                        // The adapter is given the same list object, so later in-place flag
                        // changes show up after notifyDataSetChanged without building a new list.
                        orderAdapter=new OrderAdapter(orderItems );
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(orderAdapter);
                        // Registered here rather than in onCreate because the handlers depend on
                        // orderAdapter. Each call adds another listener to recyclerView.
                        onClick();

                    }
                });

    }
    /**
     * One child-click listener serves the whole list. The clicked view's id chooses the action,
     * and posen is the clicked row's index in orderItems.
     */
    private void onClick() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick( BaseQuickAdapter baseQuickAdapter, View view, int posen) {
                
                // 根据id来区分item中的点击事件//
                switch (view.getId()){
                    // Flight arrow. Collapsing keeps the first two flight rows shown and moves the
                    // arrow back to the second of them. Expanding shows every flight row and moves
                    // the arrow to the last one. The arrow always leaves the clicked row.
                    case R.id.item_order_air_jiantou:
                        // Collapse branch: the section is currently expanded, so the arrow was on
                        // the last flight row.
                        if (airExpanded==true){
                            airExpanded=false;

                            int b=0;
                            // Counts shown flight rows in list order and hides each one after the
                            // second. Example: flights at positions 2 to 5 all shown, so positions
                            // 2 and 3 stay "1" and positions 4 and 5 become "0".
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemAirS());
                                if (orderItems.get(i).getItemAirS()!=null){
                                    if (orderItems.get(i).getItemAirS().equals("1")){

                                        b=b+1;
                                        if (b>2){
                                            orderItems.get(i).setItemAirS("0");
                                        }
                                    }
                                }
                            }


                            // b is reused: it held a count and is now overwritten with the index
                            // of the last row still shown. In the example that is position 3, the
                            // second flight row.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                if (orderItems.get(i).getItemAirS()!=null){
                                    if (orderItems.get(i).getItemAirS().equals("1")){
                                        b=i;

                                    }}
                            }
                            // The arrow is set on row b before it is cleared on the clicked row,
                            // so if both were the same row the flag would end as "0".
                            orderItems.get(b).setItemAirJT("1");
                            orderItems.get(posen).setItemAirJT("0");


                            // A full refresh is needed because rows other than the clicked one
                            // changed.
                            orderAdapter.notifyDataSetChanged();

                        }else {
                            // Expand branch: every hidden flight row is switched to shown. Here b
                            // counts those rows only so the count can be logged.
                            int b=0;
                            airExpanded=true;
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemAirS());
                                if (orderItems.get(i).getItemAirS()!=null){
                                    if (orderItems.get(i).getItemAirS().equals("0")){

                                        orderItems.get(i).setItemAirS("1");
                                        b=b+1;
                                        LogUtils.e(b);
                                    }}
                            }


                            // b becomes the index of the last shown flight row, which is now the
                            // last flight row. Example: flights at positions 2 to 5 with the arrow
                            // clicked on 3, so all four are shown, the arrow is set on 5 and
                            // cleared on 3.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemAirS());
                                if (orderItems.get(i).getItemAirS()!=null){
                                    if (orderItems.get(i).getItemAirS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemAirJT("1");
                            orderItems.get(posen).setItemAirJT("0");


                            orderAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Insurance arrow: the same collapse/expand procedure as for flights, applied
                    // to the Insurance flags and insuranceExpanded.
                    case R.id.item_order_insurance_jiantou:

                        if (insuranceExpanded==true){
                            insuranceExpanded=false;

                            int b=0;
                            for (int i = 0; i <orderItems.size() ; i++) {

                                // Rows whose insurance flag is null are passed over, so only rows
                                // carrying that flag are counted.
                                if (orderItems.get(i).getItemInsuranceS()!=null){
                                    if (orderItems.get(i).getItemInsuranceS().equals("1")){

                                        b=b+1;
                                        if (b>2){
                                            orderItems.get(i).setItemInsuranceS("0");
                                        }
                                    }
                                }
                            }


                            // As in the flight case, b is overwritten with the last index whose
                            // insurance flag is still "1".
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemInsuranceS());
                                if (orderItems.get(i).getItemInsuranceS()!=null){
                                    if (orderItems.get(i).getItemInsuranceS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemInsuranceJT("1");
                            orderItems.get(posen).setItemInsuranceJT("0");


                            orderAdapter.notifyDataSetChanged();

                        }else {
                            int b=0;
                            // Every hidden insurance row is switched to shown before the arrow is
                            // moved to the last of them.
                            insuranceExpanded=true;
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemInsuranceS());
                                if (orderItems.get(i).getItemInsuranceS()!=null){
                                    if (orderItems.get(i).getItemInsuranceS().equals("0")){

                                        orderItems.get(i).setItemInsuranceS("1");
                                        b=b+1;
                                        LogUtils.e(b);
                                    }}
                            }


                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemInsuranceS());
                                if (orderItems.get(i).getItemInsuranceS()!=null){
                                    if (orderItems.get(i).getItemInsuranceS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemInsuranceJT("1");
                            orderItems.get(posen).setItemInsuranceJT("0");


                            orderAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Hotel arrow: the same procedure on the Gsog flags that onSuccess sets on
                    // hotel rows.
                    case R.id.item_order_gsog_jiantou:

                        if (gsogExpanded==true){
                            gsogExpanded=false;

                            int b=0;
                            // The third and later shown hotel rows are hidden, leaving exactly the
                            // first two shown.
                            for (int i = 0; i <orderItems.size() ; i++) {

                                if (orderItems.get(i).getItemGsogS()!=null){
                                    if (orderItems.get(i).getItemGsogS().equals("1")){

                                        b=b+1;
                                        if (b>2){
                                            orderItems.get(i).setItemGsogS("0");
                                        }
                                    }
                                }
                            }


                            // After collapsing, b ends on the second hotel row, which takes the
                            // arrow back from the last one.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemGsogS());
                                if (orderItems.get(i).getItemGsogS()!=null){
                                    if (orderItems.get(i).getItemGsogS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemGsogJT("1");
                            orderItems.get(posen).setItemGsogJT("0");


                            orderAdapter.notifyDataSetChanged();

                        }else {
                            int b=0;
                            gsogExpanded=true;
                            // Expanding marks every hotel row shown; the following loop then puts
                            // the arrow on the last hotel row.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemGsogS());
                                if (orderItems.get(i).getItemGsogS()!=null){
                                    if (orderItems.get(i).getItemGsogS().equals("0")){

                                        orderItems.get(i).setItemGsogS("1");
                                        b=b+1;
                                        LogUtils.e(b);
                                    }}
                            }


                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemGsogS());
                                if (orderItems.get(i).getItemGsogS()!=null){
                                    if (orderItems.get(i).getItemGsogS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemGsogJT("1");
                            orderItems.get(posen).setItemGsogJT("0");


                            orderAdapter.notifyDataSetChanged();
                        }

                        break;


                    // Passenger arrow: the same procedure on the Passbnger flags.
                    case R.id.item_order_passenger_jiantou:

                        if (passengerExpanded==true){
                            passengerExpanded=false;

                            int b=0;
                            // Passenger rows after the second are hidden; rows of other types have
                            // a null flag and are skipped.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                if (orderItems.get(i).getItemPassbngerS()!=null){
                                    if (orderItems.get(i).getItemPassbngerS().equals("1")){

                                        b=b+1;
                                        if (b>2){
                                            orderItems.get(i).setItemPassbngerS("0");
                                        }
                                    }
                                }
                            }


                            // b ends on the last passenger row still shown, which after collapsing
                            // is the second one.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemPassbngerS());
                                if (orderItems.get(i).getItemPassbngerS()!=null){

                                    if (orderItems.get(i).getItemPassbngerS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemPassbngerJT("1");

                            orderItems.get(posen).setItemPassbngerJT("0");




                            orderAdapter.notifyDataSetChanged();

                        }else {
                            int b=0;
                            passengerExpanded=true;
                            // Every hidden passenger row becomes shown, and the next loop finds
                            // the last of them for the arrow.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemPassbngerS());
                                if (orderItems.get(i).getItemPassbngerS()!=null){
                                    if (orderItems.get(i).getItemPassbngerS().equals("0")){

                                        orderItems.get(i).setItemPassbngerS("1");
                                        b=b+1;
                                        LogUtils.e(b);
                                    }}
                            }


                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemPassbngerS());
                                if (orderItems.get(i).getItemPassbngerS()!=null){
                                    if (orderItems.get(i).getItemPassbngerS().equals("1")){
                                        b=i;

                                    }}
                            }

                            orderItems.get(b).setItemPassbngerJT("1");
                            orderItems.get(posen).setItemPassbngerJT("0");


                            orderAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Contact arrow: the same procedure on the Contacts flags.
                    case R.id.item_order_contacts_jiantou:

                        if (contactsExpanded==true){
                            contactsExpanded=false;

                            int b=0;
                            // Collapsing hides every shown contact row after the second.
                            for (int i = 0; i <orderItems.size() ; i++) {

                                if (orderItems.get(i).getItemContactsS()!=null){
                                    if (orderItems.get(i).getItemContactsS().equals("1")){

                                        b=b+1;
                                        if (b>2){
                                            orderItems.get(i).setItemContactsS("0");
                                        }
                                    }
                                }
                            }


                            // After collapsing, b ends on the second contact row, which receives
                            // the arrow.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemContactsS());
                                if (orderItems.get(i).getItemContactsS()!=null){
                                    if (orderItems.get(i).getItemContactsS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemContactsJT("1");
                            orderItems.get(posen).setItemContactsJT("0");


                            orderAdapter.notifyDataSetChanged();

                        }else {
                            int b=0;
                            contactsExpanded=true;
                            // Expanding shows all contact rows, and the arrow then moves to the
                            // last contact row.
                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemContactsS());
                                if (orderItems.get(i).getItemContactsS()!=null){
                                    if (orderItems.get(i).getItemContactsS().equals("0")){

                                        orderItems.get(i).setItemContactsS("1");
                                        b=b+1;
                                        LogUtils.e(b);
                                    }}
                            }


                            for (int i = 0; i <orderItems.size() ; i++) {
                                LogUtils.e(orderItems.get(i).getItemContactsS());
                                if (orderItems.get(i).getItemContactsS()!=null){
                                    if (orderItems.get(i).getItemContactsS().equals("1")){
                                        b=i;

                                    }}
                            }
                            orderItems.get(b).setItemContactsJT("1");
                            orderItems.get(posen).setItemContactsJT("0");


                            orderAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Opens AirRefundDetailsActivity for the clicked flight row, passing its order
                    // number as orderid and its airnum. The cast requires the row's bean to be an
                    // Airarray, which is what onSuccess stores on flight rows.
                    case R.id.item_order_titleair_status:
                        Airarray airarrayss= (Airarray) orderItems.get(posen).getOrderItemBean();
                        if (orderItems!=null){
                            intent=new Intent(OrderActivity.this,AirRefundDetailsActivity.class);
                            intent.putExtra("orderid", airarrayss.getOrdernum());
                            intent.putExtra("airnum", airarrayss.getAirnum());
                            startActivity(intent);
                        }
                        break;

                    // Header status click: only the position is logged, and nothing is opened.
                    case R.id.item_order_hander_status:
                        LogUtils.e(posen);
                        break;
                    // Opens AirNumberActivity with the same two extras, read from the clicked
                    // flight row's Airarray bean.
                    case R.id.airnumber:
                        if (orderItems!=null){
                            Airarray airarrays= (Airarray) orderItems.get(posen).getOrderItemBean();
                            intent=new Intent(OrderActivity.this,AirNumberActivity.class);
                            intent.putExtra("orderid",airarrays.getOrdernum());
                            intent.putExtra("airnum",airarrays.getAirnum());
                            startActivity(intent);
                        }
                        break;


                    // Opens CostdetailActivity with the order number read from the clicked row's
                    // bean. The cast requires that bean to be an OrderItem, the kind of object the
                    // header row holds.
                    case R.id.vostdetail:
                        OrderItem order= (OrderItem) orderItems.get(posen).getOrderItemBean();
                        intent=new Intent(OrderActivity.this,CostdetailActivity.class);
                        intent.putExtra("orderid",order.getDingdanbianhao());
                        LogUtils.e(order.getDingdanbianhao());
                        startActivity(intent);
                        break;
                }


            }
        });
    }

}
