/*
 * Lists the account's reimbursement vouchers from Site.TabFour and lets the user add, edit, delete
 * or pick one. onCreateViewLazy builds the views and the adapter over list, then requests the
 * data. Every request is tagged with this fragment so onDestroy can cancel them all. The add and
 * edit screens are opened with request code 4, and a result code of 4 reloads the list. When
 * isGouwuche is true, tapping a row picks that voucher instead: the server is told, and the host
 * activity finishes with result 4.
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
import com.zenrirel.taocheng.mainmine.information.infoadd.AddVoucherActivity;
import com.zenrirel.taocheng.mainmine.information.inforadapter.InforDeleteCallBack;
import com.zenrirel.taocheng.mainmine.information.inforadapter.VoucherAdapter;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddVoucherlist;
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
 *  描   述:  报销凭证
 */

public class TabFragmentFour extends LazyFragment {

    private RelativeLayout mineVoucher;
    private RecyclerView tabfourRecycler;
    private VoucherAdapter adapter;
    private SharedPreferences sharedPreferences;
    private Intent intent;
    private List<AddVoucherlist> list;
    /**
     * Selects the row-tap behaviour: false opens the editor, and true submits the tapped voucher
     * through subMit and closes the host activity. The caller must set it before the user taps a
     * row.
     */
    private boolean isGouwuche;

    public void setGouwuche(boolean gouwuche) {
        isGouwuche = gouwuche;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_four);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        iniView();
        initDate();
        onClick();
        // The stored "UserName" becomes the request's name parameter; if nothing is stored, an
        // empty string is sent.
        Data(sharedPreferences.getString("UserName", ""));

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
        // Cancels the pending Data, subMit and deleteData requests, since all three are tagged
        // with this fragment. Their callbacks call getActivity(), and a detached fragment has no
        // activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void iniView() {

        mineVoucher = (RelativeLayout) findViewById(R.id.mine_voucher);
        tabfourRecycler = (RecyclerView) findViewById(R.id.tabfour_recycler);
        tabfourRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initDate() {
        list = new ArrayList<>();
        // The adapter wraps the same list object that Data and the delete dialogs later read and
        // refill.
        adapter = new VoucherAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tabfourRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabfourRecycler.setAdapter(adapter);
    }

    private void onClick() {
        mineVoucher.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), AddVoucherActivity.class);
                startActivityForResult(intent, 4);
            }
        });

        // The listener gets the adapter position i and the id of the child view that was tapped.
        // The row body and the delete icon are handled separately.
        tabfourRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                switch (view.getId()) {
                    case R.id.item_info_layout:
                        if (isGouwuche) {
                            // The voucher ID is turned into a string by concatenation. For
                            // example, ID 12 is sent as "12".
                            subMit(adapter.getData().get(i).getID() + "");
                        } else {
                            intent = new Intent(getActivity(), AddVoucherActivity.class);
                            // Passes the tapped voucher to the editor as an extra, so the same
                            // screen that adds vouchers opens pre-filled.
                            intent.putExtra("AddVoucherlist", adapter.getData().get(i));
                            startActivityForResult(intent, 4);
                        }
                        break;
                    case R.id.infor_delete:
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Position i was captured when the dialog opened. If the
                                        // list is reloaded before the user confirms, i may point
                                        // at a different row or be out of range.
                                        deleteData(list.get(i).getID() + "", i);
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * This is called from the adapter with a row position. Confirming asks the server to delete
     * the voucher, and the row is removed when it reports success. i must still point to the same
     * row when the user confirms.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int i) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteData(list.get(i).getID() + "", i);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    };


    public void Data(String name) {
        // Sends type "4" together with the user name to fetch the voucher list.
        HttpParams params = new HttpParams();
        params.put("type", "4");
        params.put("name", name);
        OkGo.<UserAppResponse<List<AddVoucherlist>>>post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<List<AddVoucherlist>>>(getActivity()) {

                    @Override
                    public void onSuccess(UserAppResponse<List<AddVoucherlist>> listUserAppResponse, Call call, okhttp3.Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Refills the existing list in place instead of assigning a new one, so
                        // the adapter built over it in initDate shows the new rows after
                        // notifyDataSetChanged.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException carries a message from the response handling,
                        // and that message is shown as is. Any other error shows a generic text.
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(),"出错了");
                        }
                    }
                });
    }


    /**
     * 描   述:  购物车界面 确认默认发票
     */

    public void subMit(String id) {
        // Sends type "8", InvoiceNature "1", the voucher ID and the account, which marks the
        // chosen voucher for the calling screen.
        HttpParams params = new HttpParams();
        params.put("type", "8");
        params.put("InvoiceNature", "1");
        params.put("ID", id);
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabFour)//
                .tag(this)//
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, okhttp3.Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // Result code 4 is set only when the server reports success. The activity
                        // then finishes in both cases, so a rejected choice still closes the
                        // screen, with an error toast and no result set.
                        if (allcalistUserAppResponse.isResults()) {
                            getActivity().setResult(4);
                        } else {
                            Site.buttonToasts(getActivity(), "选择默认发票出错了!");
                        }
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            Site.buttonToasts(getActivity(), e.getMessage());
                        } else {
                            Site.buttonToasts(getActivity(), "选择默认发票出错了!");
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that returns 4 triggers a reload,
        // whatever request code started it.
        if (resultCode == 4) {
            LogUtils.e("444444444");
            Data(sharedPreferences.getString("UserName", ""));
        }
    }

    /**
     * Removes the row at the given position only when the server reports success.
     */
    private void deleteData(String id, final int position) {
        HttpParams params = new HttpParams();
        // Type "17" with the voucher ID asks the server to delete that voucher. The row stays in
        // the list until the server reports success.
        params.put("type", "17");
        params.put("ID", id);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, okhttp3.Response response) {
                        if (userAppResponse.isResults()) {
                            adapter.remove(position);
                            ToasUtils.tosasCenterShort("删除成功");
                        } else {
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
}
