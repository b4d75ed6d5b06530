/*
 * Lists the names of the city_names array; a tap hands the chosen name back by an EventBus event
 * or an ACache entry, then closes this screen through AppManager.
 */
package com.zenrirel.taocheng.tool.city;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEvent;
import com.zenrirel.taocheng.tool.city.adapter.bean.CityEventS;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市。type 为 "0" 时发送 CityEvent，为 "1" 时发送 CityEventS；
 * 没有 type 时按缓存 city（"0" 出发地、"1" 目的地）写入 SeekTwoCity / SeekTwoCity2。
 */
public class CityActivity extends BaseAppCompatActivity {

    private ListView cityList;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with AppManager on create, matching the finishActivity calls below.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("选择城市");
        isShowBacking();
        // Read once here; a missing extra leaves type null, which picks the cache branch below.
        type = getIntent().getStringExtra("type");
        cityList = (ListView) findViewById(R.id.city_list);
        cityList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.city_names)));
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The items are the array's strings, so the clicked row is the city name itself.
                String city = (String) parent.getItemAtPosition(position);
                if ("0".equals(type)) {
                    EventBus.getDefault().post(new CityEvent(city));
                } else if ("1".equals(type)) {
                    EventBus.getDefault().post(new CityEventS(city));
                } else {
                    ACache aCache = ACache.get(CityActivity.this);
                    // A cached city of "1" writes SeekTwoCity2; any other value, or none, writes
                    // SeekTwoCity.
                    aCache.put("1".equals(aCache.getAsString("city")) ? "SeekTwoCity2" : "SeekTwoCity", city);
                }
                AppManager.getAppManager().finishActivity(CityActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also called on destroy, so a close by the back button goes through AppManager just as a
        // tap's close does.
        AppManager.getAppManager().finishActivity(this);
    }
}
