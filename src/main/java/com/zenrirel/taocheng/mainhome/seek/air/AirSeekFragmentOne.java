/*
 * Shows the one-way flight search form: a departure city, an arrival city and a date, plus a
 * button that swaps the two cities. Its fields are filled over EventBus: AirSeekItem from the host
 * activity's request, CityEvent and CityEventS after a city pick, and CaendarEvent after a date
 * pick. The fragment registers when its lazy view is created and unregisters in onDestroy, so
 * events posted outside that window are not received. The search button forwards the three shown
 * texts to SeekAirActivity.
 */
package com.zenrirel.taocheng.mainhome.seek.air;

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
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.mainhome.seek.air.bean.AirSeekItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEventS;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机票搜索
 */
public class AirSeekFragmentOne extends LazyFragment {

    private RelativeLayout airseekButton;
    private TextView start_one,end_one,airseekText;
    /**
     * Every click handler shares this field, and each one builds a new Intent before starting its
     * target.
     */
    private Intent intent;
    private ImageView change;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        //加载布局一
        setContentView(R.layout.fragment_air_seek_fragment_one);
        // The subscription is made only once the lazy view exists and lasts until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        //初始化
        iniView();
    }

    /**
     * 初始化
     */
    private void iniView() {
        //机票搜索
        airseekButton=(RelativeLayout)findViewById(R.id.airseek_button);
        //选择城市
        start_one=(TextView)findViewById(R.id.start);
        end_one=(TextView)findViewById(R.id.end);
        //切换
        change=(ImageView)findViewById(R.id.change);
        //日历
        airseekText=(TextView)findViewById(R.id.air_seek_text);

        //点击事件
        Click();
    }

    /**
     * 点击事件
     */
    private void Click(){
        //机票搜索
        airseekButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               // Passes whatever the views show, even empty text, and SeekAirActivity reads the
               // values as SCity, ECity and GoTime.
               intent=new Intent(getActivity(), SeekAirActivity.class);
                intent.putExtra("SCity",start_one.getText().toString());
                intent.putExtra("ECity",end_one.getText().toString());
                intent.putExtra("GoTime",airseekText.getText().toString());
                startActivity(intent);
            }
        });

        //选择筛选激活城市
        start_one.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //起始
                intent=new Intent(getActivity(), CityActivity.class);
                // A type of "0" marks the departure pick; start_one is then changed only by
                // onMessage(CityEvent) or by the swap.
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        end_one.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //结束
                intent=new Intent(getActivity(), CityActivity.class);
                // A type of "1" marks the arrival pick; end_one is then changed only by
                // onMessage(CityEventS) or by the swap.
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        //日历
        airseekText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(getActivity(), MyCalendarActivity.class);
                // The picked date comes back through onMessage(CaendarEvent), not through an
                // activity result.
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });

        //切换
        change.setOnClickListener(new View.OnClickListener() {
            // This uses a plain OnClickListener. Every tap swaps, including a tap within 500 ms of
            // the last one: each swap reads the texts when it runs, so two taps swap and swap back.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // 创建了一个动画
                ObjectAnimator oa = ObjectAnimator.ofFloat(change, "rotation", 0f, 360f);
                // 执行动画的持续时间
                oa.setDuration(500);
                // 动画执行
                oa.start();

                // The slide animations only move the views on screen. The texts swap when the
                // runnable runs after 500 ms, which matches the length of the rotation.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);
                start_one.startAnimation(animation);
                end_one.startAnimation(animation1);
                // 创建Handler对象
                Handler handler = new Handler();
                // 调用Handler对象的postDelayed方法，延迟0.5s后交换城市
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 需要执行的任务
                        String tv1=start_one.getText().toString();
                        String tv2=end_one.getText().toString();
                        start_one.setText(tv2);
                        end_one.setText(tv1);
                    }
                }, 500);
            }
        });
    }

    /**
     * 接收机票搜索数据，填入出发地、目的地和出发日期
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(AirSeekItem event) {
        // Overwrites all three fields with the server values, so a reply that arrives after the
        // user picked a city or date replaces that pick.
        LogUtils.e(event.getChufaidi());
        start_one.setText(event.getChufaidi());
        end_one.setText(event.getMudidi());
        airseekText.setText(event.getChufariqi());
    }

    /**
     * 接收选择的日期
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEvent event) {
        // The date text is shown exactly as the calendar sends it, with no formatting here.
        airseekText.setText(event.getMsg());
    }

    /**
     * 接收选择的出发城市
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEvent event) {
        // AirSeekFragmentTwo subscribes to the same event, so one pick updates the departure field
        // of every registered fragment.
        start_one.setText(event.getMsg());
    }
    /**
     * 接收选择的到达城市
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEventS event) {
        // As with departure, AirSeekFragmentTwo also receives this event and updates its arrival
        // field.
        end_one.setText(event.getMsg());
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
        // Cancels any OkGo request tagged with this fragment, then unregisters so EventBus no
        // longer holds or calls it.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
