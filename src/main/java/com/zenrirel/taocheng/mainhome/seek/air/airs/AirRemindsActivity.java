/*
 * Collects the inputs for a new low-price alert: origin and destination cities and a date range.
 * Tapping a city field writes "city" = "0" or "1" to ACache and opens CityActivity. Tapping the
 * time row writes "times" = "0" and opens CalendarListviewTwo. When the screen returns to the
 * front, onResume uses those flags to copy "SeekTwoCity", "SeekTwoCity2", "timeOnset" and
 * "timeOver" from the cache into the matching fields. The swap icon exchanges origin and
 * destination, and the cache is cleared on back press and on destroy.
 */
package com.zenrirel.taocheng.mainhome.seek.air.airs;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;

public class AirRemindsActivity extends BaseAppCompatActivity {

    private TextView start_one, end_one;//出发地  目的地
    private ImageView change;
    private RelativeLayout airRemindsTime;
    private Intent intent;
    private ACache aCache;
    /**
     * Start and end of the chosen date range; code sets them only in onResume, from the cache.
     */
    private TextView airRemindsOnset,airRemindsOver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_reminds;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("添加低价提醒");
        isShowBacking();

        aCache = ACache.get(this);


        // Date is empty, so each field starts with the text the layout gives it.
        Date();//数据
        iniView();

    }
    //布局
    private void iniView() {
        airRemindsTime = (RelativeLayout) findViewById(R.id.air_reminds_time);
        airRemindsOnset = (TextView) findViewById(R.id.air_reminds_onset);
        airRemindsOver = (TextView) findViewById(R.id.air_reminds_over);
        start_one = (TextView) findViewById(R.id.air_reminds_start);
        end_one = (TextView) findViewById(R.id.air_reminds_end);
        change = (ImageView) findViewById(R.id.air_reminds_change);

        // Click uses every view found above to set a listener, so it has to run after these
        // lookups.
        Click();
    }

    //点击
    private void Click() {
        airRemindsTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirRemindsActivity.this,CalendarListviewTwo.class);
                // The "times" flag tells onResume to copy the cached date entries into the two
                // range fields.
                aCache.put("times","0");
                startActivity(intent);
            }
        });

        start_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirRemindsActivity.this,CityActivity.class);
                // "0" marks the origin as the field that onResume fills from "SeekTwoCity"; the
                // destination listener below writes "1" for "SeekTwoCity2".
                aCache.put("city","0");
                startActivity(intent);
            }
        });

        end_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirRemindsActivity.this,CityActivity.class);
                aCache.put("city","1");
                startActivity(intent);
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Unlike the deal screen, this swap runs even when the destination is empty, so an
                // empty destination moves into the origin field.
                LogUtils.e(end_one.getText().toString());
                ObjectAnimator oa = ObjectAnimator.ofFloat(change, "rotation", 0.0f, 360.0f);
                oa.setDuration(500);
                oa.start();
                // The texts are read before the animations start, so the swap 500 ms later uses
                // the values at the tap; origin A and destination B become B and A.
                final String tv1 = start_one.getText().toString();
                final String tv2 = end_one.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(AirRemindsActivity.this, R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(AirRemindsActivity.this, R.anim.slide_to_left);
                start_one.startAnimation(animation);
                end_one.startAnimation(animation1);
                // The 500 ms delay matches the rotation length, so the texts change as the icon's
                // turn ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        start_one.setText(tv2);
                        end_one.setText(tv1);
                    }
                }, 500);
            }
        });
    }


    private void Date() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // A city field is updated only when its cache entry exists and the "city" flag names that
        // field.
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

        // Only "timeOnset" is checked for presence; "timeOver" is copied in the same step without
        // its own check.
        if (aCache.getAsString("timeOnset")!=null){
            if (aCache.getAsString("times").equals("0")){
                airRemindsOnset.setText(aCache.getAsString("timeOnset"));
                airRemindsOver.setText(aCache.getAsString("timeOver"));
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
