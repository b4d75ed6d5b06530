/*
 * Shows a hotel's photos in a two-column staggered grid filtered by category tabs, and opens the
 * pager activity at a tapped photo. onCreate reads the hotel id, creates the list the adapter
 * displays, builds the grid and tabs, then loads category "1". Each tab maps its label to a code
 * from "1" to "5" and calls Date, which posts the hotel id and code to the image endpoint and on
 * success refills that same list before notifying the adapter. A tap sends the list and the tapped
 * position to GrogImageActivity, so grid and pager share one index order.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.adapter.ImageListAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.HotelinfoImgList;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.ImageListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrogImageListActivity extends BaseAppCompatActivity {
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private CustomProgressDialog dialog;
    private ImageListAdapter imageListAdapter;
    private List<ImageListItem> imageListItems;
    private ImageListItem imageListItem;
    private HotelinfoImgList hotelinfoImgList;
    private Intent intent;
    /**
     * Assigned once in onCreate and afterwards only cleared and refilled, so the adapter built on
     * it and the list sent to the pager are always this same object.
     */
    private List<HotelinfoImgList> hotelinfoImgLists;
    /**
     * Code of the last selected tab, used again by the reload in showDialog's OK action.
     */
    private String imageType;
    private String hotelId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_image_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("查看图片");
        isShowBacking();
        intent = getIntent();
        hotelId = intent.getStringExtra("id");
        hotelinfoImgLists = new ArrayList<>();
        iniView();
        // The first load passes category "1" to match the first tab. imageType stays null until a tab
        // is selected.
        Date(hotelId, "1");
    }

    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.grog_image_recyclerview);
        tabLayout = (TabLayout) findViewById(R.id.grog_image_tablayout);
        // Built on the shared list, so iniView has to run after onCreate creates it; refills of
        // that list appear once notifyDataSetChanged is called.
        imageListAdapter = new ImageListAdapter(R.layout.item_imagelist_item, hotelinfoImgLists);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With isFirstOnly(false) the scale-in animation plays each time an item comes into view,
        // not only the first time.
        imageListAdapter.isFirstOnly(false);
        imageListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(imageListAdapter);
        Click();
    }

    private void Click() {
        // The first tab added becomes selected while no listener is attached, so no load fires
        // here and onCreate makes the first load itself.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("房型"));
        tabLayout.addTab(tabLayout.newTab().setText("外观"));
        tabLayout.addTab(tabLayout.newTab().setText("大厅"));
        tabLayout.addTab(tabLayout.newTab().setText("其他"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by label text, so each label here must equal the one added
                // above; in adding order they give codes "1" for 全部 through "5" for 其他.
                if (tab.getText().equals("全部")) {
                    imageType = "1";
                    Date(hotelId, imageType);
                } else if (tab.getText().equals("房型")) {
                    imageType = "2";
                    Date(hotelId, imageType);
                } else if (tab.getText().equals("外观")) {
                    imageType = "3";
                    Date(hotelId, imageType);
                } else if (tab.getText().equals("大厅")) {
                    imageType = "4";
                    Date(hotelId, imageType);
                } else if (tab.getText().equals("其他")) {
                    imageType = "5";
                    Date(hotelId, imageType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselect and reselect only log the tab, so tapping the current tab again does
                // not reload it.
                LogUtils.e(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e(tab);
            }
        });
        // This adapter-library listener reports the adapter position of the tapped grid item.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(GrogImageListActivity.this, GrogImageActivity.class);
                // The list's runtime type is the ArrayList made in onCreate, which is
                // Serializable, so the cast holds; the pager receives every photo of the current
                // category.
                intent.putExtra("Images", (Serializable) hotelinfoImgLists);
                // The grid position is also the index in the list sent along, so tapping the third
                // tile opens the pager at index 2.
                intent.putExtra("pason", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the hotel id, the category code and the fixed type "HotelImg" as form params, tagged
     * with this activity so OkGo can cancel the request by that tag; the DialogCallback receives
     * this activity.
     */
    private void Date(String id, String tab) {
        HttpParams params = new HttpParams();
        params.put("type", "HotelImg");
        params.put("imgtype", tab);
        params.put("id", id);
        ((PostRequest) OkGo.post(Site.AirGrogImage)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))
                .execute(new DialogCallback<UserAppResponse<ImageListItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<ImageListItem> imageListItemUserAppResponse, Call call, Response response) {
                        // An empty result empties the grid, so no image of the previous category
                        // stays on screen.
                        if (imageListItemUserAppResponse.getAllcalist().getHotelinfoImgList().size() != 0) {
                            // Clears in place rather than assigning a new list, so the adapter
                            // keeps showing this object.
                            if (hotelinfoImgLists != null) {
                                hotelinfoImgLists.clear();
                            }
                            // Copies the returned entries in server order, so three entries become
                            // grid positions 0, 1 and 2, the same indices later sent to the pager.
                            for (int i = 0; i < imageListItemUserAppResponse.getAllcalist().getHotelinfoImgList().size(); i++) {
                                hotelinfoImgList = imageListItemUserAppResponse.getAllcalist().getHotelinfoImgList().get(i);
                                hotelinfoImgLists.add(hotelinfoImgList);
                            }
                            imageListAdapter.notifyDataSetChanged();
                        } else {
                            hotelinfoImgLists.clear();
                            imageListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Replaces any open progress dialog with a new one whose OK action posts a DiaLogBean on the
     * default EventBus and reloads the last selected category, and whose dismiss action passes
     * this activity to AppManager's finishActivity.
     */
    private void showDialog(String message, boolean cancel) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomProgressDialog(this, message, cancel,
                new CustomProgressDialog.DialogClickListenerInterface() {
                    @Override
                    public void doOk() {
                        EventBus.getDefault().post(new DiaLogBean(true, "神兽加载中"));
                        Date(hotelId, imageType);
                    }
                }, new CustomProgressDialog.DialogDismiss() {
            @Override
            public void miss() {
                AppManager.getAppManager().finishActivity(GrogImageListActivity.this);
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        // With setCancelable(false) neither the back key nor a tap outside closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void dismissDialog() {
        // Does nothing when no dialog has been created yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passes this activity to AppManager's finishActivity after the default back handling,
        // pairing with addActivity in onCreate, as onDestroy also does.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
