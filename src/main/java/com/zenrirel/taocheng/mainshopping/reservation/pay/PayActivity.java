/*
 * Shows a pending order's payment screen. It loads the order summary from the server, counts down
 * a 30-minute payment window and lets the user pay through the Alipay SDK. The order id arrives in
 * the intent extra "Ps" and is sent as orderid with both server requests. Paying first needs a tap
 * on the Alipay row, which sets isGo. The pay button then fetches an order string, runs PayTask on
 * a worker thread and hands the result map to mHandler on the main thread, which shows a toast
 * and, on status 9000, opens PaySuccessActivity.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainmine.indent.indentbean.MydingdanarrayBean;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.mainshopping.reservation.pay.bean.PayBean;
import com.zenrirel.taocheng.mainshopping.reservation.pay.bean.PayItem;
import com.zenrirel.taocheng.mainshopping.reservation.pay.util.DownTimer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Use   支付方式界面
 */
public class PayActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Pay
     */
    private TextView pay_order_title, pay_order_number, pay_order_time, pay_order_people, pay_order_price;
    private TextView pay_time_minute, pay_time_second;
    private Button pay_button;
    private PayItem payItem;
    /**
     * Card
     */
    private ImageView pay_zhifubao, pay_weixin;
    private AutoRelativeLayout pay_zhifubao_layout, pay_weixin_layout;
    /**
     * Becomes true once the Alipay row is tapped and is never set back to false. While it is
     * false, the pay button only asks the user to choose a method.
     */
    private boolean isGo;
    /**
     * intent
     */
    private Intent intent;
    /**
     * Order id read from the "Ps" extra, used as orderid for both the Settlement and PayOrder
     * requests.
     */
    private String Ps;
    /**
     * Set in initView to a list holding a single empty MydingdanarrayBean.
     */
    private List<MydingdanarrayBean> list;

    private List<PayItem> payItems;
    /** The payment countdown, stopped when the screen goes. */
    private DownTimer timer;


    /**
     * Order string from the PayOrder reply, passed to PayTask.payV2. It starts empty and is
     * replaced on every successful PayOrder response.
     */
    private String orderInfo = "";
    /**
     * Value of Message.what that marks a payment result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "中途取消", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only the success branch leaves this screen; after a cancel or failure
                        // the user stays here and can press pay again.
                        Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付方式");
        // Both events go out over EventBus before the order loads, so other screens listening for
        // cart and journey updates can refresh.
        EventBus.getDefault().post(new ShopEvent("购物车更新"));
        EventBus.getDefault().post(new JourneyEvent("行程更新"));
        intent = getIntent();
        Ps = intent.getStringExtra("Ps");
        // initView must run before Date, because the Settlement callback writes into the views
        // that initView looks up.
        initView();
        Date(Ps);
    }

    private void initView() {
        pay_button = (Button) findViewById(R.id.pay_button);
        /**
         * Pay 付款
         */
        pay_order_title = (TextView) findViewById(R.id.pay_order_title);
        pay_order_number = (TextView) findViewById(R.id.pay_order_number);
        pay_order_time = (TextView) findViewById(R.id.pay_order_time);
        pay_order_people = (TextView) findViewById(R.id.pay_order_people);
        pay_order_price = (TextView) findViewById(R.id.pay_order_price);

        pay_time_minute = (TextView) findViewById(R.id.pay_time_minute);
        pay_time_second = (TextView) findViewById(R.id.pay_time_second);
        /**
         * Card 支付方式
         */
        pay_zhifubao = (ImageView) findViewById(R.id.pay_zhifubao);
        pay_weixin = (ImageView) findViewById(R.id.pay_weixin);
        pay_zhifubao_layout = (AutoRelativeLayout) findViewById(R.id.pay_zhifubao_layout);
        pay_weixin_layout = (AutoRelativeLayout) findViewById(R.id.pay_weixin_layout);

        pay_button.setOnClickListener(this);
        pay_zhifubao_layout.setOnClickListener(this);
        pay_weixin_layout.setOnClickListener(this);

        list = new ArrayList<>();
        MydingdanarrayBean m = new MydingdanarrayBean();
        list.add(m);
    }


    /**
     * Posts type Settlement with the order id. On success it fills the summary labels from the
     * returned PayItem and starts the countdown; errors get only DialogCallback's default
     * handling.
     */
    private void Date(String ps) {
        HttpParams params = new HttpParams();
        params.put("type", "Settlement");
        params.put("orderid", ps);
        OkGo.post(Site.Pay)//
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<PayItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<PayItem> payItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(payItemUserAppResponse);
                        // getAllcalist carries the PayItem payload; its fields fill the title,
                        // date, people and price labels below.
                        payItem = payItemUserAppResponse.getAllcalist();

                        pay_order_title.setText("订单编号:" + payItem.getDingdanbianhao());
                        pay_order_time.setText("下单日期:" + payItem.getXiadantime());
                        pay_order_people.setText("出行人数:" + payItem.getRenshu());
                        pay_order_price.setText(payItem.getJine());
                        // 30 分钟支付倒计时，每秒刷新
                        timer = new DownTimer();
                        timer.setTotalTime(1800000);
                        timer.setIntervalTime(1000);
                        timer.setTimerLiener(new DownTimer.TimeListener() {
                            @Override
                            public void onFinish() {
                                // When the window runs out, both fields are set to 00 directly
                                // instead of waiting for a final tick.
                                pay_time_minute.setText("00");
                                pay_time_second.setText("00");
                            }

                            @Override
                            public void onInterval(long remainTime) {
                                pay_time_minute.setText("" + remainTime / 1000);
                                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                                // A duration, not a time of day: no zone offset may shift it.
                                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                                // Formatting the millisecond count as mm:ss splits it into minutes
                                // and seconds: remainTime 125000 gives "02:05", so the minute
                                // field shows 02 and the second field 05. This replaces the raw
                                // seconds value written just above. The 30-minute total keeps mm
                                // below 60.
                                String[] sourceStrArray = formatter.format(remainTime).split(":");
                                pay_time_minute.setText(sourceStrArray[0]);
                                pay_time_second.setText(sourceStrArray[1]);
                            }
                        });
                        // The countdown starts only after the summary has loaded; if Settlement
                        // fails, timer stays null and the time fields keep their layout text.
                        timer.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * Posts type PayOrder with the order id. The reply's idone becomes orderInfo, and a non-empty
     * value starts the SDK payment; errors go through DialogCallback and then Site.error.
     */
    private void DatePay(String ps) {
        LogUtils.e(ps);
        HttpParams params = new HttpParams();
        params.put("type","PayOrder");
        params.put("orderid",ps);
        OkGo.post(Site.Pay)//
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<PayBean>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<PayBean> payBeanUserAppResponse, Call call, Response response) {
                        orderInfo = payBeanUserAppResponse.getAllcalist().getIdone();
                        LogUtils.e("请求参数: " + orderInfo);
                        // An empty idone starts no payment and shows nothing more to the user.
                        if (!orderInfo.equals("")){
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    // payV2 blocks until the payment flow ends, which is why it
                                    // runs on its own thread. Its map is forwarded to mHandler
                                    // rather than handled here.
                                    Map<String, String> result = alipay.payV2(orderInfo,true);
                                    Log.i("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.error(PayActivity.this,e);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null if the Settlement request never succeeded. Cancelling it stops ticks
        // from writing into the views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_zhifubao_layout:
                // Only the Alipay row swaps its icon and enables payment; the WeChat row just
                // shows a notice and leaves isGo unchanged.
                pay_zhifubao.setImageResource(R.drawable.x_shopadd);
                isGo = true;
                break;
            case R.id.pay_weixin_layout:
                ToasUtils.tosasCenterShort("暂不支持微信支付");
                break;
            case R.id.pay_button:
                // Each press with isGo set sends its own PayOrder request and so starts a separate
                // payment attempt.
                if (isGo) {
                    DatePay(Ps);
                } else {
                    ToasUtils.tosasCenterShort("请选择支付方式");
                }
                break;
        }
    }
}
