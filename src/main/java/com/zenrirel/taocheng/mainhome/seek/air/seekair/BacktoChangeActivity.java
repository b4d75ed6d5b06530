/*
 * Shows the refund and change rules of one fare and lets the user put that fare into the shopping
 * cart. onCreate reads the launch Intent, and every later step takes its extras from it. iniView
 * binds the views and wires the buy button; Date then posts type 6 with the PlyID and fills the
 * rule views when the reply comes. The buy button calls DateAddShop, which posts type 11 to
 * Site.Shopping and, on success, broadcasts a ShopEvent so other screens can refresh the cart.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.Backtoitem;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 一个舱位的退改签说明（退票费、改期费、行李、餐食），可以直接把这个舱位加入购物车（有 shopid 时为更换）
 */
public class BacktoChangeActivity extends BaseAppCompatActivity {
    /**
     * Filled in two stages: price in iniView from the Intent, and the rest in Date's success
     * callback from the server.
     */
    private TextView price, canwei, two, three, refundFee, refundFeeValue, refundFeeValue2, changefee, changefeeValue,
            changefeeValue2, luggage, food, specialInstructions, buy;
    /**
     * The launching Intent; it holds every extra that both requests send (PlyID, UserAccount,
     * RuleId, shopid and the rest).
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backto_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("退改签说明");
        isShowBacking();
        intent = getIntent();
        // The views must be bound before Date runs, because its callback writes straight into
        // them.
        iniView();
        Date();
    }

    private void iniView() {
        price = (TextView) findViewById(R.id.backto_price);
        canwei = (TextView) findViewById(R.id.backto_canwei);
        two = (TextView) findViewById(R.id.backto_two);
        three = (TextView) findViewById(R.id.backto_three);
        refundFee = (TextView) findViewById(R.id.backto_refundfee);
        refundFeeValue = (TextView) findViewById(R.id.backto_refundfee_value);
        refundFeeValue2 = (TextView) findViewById(R.id.backto_refundfee_value2);
        changefee = (TextView) findViewById(R.id.backto_changefee);
        changefeeValue = (TextView) findViewById(R.id.backto_changefee_value);
        changefeeValue2 = (TextView) findViewById(R.id.backto_changefee_value2);
        luggage = (TextView) findViewById(R.id.backto_luggage);
        food = (TextView) findViewById(R.id.backto_food);
        specialInstructions = (TextView) findViewById(R.id.backto_special);
        buy = (TextView) findViewById(R.id.backto_buy);
        // Built from three extras: SeatLevel Economy, Discount 8.5 and Airprice 680 give "Economy
        // 8.5 ¥680", and a missing extra appears as the text null.
        price.setText(intent.getStringExtra("SeatLevel") + " " + intent.getStringExtra("Discount") + " ¥" + intent.getStringExtra("Airprice"));
        //选择机票（机加酒）时没有购物车操作
        if (intent.getStringExtra("AOG") != null) {
            // Any AOG extra, even an empty one, hides the button; only a missing AOG extra keeps
            // it.
            buy.setVisibility(View.GONE);
        }
        // A shopid extra means the fare replaces an existing cart line, so both this label and the
        // later success title switch on it.
        buy.setText(intent.getStringExtra("shopid") != null ? "更换" : "加入购物车");
        buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only an empty UserAccount counts as logged out; a missing one (null) passes this
                // check, and the request is sent.
                if (!"".equals(intent.getStringExtra("UserAccount"))) {
                    DateAddShop();
                } else {
                    new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在购买。")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Opens the login screen and closes the dialog without
                                    // finishing this screen.
                                    startActivity(new Intent(BacktoChangeActivity.this, LonginActivity.class));
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * 舱位的退改签规则
     */
    private void Date() {
        // Requests the rules for the fare in PlyID. Caching is off, so each opening of the screen
        // fetches the rules again.
        HttpParams params = new HttpParams();
        params.put("type", "6");
        params.put("PlyID", intent.getStringExtra("PlyID"));
        OkGo.post(Site.AirDetails)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Backtoitem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<Backtoitem> backtoitemUserAppResponse, Call call, Response response) {
                        // The payload comes from getAllcalist; each view below gets either one
                        // field or a pair of fields joined by a newline.
                        Backtoitem backtoitem = backtoitemUserAppResponse.getAllcalist();
                        canwei.setText(backtoitem.getCanwei() + ": " + backtoitem.getCanweiValue());
                        two.setText(backtoitem.getTwo());
                        three.setText(backtoitem.getThree());
                        refundFee.setText(backtoitem.getRefundFee());
                        // Each fee cell shows the amount on one line and its percentage on the
                        // next, so 50 and 5% show as 50, then 5% below it.
                        refundFeeValue.setText(backtoitem.getRefundFeeValue() + "\n" + backtoitem.getRefundFeePercentage());
                        refundFeeValue2.setText(backtoitem.getRefundFeeValue2() + "\n" + backtoitem.getRefundFeePercentage2());
                        changefee.setText(backtoitem.getChangefee());
                        changefeeValue.setText(backtoitem.getChangefeeValue() + "\n" + backtoitem.getChangefeePercentage());
                        changefeeValue2.setText(backtoitem.getChangefeeValue2() + "\n" + backtoitem.getChangefeePercentage2());
                        luggage.setText(backtoitem.getLuggage());
                        food.setText(backtoitem.getFood());
                        specialInstructions.setText(backtoitem.getSpecialInstructions());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Hands the exception to Site.error for this screen after the base
                        // callback's own onError has run.
                        Site.error(BacktoChangeActivity.this, e);
                    }
                });
    }

    /**
     * 把这个舱位加入购物车，有 shopid 时更换购物车中的这一项
     */
    private void DateAddShop() {
        // Builds the cart request only from Intent extras; nothing that the rules request returned
        // is sent.
        HttpParams params = new HttpParams();
        // shopid is sent only when present, so adding and replacing differ by this parameter
        // alone.
        if (intent.getStringExtra("shopid") != null) {
            params.put("shopid", intent.getStringExtra("shopid"));
        }
        // type and typee are fixed constants sent with every cart request from this screen.
        params.put("type", "11");
        params.put("UserAccount", intent.getStringExtra("UserAccount"));
        params.put("RuleId", intent.getStringExtra("RuleId"));
        params.put("PlyID", intent.getStringExtra("PlyID"));
        params.put("Airprice", intent.getStringExtra("Airprice"));
        params.put("HoteCity", intent.getStringExtra("HoteCity"));
        params.put("goandtocity", intent.getStringExtra("goandtocity"));
        params.put("typee", "1");
        params.put("ShopInfo", intent.getStringExtra("ShopInfo"));
        OkGo.post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        //购物车
                        EventBus.getDefault().post(new ShopEvent("购物车更新"));
                        new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(intent.getStringExtra("shopid") != null ? "更换成功" : "添加成功")
                                .setConfirmText("确定")
                                .show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.error(BacktoChangeActivity.this, e);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        // Cancels the requests tagged with this activity, so their callbacks do not touch the
        // views after it leaves.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every finish, including ones the back key did not cause, so the activity leaves
        // AppManager either way.
        AppManager.getAppManager().finishActivity(this);
    }
}
