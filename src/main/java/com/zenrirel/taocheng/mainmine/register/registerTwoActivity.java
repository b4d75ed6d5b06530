/*
 * Collects a password twice for registration and submits it with a phone number and code taken
 * from intent extras a and b. Two text watchers track whether each field holds text, and but()
 * enables the register button only when both do. An eye toggle switches both fields between masked
 * and plain text together. On a tap, checkRegister compares the two entries and, if they match,
 * HttpOne posts type 3 with pwd, phone and cd to Site.Codem. On success, confirming the dialog
 * closes registerActivity and then calls AppManager's no-argument finishActivity.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.register.info.CodeInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户注册
 */
public class registerTwoActivity extends BaseAppCompatActivity {

    /**
     * While passwordHidden is true both password fields are masked; each click on
     * registertwo_yanjing flips it, so both fields always share one mode.
     */
    private boolean passwordHidden = true;
    /**
     * Clickable area that flips password visibility; the icon that shows the current state is
     * registertwo_yanjings.
     */
    private LinearLayout registertwo_yanjing;
    private ImageView registertwo_yanjings;              // 隐藏点击
    private Button registertwoButton;                   // 注册按钮
    private EditText registertwoEdphone;                // 第一次录入密码输入框
    private EditText registertwoEdverification;        // 第二次录入密码输入框
    /**
     * Read from extras a and b in onCreate and sent unchanged in the registration request;
     * getStringExtra gives null for an absent extra.
     */
    private String PHONE, CODE;
    private Intent intent;
    /**
     * Shared by both password watchers, so each value only holds for the afterTextChanged call
     * that set it.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    /**
     * True while the first password watcher last saw non-empty text; read together with
     * Edverification by but().
     */
    private boolean Edphone;
    private boolean Edverification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so AppManager's list holds this screen only
        // while it is alive.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("用户注册");
        isShowBacking();

        initView();
        Click();
        // The extras are read after the listeners are attached; nothing uses them until the
        // register button is tapped.
        intent = getIntent();
        PHONE = intent.getStringExtra("a");
        CODE = intent.getStringExtra("b");
    }

    // 选中布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_registertwo;
    }

    private void initView() {
        registertwo_yanjings = (ImageView) findViewById(R.id.registertwo_yanjings);
        registertwo_yanjing = (LinearLayout) findViewById(R.id.registertwo_yanjing);
        registertwoButton = (Button) findViewById(R.id.registertwo_button);
        registertwoEdphone = (EditText) findViewById(R.id.registertwo_edphone);       // 第一次录入密码输入框
        registertwoEdverification = (EditText) findViewById(R.id.registertwo_edverification);        // 第二次录入密码输入框

        // 限制输入字符
        Site.setEditTextSZFUH(registertwoEdphone);
        Site.setEditTextSZFUH(registertwoEdverification);
    }

    private void Click() {

        // 密码可见和隐藏
        registertwo_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the characters in plain text and
                // PasswordTransformationMethod masks them; both fields always get the same one.
                if (passwordHidden) {
                    // 显示点击密码
                    registertwoEdphone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registertwoEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    // 改变图片
                    registertwo_yanjings.setImageResource(R.drawable.eyeon);
                    passwordHidden=false;
                }else {
                    // 显示隐藏密码
                    registertwoEdphone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registertwoEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    // 改变图片
                    registertwo_yanjings.setImageResource(R.drawable.eyeoff);
                    passwordHidden=true;
                }
            }
        });

        // 注册点击
        registertwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkRegister();
            }
        });

        // 密码监听
        registertwoEdphone.addTextChangedListener(new TextWatcher() {
            // Length cap; going past it shows a toast and removes one character, just as in the
            // confirmation field's watcher.
            private final int charMaxNum = 20;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the text handed in before the edit; the cap and the empty test below
                // measure this value, not editable.
                temp = charSequence;
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = registertwoEdphone.getSelectionStart();
                editEnd = registertwoEdphone.getSelectionEnd();

                if (temp.length() > charMaxNum) {
                    Toast.makeText(registerTwoActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Removes the character ending at the cursor; with the cursor at 8, the range
                    // 7 to 8 is removed.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again with the shorter text and moves the cursor,
                    // so editStart is restored straight after.
                    registertwoEdphone.setText(editable);
                    registertwoEdphone.setSelection(tempSelection);
                }

                // An empty field clears the flag, and but() then disables the register button.
                if (temp.length() > 0) {
                    Edphone = true;
                }else {
                    Edphone = false;
                }
                but(Edphone,Edverification);
            }
        });

        // 密码监听
        registertwoEdverification.addTextChangedListener(new TextWatcher() {
            private final int charMaxNum = 20;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = registertwoEdverification.getSelectionStart();
                editEnd = registertwoEdverification.getSelectionEnd();
                // Same cap and recovery for the confirmation field, updating Edverification
                // instead.
                if (temp.length() > charMaxNum) {
                    Toast.makeText(registerTwoActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registertwoEdverification.setText(editable);
                    registertwoEdverification.setSelection(tempSelection);
                }

                if (temp.length() > 0) {
                    Edverification = true;
                }else {
                    Edverification = false;
                }
                // Both watchers call but() with both flags, so either field going empty turns the
                // button off.
                but(Edphone,Edverification);
            }
        });
    }

    // 按钮切换
    private void but(boolean Edphone, boolean Edverification) {
        // The parameters shadow the fields of the same name; callers pass the fields, so the
        // button is on only when both are true.
        if (Edphone && Edverification) {
            registertwoButton.setEnabled(true);
        }else {
            registertwoButton.setEnabled(false);
        }
    }

    // 返回按键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    // 密码判断验证
    private void checkRegister() {
        // Both entries are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed value is the one sent.
        String pass = registertwoEdphone.getText().toString().trim();
        String passtwo = registertwoEdverification.getText().toString().trim();

        // On a mismatch an error dialog is shown and no request is made.
        if (!pass.equals(passtwo)) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("两次输入密码不一致")
                    .show();
            return;
        }
        // PHONE and CODE come from the intent extras, not from this screen's fields.
        HttpOne(pass,PHONE,CODE);
    }

    // 注册用户
    private void HttpOne(String pass, String phone,String code) {
        HttpParams params = new HttpParams();
        // type 3 with pwd, phone and cd is posted to Site.Codem, not to the Site.BackPass URL used
        // by the recovery screen.
        params.put("type", "3");
        params.put("pwd", pass);
        params.put("phone", phone);
        params.put("cd", code);
        // NO_CACHE with cacheTime 0 makes each tap hit the network, and tag(this) labels the
        // request with this activity.
        OkGo.<UserAppResponse<CodeInfo>>post(Site.Codem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());

                        new SweetAlertDialog(registerTwoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("注册成功")
                                .setContentText("点击确定跳转登录界面")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Runs only when the user confirms the dialog: closes
                                        // registerActivity through AppManager, then calls its
                                        // no-argument finishActivity.
                                        AppManager.getAppManager().finishActivity(registerActivity.class);
                                        AppManager.getAppManager().finishActivity();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its message shown as it is; any other
                        // failure shows a generic network error text.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(registerTwoActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        }else {
                            new SweetAlertDialog(registerTwoActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });
    }
}
