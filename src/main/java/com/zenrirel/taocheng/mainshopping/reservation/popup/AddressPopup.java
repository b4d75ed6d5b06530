/*
 * A full-screen popup that lists the signed-in account's addresses through SiteAdapter and acts on
 * them over Site.TabTwo. The constructor wires the adapter's delete callback, the row-tap handling
 * and the add button, then calls Data to fill the list. Data and send both work on the list
 * instance the adapter was built with, so every refresh happens in place. A row tap goes through
 * send with an OrderFillBean and closes the popup on success. A confirmed delete goes through send
 * without one and reloads the list.
 */
package com.zenrirel.taocheng.mainshopping.reservation.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddSiteActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforadapter.SiteAdapter;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddSitelist;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.zenrirel.taocheng.tool.soorre.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picks the reimbursement delivery address of the order: lists the account's addresses, a tap
 * makes that one the default (Site.TabTwo type 9) and posts "选择地址" so the order reloads with
 * it; the delete button removes one (type 11). "新增地址" opens AddSiteActivity, which posts
 * "地址列表" back, and the list reloads.
 */
public class AddressPopup extends BasePopupWindow {
    private View view;
    private Activity activity;
    private SharedPreferences sharedPreferences;
    /**
     * This instance is handed to SiteAdapter, and Data refills it in place instead of replacing
     * it, so the adapter always sees the current rows.
     */
    private List<AddSitelist> list = new ArrayList<>();
    private SiteAdapter adapter;

    public AddressPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setPopupWindowFullScreen(true);
        sharedPreferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        adapter = new SiteAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(new InforDeleteCallBack() {
            @Override
            public void delete(final int position) {
                new SweetAlertDialog(AddressPopup.this.activity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("是否要删除")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // For example, confirming on the third row sends type 11 with Id
                                // set to the AddressId of list.get(2) and no OrderFillBean, so
                                // success reloads the list instead of closing the popup.
                                send("11", "Id", list.get(position).getAddressId() + "", null);
                            }
                        }).show();
            }
        });
        // view must already hold the layout inflated by onCreatePopupView here. It has no field
        // initializer, so nothing resets it after super() returns.
        RecyclerView recyclerView = view.findViewById(R.id.popup_address_recyclerview);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Fires only for child views the adapter registered with addOnClickListener, which in
        // SiteAdapter is item_info_layout alone; the id check still filters by view.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
                if (v.getId() == R.id.item_info_layout) {
                    // Sends type 9 keyed AddressId. The OrderFillBean tagged 选择地址 is posted only
                    // after the server accepts the change.
                    send("9", "AddressId", list.get(i).getAddressId() + "", new OrderFillBean("选择地址"));
                }
            }
        });
        view.findViewById(R.id.popup_address_add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Starts AddSiteActivity from the host activity that was passed to the
                // constructor.
                AddressPopup.this.activity.startActivity(new Intent(AddressPopup.this.activity, AddSiteActivity.class));
            }
        });
        // The last constructor step, so the adapter and listeners already exist when the first
        // response arrives.
        Data();
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_address, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_address_anima);
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.popup_address_dismiss);
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied.
        return null;
    }

    /**
     * Loads the account's addresses into the list.
     */
    public void Data() {
        // type 3 with the stored UserName as name asks for that account's addresses. When nothing
        // is stored, an empty name is sent as it is.
        HttpParams params = new HttpParams();
        params.put("type", "3");
        params.put("name", sharedPreferences.getString("UserName", ""));
        // Tagged with the popup so OkGo can cancel its requests by tag. Caching is off so each
        // load hits the network and reflects changes just made.
        OkGo.<UserAppResponse<List<AddSitelist>>>post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<List<AddSitelist>>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddSitelist>> response, Call call, Response r) {
                        // Clears and refills in one step followed by one notify, so the list never
                        // shows old and new rows together.
                        list.clear();
                        list.addAll(response.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.error(activity, e);
                    }
                });
    }

    /**
     * Sends a Site.TabTwo request about one address: type 9 makes it the default (then the order
     * is told and the popup closes), type 11 deletes it (then the list reloads).
     */
    private void send(String type, String idKey, String id, final OrderFillBean chosen) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        // The caller picks the id key per type: Id for a delete, AddressId for choosing the
        // default. CreateAccount carries the stored UserName.
        params.put(idKey, id);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> response, Call call, Response r) {
                        // chosen decides the follow-up. Non-null means the default changed, so the
                        // order is told and the popup closes. Null means a delete, so the list is
                        // reloaded from the server rather than the row being removed locally.
                        if (chosen != null) {
                            EventBus.getDefault().post(chosen);
                            dismiss();
                        } else {
                            Data();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.error(activity, e);
                    }
                });
    }
}
