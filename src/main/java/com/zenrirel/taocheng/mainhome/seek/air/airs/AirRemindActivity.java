/*
 * Shows the low-price alert list, filled with 20 placeholder rows, and an add row that opens
 * AirRemindsActivity to create an alert. onCreate builds the data in Date before iniView hands
 * that list to the adapter and attaches the click handler. On back press and on destroy, the
 * ACache is cleared and the activity is removed from AppManager.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainhome.seek.air.airs.adapter.ARAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.airs.bean.ARAItem;

import java.util.ArrayList;
import java.util.List;

public class AirRemindActivity extends BaseAppCompatActivity {

    private Intent intent;
    private ACache aCache;
    private RelativeLayout relativeLayout;
    private RecyclerView recyclerView;
    private List<ARAItem> araItems;
    private ARAItem araItem;
    private ARAdapter arAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("低价提醒");
        isShowBacking();

        aCache = ACache.get(this);


        // Must come before iniView, because the adapter takes araItems when it is built and the
        // list is null until Date runs.
        Date();//数据
        iniView();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_remind;
    }

    private void iniView() {
        relativeLayout = (RelativeLayout) findViewById(R.id.air_remind_add);
        recyclerView = (RecyclerView) findViewById(R.id.air_remind_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given the list filled by Date, so the screen opens with those 20
        // placeholder rows.
        arAdapter = new ARAdapter(R.layout.item_air_remind,araItems);
        arAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(arAdapter);
        Click();
    }
    private void Click() {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirRemindActivity.this,AirRemindsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void Date() {
        araItems = new ArrayList<>();
        // Each of the 20 rows sets only its start value, which is the index as text, "0" through
        // "19".
        for (int i = 0;i<20;i++){
            araItem = new ARAItem();
            araItem.setStart(""+i);
            araItems.add(araItem);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on both back press and destroy, so the cache is cleared whichever way the screen
        // closes.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }

}
