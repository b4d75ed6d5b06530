/*
 * Lets the user pick travellers for an order from a full-screen popup. The constructor splits a
 * comma-joined ID string into passengerIds. iniCreate then wires the views, the click handlers and
 * a TravellerAdapter over the shared list, and 200 ms later Data loads the account's travellers
 * from Site.TabOne and checks those whose ID is in passengerIds. Confirming posts the checked IDs
 * on the EventBus as an OrderFillBean and closes the popup; getUserID rebuilds those IDs in the
 * same comma format. Rows can be toggled, opened for editing in AddTravellerActivity, or deleted,
 * either locally or on the server through deleteData.
 */
package com.zenrirel.taocheng.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.OverShootInterpolator;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddTravellerActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforadapter.TravellerAdapter;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTravelist;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTraver;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.zenrirel.taocheng.tool.soorre.FullyLinearLayoutManager;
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

import razerdp.basepopup.BasePopupWindow;

public class TravllerPopup extends BasePopupWindow {

    private View view;
    private Activity activity;
    private RelativeLayout dismiss;
    private RelativeLayout popup_traveller_add;
    private String passengers;
    private String[] passengerIds = null;
    private RecyclerView recyclerView;
    private SharedPreferences sharedPreferences;

    private Intent intent;
    private List<AddTravelist> list;
    private TravellerAdapter adapter;

    private TextView cancle, suer;

    public TravllerPopup(Activity activity, String passengers) {
        super(activity);
        this.activity = activity;
        this.passengers = passengers;
        // passengers uses the getUserID() format, with each ID followed by a comma. split drops
        // the trailing empty piece, so "a1,b2," gives ["a1","b2"]. Null or empty leaves passengerIds null
        // and nothing pre-checked.
        if (!TextUtils.isEmpty(passengers)) {
            this.passengerIds = passengers.split(",");
            LogUtils.e(passengers);
            LogUtils.e(passengerIds);
        }
        // passengerIds has to be set before iniCreate, because the delayed Data call reads it to
        // pre-check rows.
        setPopupWindowFullScreen(true);
        iniCreate();
    }


    @Override
    public Animator initShowAnimator() {

        AnimatorSet set = new AnimatorSet();
        // On show, mAnimaView rises 250 px in 600 ms with an overshoot while fading in from 40% to
        // full opacity in 375 ms; both animators start together.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", .4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // On exit, the view drops 250 px in 600 ms and fades out over 800 ms, so the whole set
        // runs for 800 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied; the entrance motion is defined in initShowAnimator.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = view.findViewById(R.id.popup_travller_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_travller_reservation, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_travller_anima);
    }

    private void iniCreate() {
        // Runs only once view has been inflated; otherwise no views, listeners, adapter or load
        // are set up.
        if (view != null) {
            // initView must come first, because onClick and initData use the views it looks up.
            // initData must come before Data, whose callback notifies the adapter.
            initView();
            onClick();
            initData();
            // Posted on the constructing thread's Looper, so the constructor must run on a thread
            // that has one, such as the main thread. The load starts 200 ms later, after the
            // adapter exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Data();
                }
            }, 200);
        }
    }

    private void initView() {
        cancle =  view.findViewById(R.id.popup_travller_cancle);
        suer =  view.findViewById(R.id.popup_travller_suer);
        // The "User" preferences supply the UserName that Data sends as CreateAccount.
        sharedPreferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        popup_traveller_add =  view.findViewById(R.id.popup_traveller_add);
        recyclerView =  view.findViewById(R.id.popup_traveller_RecyclerView);
    }

    private void initData() {
        list = new ArrayList<>();
        // Data fills this list and then only notifies the adapter, so the adapter is expected to
        // show this same list instance; inforDeleteCallBack also reads rows from it by adapter
        // position.
        adapter = new TravellerAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setGouwuche(true);
    }

    public void onClick() {
        popup_traveller_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(activity, AddTravellerActivity.class);
                // Uses request code 1; the result goes back to the host activity, not to this
                // popup.
                activity.startActivityForResult(intent, 1);
            }
        });
        cancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        suer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty ID string means no row is checked, so only a toast is shown and the
                // popup stays open.
                if (TextUtils.isEmpty(getUserID())) {
                    ToasUtils.toasShort("亲，您还没有添加任何旅客，请至少添加一位旅客");
                } else {
                    // Sends the checked IDs, such as "a1,c3,", with the selection label;
                    // deleteData posts the same event type with a deletion label.
                    EventBus.getDefault().post(new OrderFillBean(getUserID(), "选择旅客"));
                    dismiss();
                }
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Handles taps on child views inside a row, told apart by view id; i is the
                // adapter position.
                switch (view.getId()) {
                    case R.id.item_info_layout:
                        intent = new Intent(activity, AddTravellerActivity.class);
                        // The cast requires each row to be Parcelable; the row is passed as extra
                        // "AddTravelist" so it can be edited.
                        intent.putExtra("AddTravelist", (Parcelable) adapter.getData().get(i));
                        activity.startActivityForResult(intent, 1);
                        break;
                    case R.id.chose_layout:
                        // Flips the row's checked flag, which getUserID later reads, then redraws
                        // the whole list.
                        if (adapter.getData().get(i).ischecked()) {
                            adapter.getData().get(i).setIschecked(false);
                        } else {
                            adapter.getData().get(i).setIschecked(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.infor_delete:
                        // Copied to a final local so the dialog listener can capture it.
                        final int position = i;
                        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {

                                        // This path removes the row from the adapter only: no
                                        // request is sent and no deletion event is posted, unlike
                                        // inforDeleteCallBack.
                                        adapter.remove(position);
                                        sDialog.setTitleText("删除成功")
                                                .setConfirmClickListener(null)
                                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * Delete handler set on the adapter. After confirmation it deletes the row on the server
     * through deleteData, and the dialog closes right away, before the request finishes.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int i) {
            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteData(list.get(i).getUserID(), i);
                            sDialog.dismiss();
                        }
                    }).show();

        }
    };


    public void Data() {
        final HttpParams params = new HttpParams();
        // Type 2 together with the stored user name requests the account's traveller list; a
        // missing UserName is sent as an empty string.
        params.put("type", "2");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));

        // REQUEST_FAILED_READ_CACHE tries the network first and reads the cache only when the
        // request fails.
        OkGo.<UserAppResponse<AddTraver>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<AddTraver>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<AddTraver> addTraverUserAppResponse, Call call, Response response) {
                        LogUtils.e(addTraverUserAppResponse);
                        // The server list replaces every row; a null Allcalist or a null Li throws
                        // here.
                        list.clear();
                        list.addAll(addTraverUserAppResponse.getAllcalist().getLi());

                        // Pre-select the passengers passed in to the popup
                        if (passengerIds != null) {
                            // Each passed ID is compared with each row. For example, ["a1","b2"]
                            // against rows a1 and c3 checks only a1, and an ID with no matching
                            // row is ignored; this loop only sets flags.
                            for (int i = 0; i < passengerIds.length; i++) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (passengerIds[i].equals(list.get(j).getUserID())) {
                                        list.get(j).setIschecked(true);
                                    }
                                }

                            }
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException shows its own message; any other failure shows
                        // a generic error toast.
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(activity, e.getMessage());
                        } else {
                            Site.buttonToasts(activity, "出错了");
                        }
                    }
                });


    }

    public String getUserID() {

        // Joins the IDs of checked rows, each followed by a comma. Rows a1 (checked), b2 and c3
        // (checked) give "a1,c3,", and no checked row gives "", which the confirm button treats as
        // nothing selected.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).ischecked()) {
                sb.append(adapter.getData().get(i).getUserID()).append(",");
            }
        }
        return sb.toString();
    }


    private void deleteData(String strid, final int position) {

        HttpParams params = new HttpParams();
        // Type 4 with strid asks the server to delete one traveller.
        params.put("type", "4");
        params.put("strid", strid);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        LogUtils.e(userAppResponse);
                        if (userAppResponse.isResults()) {
                            // The event is posted before remove, because position points at the
                            // deleted row only until that row is removed.
                            EventBus.getDefault().post(new OrderFillBean(adapter.getData().get(position).getUserID(), "删除旅客"));
                            adapter.remove(position);
                            ToasUtils.tosasCenterShort("删除成功");
                        } else {
                            // When results is false, the row stays in the list and a failure toast
                            // is shown.
                            Site.buttonToasts(activity, "删除失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request errors also leave the row in place and show a generic toast.
                        Site.buttonToasts(activity, "出错了");
                    }
                });
    }
}
