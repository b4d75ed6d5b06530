/*
 * Shows a flight-deal screen with origin and destination fields and a list of 30 placeholder deal
 * rows. onCreate fills the list in Date, then iniView binds the views, gives the list to an
 * adapter and wires clicks in Click. Tapping either city field stores a "city" flag of "0" or "1"
 * in ACache and opens CityActivity. onResume then reads "SeekTwoCity" or "SeekTwoCity2" from the
 * same cache and writes it into the field the flag names. The swap icon exchanges the two cities
 * with an animation, and the cache is cleared when the screen closes.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainhome.seek.air.airs.adapter.ABAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.airs.bean.ABItem;
import com.zenrirel.taocheng.tool.city.CityActivity;

import java.util.ArrayList;
import java.util.List;

public class AirBargainActivity extends BaseAppCompatActivity {

    private Intent intent;
    private TextView start_one, end_one;//出发地  目的地
    private ImageView change;
    private RecyclerView recyclerView;
    private List<ABItem> abItems;
    private ABItem abItem;
    private ABAdapter abAdapter;
    /**
     * Key-value cache that carries the "city" flag out to CityActivity and is read back for the
     * chosen city names in onResume.
     */
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_bargain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("特价机票");
        isShowBacking();

        aCache = ACache.get(this);


        // Date must run before iniView, because the adapter is built with abItems; in the other
        // order it would receive null.
        Date();//数据
        iniView();

    }
//布局
    private void iniView() {
        start_one = (TextView) findViewById(R.id.airbargain_start);
        end_one = (TextView) findViewById(R.id.airbargain_end);
        change = (ImageView) findViewById(R.id.airbargain_change);
        recyclerView = (RecyclerView) findViewById(R.id.airbargain_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        abAdapter = new ABAdapter(R.layout.item_airbargain,abItems);
        recyclerView.setLayoutManager(linearLayoutManager);
        abAdapter.openLoadAnimation();
        recyclerView.setAdapter(abAdapter);
        Click();
    }
    private void Click() {
        start_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirBargainActivity.this,CityActivity.class);
                // "0" marks the origin as the field to fill, and onResume checks it before copying
                // "SeekTwoCity" into start_one.
                aCache.put("city","0");
                startActivity(intent);
            }
        });

        end_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirBargainActivity.this,CityActivity.class);
                aCache.put("city","1");
                startActivity(intent);
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // An empty destination means no route is set yet, so an error dialog is shown
                // instead of swapping.
                if(!end_one.getText().toString().isEmpty()){
                    LogUtils.e(end_one.getText().toString());
                    ObjectAnimator oa = ObjectAnimator.ofFloat(change, "rotation", 0.0f, 360.0f);
                    oa.setDuration(500);
                    oa.start();
                    // Both texts are captured before the animations start, so the delayed swap
                    // uses the values shown at the moment of the tap.
                    final String tv1 = start_one.getText().toString();
                    final String tv2 = end_one.getText().toString();
                    Animation animation = AnimationUtils.loadAnimation(AirBargainActivity.this, R.anim.slide_to_right);
                    Animation animation1 = AnimationUtils.loadAnimation(AirBargainActivity.this, R.anim.slide_to_left);
                    start_one.startAnimation(animation);
                    end_one.startAnimation(animation1);
                    // The swap waits 500 ms, the same as the rotation length, so the texts change
                    // when the icon's turn ends; for example origin A and destination B become B
                    // and A.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            start_one.setText(tv2);
                            end_one.setText(tv1);
                        }
                    }, 500);
                }else {
                    new SweetAlertDialog(AirBargainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("错误信息")
                            .setContentText("请选择目的地")
                            .show();
                }

            }
        });
    }
//数据
    private void Date() {
        abItems = new ArrayList<>();
        // Builds 30 placeholder rows, each with only its start label set and the loop index
        // appended, so row 3's label ends in "3".
        for (int i = 0;i<30;i++){
            abItem = new ABItem();
            abItem.setAirbStart("哈哈哈哈"+i);
            abItems.add(abItem);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A field is updated only when its cache entry exists and the "city" flag points at it, so
        // returning from a destination pick leaves the origin unchanged even if "SeekTwoCity" is
        // still cached.
        if (aCache.getAsString("SeekTwoCity")!= null){
            if (aCache.getAsString("city").equals("0")){
                start_one.setText(aCache.getAsString("SeekTwoCity"));
                LogUtils.e(aCache.getAsString("SeekTwoCity"));
            }
        }
        if (aCache.getAsString("SeekTwoCity2")!= null){
            if (aCache.getAsString("city").equals("1")){
                end_one.setText(aCache.getAsString("SeekTwoCity2"));
                LogUtils.e(aCache.getAsString("SeekTwoCity2"));
            }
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
