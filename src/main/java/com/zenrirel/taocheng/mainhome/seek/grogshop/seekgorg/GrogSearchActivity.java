/*
 * Shows a grid of places for the City passed in the intent, and hands a chosen name back to the
 * screen that opened it. onCreate creates the empty row list before iniView, because recycler
 * gives that same list to the adapter. onDate runs after iniView, because its callback notifies
 * that adapter. A tapped place row is sent as a SearchEventH or SearchEventI, depending on the
 * "Seek" extra. The search button instead returns the shown text through setResult. Tapping the
 * text field opens a SearchPopup that sends the same events.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.adapter.SearchGrogAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.InfoHotelfaFilitiesOne;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventH;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventI;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchGrogItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrogSearchActivity extends BaseAppCompatActivity {
    /**
     * Each view field is bound in iniView and is null until then.
     */
    private LinearLayout grog_search_return;
    private TextView grog_search_edt;
    private TextView grog_search_search;
    private Intent intent;
    private String LikeSelect;
    private String City;
    private String Seek;
    private boolean popupFlag;
    private SearchGrogItem searchGrogItem;
    /**
     * Shared with the adapter and with the span lookup, so positions in this list are adapter
     * positions.
     */
    private List<SearchGrogItem> searchGrogItems;
    private RecyclerView grog_recyclerview;
    private SearchGrogAdapter searchGrogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        searchGrogItems = new ArrayList<>();
        intent = getIntent();
        Seek = intent.getStringExtra("Seek");
        City = intent.getStringExtra("City");
        iniView();
        onDate();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_search;
    }

    private void iniView() {
        grog_search_return = findViewById(R.id.grog_search_return);
        grog_search_edt = findViewById(R.id.grog_search_edt);
        grog_search_search = findViewById(R.id.grog_search_search);
        grog_recyclerview = findViewById(R.id.grog_recyclerview);
        recycler();
    }

    //绑定点击事件
    private void onClick() {
        grog_search_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current Seek value and popupFlag, and it posts its own event
                // for whatever text is typed there.
                SearchPopup searchPopup = new SearchPopup(GrogSearchActivity.this, Seek, popupFlag);
                searchPopup.showPopupWindow();
            }
        });
        grog_search_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The text is read from the TextView itself, not from the popup.
                LikeSelect = grog_search_edt.getText().toString();
                intent = new Intent();
                intent.putExtra("LikeSelect", LikeSelect);
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives code 200 with the LikeSelect extra.
                setResult(200, intent);
                onBackPressed();
            }
        });

        grog_search_return.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        grog_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.search_item_items:
                        // The cast assumes the tapped row carries an InfoHotelfaFilitiesOne.
                        // onDate stores those only in the GROG_SEARCH_ITEM rows; the
                        // group rows hold InfoHotelfaFilitiesTwo instead.
                        InfoHotelfaFilitiesOne place = (InfoHotelfaFilitiesOne) searchGrogItems.get(i).getSearchGrogBean();
                        // The two checks are independent. If Seek is neither "SeekH" nor "SeekI",
                        // nothing is posted and the activity stays open.
                        if (Seek.equals("SeekH")) {
                            LogUtils.e(place.getName());
                            // Latitude and longitude become strings by concatenating them with "".
                            EventBus.getDefault().post(new SearchEventH(place.getName(), place.getHotelLatitude() + "", place.getHotelLongitude() + ""));
                            AppManager.getAppManager().finishActivity();
                        }
                        if (Seek.equals("SeekI")) {
                            EventBus.getDefault().post(new SearchEventI(place.getName(), place.getHotelLatitude() + "", place.getHotelLongitude() + ""));
                            AppManager.getAppManager().finishActivity();
                        }
                        break;
                }
            }
        });


    }

    /**
     * Posts type "27" and City to Site.SeekS with caching turned off, then flattens the nested
     * response into one row list. Each InfoHotelfaFilitiesTwo group adds a title row, followed by
     * one item row per InfoHotelfaFilitiesOne inside it. For example, groups holding 3 and 1
     * places give six rows: title, item, item, item, title, item.
     */
    private void onDate() {
        HttpParams params = new HttpParams();
        params.put("type", "27");
        params.put("City", City);
        OkGo.<UserAppResponse<SearchGrogItem>>post(Site.SeekS).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new DialogCallback<UserAppResponse<SearchGrogItem>>(this) {
            @Override
            public void onSuccess(UserAppResponse<SearchGrogItem> searchResponse, Call call, Response response) {
                LogUtils.e(searchResponse);
                // Rows are appended, never cleared. This stays consistent because onDate runs only
                // once, from onCreate.
                for (int i = 0; i < searchResponse.getAllcalist().getInfoHotelfaFilitiesTwo().size(); i++) {
                    searchGrogItem = new SearchGrogItem(SearchGrogItem.GROG_SEARCH_TITLR, SearchGrogItem.GROG_SEARCH_TITLR_SZ);
                    searchGrogItem.setSearchGrogBean(searchResponse.getAllcalist().getInfoHotelfaFilitiesTwo().get(i));
                    searchGrogItems.add(searchGrogItem);
                    for (int j = 0; j < searchResponse.getAllcalist().getInfoHotelfaFilitiesTwo().get(i).getInfoHotelfaFilitiesOne().size(); j++) {
                        searchGrogItem = new SearchGrogItem(SearchGrogItem.GROG_SEARCH_ITEM, SearchGrogItem.GROG_SEARCH_ITEM_SZ);
                        searchGrogItem.setSearchGrogBean(searchResponse.getAllcalist().getInfoHotelfaFilitiesTwo().get(i).getInfoHotelfaFilitiesOne().get(j));
                        searchGrogItems.add(searchGrogItem);
                    }
                }
                // A single full refresh happens after all rows are added, not one update per
                // insert.
                searchGrogAdapter.notifyDataSetChanged();
            }
        });

    }

    private void recycler() {
        searchGrogAdapter = new SearchGrogAdapter(searchGrogItems);
        // The grid has 4 columns. Each row's span comes from its SearchGrogItem, so a row with
        // span 4 takes a full line.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        grog_recyclerview.setLayoutManager(manager);
        searchGrogAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The lookup reads the shared list by position, so it must stay in step with what
                // the adapter shows.
                return searchGrogItems.get(position).getSpanSize();
            }
        });
        grog_recyclerview.setAdapter(searchGrogAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is passed to AppManager's finishActivity here and again in onDestroy.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
