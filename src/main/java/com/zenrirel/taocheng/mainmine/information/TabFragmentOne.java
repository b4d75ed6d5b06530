/*
 * Lists the account's frequent travellers from Site.TabOne and supports adding, editing and
 * deleting them. onCreateViewLazy creates list, wires the click handlers, builds the adapter over
 * list and then requests the data. New travellers open AddTravellerActivity with request code 1,
 * and edits open it with code 2 and the row attached. A result code of 1 reloads the list.
 * getUserID lets a host read the IDs of the rows marked as checked.
 */
package com.zenrirel.taocheng.mainmine.information;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.zenrirel.taocheng.mainmine.information.infoadd.AddTravellerActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforadapter.TravellerAdapter;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTravelist;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTraver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  描   述:  常旅客
 */

public class TabFragmentOne extends LazyFragment {

    private RecyclerView tabOneRecycler;
    private SharedPreferences sharedPreferences;
    private TravellerAdapter adapter;
    private RelativeLayout mineTraveller;
    private Intent intent;
    private List<AddTravelist> list;
    private TravellCallback callback;
    private int count=0;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_one);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        initView();
        onClick();
        initData();
        Data();
    }

    private void initView() {
        // The single backing list shared by the adapter, the Data refill and the delete dialogs.
        list = new ArrayList<>();
        mineTraveller = (RelativeLayout) findViewById(R.id.mine_traveller);
        tabOneRecycler = (RecyclerView) findViewById(R.id.tab_one_recycler);
    }

    private void initData() {
        adapter = new TravellerAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tabOneRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabOneRecycler.setAdapter(adapter);

    }

    public void onClick() {
        mineTraveller.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), AddTravellerActivity.class);
                // The "info" flag of true is sent with both add and edit requests.
                intent.putExtra("info",true);
                startActivityForResult(intent, 1);
            }
        });
        // The child click gives the adapter position i and the id of the tapped view. Tapping the
        // row body edits the traveller, and the delete icon asks for confirmation first.
        tabOneRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                switch (view.getId()) {
                    case R.id.item_info_layout:
                        intent = new Intent(getActivity(), AddTravellerActivity.class);
                        intent.putExtra("AddTravelist", adapter.getData().get(i));
                        intent.putExtra("info",true);
                        // Edits use request code 2, but the list reloads only on result code 1
                        // (see onActivityResult). A reload after editing depends on the result
                        // code the editor returns.
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.infor_delete:
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The traveller's user ID string is passed straight
                                        // through as strid. i is fixed when the dialog opens, so a
                                        // reload before confirmation can change which row it
                                        // names.
                                        deleteData(list.get(i).getUserID(), i);
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int i) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteData(list.get(i).getUserID(),i);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    public void Data() {
        HttpParams params = new HttpParams();
        // Type "2" together with the stored account name fetches the traveller list; with no
        // stored name, an empty account is sent.
        params.put("type", "2");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        OkGo.<UserAppResponse<AddTraver>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<AddTraver>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<AddTraver> addTraverUserAppResponse, Call call, okhttp3.Response response) {
                        LogUtils.e(addTraverUserAppResponse);
                        list.clear();
                        // The response wraps the rows one level deeper than the voucher list does:
                        // getAllcalist() returns an AddTraver, and its getLi() holds the rows. The
                        // list is refilled in place so the adapter keeps showing this same object.
                        list.addAll(addTraverUserAppResponse.getAllcalist().getLi());
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(),"出错了");
                        }
                    }
                });
    }

    /**
     * Joins the user IDs of the checked rows, each followed by a comma. For example, with rows 7,
     * 8 and 9 where 7 and 9 are checked, the result is "7,9,". It returns an empty string when
     * nothing is checked or the list is empty.
     */
    public String getUserID(){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).ischecked()) {
                sb.append(adapter.getData().get(i).getUserID()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment (Data and deleteData) so their
        // callbacks do not reach a detached fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads, whatever the request code was.
        if (resultCode == 1) {
            LogUtils.e("111111111111111");
            Data();
        }
    }

    /**
     * Stores the listener given by the host. In the code shown it is kept in callback and never
     * called.
     */
    public void setCallback(TravellCallback callback) {
        this.callback = callback;
    }

    /**
     * 描   述:  常旅客删除
     */

    private void deleteData(String strid,final int position) {
        HttpParams params = new HttpParams();
        // Type "4" with strid deletes the traveller on the server. The row is removed by position
        // only when isResults() is true.
        params.put("type", "4");
        params.put("strid", strid);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, okhttp3.Response response) {
                        LogUtils.e(userAppResponse);
                        if (userAppResponse.isResults()) {
                            adapter.remove(position);
                            ToasUtils.tosasCenterShort("删除成功");
                        }else {
                            ToasUtils.tosasCenterShort("删除失败");
                        }

                    }
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.buttonToasts(getActivity(), "出错了");
                    }
                });
    }


    /**
     * 描   述:  常旅客接口
     */

    public interface TravellCallback {
        /**
         * Listener passed in through setCallback; changText takes a single text value.
         */
        void changText(String text);
    }
}
