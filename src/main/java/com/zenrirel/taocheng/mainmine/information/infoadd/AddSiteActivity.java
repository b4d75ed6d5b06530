/*
 * Lets the user add a shipping address, or edit one passed in as the "AddSitelist" Parcelable
 * extra. The "siteinfo" boolean extra says whether the caller is the personal-information screen.
 * Province, city and district live in fields filled either from the edited record in initData or
 * from the CityPicker in setAddress, and the region box shows them joined by spaces. The button
 * validates the form and routes to subMit for a new address or subMitTwo for an edit, both posting
 * to Site.AddS. On success the screen either sets result code 2 for the info screen or posts an
 * OrderFillBean("地址列表") on EventBus, then finishes.
 */
package com.zenrirel.taocheng.mainmine.information.infoadd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddSitelist;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加和编辑地址
 */
public class AddSiteActivity extends BaseAppCompatActivity {

    /**
     * add_site_address shows the combined region text, add_site_detailed holds the street-level
     * address, and add_site_address_image is the row that opens the region picker.
     */
    private EditText add_site_name, add_site_number, add_site_address,add_site_detailed;
    private RelativeLayout add_site_address_image;
    private Button add_site_button;
    private TextView textView;
    private boolean isModify;  //判断参数存不存在
    /**
     * The region parts are kept apart from the combined text because the edit request sends them
     * as separate Provice, City and Country parameters, while the add request sends only the
     * combined text.
     */
    private String province;
    private String city;
    private String district;
    private AddSitelist addSitelist;
    private Intent intent;
    /**
     * Opened once in onCreate and read by both submit methods for the "UserName" account.
     */
    private SharedPreferences sharedPreferences;
    private boolean isInfo;   //判断是否是个人信息进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences=getSharedPreferences("User",MODE_PRIVATE);
        getToolbarTitle().setText("添加地址");
        // addSitelist and isInfo are read from the extras before the views are bound, since
        // initData and both submit callbacks depend on them.
        addSitelist=getIntent().getParcelableExtra("AddSitelist");
        isInfo=getIntent().getBooleanExtra("siteinfo",false);
        if (addSitelist!=null){
            isModify=true;
        }

        isShowBacking();   //初始化返回按钮
        initView();
        initData();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site;
    }

    private void initView() {
        add_site_name= (EditText) findViewById(R.id.add_site_name);
        add_site_number= (EditText) findViewById(R.id.add_site_number);
        add_site_address= (EditText) findViewById(R.id.add_site_address);
        add_site_detailed= (EditText) findViewById(R.id.add_site_detailed_address);
        add_site_address_image= (RelativeLayout) findViewById(R.id.add_site_address_image);
        add_site_button= (Button) findViewById(R.id.add_site_button);
        textView=findViewById(R.id.toolbar_subtitle);
        Site.setEditText(add_site_name);
        // Each field gets an input restriction from a Site helper; the detailed address uses one
        // helper, and the phone and region fields use another.
        Site.setEditTextSZ(add_site_detailed);
        Site.setEditTextSZFUH(add_site_number);
        Site.setEditTextSZFUH(add_site_address);
    }

    private void initData() {
        if (isModify==true){
            add_site_name.setText(addSitelist.getName());
            add_site_number.setText(addSitelist.getPhone());
            province=addSitelist.getProvice();
            city=addSitelist.getCity();
            district=addSitelist.getCountry();
            // For a record with province 四川省, city 成都市 and district 成华区, the region box reads "四川省
            // 成都市 成华区".
            add_site_address.setText(province+" "+city+" "+district);
            add_site_detailed.setText(addSitelist.getAddressDetails());
            add_site_button.setText("确定");
            getToolbarTitle().setText("编辑地址");
        }
    }

    private void onClick() {
        add_site_address_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only opens while the toolbar subtitle is not "编辑".
                if (textView.getText()!=null && !textView.getText().toString().equals("编辑")){
                    setAddress();     //点击添加地址
                    // Hides the soft keyboard using the row's window token, so a keyboard left
                    // open from an edit field is dismissed when the picker appears.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(add_site_address_image.getWindowToken(),0);
                }
            }
        });
        add_site_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty name, empty number, empty region, then mobile format
                // via Site.isMobileNO. The first failure shows a toast and stops, and the detailed
                // address is not required at this stage.
                if (add_site_name.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("姓名不能为空");
                }else if(add_site_number.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("电话号码不能为空");
                }else if (TextUtils.isEmpty(add_site_address.getText().toString())){
                    ToasUtils.tosasCenterShort("地区不能为空");
                }else if (!Site.isMobileNO(add_site_number.getText().toString())){
                    ToasUtils.tosasCenterShort("电话号码格式不正确");
                }else {
                    // An edit goes straight to the request, while an add passes through subMit's
                    // own checks first.
                    if (isModify){
                        subMitTwo();     //进入提交业务
                    }else {
                        subMit();
                    }
                }
            }
        });
    }

    private void subMit() {
        // Repeats the button checks with different toast texts and adds one more: a new address
        // must also have a detailed address, which edits do not require.
        if (add_site_name.getText().toString().equals("")){
            ToasUtils.tosasCenterShort("请输入姓名");
            LogUtils.e(add_site_name.getText().toString());
        }else if (add_site_number.getText().toString().equals("")){
            ToasUtils.tosasCenterShort("请输入手机号码");
        }else if (add_site_address.getText().toString().equals("")){
            ToasUtils.tosasCenterShort("请输选择所在地区");
        }else if (add_site_detailed.getText().toString().equals("")){
            ToasUtils.tosasCenterShort("请输入详细地址");
        }else if (!Site.isMobileNO(add_site_number.getText().toString())){
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
        else {

            HttpParams params=new HttpParams();
            params.put("type","2");
            params.put("CreateAccount",sharedPreferences.getString("UserName",""));
            params.put("name",add_site_name.getText().toString());
            params.put("phone",add_site_number.getText().toString());
            // The add request sends the region as the single space-joined text under "addr", not
            // as separate parts.
            params.put("addr",add_site_address.getText().toString());
            params.put("detail",add_site_detailed.getText().toString());


            OkGo.<UserAppResponse<Allcalist>>post(Site.AddS)
                    .tag(this)
                    .params(params)           //参数
                    .cacheTime(0)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                @Override
                public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                    if (allcalistUserAppResponse.isResults()){   //提交成功
                        ToasUtils.tosasCenterShort("提交成功");
                        // Each success notifies in exactly one way: result code 2 to the info
                        // screen, or otherwise an OrderFillBean carrying "地址列表" posted to EventBus
                        // subscribers.
                        if (isInfo){    //如果是从个人信息进入就是true
                            setResult(2);
                        }else{
                            EventBus.getDefault().post(new OrderFillBean("地址列表"));
                        }
                        AddSiteActivity.this.finish();          //提交完毕就销毁
                    }else {
                        Site.buttonToasts(AddSiteActivity.this,"地址提交失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    LogUtils.e(e);
                    // An IllegalStateException has its own message shown as the toast; any other
                    // error shows the generic "出错了" toast.
                    if (e instanceof IllegalStateException) {
                        ToasUtils.tosasCenterShort(e.getMessage());
                    } else {
                        Site.buttonToasts(AddSiteActivity.this,"出错了");
                    }
                }
            });
        }
    }

    //修改业务
    private void subMitTwo() {
        // Edits send type "12". AddressId and IsUsed are copied from the passed record, while the
        // name, phone, region parts and detailed address come from the form and the picker fields.
        HttpParams params=new HttpParams();
        params.put("type","12");
        params.put("CreateAccount",sharedPreferences.getString("UserName",""));
        params.put("AddressId",addSitelist.getAddressId());
        params.put("Name",add_site_name.getText().toString());
        params.put("Phone",add_site_number.getText().toString());
        // province, city and district hold the record's values unless the picker was confirmed, in
        // which case they hold the new selection.
        params.put("Provice",province);
        params.put("City",city);
        params.put("Country",district);
        params.put("AddressDetails",add_site_detailed.getText().toString());
        // IsUsed is passed through from the record, made a string by appending it to "", so an
        // edit keeps the stored value.
        params.put("IsUsed",addSitelist.getIsUsed()+"");
        LogUtils.e(params);
        OkGo.<UserAppResponse<Allcalist>>post(Site.AddS)
                .tag(this)
                .params(params)           //参数
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        if (allcalistUserAppResponse.isResults()){   //提交成功
                            ToasUtils.tosasCenterShort("修改成功");
                            // Uses the same exclusive branch as subMit: result code 2 for the info
                            // screen, otherwise the EventBus event.
                            if (isInfo){    //如果是从个人信息进入就是true
                                LogUtils.e("11111111111");
                                setResult(2);
                            } else {
                                LogUtils.e("22222222222222222");
                                EventBus.getDefault().post(new OrderFillBean("地址列表"));
                            }
                            AddSiteActivity.this.finish();          //提交完毕就销毁
                        }else {
                            Site.buttonToasts(AddSiteActivity.this,"地址修改失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            Site.buttonToasts(AddSiteActivity.this,"出错了");
                        }
                    }
                });
    }

    //点击返回键就销毁
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hands this activity to AppManager after the default back handling, matching the
        // addActivity call in onCreate; onDestroy makes the same call.
        AppManager.getAppManager().finishActivity(this);
    }

    //销毁页面直接在AppManager里面销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Builds and shows a province, city and district picker that starts on 四川省, 成都市 and 成华区 with
     * seven visible rows. onlyShowProvinceAndCity(false) keeps the district wheel, so a selection
     * includes a district.
     */
    private void setAddress() {
        //插件实现
        CityPicker cityPicker=new CityPicker.Builder(this)
                .textSize(18)    //选项字体大小
                .title("地址选择")
                .titleBackgroundColor("#2C3A48")         //弹框标题背景
                .titleTextColor("#cccccc")     //弹框标题字体颜色
                .backgroundPop(0)         //弹框背景颜色
                .confirTextColor("#cccccc")     //确定文本的颜色
                .cancelTextColor("#cccccc")     //取消文本的颜色
                .province("四川省")
                .city("成都市")
                .district("成华区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)    //省份滚轮是否循环滚动
                .cityCyclic(false)       //城市滚轮是否循环滚动
                .districtCyclic(false)   //区县滚轮是否循环滚动
                .visibleItemsCount(7)    //显示的条目数
                .itemPadding(10)         //设置条目到间距
                .onlyShowProvinceAndCity(false)    //是否只显示省份和城市
                .build();
        cityPicker.show();   //打开弹框
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {  //回调函数输出地址
                // On confirm, indexes 0, 1 and 2 are province, city and district. They fill the
                // region box with single spaces and overwrite the fields that subMitTwo sends, so
                // an edited region replaces the stored one.
                add_site_address.setText(citySelected[0]+" "+citySelected[1]+" "+citySelected[2]);
                //省份
                province=citySelected[0];
                LogUtils.e(province);

                city=citySelected[1];
                LogUtils.e(city);

                district=citySelected[2];
                LogUtils.e(district);

                String postCode=citySelected[3];
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
