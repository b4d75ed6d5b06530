/*
 * Shows the refund and change rules for one flight of an order. onCreate binds the views, reads
 * "orderid" and "airnum", and calls Date, which posts them with type "RefChangeInfo" to
 * Site.AirRefund. On success any earlier error dialog is closed and the title plus four HTML texts
 * are shown. On error a CustomProgressDialog appears: its confirm action posts a DiaLogBean on
 * EventBus and calls Date again with the same stored ids, and its dismiss action finishes the
 * activity through AppManager. showDialog and dismissDialog share the single dialog field.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airrefund.AirRefundItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AirRefundDetailsActivity extends BaseAppCompatActivity {
    private TextView ari_refund_title;
    private TextView tv1, tv2, tv3, tv4;
    /**
     * At most one dialog is kept; showDialog replaces it and dismissDialog closes it.
     */
    private CustomProgressDialog dialog;
    private Intent intent;
    private String airnum;
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("机票退改详情");
        initView();
        intent = getIntent();
        airnum = intent.getStringExtra("airnum");
        orderid = intent.getStringExtra("orderid");
        // The retry in showDialog calls Date with these same fields, so a retry always asks for
        // the same order and flight.
        Date(orderid, airnum);
    }

    private void initView() {
        ari_refund_title = findViewById(R.id.ari_refund_title);
        tv1 = findViewById(R.id.ari_refund_tv1);
        tv2 = findViewById(R.id.ari_refund_tv2);
        tv3 = findViewById(R.id.ari_refund_tv3);
        tv4 = findViewById(R.id.ari_refund_tv4);
    }

    private void Date(String orderid, String airnum) {

        HttpParams params = new HttpParams();
        params.put("type", "RefChangeInfo");
        params.put("orderid", orderid);
        params.put("airnum", airnum);
        OkGo.post(Site.AirRefund)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirRefundItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirRefundItem> airRefundItemUserAppResponse, Call call, Response response) {
                        // Closes a dialog left from an earlier failed attempt before filling the
                        // screen; does nothing if none was shown.
                        dismissDialog();
                        if (airRefundItemUserAppResponse.getAllcalist() != null) {
                            ari_refund_title.setText(airRefundItemUserAppResponse.getAllcalist().getBiaotistr());
                            if (airRefundItemUserAppResponse.getAllcalist().getTgsmarray().size() != 0) {
                                // Each pass overwrites all four views, so only the last entry
                                // stays visible; with 3 entries the views show the texts of index
                                // 2.
                                for (int i = 0; i < airRefundItemUserAppResponse.getAllcalist().getTgsmarray().size(); i++) {
                                    String refundText = airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getTuiGaitextstr();
                                    // Html.fromHtml parses the server string as HTML, so markup in
                                    // it is rendered as formatting instead of shown as raw tags.
                                    tv1.setText(Html.fromHtml(refundText));
                                    String changeText = airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getGengGaitextstr();
                                    tv2.setText(Html.fromHtml(changeText));
                                    String baggageText = airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getXingLitextstr();
                                    tv3.setText(Html.fromHtml(baggageText));
                                    String endorseText = airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getCStextstr();
                                    tv4.setText(Html.fromHtml(endorseText));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The default error handling runs first, then this screen shows its own
                        // dialog.
                        super.onError(call, response, e);
                        // An IllegalStateException has its own message shown to the user; any
                        // other exception gets one fixed network text.
                        if (e instanceof IllegalStateException) {
                            showDialog(e.getMessage(), false);
                        } else {
                            showDialog("网络异常,请检查网络设置", false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_refund_details;
    }

    /**
     * isStopNetProgress is passed on to CustomProgressDialog unchanged.
     */
    private void showDialog(String title, boolean isStopNetProgress) {

        // The old dialog is dismissed first so repeated errors do not stack dialogs on top of each
        // other.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomProgressDialog(this, title, isStopNetProgress, new CustomProgressDialog.DialogClickListenerInterface() {
            @Override
            public void doOk() {
                // The DiaLogBean is posted on the default EventBus before the retry request is
                // issued.
                EventBus.getDefault().post(new DiaLogBean(true, "神兽加载中"));
                Date(orderid, airnum);
            }
        }, new CustomProgressDialog.DialogDismiss() {
            @Override
            public void miss() {
                // Closing the error dialog ends the screen, so the user never sees an unfilled
                // page after giving up.
                AppManager.getAppManager().finishActivity(AirRefundDetailsActivity.this);
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        // Not cancelable, so the back key cannot close it; the user must use the dialog's own
        // actions.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);

    }
}
