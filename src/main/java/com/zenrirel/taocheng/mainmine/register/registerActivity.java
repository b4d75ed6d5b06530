/*
 * First step of user registration: the user enters a phone number and a verification code and
 * ticks the agreement box. Two text watchers and the checkbox keep the Edphone and Edverification
 * flags current and pass them to but(), which enables the next button only when both fields are
 * non-empty and the box is checked. "Get code" checks the number with Site.isMobileNO, starts a
 * 30-second countdown and posts type 1 to Site.Codem. "Next" checks the number and a non-empty
 * code, posts type 2, and on success opens registerTwoActivity with the phone and code. Both
 * watchers share the temp, editStart and editEnd fields.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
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
import com.zenrirel.taocheng.tool.TimeCountUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class registerActivity extends BaseAppCompatActivity {

    private Button registerObtaincode;   //获取验证码按钮
    private Button registerButton;    //下一步按钮
    private EditText registerEdphone;     //手机号码输入框
    private EditText registerEdverification;    //验证码输入框
    private TextView register_xieyi;   //协议内容
    private CheckBox register_xieyiqueren;   //协议确认
    private Intent intent;

    private TimeCountUtil timeCountUtil;
    /**
     * Shared by both watchers: set in beforeTextChanged and read in afterTextChanged of the field
     * being edited.
     */
    private CharSequence temp;
    /**
     * Cursor bounds captured in afterTextChanged, used to choose the character removed when the
     * length limit is exceeded.
     */
    private int editStart;
    private int editEnd;
    /**
     * Whether the phone field held text at its last watcher run; one of the three inputs to but().
     */
    private boolean Edphone;
    /**
     * Whether the code field held text at its last watcher run; one of the three inputs to but().
     */
    private boolean Edverification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("用户注册");
        isShowBacking();
        initView();
        Click();

        // Created after initView so registerObtaincode is already bound: a 30000 ms countdown
        // ticking every 1000 ms on the get-code button.
        timeCountUtil = new TimeCountUtil(this, 30000L, 1000L, registerObtaincode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    //  绑定控件
    private void initView() {
        register_xieyiqueren = (CheckBox) findViewById(R.id.register_xieyiqueren);
        register_xieyi = (TextView) findViewById(R.id.register_xieyi);
        registerButton = (Button) findViewById(R.id.register_button);
        registerEdphone = (EditText) findViewById(R.id.register_edphone);
        registerEdverification = (EditText) findViewById(R.id.register_edverification);
        registerObtaincode = (Button) findViewById(R.id.register_obtaincode);
        Site.setEditTextSZFUH(registerEdphone);
        Site.setEditTextSZFUH(registerEdverification);

    }

    //  监听
    private void Click() {
        //协议确认
        register_xieyiqueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking or unticking the agreement recomputes the button state from the flags
                // the watchers last stored.
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });

        //  跳转协议
        register_xieyi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(registerActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });


        //下一步
        registerButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkRegisterTwo();

            }
        });
        //获取验证码
        registerObtaincode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkRegisterOne();
            }
        });
        //手机号码输入框
        registerEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = registerEdphone.getSelectionStart();
                editEnd = registerEdphone.getSelectionEnd();

                // Past 20 characters, the character just before the cursor is deleted, the text is
                // written back and the cursor is put back at its captured position.
                if (temp.length() > 20) {
                    Toast.makeText(registerActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registerEdphone.setText(editable);
                    registerEdphone.setSelection(tempSelection);
                }
                // Any non-empty content marks the phone field as filled; the number's format is
                // checked only when a button is pressed.
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                // Called on every edit, so clearing the field disables the next button at once.
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
        //验证码输入框
        registerEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = registerEdverification.getSelectionStart();
                editEnd = registerEdverification.getSelectionEnd();

                if (temp.length() > 20) {
                    Toast.makeText(registerActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registerEdverification.setText(editable);
                    registerEdverification.setSelection(tempSelection);
                }
                // Only emptiness is tracked here; whether the code is correct is decided by the
                // server in HttpTwo.
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });

    }

    //获取验证码
    private void checkRegisterOne() {
        // Trimmed, so leading or trailing spaces do not fail the mobile-number check.
        String Phone = registerEdphone.getText().toString().trim();//手机号

        boolean isPhone = Site.isMobileNO(Phone);
        if (isPhone) {
            // The countdown starts before the request is sent and runs whether or not the request
            // succeeds.
            timeCountUtil.start();
            HttpOne(Phone);
        } else {
            //发出提示消息：请输入正确的手机号码
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("请输入正确的手机号码")
                    .show();
        }
    }

    //点击的下一步按钮时候
    private void checkRegisterTwo() {
        // Validation order: the phone number first, then an empty-code check, and only then the
        // request; each failure shows its own error dialog.
        String Phone = registerEdphone.getText().toString().trim();//手机号
        String Importcode = registerEdverification.getText().toString().trim();
        boolean isPhone = Site.isMobileNO(Phone);
        if (isPhone) {

            if (TextUtils.isEmpty(Importcode)) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误信息")
                        .setContentText("请输入验证码")
                        .show();
            } else {
                HttpTwo(Importcode, Phone);
            }
        } else {
            //发出提示消息：请输入正确的手机号码
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("请输入正确的手机号码")
                    .show();
        }

    }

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


    /**
     * Example: phone typed, code typed, agreement unchecked gives true, true, false, so the button
     * stays disabled; all three must be true to enable it.
     */
    private void but(boolean Edphone, boolean Edverification, boolean agreed) {
        if (Edphone && Edverification && agreed) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }

    }

    /**
     * Requests a code: posts type "1" with the phone to Site.Codem. cacheTime 0 and NO_CACHE send
     * every request to the network, and tag(this) ties the request to this activity in OkGo.
     */
    private void HttpOne(String Phone) {
        HttpParams params = new HttpParams();

        params.put("type", "1");
        params.put("phone", Phone);
        OkGo.post(Site.Codem)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // The server's reason text is only logged; the success dialog shows fixed
                        // wording.
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        new SweetAlertDialog(registerActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("获取成功")
                                .setContentText("请注意查收手机/邮箱中的验证码")
                                .show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base DialogCallback handling runs before the error alert is shown.
                        super.onError(call, response, e);


                        // An IllegalStateException has its message shown as is; any other
                        // exception gets the generic network-error text.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(registerActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();

                        } else {
                            new SweetAlertDialog(registerActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();

                        }


                    }
                });

    }

    /**
     * Verifies the code: posts type "2" with the code as "cd" and the phone to the same endpoint,
     * with no caching. The parameters are final because the callback captures them.
     */
    private void HttpTwo(final String code, final String Phone) {
        HttpParams params = new HttpParams();

        params.put("type", "2");
        params.put("cd", code);
        params.put("phone", Phone);
        OkGo.post(Site.Codem)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // Passes the phone under key "a" and the code under key "b" to the second
                        // step; this screen stays on the back stack.
                        intent = new Intent(registerActivity.this, registerTwoActivity.class);
                        intent.putExtra("a", Phone);
                        intent.putExtra("b", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error mapping as HttpOne: the message of an IllegalStateException,
                        // otherwise a generic network error.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(registerActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();

                        } else {
                            new SweetAlertDialog(registerActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }

                    }
                });
    }
}
