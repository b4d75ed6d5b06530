/*
 * Shows a form for adding or editing a reimbursement voucher's invoice header (company or
 * personal) and posts it to Site.AddV. If the intent carries an "AddVoucherlist" record, the
 * screen runs in edit mode: initData pre-fills the fields and the submit button sends a type "13"
 * update. Otherwise a click validates the form and sends type "5" for the personal tab or type "6"
 * for the company tab. The tab choice shows or hides the company-only fields, and the switch shows
 * or hides the "zhengzhi" section and sets invoicetype. A successful response sets result code 4
 * and closes the screen.
 */
package com.zenrirel.taocheng.mainmine.information.infoadd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddVoucherlist;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.Call;
import okhttp3.Response;

public class AddVoucherActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private SwitchView switchView;
    private TextView textView, add_voucher_title;
    private EditText add_voucher_name, add_voucher_serialnumber, add_voucher_address, add_voucher_phone, add_voucher_bank_name, add_voucher_bank_account;
    private AutoLinearLayout add_voucher_company;
    private TabLayout tabLayout;
    private Button add_voucher_button;
    private MyRelativeLayout add_voucher_parent;
    private HttpParams params;
    private SharedPreferences sharedPreferences;
    private AddVoucherlist addVoucherlist;
    /**
     * Set again on every submit click: "2" when the switch is open, "1" when it is closed; both
     * submit paths read it.
     */
    private String invoicetype;
    /**
     * True only when the intent carried a non-null AddVoucherlist. It selects the prefill branch
     * in initData and the update request in onClick.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the finishActivity calls in onBackPressed and onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The "User" preferences supply UserName, sent as "name" in add requests; if the key is
        // missing, an empty string is sent.
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        // The extra is null when the screen is opened for adding, which leaves isModify false.
        addVoucherlist = (AddVoucherlist) getIntent().getSerializableExtra("AddVoucherlist");
        if (addVoucherlist != null) {
            isModify = true;
        }
        // Must come before initData, which replaces this title in edit mode.
        getToolbarTitle().setText("添加报销凭证");
        isShowBacking();
        // Order matters: iniView binds the fields the next two calls dereference, and onclick must
        // add both tabs before initData moves the indicator to index 1.
        iniView();
        onclick();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher;
    }

    private void iniView() {
        switchView = (SwitchView) findViewById(R.id.add_voucher_switchView);
        textView = (TextView) findViewById(R.id.toolbar_subtitle);
        add_voucher_title = (TextView) findViewById(R.id.add_voucher_title);
        add_voucher_name = (EditText) findViewById(R.id.add_voucher_name);
        add_voucher_serialnumber = (EditText) findViewById(R.id.add_voucher_serialnumber);
        add_voucher_address = (EditText) findViewById(R.id.add_voucher_address);
        add_voucher_phone = (EditText) findViewById(R.id.add_voucher_phone);
        add_voucher_bank_name = (EditText) findViewById(R.id.add_voucher_bank_name);
        add_voucher_bank_account = (EditText) findViewById(R.id.add_voucher_bank_account);
        tabLayout = (TabLayout) findViewById(R.id.add_voucher_tablayout);
        add_voucher_company = (AutoLinearLayout) findViewById(R.id.add_voucher_company);
        add_voucher_button = (Button) findViewById(R.id.add_voucher_button);
        add_voucher_parent = (MyRelativeLayout) findViewById(R.id.add_voucher_parent);

        add_voucher_button.setOnClickListener(this);
        // The header and bank-name fields get a different Site input helper from the four fields
        // below.
        Site.setEditTextSZ(add_voucher_name);
        Site.setEditTextSZ(add_voucher_bank_name);
        Site.setEditTextSZFUH(add_voucher_serialnumber);
        Site.setEditTextSZFUH(add_voucher_address);
        Site.setEditTextSZFUH(add_voucher_phone);
        Site.setEditTextSZFUH(add_voucher_bank_account);

    }

    private void initData() {
        // Each toggle both shows or hides the section and commits the new state with setOpened, so
        // isOpened() in onClick matches what is shown.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.VISIBLE);
                view.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.GONE);
                view.setOpened(false);
            }
        });
        if (isModify) {
            // Only "个人" counts as personal here; any other nature, including unexpected values, is
            // shown as a company.
            if (addVoucherlist.getInvoiceNature().equals("个人")) {
                //选中个人选项卡
                tabLayout.setScrollPosition(1, 0, true);
                //隐藏公司选项卡内容
                setLayoutVisbility(false);
            } else {
                //选中公司选项卡
                tabLayout.setScrollPosition(0, 0, true);
                //显示公司选项卡内容
                setLayoutVisbility(true);
                // InvoiceType 1 maps to a closed switch and any other value to an open one,
                // matching the "1"/"2" mapping in onClick.
                if (addVoucherlist.getInvoiceType() == 1) {
                    //隐藏正置
                    switchView.setOpened(false);
                    findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.GONE);
                } else {
                    //显示正置
                    switchView.setOpened(true);
                    findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.VISIBLE);
                }
                //赋值
                add_voucher_serialnumber.setText(addVoucherlist.getTaxpayerNum());
                add_voucher_address.setText(addVoucherlist.getCompanyAddress());
                add_voucher_phone.setText(addVoucherlist.getCompanyPhone());
                add_voucher_bank_name.setText(addVoucherlist.getBankName());
                add_voucher_bank_account.setText(addVoucherlist.getBankAccount());
            }
            //赋值抬头
            add_voucher_name.setText(addVoucherlist.getInvoiceHead());
            //设置不可点击:
            add_voucher_parent.setDisClicked(true);
            //设置按钮文本
            add_voucher_button.setText("确定");
            getToolbarTitle().setText("修改报销凭证");
        }

    }

    //设置公司选项卡内容以及个人选项卡内容是否隐藏
    private void setLayoutVisbility(boolean flag) {
        // true selects the company layout: company-name label and hint, with the company block
        // visible. false selects the personal label and hides that block.
        if (flag) {
            add_voucher_title.setText("公司名称");
            add_voucher_name.setHint("请输入公司名称");
            add_voucher_company.setVisibility(View.VISIBLE);
        } else {
            add_voucher_title.setText("个人");
            add_voucher_name.setHint("请输个人名字");
            add_voucher_company.setVisibility(View.GONE);
        }
    }


    public void onclick() {
        // Adding order fixes the positions: 0 is company and 1 is personal, which initData and
        // onClick rely on.
        tabLayout.addTab(tabLayout.newTab().setText("公司"));
        tabLayout.addTab(tabLayout.newTab().setText("个人"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by its label text, so these strings must stay identical to
                // the labels added above.
                if (tab.getText().equals("公司")) {
                    setLayoutVisbility(true);
                } else {
                    setLayoutVisbility(false);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has already started finishing the activity.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_voucher_button:
                //判断是否抬头。是否正置  确认界面
                if (switchView.isOpened()) {
                    invoicetype = "2";
                } else {
                    invoicetype = "1";
                }
                // The edit path does no empty-field checks and sends the fields as they are.
                if (isModify) {//修改
                    subMitChange();
                } else {//添加
                    // Position 1 is the personal tab. Only the header is required, and only type,
                    // head, name, InvoiceNature "1" and invoicetype are sent.
                    if (tabLayout.getSelectedTabPosition() == 1) {
                        if (add_voucher_name.getText().toString().equals("")) {
                            ToasUtils.tosasCenterShort("抬头不能为空");
                            return;
                        }
                        params = new HttpParams();
                        params.put("type", "5");
                        params.put("head", add_voucher_name.getText().toString());
                        params.put("name", sharedPreferences.getString("UserName", ""));
                        params.put("InvoiceNature", "1");
                        params.put("invoicetype", invoicetype);
                    } else {
                        // With the switch open, all six company fields are required. They are
                        // checked top to bottom and only the first empty one is reported, for
                        // example an empty address with a filled header and tax number toasts the
                        // address message. With the switch closed, only the header is required.
                        if (switchView.isOpened()) {
                            if (add_voucher_name.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("抬头不能为空");
                                return;
                            } else if (add_voucher_serialnumber.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("公司纳税人识别号不能为空");
                                return;
                            } else if (add_voucher_address.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("公司注册地址不能为空");
                                return;
                            } else if (add_voucher_phone.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("公司电话不能为空");
                                return;
                            } else if (add_voucher_bank_name.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("公司开户行不能为空");
                                return;
                            } else if (add_voucher_bank_account.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("公司开户账户不能为空");
                                return;
                            }
                        } else {
                            if (add_voucher_name.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("抬头不能为空");
                                return;

                            }
                        }
                        // All six company fields are sent even when empty, which can happen when
                        // the switch is closed.
                        params = new HttpParams();
                        params.put("type", "6");
                        params.put("head", add_voucher_name.getText().toString());
                        params.put("num", add_voucher_serialnumber.getText().toString());
                        params.put("address", add_voucher_address.getText().toString());
                        params.put("phone", add_voucher_phone.getText().toString());
                        params.put("bank", add_voucher_bank_name.getText().toString());
                        params.put("banknum", add_voucher_bank_account.getText().toString());
                        params.put("name", sharedPreferences.getString("UserName", ""));
                        params.put("InvoiceNature", "2");
                        params.put("invoicetype", invoicetype);
                    }
                    // The add flow reaches this line only after validation has passed; any empty
                    // required field returned earlier with a toast.
                    subMitPerson(params);
                }
                break;
            default:
                break;
        }

    }

    //添加发票
    private void subMitPerson(HttpParams params) {
        // Add and update share this endpoint and are told apart by the "type" parameter. With
        // REQUEST_FAILED_READ_CACHE, OkGo falls back to a cached response for this request if the
        // network request fails.
        OkGo.post(Site.AddV)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("提交成功");
                            // Result code 4 tells the caller a record was saved; on a false result
                            // the screen stays open so the user can retry.
                            AddVoucherActivity.this.setResult(4);
                            AddVoucherActivity.this.finish();
                        } else {
                            ToasUtils.tosasCenterShort("提交失败");
                        }
                        LogUtils.e("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                        // An IllegalStateException's message is shown to the user verbatim; every
                        // other error shows a generic message.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToasUtils.tosasCenterShort("出错了");
                        }
                    }
                });

    }

    //修改发票信息
    private void subMitChange() {
        HttpParams params = new HttpParams();
        params.put("type", "13");
        // The record ID is concatenated onto an empty string so it can be passed as a string
        // parameter.
        params.put("ID", "" + addVoucherlist.getID());
        params.put("InvoiceType", invoicetype);
        // IsUsed is always sent as "2", and InvoiceDetails is copied unchanged from the record
        // being edited.
        params.put("IsUsed", "2");
        params.put("InvoiceDetails", addVoucherlist.getInvoiceDetails());
        params.put("InvoiceHead", add_voucher_name.getText().toString());
        // The header field is sent both as InvoiceHead and as CompanyName.
        params.put("CompanyName", add_voucher_name.getText().toString());
        params.put("CompanyAddress", add_voucher_address.getText().toString());
        params.put("CompanyPhone", add_voucher_phone.getText().toString());
        params.put("BankName", add_voucher_bank_name.getText().toString());
        params.put("BankAccount", add_voucher_bank_account.getText().toString());
        params.put("TaxpayerNum", add_voucher_serialnumber.getText().toString());
        // Nature is mapped from the original record, not the current tab: "公司" becomes "2" and any
        // other value becomes "1".
        if (addVoucherlist.getInvoiceNature().equals("公司")) {
            params.put("InvoiceNature", "2");
        } else {
            params.put("InvoiceNature", "1");
        }
        OkGo.post(Site.AddV)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        // Same outcome handling as the add request, so callers see result code 4
                        // for both adds and edits.
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("提交成功");
                            AddVoucherActivity.this.setResult(4);
                            AddVoucherActivity.this.finish();
                        } else {
                            ToasUtils.tosasCenterShort("提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors are reported the same way as in subMitPerson.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToasUtils.tosasCenterShort("出错了");
                        }
                    }
                });

    }
}
