/*
 * Search screen that shows a fixed cloud of tags and a list of hotels fetched for the current
 * city. Tapping a hotel opens AirOrGsogActivity with that hotel's GUID. onCreate finds the views,
 * binds the tags and adapter, sets listeners and then starts the request. On success, the request
 * adds the results to the list the adapter was given and refreshes it. The activity registers
 * itself with AppManager and asks AppManager to finish it both on back press and on destroy.
 */
package com.zenrirel.taocheng.mainhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.QTCApplication;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainhome.homeadapter.SearchAdapter;
import com.zenrirel.taocheng.mainhome.homeinfo.homesearch.HomeSearchItem;
import com.zenrirel.taocheng.mainhome.homeinfo.homesearch.Hotel;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

import okhttp3.Call;
import okhttp3.Response;

public class HomeSearchActivity extends BaseAppCompatActivity {
    private TagCloudView tagGroup;
    private LinearLayout home_search_fanhui,home_search_sousuo;
    private RecyclerView search_RecyclerView;
    private ScrollView scrollView;
    private boolean flag;
    private SearchAdapter adapter;
    /**
     * Given to the adapter in innitData; loadHotels adds to it in place and then calls
     * notifyDataSetChanged.
     */
    private List<Hotel> list;
    private Intent intent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加到管理类
        AppManager.getAppManager().addActivity(this);

        // The list must exist before innitData hands it to the adapter, and innitView must find
        // the views before innitData and iniClick use them.
        list=new ArrayList<>();
        innitView();
        innitData();
        iniClick();
        // Runs last, so the adapter is already attached when results arrive and are added.
        loadHotels();

    }

    private void innitView() {
        home_search_fanhui=(LinearLayout)findViewById(R.id.home_search_fanhui);
        home_search_sousuo =(LinearLayout)findViewById(R.id.home_search_sousuo); //搜索按钮

        tagGroup = (TagCloudView) findViewById(R.id.tag_group_large);

        search_RecyclerView =(RecyclerView)findViewById(R.id.search_RecyclerView);
        scrollView=(ScrollView)findViewById(R.id.search_scrollView);

    }

    private void innitData() {

        //初始化TagGroup的数据;
        tagGroup.setTags(tagTexts());
        //为控件设置点击事件
        tagGroup.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // tagTexts builds a fresh list of ten on each call, so index 9 is the + entry,
                // which shows a fixed message instead of its own text.
                if(position==tagTexts().size()-1){
                    ToasUtils.tosasCenterShort("最后一个");
                }else {
                    ToasUtils.tosasCenterShort(tagTexts().get(position));
                }

            }
        });
        adapter = new SearchAdapter(R.layout.item_home_searche, list);
        search_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        search_RecyclerView.setAdapter(adapter);

        // Scrolls the outer ScrollView back to the top after the list is attached.
        scrollView.smoothScrollTo(0, 0);

    }

    private void iniClick() {
        // position is used directly as an index into list, the data the adapter shows.
        search_RecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent=new Intent(HomeSearchActivity.this, AirOrGsogActivity.class);
                // The hotel's getGu value travels under the key GUID for AirOrGsogActivity to
                // read.
                intent.putExtra("GUID", list.get(position).getGu());
                startActivity(intent);
            }
        });

        home_search_sousuo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The search button only shows a centred toast; no search request is made.
                ToasUtils.tosasCenterShort("功能未实现");
            }
        });

        home_search_fanhui.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Goes through onBackPressed, so the back button also finishes the activity
                // through AppManager.
                onBackPressed();
            }
        });

    }
    /**
     * 标签数据
     */
    private List<String> tagTexts() {
        // Fixed sample tags, rebuilt on every call; the last one, +, is handled apart in
        // onTagClick.
        List<String> tags = new ArrayList<String>();
        tags.add("熊出没之熊大快跑");
        tags.add("美图秀秀");
        tags.add("腾讯手机管家");
        tags.add("谷歌地图");
        tags.add("hao123上网导航");
        tags.add("支付宝钱包");
        tags.add("有你");
        tags.add("京东");
        tags.add("猎豹清理大师");
        tags.add("+");
        return tags;

    }

    private void loadHotels(){
        HttpParams params=new HttpParams();
         params.put("type", "31");//必传
        // getApplicationContext returns the Application object, and the cast only works if that
        // object is a QTCApplication.
        QTCApplication application = (QTCApplication) getApplicationContext();
        // Sends City if it is set, else CityTwo. With the defaults, City is empty, so 北京 is sent.
        params.put("City", application.getCity().equals("") ? application.getCityTwo() : application.getCity());
        // tag(this) marks the request with this activity. NO_CACHE with cacheTime 0 overrides the
        // global cache-first mode, so each opening of the screen asks the server.
        OkGo.<UserAppResponse<HomeSearchItem>>post(Site.SeekS)//
                .tag(this)//
                .params(params)//
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<HomeSearchItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<HomeSearchItem> hotelsResponse, Call call, Response response) {
                        LogUtils.e(hotelsResponse);
                        // New hotels are appended after any already shown, then the whole list is
                        // redrawn.
                        list.addAll(hotelsResponse.getAllcalist().getHotel());
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent's error handling runs first, then the message is logged; the
                        // list stays unchanged.
                        super.onError(call, response, e);
                        LogUtils.e(e.getMessage());
                    }
                });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy makes the same call, so the activity is handed to AppManager whether it closes
        // by back press or any other way.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
