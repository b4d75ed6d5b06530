/*
 * Settings screen that switches between a logout row and a login row depending on whether the
 * "User" preferences hold a non-empty UserName, and shows the cache size. onCreate registers the
 * activity with AppManager, opens those preferences and then calls iniView, which binds views,
 * picks the visible row and attaches every click handler. Logout clears the whole preferences file
 * and posts three EventBus events so other screens can refresh. The other rows clear the cache,
 * run a manual update check, or open the calendar, login or shopping screens. The
 * sharedPreferences field is the shared state: iniView reads it and the logout handler wipes it.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.CleanMessageUtil;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainmine.register.info.UserName;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.dou361.update.UpdateHelper;
import com.dou361.update.listener.UpdateListener;
import com.dou361.update.type.UpdateType;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseAppCompatActivity {

    private LinearLayout setZhuxiao;
    private LinearLayout setMain;
    private LinearLayout setShop;
    private LinearLayout setUpdate;
    private LinearLayout setLogin;
    private LinearLayout setCalen;
    private TextView set_huancun;
    /**
     * Set to false before each manual check; every listener callback only toasts while it is
     * false, so all three outcomes are reported on this screen.
     */
    private boolean isAutoUpdate;
    /**
     * Navigation holder reused by the calendar, login and shopping handlers; each click builds a
     * fresh Intent into it.
     */
    private Intent intent;
    private SharedPreferences sharedPreferences;//本地存储器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets the logout dialog and onDestroy hand closing this
        // screen to it.
        AppManager.getAppManager().addActivity(this);
        // Must be assigned before iniView, which reads UserName from this file to choose which row
        // to show.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        getToolbarTitle().setText("设置");
        isShowBacking();

        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }


    //  绑定控件
    private void iniView() {
        set_huancun = (TextView) findViewById(R.id.set_huancun);
        setZhuxiao = (LinearLayout) findViewById(R.id.set_zhuxiao);
        setMain = (LinearLayout) findViewById(R.id.set_mian);
        setShop = (LinearLayout) findViewById(R.id.set_shop);
        setUpdate = (LinearLayout) findViewById(R.id.set_update);
        setLogin = (LinearLayout) findViewById(R.id.set_login);
        setCalen = (LinearLayout) findViewById(R.id.set_calen);


        // The empty-string default means a missing key is treated the same as a logged-out user.
        LogUtils.e(sharedPreferences.getString("UserName", ""));
        if (!sharedPreferences.getString("UserName", "").equals("")){
            setZhuxiao.setVisibility(View.VISIBLE);
            setLogin.setVisibility(View.GONE);
        }else {
           setZhuxiao.setVisibility(View.GONE);
            setLogin.setVisibility(View.VISIBLE);
        }

        // A failed size lookup is only printed; the label then keeps whatever text the layout gave
        // it.
        try {
            set_huancun.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached only here, after every view field above has been bound.
        Date();
        Click();


    }
    //  监听

    private void Click() {
        //  注销登录
        setZhuxiao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(SetActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("退出登录")
                        .setContentText("点击确定退出登录")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // clear() drops every key in the "User" file, not just UserName,
                                // and commit() writes synchronously, so subscribers reacting to
                                // the events below already see the emptied preferences.
                                SharedPreferences.Editor edi = sharedPreferences.edit();
                                edi.clear();
                                edi.commit();
                                // Posted separately so the cart, journey and user-name subscribers
                                // each get their own event type to refresh on.
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                EventBus.getDefault().post(new UserName("用户名更新"));

                                // Blocks dismissal by back or outside touch, so the user has to
                                // press the confirm button that closes this screen through
                                // AppManager.
                                sDialog.setCancelable(false);
                                // The same dialog is reused and switched to the success style
                                // rather than opening a second dialog.
                                sDialog
                                        .setTitleText("注销成功")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                AppManager.getAppManager().finishActivity();
                                            }
                                        })
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                            }
                        })
                        .show();

            }
        });

        //清除缓存
        setMain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(SetActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("清楚缓存")
                        .setContentText("点击确定清楚缓存")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The label is set to a fixed zero value instead of measuring the
                                // cache again after clearing.
                                CleanMessageUtil.clearAllCache(getApplicationContext());
                                set_huancun.setText("0.00M");
                                sDialog
                                        .setTitleText("清楚成功")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                            }
                        })
                        .show();
            }
        });
        setCalen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SetActivity.this, MyCalendarActivity.class);
                // The calendar screen receives the string extra "type" with value "1".
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //   更新APP
        setUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Runs the same check each time; repeated taps are filtered by
                // NoDoubleClickListener, not here.
                update();
            }
        });
        //   跳转登录
        setLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SetActivity.this, LonginActivity.class);
                startActivity(intent);
            }
        });
        //跳转购物车
        setShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SetActivity.this, ShoppingActivity.class);
                startActivity(intent);

            }
        });
    }


    private void Date() {


    }
    /**
     * Runs a manual update check with the custom dialog layout; the outcome comes back through the
     * listener, which maps no update, check failure and user cancel to separate toasts.
     */
    private void update() {
        isAutoUpdate = false;
        UpdateHelper.getInstance()
                .setUpdateType(UpdateType.checkupdate)
                .setDialogLayout(R.layout.custom_update_dialog)
                .setUpdateListener(new UpdateListener() {

                    @Override
                    public void noUpdate() {
                        if (!isAutoUpdate) {
                            Toast.makeText(SetActivity.this, "已经是最新版本了", Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onCheckError(int code, String errorMsg) {
                        if (!isAutoUpdate) {
                            // The error text from the update library is appended to the message as
                            // is.
                            Toast.makeText(SetActivity.this, "检测更新失败：" + errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onUserCancel() {
                        if (!isAutoUpdate) {
                            Toast.makeText(SetActivity.this, "用户取消", Toast.LENGTH_LONG).show();
                        }
                    }

                }).check(this);
    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }





}
