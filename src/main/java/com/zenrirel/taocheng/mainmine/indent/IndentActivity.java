/*
 * Shows a user's orders in a four-tab list and lets each row open its detail or pay screen or be
 * deleted. onCreate finds the views and builds the tabs, binds the adapter to the shared list,
 * loads state "0", and only then attaches the tab and row listeners. Each tab selection posts
 * SelectOrders with that tab's OrderState string. On success the response rows replace the
 * contents of the same list instance the adapter holds. Row child clicks read that list by
 * position, so they act on whatever the latest load put there.
 */
package com.zenrirel.taocheng.mainmine.indent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainmine.indent.indentadapter.IndentAdapter;
import com.zenrirel.taocheng.mainmine.indent.indentbean.AllcalistBean;
import com.zenrirel.taocheng.mainmine.indent.indentbean.MydingdanarrayBean;
import com.zenrirel.taocheng.mainmine.orderinformation.OrderActivity;
import com.zenrirel.taocheng.mainmine.register.info.CodeInfo;
import com.zenrirel.taocheng.mainshopping.reservation.pay.PayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndentActivity extends BaseAppCompatActivity {

    /**
     * Preferences file "User"; only "UserName" is read, and it is sent as Account, which is an
     * empty string when the key is absent.
     */
    private SharedPreferences sharedPreferences;
    /**
     * One Intent field is rebuilt for each navigation from a row; no state carries over between
     * clicks.
     */
    private Intent intent ;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    /**
     * This instance is handed to the adapter in initData and is never reassigned, only cleared and
     * refilled, so the adapter and the click handlers always index the same rows.
     */
    private List<MydingdanarrayBean> list;
    private IndentAdapter indentAdapter ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_indent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager; onDestroy unregisters this same instance.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("我的订单");
        isShowBacking();
        // Must be set before Date runs, since Date reads the account from it.
        sharedPreferences=getSharedPreferences("User",MODE_PRIVATE);
        // initView must run before initData and Click, because both use the views it looks up.
        initView();
        initData();
        // The first tab is selected automatically when it is added, before the listener exists, so
        // onTabSelected never fires for it. This call loads the initial list with the "0" that
        // tab sends.
        Date("0");
        // Listeners are attached after the tabs exist and the first load has started, so adding
        // tabs triggers no extra request.
        Click();
        onChildClick();

    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.indent_recyclerview);
        tabLayout = (TabLayout) findViewById(R.id.add_indent_tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("全部订单"));
        tabLayout.addTab(tabLayout.newTab().setText("待支付"));
        tabLayout.addTab(tabLayout.newTab().setText("待出行"));
        tabLayout.addTab(tabLayout.newTab().setText("退款"));
    }

    private void initData() {
        list = new ArrayList<>();
        indentAdapter = new IndentAdapter(list,R.layout.item_indent_one);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(indentAdapter);
    }
    /**
     * Maps tab positions to OrderState strings: 0 to "0", 1 to "1", 2 to "4", 3 to "6,7,8".
     * onTabReselected is empty, so tapping the current tab does not reload it.
     */
    private void Click() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                    Date("0");
                        break;
                    case 1:
                        Date("1");
                        break;
                    case 2:
                        Date("4");
                        break;
                    case 3:
                        Date("6,7,8");
                        break;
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

    private void onChildClick(){
        // Only receives clicks on ids that IndentAdapter.convert registered with
        // addOnClickListener; indent_pay is registered only on rows whose status text is 待付款.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                switch (view.getId()){
                    case R.id.xiangqing:
                        intent = new Intent(IndentActivity.this,OrderActivity.class);
                        // The detail screen gets the row's dingdansrtID under "Pss", while the pay
                        // screen below uses "Ps". The ""+ prefix turns a null field into the text
                        // "null".
                        intent.putExtra("Pss",""+list.get(i).dingdansrtID);
                        startActivity(intent);
                        break;
                    case R.id.indent_pay:
                        intent = new Intent(IndentActivity.this,PayActivity.class);
                        intent.putExtra("Ps",""+list.get(i).dingdansrtID);
                        startActivity(intent);
                        break;
                    case R.id.indent_delete:
                        new SweetAlertDialog(IndentActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // i is the position at click time; DateDeles checks it
                                        // against the current list before removing anything.
                                        DateDeles(list.get(i).dingdansrtID,i);

                                    }
                                }).show();
                        break;
                    case R.id.indent_cancel:
                        // Only shows a toast; no request is sent for this button.
                        ToasUtils.toasShort("取消订单");
                        break;
                }
            }
        });
    }
    /**
     * Fetches the orders for one OrderState string and replaces the list with them; every tab
     * selection and the initial load in onCreate go through here.
     */
    private void Date(String orderState){
        HttpParams httpParams = new HttpParams();
        httpParams.put("type","SelectOrders",new boolean[0]);
        httpParams.put("UserType","0",new boolean[0]);
        httpParams.put("Account",sharedPreferences.getString("UserName",""),new boolean[0]);
        httpParams.put("OrderState",""+orderState,new boolean[0]);
        // Caching is off, so every tab switch goes to the network. The tag ties the request to
        // this activity.
        OkGo.<UserAppResponse<AllcalistBean>>post(Site.Indent)
                .tag(this)
                .params(httpParams)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AllcalistBean>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AllcalistBean> allcalistBeanUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistBeanUserAppResponse);
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // adapter pointing at the same instance.
                        list.clear();
                        list.addAll(allcalistBeanUserAppResponse.getAllcalist().getMydingdanarray());
                        indentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its message shown as is; any other
                        // exception type gets the fixed text 出错了.
                        if (e instanceof IllegalStateException){
                            Site.buttonToasts(IndentActivity.this,e.getMessage());
                        }else {
                            Site.buttonToasts(IndentActivity.this,"出错了");
                        }

                    }
                });
    }

    /**
     * Sends DeleteOrder for orderId and, on success, drops the row at position from the adapter
     * if it still shows that order.
     */
    private void DateDeles(final String orderId , final int position){
        HttpParams httpParams =new HttpParams();
        httpParams.put("type","DeleteOrder",new boolean[0]);
        httpParams.put("orderid",""+orderId,new boolean[0]);
        OkGo.<UserAppResponse<CodeInfo>>post(Site.Indent)
                .tag(this)
                .params(httpParams)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    // Example: a delete of row 2 with id "A" is confirmed, and the user then
                    // switches tabs. The reload leaves 1 row, and 2 is not less than 1, so nothing
                    // is removed and only the refresh below runs.
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // The index was captured at click time; a tab switch meanwhile may have
                        // reloaded the list, and then that row is another order or gone.
                        if (position < list.size() && orderId.equals(list.get(position).dingdansrtID)) {
                            indentAdapter.remove(position);
                        }
                        // Runs whether or not a row was removed, so the view redraws from the
                        // current list either way.
                        indentAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException){
                            Site.buttonToasts(IndentActivity.this,e.getMessage());
                        }else {
                            Site.buttonToasts(IndentActivity.this,"出错了");
                        }

                    }
                });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }


}
