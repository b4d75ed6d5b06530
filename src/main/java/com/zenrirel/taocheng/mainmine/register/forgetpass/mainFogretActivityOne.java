/*
 * Runs the first step of password recovery. The user enters a phone number, asks for a
 * verification code, types the code, and moves on to mainFogretActivityTwo once the server accepts
 * it. Two text watchers set the Edphone and Edverification flags, and but() enables the next
 * button only when both flags are true. The code button calls checkCodeOne, which validates the
 * number, starts the countdown and posts type 1 to Site.BackPass. The next button calls
 * checkCodeTwo, which validates both fields and posts type 2 with the code to the same URL.
 */
package com.zenrirel.taocheng.mainmine.register.forgetpass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zenrirel.taocheng.mainmine.register.info.User;
import com.zenrirel.taocheng.tool.TimeCountUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 找回密码第一步
 */
public class mainFogretActivityOne extends BaseAppCompatActivity {

    private Button fogretButton;                   // 下一步按钮
    private EditText fogretEdphone;                // 手机号输入框
    private EditText fogretEdverification;        // 验证码输入框
    /**
     * True while the phone watcher last saw non-empty text; but() reads it together with
     * Edverification.
     */
    private boolean Edphone;
    /**
     * Set by the code watcher in the same way as Edphone; both must be true for the next button to
     * be enabled.
     */
    private boolean Edverification;
    /**
     * Countdown bound to the get-code button, built in onCreate after the views exist.
     */
    private TimeCountUtil timeCountUtil;
    private Intent intent;                                // 意图
    private Button fogretObtaincode;
    /**
     * Both text watchers write temp, editStart and editEnd, so each value only holds for the
     * afterTextChanged call that just set it.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so AppManager tracks this screen only while it
        // is alive.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("找回密码");
        isShowBacking();

        // initView must run before Click, because Click attaches listeners to the views that
        // initView looks up.
        initView();
        Click();
        // 30 * 1000 gives a 30,000 ms total with a 1,000 ms step for the countdown on
        // fogretObtaincode.
        timeCountUtil = new TimeCountUtil(this, 30 * 1000, 1000, fogretObtaincode);
    }

    // 选中布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret_one;
    }

    private void initView() {
        fogretButton = (Button) findViewById(R.id.fogret_button);                   // 下一步按钮
        fogretEdphone = (EditText) findViewById(R.id.fogret_edphone);                // 手机号输入框
        fogretEdverification = (EditText) findViewById(R.id.fogret_edverification);        // 验证码输入框
        fogretObtaincode = (Button) findViewById(R.id.fogret_obtaincode);
    }

    private void Click() {
        // 下一步点击
        fogretButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeTwo();
            }
        });

        // 获取验证码
        fogretObtaincode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeOne();
            }
        });

        // 手机输入框监听
        fogretEdphone.addTextChangedListener(new TextWatcher() {
            // Length cap for the field; going past it shows a toast and removes one character.
            private final int charMaxNum = 20;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the text handed in before the edit; afterTextChanged tests this value, not
                // editable, for both the cap and the empty check.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cursor positions after the edit, used below to remove the character just before
                // the cursor.
                editStart = fogretEdphone.getSelectionStart();
                editEnd = fogretEdphone.getSelectionEnd();

                if (temp.length() > charMaxNum) {
                    Toast.makeText(mainFogretActivityOne.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Deletes the single character ending at the cursor; with the cursor at 5, the
                    // range 4 to 5 is removed.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again with the shorter text and moves the cursor,
                    // so the saved editStart is restored right after.
                    fogretEdphone.setText(editable);
                    fogretEdphone.setSelection(tempSelection);
                }
                // An empty field clears the flag, and but() then disables the next button.
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                // Re-evaluated on every edit so the button follows both fields, not just this one.
                but(Edphone, Edverification);
            }
        });

        // 验证码输入框监听
        fogretEdverification.addTextChangedListener(new TextWatcher() {
            private final int charMaxNum = 20;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogretEdverification.getSelectionStart();
                editEnd = fogretEdverification.getSelectionEnd();
                // Same 20-character cap and recovery as the phone field's watcher.
                if (temp.length() > charMaxNum) {
                    Toast.makeText(mainFogretActivityOne.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogretEdverification.setText(editable);
                    fogretEdverification.setSelection(tempSelection);
                }

                // Empty code text clears the flag, so the next button turns off even if the phone
                // is filled in.
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });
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
        // Pairs with addActivity in onCreate, so AppManager drops this activity once it is
        // destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The parameters shadow the fields of the same name; both callers pass the fields, so the
     * button is enabled only when both are true.
     */
    private void but(boolean Edphone, boolean Edverification) {
        if (Edphone && Edverification) {
            fogretButton.setEnabled(true);
        } else {
            fogretButton.setEnabled(false);
        }
    }

    // 然后判断手机号码是否正确
    private void checkCodeOne() {
        // The number is trimmed before validation, so surrounding spaces alone do not make
        // Site.isMobileNO reject it.
        String Phone = fogretEdphone.getText().toString().trim();
        boolean isPhone = Site.isMobileNO(Phone);
        if (isPhone) {
            // The countdown starts before the request is sent, and neither callback in HttpOne
            // stops it, so it runs whether or not sending succeeds.
            timeCountUtil.start();
            HttpOne(Phone);
        }else {
            // An invalid number shows an error dialog, starts no countdown and sends nothing.
            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("请输入正确的手机号码")
                    .show();
        }

    }

    // 先验证验证码
    private void checkCodeTwo() {
        String Phone = fogretEdphone.getText().toString().trim();
        final String code = fogretEdverification.getText().toString().trim();

        // The phone is checked again here because it can be edited after the code was requested.
        boolean isPhone = Site.isMobileNO(Phone);
        if (isPhone) {
            // TextUtils.isEmpty is applied to the trimmed code, so input made only of spaces is
            // rejected too.
            if (TextUtils.isEmpty(code)) {
                new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误信息")
                        .setContentText("请输入验证码")
                        .show();
            }else {
                HttpTwo(Phone,code);
            }
        }else {
            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("请输入正确的手机号码")
                    .show();
        }
    }

    // 验证手机验证码
    private void HttpTwo(final String phone, final String cd) {
        HttpParams params = new HttpParams();
        // Goes to the same Site.BackPass URL that HttpOne uses; only type 2 and the added cd field
        // tell the two requests apart.
        params.put("type", "2");
        params.put("phone", phone);
        params.put("cd", cd);
        // tag(this) labels the request with this activity, and NO_CACHE with cacheTime 0 sends
        // every call to the network.
        OkGo.<UserAppResponse<User>>post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> userUserAppResponse, Call call, Response response) {
                        LogUtils.e(userUserAppResponse.getReason());
                        // Only the phone goes to the next step, under extra key a; the verified
                        // code is not passed on.
                        intent = new Intent(mainFogretActivityOne.this, mainFogretActivityTwo.class);
                        intent.putExtra("a", phone);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its message shown as it is; any other
                        // failure shows a generic network error text.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });
    }

    // 发送验证码
    private void HttpOne(String phone) {
        HttpParams params = new HttpParams();
        // Only type and phone are sent; no code field goes with this request.
        params.put("type", "1");
        params.put("phone", phone);
        OkGo.<UserAppResponse<User>>post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> userUserAppResponse, Call call, Response response) {
                        LogUtils.e(userUserAppResponse.getReason());

                        new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("发送成功")
                                .setContentText("请注意查收手机/邮箱中的验证码")
                                .show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(mainFogretActivityOne.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }


                    }
                });
    }

}
