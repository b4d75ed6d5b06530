/*
 * Lets the user add a new frequent traveller or edit an existing one, then sends the form to the
 * server. A Parcelable AddTravelist intent extra switches the screen into edit mode and pre-fills
 * the fields. One options picker is shared by the gender row and the ID-type row, with
 * pickerTarget recording which row opened it. A contacts pick can fill in the name and phone. On
 * submit the input is checked and posted with OkGo: adding uses type "1" to Site.AddT, and editing
 * uses type "10" plus the traveller ID to Site.AddV. On success the screen either sets result 1 or
 * posts an OrderFillBean over EventBus, depending on the "info" extra, and then finishes.
 */
package com.zenrirel.taocheng.mainmine.information.infoadd;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTravelist;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.zenrirel.taocheng.tool.IDCard;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/*
 *添加和修改常旅客
 */


public class AddTravellerActivity extends BaseAppCompatActivity {

    /**
     * Opened in onCreate from the "User" preferences. It is read only in subMit, where "UserName"
     * is sent as CreateAccount, with an empty string when the key is absent.
     */
    private SharedPreferences sharedPreferences;
    //选择器
    private OptionsPickerView pickerView;// 条件选择器
    // 性别  证件


    private TimePickerView timePickerView;// 出生日期选择器

    /**
     * "0" when the ID type is 身份证 and "1" for any other type. It is set in initData and in the
     * picker callback. On submit it decides between full ID-card validation and a plain non-empty
     * check.
     */
    private String shenfenz;  //判断是否是身份证；


    /**
     * Last name and phone read from a picked contact in onActivityResult, before they are copied
     * into the inputs.
     */
    private String et_name;// 选择的姓名
    private String et_tele; //选择的电话

    /**
     * True only when an AddTravelist extra arrived. It decides whether initData pre-fills the form
     * and whether submit calls subMitTwo or subMit.
     */
    private boolean isModify;   //判断是否是修改

    /**
     * Null in add mode. In edit mode its getUserID value is sent as ID and is also carried in the
     * EventBus event.
     */
    private AddTravelist addTravelist; //常旅客的数据实体；
    private TextView add_traveller_nianyuetext, add_traveller_xingbietext;
    private LinearLayout add_traveller_nianyue, add_traveller_xingbie; // 出生年月  性别
    private TextView add_traveller_text;    //证件类型
    /**
     * add_traveller_visibility is hidden (GONE) for 身份证 and shown for every other ID type.
     */
    private LinearLayout add_traveller_visibility, add_traveller_zhengjianleixing, addTravellerBook;
    private EditText addTravellerName, addTravellerTele, add_traveller_number; //名字 电话   身份证
    private Button add_traveller_button;  //确定;

    /**
     * Handed to pickerView once, through setPicker in Options. The row handlers clear and refill
     * this same instance before each show instead of assigning a new list.
     */
    private List<String> selects = new ArrayList<>();

    /**
     * Set by the row handlers to "选择性别" or "证件类型". It is passed to setTitleText only once, when
     * Options builds the picker during onCreate.
     */
    private String name;

    /**
     * "0" for gender and "1" for ID type. It is set just before pickerView.show so the shared
     * callback knows which text field to fill.
     */
    private String pickerTarget;

    private ImageView add_traveller_books;
    private TextView textView;

    /**
     * Read from the boolean extra "info", defaulting to false. When true, a successful save calls
     * setResult(1); when false, it posts an OrderFillBean over EventBus instead.
     */
    private boolean isInfo;  //是否是从个人信息那里点便去的..

    /**
     * The order matters: isModify must be set before initData reads it, iniView must run before
     * initData writes into the views, and Options must build both pickers before any row can be
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishActivity(this) in onBackPressed and onDestroy.
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        getToolbarTitle().setText("添加常旅客");   // 标题文字描述
        // getParcelableExtra returns null when the extra is absent, and that null is how add mode
        // is recognised.
        addTravelist = getIntent().getParcelableExtra("AddTravelist");  //实体类
        isInfo = getIntent().getBooleanExtra("info", false);  //是否是从个人中心里面来的..
        if (addTravelist != null) {
            isModify = true;
        }
        isShowBacking();  // 是否显示返回键

        iniView();
        initData();   //初始化数据和加载

        //选择器
        Options();  // 选择条件弹框
        onClick();
    }

    /**
     * 实例化
     */
    private void iniView() {
        add_traveller_nianyuetext = (TextView) findViewById(R.id.add_traveller_nianyuetext);
        add_traveller_xingbietext = (TextView) findViewById(R.id.add_traveller_xingbietext);

        add_traveller_nianyue = (LinearLayout) findViewById(R.id.add_traveller_nianyue);
        add_traveller_xingbie = (LinearLayout) findViewById(R.id.add_traveller_xingbie);

        add_traveller_text = (TextView) findViewById(R.id.add_traveller_text);
        // The ID-type text is only ever set by initData or the picker callback, never typed into.
        add_traveller_text.setFocusable(false);

        add_traveller_visibility = (LinearLayout) findViewById(R.id.add_traveller_visibility);
        add_traveller_zhengjianleixing = (LinearLayout) findViewById(R.id.add_traveller_zhengjianleixing);
        addTravellerBook = (LinearLayout) findViewById(R.id.add_traveller_book);  //通讯录

        addTravellerName = (EditText) findViewById(R.id.add_traveller_name);
        addTravellerTele = (EditText) findViewById(R.id.add_traveller_tele);
        add_traveller_number = (EditText) findViewById(R.id.add_traveller_number);

        add_traveller_button = (Button) findViewById(R.id.add_traveller_button);

        textView = (TextView) findViewById(R.id.toolbar_subtitle);

        Site.setEditText(addTravellerName);
        Site.setEditTextSZFUH(addTravellerTele);
        Site.setEditTextSZFUH(add_traveller_number);
    }

    /**
     * 初始化常旅客数据
     */
    private void initData() {
        if (isModify) {
            addTravellerName.setText(addTravelist.getName());
            addTravellerTele.setText(addTravelist.getPhone());
            add_traveller_number.setText(addTravelist.getCodeId());
            add_traveller_text.setText(addTravelist.getCodeType());
            add_traveller_xingbietext.setText(addTravelist.getGender());
            add_traveller_nianyuetext.setText(addTravelist.getBirthday());
            // Mirrors the picker callback so that shenfenz and the visibility row are set
            // correctly even if the user never reopens the ID-type picker.
            if (addTravelist.getCodeType().equals("身份证")) {
                add_traveller_visibility.setVisibility(View.GONE);
                shenfenz = "0";
            } else {
                add_traveller_visibility.setVisibility(View.VISIBLE);
                shenfenz = "1";
            }
            add_traveller_button.setText("确定");
            getToolbarTitle().setText("编辑常旅客信息");   // 标题文字描述
        }
    }

    /**
     * 添加监听
     */
    private void onClick() {
        add_traveller_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

//        出生日期
        add_traveller_nianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date arrives in timePickerView's callback, not here.
                timePickerView.show();
            }
        });

//        性别
        add_traveller_xingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing keeps taps from piling up items: without it, a second tap on gender
                // would show 男, 女, 男, 女.
                if (selects != null) {
                    selects.clear();
                }
                //隐藏输入法的键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(add_traveller_xingbie.getWindowToken(), 0);

                // pickerTarget and the list are both set before show, so the shared callback reads
                // the matching row's items.
                pickerTarget = "0";
                name = "选择性别";
                selects.add("男");
                selects.add("女");
                pickerView.show();
            }
        });


//        证件类型
        add_traveller_zhengjianleixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selects != null) {
                    selects.clear();
                }
                //隐藏输入法的键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(add_traveller_zhengjianleixing.getWindowToken(), 0);

                pickerTarget = "1";
                name = "证件类型";

                // The callback reads the chosen item by index in this order, so index 0 is 身份证,
                // which sets shenfenz to "0" and hides the extra row.
                selects.add("身份证");
                selects.add("护照");
                selects.add("军官证");
                selects.add("回乡证");
                selects.add("台胞证");
                selects.add("港澳通行证");
                selects.add("其他");
                pickerView.show();
            }
        });

//        通讯录
        addTravellerBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on Contacts.CONTENT_URI returns the chosen contact's URI. Request
                // code 0 is the case handled in onActivityResult.
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
            }
        });
//         确定按钮
        add_traveller_button.setOnClickListener(new View.OnClickListener() {
            // Checks run in this order. Name and ID number must be non-empty, otherwise "请完善个人信息"
            // is shown. A non-empty phone must pass Site.isMobileNO, while an empty phone skips
            // that check. The ID-type text must no longer read "请选择证件类型". Only after all of these
            // does the ID check pick a submit path.
            @Override
            public void onClick(View v) {
//                姓名  证件号  为空判断
                if (!TextUtils.isEmpty(addTravellerName.getText().toString()) && !TextUtils.isEmpty(add_traveller_number.getText().toString()) && !TextUtils.isEmpty(add_traveller_number.getText().toString())) {
                    //电话号码不为空 并且  电话号不正确    证件类型  为空
                    if (!addTravellerTele.getText().toString().equals("") && !Site.isMobileNO(addTravellerTele.getText().toString())) {
                        ToasUtils.tosasCenterShort("电话号码格式不正确");
                    } else if (add_traveller_text.getText().toString().equals("请选择证件类型")) {
                        ToasUtils.tosasCenterShort("请选择证件类型");
//                        判断是否是身份证
                    } else {
                        if (shenfenz.equals("0")) {
                            // IDCardValidate returns an empty string for a valid number and a
                            // message otherwise. The message is shown and the submit stops; for
                            // example, a valid number gives "", so the code falls through to
                            // submit.
                            if (!IDCard.IDCardValidate(add_traveller_number.getText().toString()).equals("")) {
                                ToasUtils.tosasCenterShort(IDCard.IDCardValidate(add_traveller_number.getText().toString()));
                                return;
                            }

                        } else {
                            if (add_traveller_number.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("证件号不能为空");
                                return;
                            }
                        }

                        // Edit mode updates the existing record; otherwise a new one is created.
                        if (isModify) {
                            subMitTwo();
                        } else {
                            subMit();
                        }

                    }


                } else {
                    ToasUtils.tosasCenterShort("请完善个人信息");

                }
            }
        });

    }

    //选择联系人选择好后的返回值  调用返回值的系统方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);   //调用方法获取到的值返回个String型数组；
                    //setText the value
                    et_name = contacts[0];
                    et_tele = contacts[1];
                    addTravellerName.setText(et_name);
                    if (et_tele != null) {
                        // Spaces are stripped from the phone, so "123 456 7890" becomes
                        // "1234567890". A contact with no number leaves the phone field untouched.
                        addTravellerTele.setText(et_tele.replace(" ", ""));
                    }
                } else {
                    return;
                }

                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads DISPLAY_NAME and _ID from the first row of the picked contact. It then queries
     * Phone.CONTENT_URI for that contact ID and takes the first number from DATA1. It returns
     * {name, phone}, where phone stays null if the contact has no number, and it returns null when
     * the first query gives no cursor. Both cursors are closed before it returns.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            LogUtils.e(cursor.getString(nameFieldColumnIndex));
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The selection is built by string concatenation as CONTACT_ID=<id>, with no selection
            // args.
            Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + ContactId, null,
                    null);
            LogUtils.e(cursor.getString(nameFieldColumnIndex));
            if (phone != null) {
                // 联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    LogUtils.e(phone.getString(phone.getColumnIndex(Phone.DATA1)));
                    contact[1] = phone.getString(phone.getColumnIndex(Phone.DATA1));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * 添加常旅客
     */
    private void subMit() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("Name", addTravellerName.getText().toString());
        params.put("Phone", addTravellerTele.getText().toString());
        params.put("CodeID", add_traveller_number.getText().toString());
        params.put("Codetype", add_traveller_text.getText().toString());
        params.put("Gender", add_traveller_xingbietext.getText().toString());
        params.put("Birthday", add_traveller_nianyuetext.getText().toString());
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        params.put("PsgerType", "1");
        OkGo.post(Site.AddT).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        if (allcalistUserAppResponse.isResults()) {
                            Site.centerToasts(AddTravellerActivity.this, "添加成功");
                            // Exactly one notification path runs, chosen by isInfo, before finish
                            // closes the screen.
                            if (isInfo) {
                                setResult(1);
                            } else {
                                EventBus.getDefault().post(new OrderFillBean("pop列表"));
                            }
                            finish();
                        } else {
                            Site.buttonToasts(AddTravellerActivity.this, "添加失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // The message of an IllegalStateException is shown as-is; any other
                        // exception shows the generic "出错了".
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(AddTravellerActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(AddTravellerActivity.this, "出错了");
                        }
                    }
                });
    }


    /**
     * 修改常旅客
     */
    private void subMitTwo() {
        HttpParams params = new HttpParams();
        params.put("type", "10");
        params.put("Name", addTravellerName.getText().toString());
        params.put("Phone", addTravellerTele.getText().toString());
        params.put("CodeID", add_traveller_number.getText().toString());
        params.put("ID", addTravelist.getUserID());
        params.put("Codetype", add_traveller_text.getText().toString());
        params.put("Gender", add_traveller_xingbietext.getText().toString());
        params.put("Birthday", add_traveller_nianyuetext.getText().toString());
        OkGo.post(Site.AddV).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        if (allcalistUserAppResponse.isResults()) {
                            if (isInfo) {
                                setResult(1);
                            } else {
                                LogUtils.e("修改旅客");
                                // The event carries the edited record's user ID with the "修改旅客"
                                // tag, while the add path posts only "pop列表".
                                EventBus.getDefault().post(new OrderFillBean(addTravelist.getUserID(), "修改旅客"));
                            }
                            Site.centerToasts(AddTravellerActivity.this, "修改成功");
                            finish();
                        } else {
                            Site.buttonToasts(AddTravellerActivity.this, "修改失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(AddTravellerActivity.this, e.getMessage());
                        } else {
                            Site.buttonToasts(AddTravellerActivity.this, "出错了");
                        }
                    }
                });
    }

    // 选择框
    private void Options() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into selects as refilled by the row tapped last.
                String tx = selects.get(options1);
                // pickerTarget is "0" when the gender row opened the picker and "1" when the
                // ID-type row did. The one picker writes its choice back to the field that matches.
                if (pickerTarget.equals("0")) {
                    add_traveller_xingbietext.setText(tx);
                    // A gender pick returns early, so the ID-type visibility logic below runs only
                    // for the ID-type row.
                    return;
                } else {
                    add_traveller_text.setText(tx);
                }

                if (tx.equals("身份证")) {
                    shenfenz = "0";
                    add_traveller_visibility.setVisibility(View.GONE);
                } else {
                    shenfenz = "1";
                    add_traveller_visibility.setVisibility(View.VISIBLE);
                }
            }
        }).setTitleText(name)//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setContentTextSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .build();


        pickerView.setPicker(selects);

        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtils.e(getTime(date));
                add_traveller_nianyuetext.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .build();
    }


    /**
     * Formats a date as year-month-day with zero padding, so 3 May 1990 gives "1990-05-03". A new
     * formatter is created on every call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveller;
    }

    /**
     * Both this and onDestroy remove the activity from AppManager, matching the addActivity call
     * in onCreate.
     */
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
