/*
 * Lists the user's saved addresses from Site.TabTwo and lets the user add, edit or delete them, or
 * pick one as the default. Creation reads the "User" preferences, finds the views, builds the
 * adapter over a list that Data refills in place, attaches listeners and loads the list. A row tap
 * depends on isGouwuche: when true, subMit marks the row as default and closes the host activity
 * with result 2; otherwise AddSiteActivity opens for editing with request code 2. A result code of
 * 2 reloads the list. Deletes, from the adapter callback or the infor_delete child view, go
 * through a confirmation dialog and then deleteData. All requests are tagged with the fragment and
 * cancelled in onDestroy.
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
import com.zenrirel.taocheng.mainmine.information.infoadd.AddSiteActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforadapter.SiteAdapter;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddSitelist;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentTwo extends LazyFragment {
    /**
     * When true, tapping a row submits it as the default address instead of opening it for
     * editing. This class never assigns the flag, so it stays false unless other code sets it.
     */
    public boolean isGouwuche;
    private RecyclerView tab_two_recycler;
    private RelativeLayout mineSite;
    private Intent intent;
    private SiteAdapter adapter;
    /**
     * This is the list given to the adapter in initData. Data refills it in place, and it is
     * indexed by position when a row is deleted.
     */
    private List<AddSitelist> list;
    private SharedPreferences sharedPreferences;
    /**
     * The callback is initialised when the fragment object is built, so initData can hand it to
     * the adapter. It confirms with a dialog, then calls deleteData with the row's AddressId.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int position) {
           new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                   .setTitleText("是否要删除")
                   .setConfirmText("确定")
                   .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                       @Override
                       public void onClick(SweetAlertDialog sDialog) {
                           // The address id is turned into the string the request expects by
                           // appending "".
                           deleteData(list.get(position).getAddressId()+"",position);
                           sDialog.dismiss();
                       }
                   }).show();
        }
    };

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The order matters: initView finds the RecyclerView that initData configures, and onClick
        // and Data both need the adapter and list that initData creates.
        setContentView(R.layout.fragment_tab_fragment_two);
        // Data and subMit both read "UserName" from these preferences. An empty string is sent
        // when the entry is missing.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        initView();
        initData();
        onClick();
        Data();

    }

    private void initView() {
        mineSite = (RelativeLayout) findViewById(R.id.mine_site);
        tab_two_recycler = (RecyclerView) findViewById(R.id.tab_two_recycler);
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new SiteAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tab_two_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tab_two_recycler.setAdapter(adapter);
    }

    private void onClick() {
        mineSite.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), AddSiteActivity.class);
                // The "siteinfo" extra is set to true both here and when editing a row.
                intent.putExtra("siteinfo", true);
                // Request code 2 is not checked later; onActivityResult reacts only to result code
                // 2.
                startActivityForResult(intent, 2);
            }
        });
        tab_two_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_info_layout:
                        // In selection mode the tap only sends the default-address request. The
                        // edit screen is not opened.
                        if (isGouwuche) {
                            subMit(adapter.getData().get(i).getAddressId()+"");

                        } else {
                            intent = new Intent(getActivity(), AddSiteActivity.class);
                            // The tapped address is passed under "AddSitelist" alongside
                            // "siteinfo". Position i indexes the adapter's data, which is the list
                            // this fragment fills.
                            intent.putExtra("AddSitelist", adapter.getData().get(i));
                            intent.putExtra("siteinfo", true);
                            startActivityForResult(intent, 2);
                        }

                        break;
                    // Like the adapter's delete callback, this asks the server through deleteData,
                    // which removes the row only when the server reports success.
                    case R.id.infor_delete:
                         // Copies the position into a final local so the dialog's anonymous
                         // listener can read it later.
                         final int position = i;
                         new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                 .setTitleText("是否要删除")
                                 .setConfirmText("确定")
                                 .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                     @Override
                                     public void onClick(SweetAlertDialog sDialog) {
                                         // Reads the id from the list at the captured position.
                                         // deleteData removes that same position once the server
                                         // confirms.
                                         deleteData(list.get(position).getAddressId()+"",position);
                                         sDialog.dismiss();
                                     }
                                 }).show();


                        break;
                    // Clicks on any other registered child view are ignored.
                    default:
                        break;
                }
            }
        });
    }

    public void Data() {
        HttpParams params = new HttpParams();
        // One endpoint serves several operations chosen by "type": "3" lists addresses, "9" sets
        // the default and "11" deletes.
        params.put("type", "3");
        params.put("name", sharedPreferences.getString("UserName", ""));
        OkGo.<UserAppResponse<List<AddSitelist>>>post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<List<AddSitelist>>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddSitelist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Clearing before adding makes a reload replace the rows instead of
                        // appending to them.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown; any other failure gets
                        // a generic error toast.
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(), "出错了");
                        }

                    }
                });
    }
    //选择默认事件
    public void subMit(String AddressId) {
        LogUtils.e(AddressId);
        HttpParams params = new HttpParams();
        params.put("type", "9");
        // The account is sent under "CreateAccount", carrying the same stored user name that Data
        // sends as "name".
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        params.put("AddressId", AddressId);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        if(allcalistUserAppResponse.isResults()){
                            // On success, result code 2 is set on the host activity and the
                            // activity is finished. A caller that started it for a result receives
                            // that code.
                            getActivity().setResult(2);
                            getActivity().finish();
                        }else {
                            // On a false result the screen stays open, so the user can pick again.
                            ToasUtils.toasShort("选择默认地址失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        ToasUtils.toasShort("选择默认地址出错了");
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
        // Cancels every request tagged with this fragment, so their callbacks do not touch a
        // destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: if AddSiteActivity finishes with setResult(2), Data reloads the list. A back
        // press returns 0, so nothing is reloaded.
        if (resultCode == 2) {
            LogUtils.e("2222222");
            Data();
        }
    }

    private void deleteData(String Id, final int position){
                HttpParams params = new HttpParams();
                params.put("type", "11");
                // The key here is "Id"; the contact delete in TabFragmentThree sends "ID".
                params.put("Id", Id);
                OkGo.<UserAppResponse<Allcalist>>post(Site.TabTwo)
                        .tag(this)
                        .params(params)
                        .cacheTime(0)
                        .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                        .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                            @Override
                            public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                                LogUtils.e(userAppResponse);
                                if(userAppResponse.isResults()){
                                    // adapter.remove takes the row out of the shared list and
                                    // notifies the view. It runs only when isResults reports
                                    // success.
                                    adapter.remove(position);
                                    ToasUtils.tosasCenterShort("删除成功");
                                }else {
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
