/*
 * Second step of a password reset: the screen reads a phone value from the launching intent, has
 * the user type a new password twice, and posts it to the server. Two text watchers share the
 * temp, editStart and editEnd fields. They cap each field's length and keep the submit button
 * enabled only while both fields count as filled. Pressing the button runs check, which compares
 * the two trimmed entries and calls HttpTwo only on a match. HttpTwo's callback then shows a
 * success or error dialog. An eye toggle switches both fields between hidden and plain text
 * together.
 */
package com.zenrirel.taocheng.mainmine.register.forgetpass;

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
import com.zenrirel.taocheng.mainmine.register.info.User;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class mainFogretActivityTwo extends BaseAppCompatActivity {

    /**
     * Starts true, so the first tap on the eye toggle reveals the text; each tap flips it.
     */
    private boolean passwordHidden=true;

    //顶部
    private ImageView fogrettwo_yanjings;
    private LinearLayout fogrettwo_yanjing;

    //底部
    private Button fogrettwoButton;
    private EditText fogrettwoEdphone;
    private EditText fogrettwoEdverification;

    /**
     * Cursor range and pre-edit text shared by both text watchers; each watcher overwrites them on
     * every edit, so they only hold meaning within one change callback.
     */
    private int editStart ;
    private int editEnd ;
    private CharSequence temp;//监听前的文本


    private Intent intent;
    /**
     * Read once in onCreate from the extra keyed "a" and sent as the phone parameter in HttpTwo;
     * it is null if the launching intent has no such extra.
     */
    private String PHONE;

    /**
     * Whether each field counts as filled, judged from the text captured before its latest edit;
     * but combines the two to enable the button.
     */
    private boolean Edphone;
    private boolean Edverification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with AppManager; onDestroy calls finishActivity(this) as the
        // counterpart.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("设置密码");
        isShowBacking();

        initView();

        intent=getIntent();
        PHONE=intent.getStringExtra("a");



        // Listeners are attached after initView because every listener dereferences the views it
        // looks up.
        Click();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret_two;
    }

    private void initView() {
        fogrettwo_yanjings=(ImageView) findViewById(R.id.fogrettwo_yanjings);
        fogrettwo_yanjing=(LinearLayout) findViewById(R.id.fogrettwo_yanjing);

        fogrettwoButton=(Button) findViewById(R.id.fogrettwo_button);
        fogrettwoEdphone=(EditText) findViewById(R.id.fogrettwo_edphone);
        fogrettwoEdverification=(EditText) findViewById(R.id.fogrettwo_edverification);



    }

    private void Click() {

        fogrettwo_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields switch together, so they always share one visibility state and one
                // eye icon.
                if (passwordHidden) {
                    //可以让看
                    fogrettwoEdphone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeon);
                    passwordHidden=false;
                } else {
                    //不让看
                    fogrettwoEdphone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeoff);
                    passwordHidden=true;
                }
            }
        });


        // Submission goes through check, which validates locally before any network call is made.
        fogrettwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                check();
            }
        });



        fogrettwoEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captures the text before the edit; afterTextChanged measures this, not the new
                // text, so the limit and the filled flag use the length before the current change.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogrettwoEdphone.getSelectionStart();//光标开始位置
                editEnd = fogrettwoEdphone.getSelectionEnd();//光标结束位置
                // Fires once the pre-edit text already exceeds 20 characters. Example: with 21
                // characters and the cursor at 22 after typing one more, editStart - 1 = 21 and
                // editEnd = 22. The range 21 to 22 is deleted, removing the character just before
                // the cursor.
                if(temp.length() > 20 ) {
                    Toast.makeText(mainFogretActivityTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdphone.setText(editable);
                    fogrettwoEdphone.setSelection(tempSelection);
                }

                // Marks this field as filled from the pre-edit length, then refreshes the button
                // from both flags.
                if(temp.length() > 0) {
                    Edphone = true;
                }else {
                    Edphone = false;
                }
                but(Edphone, Edverification);

            }
        });


        // Same length cap and flag logic as the first field, but writing Edverification; temp and
        // the cursor fields are shared with that watcher.
        fogrettwoEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogrettwoEdverification.getSelectionStart();//光标开始位置
                editEnd = fogrettwoEdverification.getSelectionEnd();//光标结束位置
                if(temp.length() > 20 ) {
                    Toast.makeText(mainFogretActivityTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdverification.setText(editable);
                    fogrettwoEdverification.setSelection(tempSelection);
                }

                if(temp.length() > 0) {
                    Edverification = true;
                }else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });

    }


    /**
     * Enables the submit button only while both flags are true; the parameters shadow the fields
     * of the same names, and both callers pass those fields in.
     */
    private void  but(boolean Edphone,boolean Edverification) {
        if (Edphone && Edverification) {
            fogrettwoButton.setEnabled(true);
        } else {
            fogrettwoButton.setEnabled(false);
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
     * Trimmed entries are compared with equals, so entries that differ only in leading or trailing
     * spaces still match, and the trimmed text is what gets sent.
     */
    private void check() {
        String pass = fogrettwoEdphone.getText().toString().trim();
        String passtwo = fogrettwoEdverification.getText().toString().trim();

        if (!pass.equals(passtwo)) {
            new SweetAlertDialog(mainFogretActivityTwo.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("两次输入密码不一致")
                    .show();
            // A mismatch shows an error dialog and returns here, so no request is sent.
            return;
        }

        HttpTwo(PHONE,pass);

    }


    private void HttpTwo(String phone,String pass) {
        HttpParams params=new HttpParams();
        // The type value is sent as a fixed string alongside the phone and the confirmed password.
        params.put("type","3");
        params.put("phone",phone);//手机号
        params.put("pwd",pass);//两次密码一样


        // Tagged with this activity and sent with NO_CACHE and a zero cache time, so no cached
        // response is used; DialogCallback receives the parsed UserAppResponse.
        OkGo.post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this){


                    @Override
                    public void onSuccess(UserAppResponse<User> userResponse, Call call, Response response) {
                        // Logs the server's reason text before showing the success dialog.
                        LogUtils.e(userResponse.getReason());


                        new SweetAlertDialog(mainFogretActivityTwo.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("修改成功")
                                .setContentText("点击确定跳转登录界面")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Confirming closes the mainFogretActivityOne screen
                                        // through AppManager, then calls its no-argument
                                        // finishActivity.
                                        AppManager.getAppManager().finishActivity(mainFogretActivityOne.class);
                                        AppManager.getAppManager().finishActivity();
                                    }
                                })
                                .show();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs DialogCallback's own onError first, before any dialog from this
                        // screen.
                        super.onError(call, response, e);
                        // An IllegalStateException's message is shown as is; any other failure is
                        // reported as a network connection error.
                        if (e instanceof IllegalStateException) {
                            new SweetAlertDialog(mainFogretActivityTwo.this,SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText(e.getMessage())
                                    .show();
                        } else {
                            new SweetAlertDialog(mainFogretActivityTwo.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("错误信息")
                                    .setContentText("网络连接错误")
                                    .show();
                        }
                    }
                });

    }


}
