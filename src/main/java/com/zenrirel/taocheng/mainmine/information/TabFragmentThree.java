/*
 * Shows the signed-in user's contacts fetched from the server, opens the contact add/edit screen
 * for a new contact or a tapped row, and deletes a contact after a confirmation dialog.
 * onCreateViewLazy reads the "User" preferences, builds the list and adapter, attaches the click
 * listeners and then calls Data. Data posts type "7" with the stored user name to Site.TabThree
 * and refills the list the adapter was given. The add/edit screen is started with request code 3,
 * and a result code of 3 makes onActivityResult reload the list. Each request is tagged with this
 * fragment, and onDestroy cancels any that are still pending.
 */
package com.zenrirel.taocheng.mainmine.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainjourney.bean.Allcalist;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddContactsActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.ContactsAdapter;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddContactslist;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentThree extends LazyFragment {
    /**
     * When true, tapping a row opens nothing. This class never assigns the flag, so it keeps its
     * default of false unless other code sets it.
     */
    public boolean isGouwuche;
    private RelativeLayout mineContacts;
    private RecyclerView tab_three_recycler;
    private ContactsAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in initView. Data clears and refills it
     * in place rather than replacing it, then notifies the adapter so the rows follow.
     */
    private List<AddContactslist> list;
    /**
     * Holds the "User" preferences file. Its "UserName" entry is the name sent with the list
     * request, and an empty string is sent when the entry is missing.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Reused for each launch of the add/edit screen. It only needs to live until
     * startActivityForResult is called.
     */
    private Intent intent;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_three);
        // This must run before Data, because Data reads the user name from these preferences.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // initView has to run first: onClick attaches listeners to the views it finds, and Data
        // fills the list and adapter it creates.
        initView();
        onClick();
        Data();

    }
    private void initView(){
        mineContacts = (RelativeLayout) findViewById(R.id.mine_contacts);
        tab_three_recycler = (RecyclerView) findViewById(R.id.tab_three_recycler);
        list  = new ArrayList<>();
        adapter = new ContactsAdapter(R.layout.item_info_two,list);
        // The callback field is declared further down, but it is initialised when the fragment
        // object is built, so it is already non-null here.
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tab_three_recycler.setAdapter(adapter);
        tab_three_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    private void onClick(){
        mineContacts.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), AddContactsActivity.class);
                // Request code 3 is not checked later. onActivityResult looks only at the result
                // code.
                startActivityForResult(intent, 3);
            }
        });
        // This listener fires for child views the adapter registers as clickable. Only
        // item_info_layout is handled; any other id falls through the switch and does nothing.
        tab_three_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.item_info_layout:
                        if(!isGouwuche){
                            intent = new Intent(getActivity(),AddContactsActivity.class);
                            // Passes the tapped entry under the "AddContactslist" key. Position i
                            // indexes the adapter's data, which is the list this fragment fills.
                            intent.putExtra("AddContactslist",adapter.getData().get(i));
                            startActivityForResult(intent, 3);
                        }

                        break;

                }
            }
        });
    }

    public void Data() {
        HttpParams params = new HttpParams();
        // The operation is chosen by "type": "7" fetches the list, and deleteData posts "16" to
        // the same Site.TabThree URL.
        params.put("type", "7");
        params.put("name", sharedPreferences.getString("UserName", ""));
        OkGo.<UserAppResponse<List<AddContactslist>>>post(Site.TabThree)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<List<AddContactslist>>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddContactslist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Clearing before adding makes each load replace the rows instead of
                        // appending. Calling Data twice leaves one copy of each contact.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown to the user; any other
                        // failure shows a generic error text.
                        if(e instanceof IllegalStateException){
                            Site.buttonToasts(getActivity(),e.getMessage());
                        }else {
                            Site.buttonToasts(getActivity(),"出错了");
                        }

                    }
                });
    }
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so their callbacks do not run after the
        // fragment is gone.
        OkGo.getInstance().cancelTag(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: if the add/edit screen finishes with setResult(3), the list is fetched again. A
        // back press returns 0, so nothing is reloaded.
        if(resultCode==3){
            LogUtils.e("33333");
            Data();
        }
    }
    /**
     * Confirming the dialog asks the server to delete the contact; the row is removed only if the
     * reply reports success.
     */
    private  InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int position) {
           new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                   .setTitleText("是否要删除")
                   .setConfirmText("确定")
                   .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                       @Override
                       public void onClick(SweetAlertDialog sDialog) {
                           // The id is turned into a string by appending "". The position is the
                           // one captured when the dialog was opened.
                           deleteData(list.get(position).getID() + "", position);
                           sDialog.dismiss();
                       }
                   }).show();
        }
    };

    /**
     * Removes the row at the given position only when the server reports success.
     */
    private void deleteData(String id, final int position) {
        HttpParams params = new HttpParams();
        params.put("type", "16");
        // The key here is "ID" in capitals; the address delete in TabFragmentTwo sends "Id".
        params.put("ID", id);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabThree)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        if (userAppResponse.isResults()) {
                            // adapter.remove takes the row out of the shared list and notifies the
                            // view. It runs only after the server confirms the delete.
                            adapter.remove(position);
                            ToasUtils.tosasCenterShort("删除成功");
                        } else {
                            ToasUtils.tosasCenterShort("删除失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.buttonToasts(getActivity(), "出错了");
                    }
                });
    }
}
