/*
 * Login screen with two modes that share the same two input fields: phone number plus verification
 * code, and account plus password. The status flag selects the mode. Click wires every listener
 * once. The mode tabs reset hints, visibility and text, and the submit button routes to checkOne
 * or checkTwo, which call HttpOne or HttpTwo. Each field's text watcher updates its own non-empty
 * flag, and both call but, so submit is enabled only while both fields hold text. All three
 * requests post to Site.Login; a successful login saves the first returned user's name and ID to
 * the User preferences, posts refresh events over EventBus and closes the screen.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zenrirel.taocheng.mainjourney.bean.JourneyEvent;
import com.zenrirel.taocheng.mainmine.register.forgetpass.mainFogretActivityOne;
import com.zenrirel.taocheng.mainmine.register.info.User;
import com.zenrirel.taocheng.mainmine.register.info.UserBean;
import com.zenrirel.taocheng.mainmine.register.info.UserMore;
import com.zenrirel.taocheng.mainmine.register.info.UserName;
import com.zenrirel.taocheng.mainshopping.info.ShopEvent;
import com.zenrirel.taocheng.tool.TimeCountUtil;
import com.fang.dashview.DashView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LonginActivity extends BaseAppCompatActivity {
    private TextView loginForgetpass;//忘记密码
    private LinearLayout loginPercentLinearLayout;//2分线
    private DashView LoginSemicolonX;//虚线分号
    private Button loginObtaincodeX;//重新获取验证码
    private TextView loginRegisters;//免注册
    private ImageView loginReturn;//返回箭头
    private EditText loginEdphone;//手机账号输入框
    private EditText loginEdverification;//验证码输入框
    private Button loginButton;//提交登录
    private Intent intent;
    private TimeCountUtil timeCountUtil;//计时器
    private TextView loginDynamicregister;//动态登录
    private TextView loginCommonregister;//普通登录
    private ImageView login_yanjing;//眼睛是否可见

    /**
     * True means code login (submit goes to checkOne), false means password login (submit goes to
     * checkTwo). It is set true in onCreate and changed only by the two mode tabs.
     */
    private boolean status;//是动态还是普通登录哪一个

    /**
     * Tracks whether the second field masks its text. The eye icon and both mode tabs keep it in
     * step with the transformation they apply.
     */
    private boolean passwordHidden = true;//密码是否可见

    /**
     * The "User" preferences file, opened in private mode; the two login callbacks write UserName
     * and UserGUID to it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Set by the phone field's watcher and read together with Edverification by but to enable
     * submit.
     */
    private boolean Edphone;//页面上方文本框是否为空

    /**
     * Set by the second field's watcher; submit stays disabled until this and Edphone are both
     * true.
     */
    private boolean Edverification;//页面下方文本框是否为空


    /**
     * editStart and editEnd hold the cursor range captured in afterTextChanged and are used to cut
     * the last input when the length limit is passed.
     */
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    /**
     * Shared by both watchers; it holds whatever beforeTextChanged of the field being edited last
     * passed in.
     */
    private CharSequence temp;//监听前的文本


    @Override
    protected int getLayoutId() {
        return R.layout.activity_longin;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with AppManager; onDestroy removes it again through
        // finishActivity(this).
        AppManager.getAppManager().addActivity(this);

        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);

        // initView must run before the timer is built and before Click, because both use the views
        // it looks up.
        initView();

        // Bound to the get-code button; it is started only from HttpThree's success callback.
        timeCountUtil = new TimeCountUtil(this, 30000, 1000, loginObtaincodeX);


        // Starts in code-login mode, so submit goes to checkOne until the password tab is tapped.
        status = true;
        Click();

    }


    private void initView() {
        //获取账号密码中间的小眼睛图标
        login_yanjing = (ImageView) findViewById(R.id.login_yanjing);
        //忘记密码
        loginForgetpass = (TextView) findViewById(R.id.login_forgetpass);
        //初始化2分线
        loginPercentLinearLayout = (LinearLayout) findViewById(R.id.login_PercentLinearLayout);
        // 初始化虚线
        LoginSemicolonX = (DashView) findViewById(R.id.login_semicolon);
        //初始化获取验证码
        loginObtaincodeX = (Button) findViewById(R.id.login_obtaincode);
        //初始化免注册
        loginRegisters = (TextView) findViewById(R.id.login_registers);
        //动态登录
        loginDynamicregister = (TextView) findViewById(R.id.login_dynamicregister);
        //普通登录
        loginCommonregister = (TextView) findViewById(R.id.login_commonregister);

        //返回箭头
        loginReturn = (ImageView) findViewById(R.id.login_return);
        //手机账号输入框
        loginEdphone = (EditText) findViewById(R.id.login_edphone);
        //密码验证码输入框
        loginEdverification = (EditText) findViewById(R.id.login_edverification);
        //登录账号
        loginButton = (Button) findViewById(R.id.login_button);
        Site.setEditTextSZFUH(loginEdphone);
        Site.setEditTextSZFUH(loginEdverification);
    }


    private void Click() {

        // Each tap flips the second field between masked and plain text, swaps the icon to match
        // and inverts passwordHidden.
        login_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordHidden) {
                    loginEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_yanjing.setImageResource(R.drawable.eyeon);
                    passwordHidden = false;
                } else {
                    loginEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_yanjing.setImageResource(R.drawable.eyeoff);
                    passwordHidden = true;
                }
            }
        });

        // 提交登录
        loginButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // status picks the check: code login validates the phone format first, password
                // login sends the input as it is.
                if (status) {
                    checkOne();//动态登录判断
                    LogUtils.e(" checkOne();");
                } else {
                    checkTwo();//普通登录判断
                    LogUtils.e(" checkTwo();");
                }
            }
        });
        //倒计时
        loginObtaincodeX.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Sends the trimmed phone text to HttpThree; the countdown begins only after the
                // server accepts the request.
                checkCodeOne();

            }
        });
        //动态登录状态切换
        loginDynamicregister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Code mode shows the get-code button, hides the eye and shows the field unmasked,
                // with passwordHidden set false to match. Clearing both fields fires their
                // watchers, which reset both flags and disable submit through but.
                loginObtaincodeX.setVisibility(View.VISIBLE);
                login_yanjing.setVisibility(View.GONE);
                loginEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordHidden = false;
                loginEdphone.setHint("请输入手机号");
                loginEdverification.setHint("请输入验证码");
                loginDynamicregister.setTextColor(getResources().getColor(R.color.C11));
                loginCommonregister.setTextColor(getResources().getColor(R.color.baise));
                status = true;
                loginEdphone.setText("");
                loginEdverification.setText("");
            }
        });
        //普通登录状态切换
        loginCommonregister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Password mode hides the get-code button, shows the eye and masks the second
                // field. Both fields are cleared again, so leftover text from the other mode is
                // never submitted.
                loginObtaincodeX.setVisibility(View.GONE);
                login_yanjing.setVisibility(View.VISIBLE);
                loginEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordHidden = true;
                loginEdphone.setHint("请输入账号");
                loginEdverification.setHint("请输入密码");
                loginDynamicregister.setTextColor(getResources().getColor(R.color.baise));
                loginCommonregister.setTextColor(getResources().getColor(R.color.C11));
                status = false;
                loginEdphone.setText("");
                loginEdverification.setText("");
            }
        });

        //  免注册
        loginRegisters.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the registration screen without finishing this one.
                intent = new Intent(LonginActivity.this, registerActivity.class);
                startActivity(intent);
            }
        });
        //忘记密码
        loginForgetpass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the first step of password recovery; this screen stays on the stack.
                intent = new Intent(LonginActivity.this, mainFogretActivityOne.class);
                startActivity(intent);
            }
        });
        //返回箭头
        loginReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


        // 电话号码输入框同动框监听
        loginEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it stood before the edit, for the length check in
                // afterTextChanged.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read after the change so it points just past the character that
                // was typed.
                editStart = loginEdphone.getSelectionStart();
                editEnd = loginEdphone.getSelectionEnd();

                // Above 20 characters a toast is shown and delete(editStart - 1, editEnd) removes
                // the character before the cursor plus any selection. For example, with the cursor
                // at 21 and no selection, the range 20 to 21 is removed.
                if (temp.length() > 20) {
                    Toast.makeText(LonginActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    loginEdphone.setText(s);
                    loginEdphone.setSelection(tempSelection);
                }
                // Any non-empty text counts, including spaces; trimming happens only when the
                // request is built.
                if (s.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                // Passes both current flags, so the button reflects the state of both fields after
                // every edit.
                but(Edphone, Edverification);
            }
        });


        //  获取密码输入框同动框监听
        loginEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = loginEdverification.getSelectionStart();
                editEnd = loginEdverification.getSelectionEnd();

                // Same 20-character limit and trim as the phone field, applied to the code or
                // password field.
                if (temp.length() > 20) {
                    Toast.makeText(LonginActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    loginEdverification.setText(s);
                    loginEdverification.setSelection(tempSelection);
                }
                // Empty text here, for example after a mode switch clears the field, disables
                // submit through but.
                if (s.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification);

            }
        });
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager's list, pairing the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * The parameters shadow the fields of the same name; callers always pass the current field
     * values.
     */
    private void but(boolean Edphone, boolean Edverification) {

        if (Edphone && Edverification) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }


    //登录请求判断
    private void checkOne() {
        // Both values are trimmed, so leading or trailing spaces never reach the server.
        String Phone = loginEdphone.getText().toString().trim();
        String pass = loginEdverification.getText().toString().trim();
        // Only code login checks the number with Site.isMobileNO. An invalid number shows an error
        // dialog and sends no request.
        boolean isPhone = Site.isMobileNO(Phone);
        if (isPhone) {
            HttpOne(Phone, pass);
        } else {
            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("请输入正确的手机号码")
                    .show();
        }
    }

    private void checkTwo() {
        // No format check here, because this mode's hint asks for an account, which need not be a
        // phone number.
        String Phone = loginEdphone.getText().toString().trim();
        String pass = loginEdverification.getText().toString().trim();
        HttpTwo(Phone, pass);
    }

    private void checkCodeOne() {
        String Phone = loginEdphone.getText().toString().trim();
        HttpThree(Phone);
    }

    //登录请求 验证码登录
    private void HttpOne(final String Phone, String Pass) {
        // Code login sends type 3, typee 4, the phone and the code under "cd". HttpTwo and
        // HttpThree differ only in these parameters and all post to Site.Login. The empty boolean
        // array passes no replace flag, so HttpParams keeps its default.
        HttpParams params = new HttpParams();
        params.put("type", "3", new boolean[0]);
        params.put("typee", "4", new boolean[0]);
        params.put("phone", Phone, new boolean[0]);
        params.put("cd", Pass, new boolean[0]);

        // The reply is parsed as UserAppResponse<UserMore>; getAllcalist().getMore() holds the
        // user records that are read below.
        OkGo.<UserAppResponse<UserMore>>post(Site.Login)
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<UserMore>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<UserMore> userMoreUserAppResponse, Call call, Response response) {
                        LogUtils.e(userMoreUserAppResponse.getReason());
                        LogUtils.e(userMoreUserAppResponse);
                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                        // A successful HTTP call with an absent or empty user list still counts as
                        // a failed login and shows an error dialog.
                        if (userMoreUserAppResponse.getAllcalist().getMore() == null
                                || userMoreUserAppResponse.getAllcalist().getMore().size() == 0
                        ) {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("登录失败")
                                    .setContentText("服务器未知异常")
                                    .show();
                        } else {

                            // Only the first user record is stored.
                            mEditor.putString("UserName", userMoreUserAppResponse.getAllcalist().getMore().get(0).getName());
                            mEditor.putString("UserGUID", userMoreUserAppResponse.getAllcalist().getMore().get(0).getID());
                            // commit writes synchronously, so the preferences already hold the new
                            // user when the events below reach their subscribers.
                            mEditor.commit();
                            // Three events tell the cart, journey and user-name subscribers to
                            // refresh for the new user.
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            EventBus.getDefault().post(new JourneyEvent("行程更新"));
                            // 通知其他页面 用户名更改：
                            EventBus.getDefault().post(new UserName("用户名更新"));
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("登录成功")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                            // After the dialog is confirmed, AppManager finishes
                                            // SetActivity and onBackPressed then closes this
                                            // screen.
                                            AppManager.getAppManager().finishActivity(SetActivity.class);
                                            onBackPressed();
                                        }
                                    })
                                    .show();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent handler runs first. An IllegalStateException shows its own
                        // message; any other exception shows a generic network error.
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });

    }


    //登录请求 普通登录
    private void HttpTwo(final String Account, String Pass) {
        HttpParams params = new HttpParams();
        params.put("type", "1", new boolean[0]);
        params.put("typee", "1", new boolean[0]);
        params.put("phone", Account, new boolean[0]);
        params.put("pwd", Pass, new boolean[0]);
        OkGo.<UserAppResponse<UserMore>>post(Site.Login)
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<UserMore>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<UserMore> userMoreUserAppResponse, Call call, Response response) {
                        // Same handling as the code-login callback, without the logging, and with
                        // an explicit confirm button label.
                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                        if (userMoreUserAppResponse.getAllcalist().getMore() == null
                                || userMoreUserAppResponse.getAllcalist().getMore().size() == 0
                        ) {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("登录失败")
                                    .setContentText("服务器未知异常")
                                    .show();
                        } else {
                            // Writes the same keys as code login, so the rest of the app reads the
                            // user the same way in either mode.
                            mEditor.putString("UserName", userMoreUserAppResponse.getAllcalist().getMore().get(0).getName());
                            mEditor.putString("UserGUID", userMoreUserAppResponse.getAllcalist().getMore().get(0).getID());
                            mEditor.commit();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            EventBus.getDefault().post(new JourneyEvent("行程更新"));
                            // 通知其他页面 用户名更改：
                            EventBus.getDefault().post(new UserName("用户名更新"));
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("登录成功")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                            // Finishes SetActivity through AppManager before this
                                            // screen closes, as in code login.
                                            AppManager.getAppManager().finishActivity(SetActivity.class);
                                            onBackPressed();
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Error handling matches HttpOne: the exception's message for
                        // IllegalStateException, otherwise a network error.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });
    }


    //手机号码获取验证码
    private void HttpThree(String phone) {

        HttpParams params = new HttpParams();
        // Only type 2 and the phone are sent; no code or password is part of this request.
        params.put("type", "2", new boolean[0]);
        params.put("phone", phone, new boolean[0]);

        // The reply body is parsed as UserAppResponse<User>, but only the fact that the call
        // succeeded is used.
        OkGo.<UserAppResponse<User>>post(Site.Login)
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> userUserAppResponse, Call call, Response response) {
                        // The countdown starts only on success, so after a failed request the
                        // button stays usable for a retry.
                        timeCountUtil.start();
                        new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("发送成功")
                                .setContentText("请注意查收手机/邮箱中的验证码")
                                .show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed code request leaves the timer stopped; the dialog shows the
                        // exception message or a generic network error.
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });

    }

}
