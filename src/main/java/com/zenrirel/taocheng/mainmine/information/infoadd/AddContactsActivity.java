/*
 * Lets the user create a frequent contact, or edit one passed in as the "AddContactslist"
 * Parcelable extra. The presence of that extra switches the screen into edit mode. onCreate
 * decides the mode before the views are bound, so initData can prefill name, phone and email and
 * relabel the button and title. The address-book icon launches the system contact picker with
 * request code 0, and onActivityResult reads the picked contact through getPhoneContacts into the
 * form. The submit button validates the three fields in a fixed order and only then calls subMit,
 * which posts the form and finishes on server success.
 */
package com.zenrirel.taocheng.mainmine.information.infoadd;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zenrirel.taocheng.mainmine.information.inforbean.AddContactslist;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加常联系人
 */
public class AddContactsActivity extends BaseAppCompatActivity implements View.OnClickListener{

    /**
     * add_contacts_book opens the contact picker, the three EditTexts hold the values that are
     * validated and posted, and textView is the toolbar subtitle that gates the picker.
     */
    private ImageView add_contacts_book;
    private EditText add_contacts_name, add_contacts_number,add_contacts_email;
    private Button add_contacts_button;
    /**
     * Name and number last read from a picked contact; they are used only to fill the form and for
     * logging.
     */
    private String et_name, et_tele;
    private TextView textView;
    private SwitchView add_contacts_switchView;
    /**
     * True only when an AddContactslist extra was supplied; it decides the request type, whether
     * the ID is sent, and the button, title and success texts.
     */
    private boolean isModify;
    private AddContactslist addContactslist;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("添加常联系人");
        // isModify must be settled here, before initData runs, because initData and subMit both
        // read it.
        addContactslist=getIntent().getParcelableExtra("AddContactslist");
        if (addContactslist!=null){
            isModify=true;
        }
        isShowBacking();   //初始化返回按钮
        iniView();
        initData();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    private void iniView() {
        textView=findViewById(R.id.toolbar_subtitle);
        add_contacts_book = findViewById(R.id.add_contacts_book);
        add_contacts_name = findViewById(R.id.add_contacts_names);
        add_contacts_number = findViewById(R.id.add_contacts_numbers);
        add_contacts_email=findViewById(R.id.add_contacts_email);
        add_contacts_button = findViewById(R.id.add_contacts_button);
        add_contacts_switchView=findViewById(R.id.add_contacts_switchView);
        // Each field gets an input restriction from a Site helper; the name field uses a different
        // helper than the phone and email fields.
        Site.setEditText(add_contacts_name);
        Site.setEditTextSZFUH(add_contacts_number);
        Site.setEditTextSZFUH(add_contacts_email);
    }

    private void initData() {
        if (isModify==true){
            add_contacts_name.setText(addContactslist.getBuyerName());
            add_contacts_number.setText(addContactslist.getLinkPhone());
            add_contacts_email.setText(addContactslist.getLinkMail());
            add_contacts_button.setText("确定");
            getToolbarTitle().setText("修改联系人");
        }
    }

    private void onClick() {
        add_contacts_book.setOnClickListener(this);
        add_contacts_switchView.setOnClickListener(this);
        add_contacts_button.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 from the picker is handled, and resultCode is not checked, so the
        // form is filled whenever the returned Intent is non-null.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contact = getPhoneContacts(uri);
                    et_name = contact[0];
                    et_tele = contact[1];
                    add_contacts_name.setText(et_name);
                    // contact[1] is null when the contact has no phone row, and then the number
                    // field keeps its previous text.
                    if (et_tele != null) {
                        // Spaces are stripped, so "123 456 789" becomes "123456789" before the
                        // mobile-number check in onClick sees it.
                        add_contacts_number.setText(et_tele.replace(" ", ""));
                    }
                    LogUtils.e(et_name);
                    break;
                }else{
                    return;
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns {name, number}. The picked contact's row gives the display name and _ID, then a
     * second query on the phone data table filtered by CONTACT_ID equal to that _ID yields the
     * first number. It returns null only when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked contact's cursor is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);

            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // The nested phone cursor is closed before the contact cursor, and both are closed
                // before returning.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hands this activity to AppManager after the default back handling, matching the
        // addActivity call in onCreate; onDestroy makes the same call.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_contacts_book:
                // The picker opens only while the toolbar subtitle does not read "编辑".
                if (textView.getText()!=null && !textView.getText().toString().equals("编辑")){
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);
                    }
                break;
            case R.id.add_contacts_button:
                // Checks run in order and stop at the first failure, one toast each: empty name,
                // empty number, empty email, email format via Site.isEmail, then number format via
                // Site.isMobileNO. Only input passing all five reaches subMit.
                if (add_contacts_name.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("姓名不能为空");
                }else if (add_contacts_number.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("电话号码不能为空");
                }else if (add_contacts_email.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("邮箱不能为空");
                }else if (!Site.isEmail(add_contacts_email.getText().toString())){
                    ToasUtils.tosasCenterShort("邮箱格式不正确");
                }else if (!Site.isMobileNO(add_contacts_number.getText().toString())){
                    ToasUtils.tosasCenterShort("电话号码格式不正确");
                }else {
                    subMit();
                }
                break;
        }

    }

    /**
     * Adds (type 14) or edits (type 15) the contact of the logged-in account. Result code 3 is
     * set, without a data Intent, only when the server reports success.
     */
    private void subMit() {
        HttpParams params = new HttpParams();
        params.put("type", isModify ? "15" : "14");
        if (isModify) {
            // The ID is sent only on edit, turned into a string by appending it to "".
            params.put("ID", addContactslist.getID() + "");
        }
        // CreateAccount is the "UserName" saved in the "User" preferences, or an empty string if
        // none is stored.
        params.put("CreateAccount", getSharedPreferences("User", MODE_PRIVATE).getString("UserName", ""));
        params.put("BuyerName", add_contacts_name.getText().toString());
        params.put("LinkPhone", add_contacts_number.getText().toString());
        params.put("LinkMail", add_contacts_email.getText().toString());
        // The request is tagged with the activity and sent with NO_CACHE, so each submit goes to
        // the network.
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabThree)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort(isModify ? "修改成功" : "提交成功");
                            setResult(3);
                            AddContactsActivity.this.finish();
                        } else {
                            Site.buttonToasts(AddContactsActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its own message shown as the toast; any
                        // other error shows the generic "出错了" toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            Site.buttonToasts(AddContactsActivity.this, "出错了");
                        }
                    }
                });
    }
}
