/*
 * Shows the round-trip flight search form: departure and arrival cities, an outbound date and a
 * return date, plus a city swap button. The cities come back from the city picker over EventBus as
 * CityEvent and CityEventS, the same events AirSeekFragmentOne handles. The dates take another
 * path: "times" is put in ACache before the calendar screen opens, and onFragmentStartLazy copies
 * "timeOnset" and "timeOver" from that cache into the two date texts. The search button forwards
 * all four texts to SeekAirActivityTwo.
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

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivityTwo;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEventS;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机票搜索
 */
public class AirSeekFragmentTwo extends LazyFragment {


    private RelativeLayout airseekTwoButton, airseekTwoTime;
    private TextView start_two, end_two, airseekTwoText,airseekTwoText2;
    private Intent intent;
    private ImageView change_two;
    private String SeekIdentification;
    private String year;
    private String month;
    private String day;
    private String week;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        //加载布局二
        setContentView(R.layout.fragment_air_seek_fragment_two);

        // The fragment registers when its lazy view is created and stays registered until
        // onDestroy.
        EventBus.getDefault().register(this);
        //接收Activity传过来的Intent对象
        intent = getActivity().getIntent();
        //得到来源界面的标识
        SeekIdentification = intent.getStringExtra("SeekIdentification");


        //初始化
        iniView();
    }

    /**
     * 初始化
     */
    private void iniView() {
        //机票搜索
        airseekTwoButton = (RelativeLayout) findViewById(R.id.airseekTwo_button);
        //选择出发日期
        airseekTwoTime = (RelativeLayout) findViewById(R.id.airseekTwo_time);
        //选择城市
        start_two = (TextView) findViewById(R.id.airseekTwo_start);
        end_two = (TextView) findViewById(R.id.airseekTwo_end);
        //切换
        change_two = (ImageView) findViewById(R.id.airseekTwo_change);
        //日历
        airseekTwoText = (TextView) findViewById(R.id.airseekTwo_text);
        airseekTwoText2 = (TextView) findViewById(R.id.airseekTwoTwo_text);
        //点击事件
        Click();
    }

    /**
     * 点击事件
     */
    private void Click() {
        //机票搜索
        airseekTwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Adds ToTime from the return date view to the three extras the one-way form
                // sends; each text goes as shown, even when empty.
                intent = new Intent(getActivity(), SeekAirActivityTwo.class);
                intent.putExtra("SCity", start_two.getText().toString());
                intent.putExtra("ECity", end_two.getText().toString());
                intent.putExtra("GoTime", airseekTwoText.getText().toString());
                intent.putExtra("ToTime", airseekTwoText2.getText().toString());
                startActivity(intent);
            }
        });

        //选择筛选激活城市
        start_two.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //起始
                intent = new Intent(getActivity(), CityActivity.class);
                // Both fragments receive the resulting CityEvent, so the departure field here and
                // the one in AirSeekFragmentOne change together.
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        end_two.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //结束
                intent = new Intent(getActivity(), CityActivity.class);
                // Both fragments also receive the arrival CityEventS, so the arrival fields change
                // together too.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //日历
        airseekTwoTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This form has no CaendarEvent subscriber, so the outbound and return dates come
                // back only through ACache.
                intent = new Intent(getActivity(), CalendarListviewTwo.class);
                // CalendarListviewTwo stores the range only when "times" is "0"; onFragmentStartLazy reads it back.
                ACache.get(getActivity()).put("times", "0");
                startActivity(intent);
            }
        });
        //切换
        change_two.setOnClickListener(new View.OnClickListener() {
            // There is no double-click guard. Each swap reads the texts when it runs, so two taps
            // within 500 ms swap and swap back.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // 创建了一个动画
                ObjectAnimator oa = ObjectAnimator.ofFloat(change_two, "rotation", 0f, 360f);
                // 执行动画的持续时间
                oa.setDuration(500);
                // 动画执行
                oa.start();

                // The texts themselves swap in the runnable after 500 ms, once the rotation and
                // slides have run their course.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);
                start_two.startAnimation(animation);
                end_two.startAnimation(animation1);
                // 创建Handler对象
                Handler handler = new Handler();
                // 调用Handler对象的postDelayed方法，延迟0.5s后交换城市
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 需要执行的任务
                        String tv1 = start_two.getText().toString();
                        String tv2 = end_two.getText().toString();
                        start_two.setText(tv2);
                        end_two.setText(tv1);
                    }
                }, 500);

            }
        });
    }

    /**
     * 接收选择的出发城市
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEvent event) {
        // A city pick here also reaches AirSeekFragmentOne, which handles the same event.
        start_two.setText(event.getMsg());
    }

    /**
     * 接收选择的到达城市
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CityEventS event) {
        end_two.setText(event.getMsg());
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Both conditions must hold: a stored start date and the "times" marker set by a date row
        // click. For example, once the calendar has stored both dates while "times" is "0",
        // returning here copies them into the two texts; if timeOnset was never stored, both texts
        // keep their layout values. timeOver is not checked, and a null value shows as empty text.
        ACache aCache = ACache.get(getActivity());
        if (aCache.getAsString("timeOnset") != null && "0".equals(aCache.getAsString("times"))) {
            airseekTwoText.setText(aCache.getAsString("timeOnset"));
            airseekTwoText2.setText(aCache.getAsString("timeOver"));
        }
    }
    /**
     * 销毁程序
     */
    @Override
    public void onDestroy() {
        // Ends the EventBus subscription so a destroyed fragment no longer receives city events.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }


}
