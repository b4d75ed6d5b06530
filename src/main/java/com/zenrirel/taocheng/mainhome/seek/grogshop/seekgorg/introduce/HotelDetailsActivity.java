/*
 * Shows one hotel's details as a six-column grid of sections, read from the Serializable
 * GrogDetailsItem passed under the "HotelDetails" extra. initDate turns that item into
 * HotelDetailsTtem rows: a facilities title, one cell per facility, an introduction title and the
 * introduction text. It hands these rows to HotelDetailsAdapter, and the grid asks each row for
 * its span size by position. A tap on the phone view in the introduction title goes through a
 * runtime CALL_PHONE check before dialHotel opens the dialer with the hotel's number. The close
 * button finishes the activity.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.introduce;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.GrogDetailsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailsActivity extends BaseAppCompatActivity {

    private Intent intent;
    private CircleImageView closeView;
    private RecyclerView detailsRecycleView;
    private GrogDetailsItem grogDetailsItem;
    private HotelDetailsTtem item;
    private List<HotelDetailsTtem> list;
    private HotelDetailsAdapter adapter;
    /**
     * Links both requestPermissions calls to the matching branch in onRequestPermissionsResult.
     * Any other request code is passed on to the superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    /**
     * initView must run before initDate and onClick, because both use the views it looks up.
     * Without the extra, the toolbar keeps the default title and the grid gets no adapter, though
     * the click listeners are still attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传递过来的值
        intent = getIntent();
        getToolbarTitle().setText("酒店详情");
        grogDetailsItem = (GrogDetailsItem) intent.getSerializableExtra("HotelDetails");
        initView();
        if (grogDetailsItem != null) {
            getToolbarTitle().setText("" + grogDetailsItem.getHotelname());
            initDate();
        }
        onClick();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        detailsRecycleView = (RecyclerView) findViewById(R.id.hotel_details_recycleView);
        closeView = (CircleImageView) findViewById(R.id.hotel_details_close);
    }

    /**
     * 赋值操作
     */
    private void initDate() {
        // Rows are built in display order. With three facility names the list is the title, three
        // facility cells, the introduction title and the introduction text, six entries in all.
        // When getImgname() is null nothing else here runs, so the RecyclerView is left without an
        // adapter.
        list = new ArrayList<>();
        if (grogDetailsItem.getImgname() != null) {
            if (grogDetailsItem.getImgname().size() > 0) {
                // The first constructor argument uses the same numbers that HotelDetailsAdapter
                // registers as item types, so 4 selects the facilities title layout.
                item = new HotelDetailsTtem(4, 6);
                item.setTitle("娱乐设施"); //娱乐设施标题
                list.add(item);
            }
            // Names and images are read by the same index, so getFacilitiesimg() must hold at
            // least as many entries as getImgname(). Concatenating with "" turns each element into
            // a String.
            for (int i = 0; i < grogDetailsItem.getImgname().size(); i++) {
                item = new HotelDetailsTtem(1, 1);
                item.setImgname(grogDetailsItem.getImgname().get(i) + "");       //娱乐名称
                item.setFacilitiesimg(grogDetailsItem.getFacilitiesimg().get(i) + "");//娱乐设施Image
                list.add(item);
            }
            item = new HotelDetailsTtem(5, 6);
            item.setTitle("酒店简介"); //酒店简介标题
            list.add(item);

            item = new HotelDetailsTtem(2, 6);
            item.setName(grogDetailsItem.getJiudianmiaoshu() + "");//酒店简介数据
            list.add(item);

            // showLine is true only when there are facilities, and it decides whether the
            // introduction title shows its item_jianjie_line view.
            if (grogDetailsItem.getImgname().size() > 0) {
                adapter = new HotelDetailsAdapter(list, true);
            } else {
                adapter = new HotelDetailsAdapter(list, false);
            }
            // Each row's width comes from its item's getSpanSize() in a six-span grid. An item
            // reporting 6 fills a whole row and one reporting 1 takes a sixth, so up to six
            // facility cells share a row.
            final GridLayoutManager manager = new GridLayoutManager(this, 6);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Reads the list field by position, so that field must stay in step with the
                    // rows the adapter shows.
                    return list.get(position).getSpanSize();
                }
            });
            detailsRecycleView.setLayoutManager(manager);
            detailsRecycleView.setAdapter(adapter);
        }
    }

    /**
     * 监听操作
     */
    private void onClick() {
        // Child clicks arrive only for views the adapter registers with addOnClickListener: the
        // phone view on the introduction title and the map view on the map title.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailsRecycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_jianjie_phone://拨打电话
                        dialHotelAfterPermission();
                        break;
                    case R.id.item_map_look://查看地图
                        ToasUtils.toasShort("暂未开通此功能");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 检查拨打电话权限后进入拨号页
     */
    private void dialHotelAfterPermission() {
        LogUtils.e("111111111  " + Build.VERSION.SDK_INT);
        LogUtils.e("222222222  23");
        // Below API 23 the permission is granted at install, so the hotel is dialed at once. On
        // newer versions with the permission missing, an OK/Cancel dialog comes first when
        // shouldShowRequestPermissionRationale is false, and only OK starts the request; otherwise
        // the request is made directly. After a request, dialing happens in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    showMessageOKCancel("You need to allow access to Phone",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                }
                            });
                } else {
                    //没有权限去申请这个权限并提供回调用的int类型对应变量
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CODE_ASK_PERMISSIONS);
                }
            } else {
                dialHotel();
            }
        } else {
            dialHotel();
        }
    }

    /**
     * 弹出窗去操作
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog and no permission request is made.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // grantResults can be empty when the request is interrupted, which is why the
                // length is checked. Index 0 is CALL_PHONE, the only permission requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialHotel();
                } else {
                    ToasUtils.toasShort("CALL_PHONE Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 根据电话号码去拨通
     */
    private void dialHotel() {
        // ACTION_DIAL only opens the dialer with the hotel's number filled in; it does not place
        // the call.
        Intent localIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + grogDetailsItem.getJiudiandianhua()));
        // 以新任务模式打开拨号界面
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }
}
