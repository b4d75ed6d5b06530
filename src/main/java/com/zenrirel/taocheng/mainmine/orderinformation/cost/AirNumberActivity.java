/*
 * Shows the ticket-number details for one flight of an order. onCreate reads the "orderid" and
 * "airnum" extras, binds the views, then Date posts both with type "AirNumInfo" to Site.AirNumber.
 * The success callback fills the two header text views and, when the returned list has entries,
 * hands a copy of that list to an AirnumberAdapter on the RecyclerView. The activity registers
 * with AppManager on creation and asks AppManager to finish it on back press and again on destroy.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.orderinformation.adapter.AirnumberAdapter;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airnumber.AirNumberItem;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airnumber.Piaohaorenarray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AirNumberActivity extends BaseAppCompatActivity {
    private TextView ari_number_title;
    private TextView ari_number_people;
    private RecyclerView recyclerView;
    private AirnumberAdapter adapter;
    private Intent intent;
    private String airnum;
    private String orderid;
    /**
     * Holds only the element most recently copied by the loop in onSuccess.
     */
    private Piaohaorenarray piaohaorenarray;
    /**
     * Built fresh on each successful response and owned by the adapter created from it.
     */
    private List<Piaohaorenarray> piaohaorenarrays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("机票票号");
        // The extras must be stored before Date runs, because the request parameters are read from
        // these fields.
        intent = getIntent();
        airnum = intent.getStringExtra("airnum");
        orderid = intent.getStringExtra("orderid");
        // Views are bound before the request starts so the callback always finds non-null text
        // views and RecyclerView.
        initView();
        Date();
    }

    private void initView() {
        ari_number_title = findViewById(R.id.ari_number_title);
        ari_number_people = findViewById(R.id.ari_number_people);
        recyclerView = findViewById(R.id.ari_number_recyclerView);
    }

    private void Date() {

        HttpParams params = new HttpParams();
        params.put("type", "AirNumInfo");
        params.put("orderid", orderid);
        params.put("airnum", airnum);
        // Tagged with this activity, and with a zero cache time and NO_CACHE, so each call goes to
        // the network.
        OkGo.post(Site.AirNumber)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirNumberItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirNumberItem> airNumberItemUserAppResponse, Call call, Response response) {
                        // With no allcalist in the response nothing is filled and the headers keep
                        // their layout text.
                        if (airNumberItemUserAppResponse.getAllcalist() != null) {
                            ari_number_title.setText(airNumberItemUserAppResponse.getAllcalist().getDabiaoti());
                            ari_number_people.setText(airNumberItemUserAppResponse.getAllcalist().getChuxingren());
                            // With an empty list no adapter or layout manager is set, so the
                            // RecyclerView stays blank.
                            if (airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().size() != 0) {
                                piaohaorenarrays = new ArrayList<>();
                                // Copies the entries one by one into a new list, so the adapter
                                // works on its own list rather than the response object's.
                                for (int i = 0; i < airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().size(); i++) {
                                    piaohaorenarray = airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().get(i);
                                    piaohaorenarrays.add(piaohaorenarray);
                                }
                                // Each row is inflated from item_air_number.
                                adapter = new AirnumberAdapter(R.layout.item_air_number, piaohaorenarrays);
                                recyclerView.setLayoutManager(new LinearLayoutManager(AirNumberActivity.this));
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_number;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, AppManager is asked to drop this activity from its
        // stack.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);

    }
}
