/*
 * Shows a hotel's room types for the dates and city passed in, lets the user set a room count, and
 * returns the chosen room type to the calling screen. onCreate copies the launching intent's
 * extras into fields, binds the views, sends the request in Date and then attaches listeners in
 * Click. A successful response fills the header, seeds the room count and builds the row list
 * behind GrogFormAdapter. Tapping a row's choose button packs that row's fields and the count into
 * a result with code 100 and closes the screen. A failed request opens a non-cancelable dialog
 * whose confirm action resends the same request from the stored fields and whose dismiss action
 * closes the screen.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter.GrogFormAdapter;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom.Allcalist;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.grogfrom.Allcallist;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.GrogImageListActivity;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.tool.ListenedScrollViewTwo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrogFormActivity extends BaseAppCompatActivity{

    /**
     * Scroll position of this view decides whether the second copy of the header strip,
     * grogformClipTwo, is shown.
     */
    private ListenedScrollViewTwo myScrollViewTwo;
    private LinearLayout grogformClip;
    private LinearLayout grogformClipTwo;
    private RecyclerView recyclerView;
    /**
     * Rows for the room-type list, built in onSuccess and handed to the adapter, so an adapter
     * position indexes this list directly; it stays null until a response with rows arrives.
     */
    private List<Allcallist> allcallists;
    /**
     * Holds the launching intent at first, then is overwritten by each navigation or result
     * intent; the extras are copied out in onCreate before that happens.
     */
    private Intent intent;
    private ImageView grogFormShopping;
    private Button grogform_minus,grogform_add;
    /**
     * Room count shown in grogformRoom; it is 0 until a response seeds it from the first entry's
     * room value.
     */
    private int number;
    private TextView grogformPingf,grogformPingCount,grogformStarLevel;
    private ImageView grogformImg;
    private TextView grogformCheckTime,grogformOutTime,grogformLate,grogformRoom;
    private CustomProgressDialog dialog;
    /**
     * Request inputs from the launching intent, kept in fields so the retry in showDialog can
     * resend the same query.
     */
    private String GoShop, GSOG_GUID, StateTime,EndTime,Room,City,City1,RoomTypeId;
    private Allcallist allcallist;
    private GrogFormAdapter grogFormAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager so finishActivity can close this screen; onBackPressed,
        // onDestroy and the dialog's dismiss action all call it.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("更换房型");
        isShowBacking();
        intent = getIntent();
        GoShop=intent.getStringExtra("GoShop");
        GSOG_GUID = intent.getStringExtra("GSOG_GUID");
        StateTime=intent.getStringExtra("StateTime");
        EndTime=intent.getStringExtra("EndTime");
        Room=intent.getStringExtra("Room");
        City=intent.getStringExtra("City");
        City1=intent.getStringExtra("City1");
        RoomTypeId=intent.getStringExtra("RoomTypeId");
        // Views must be bound before Date and Click, since the listeners and the response callback
        // write to these fields.
        initView();
        Date(GSOG_GUID,City,StateTime,EndTime,Room,City1,RoomTypeId);
        Click();
    }

    private void initView() {
        grogFormShopping= (ImageView) findViewById(R.id.grog_form_shopping);
        grogform_minus= (Button) findViewById(R.id.grogform_minus);
        grogform_add= (Button) findViewById(R.id.grogform_add);
        grogformPingf= (TextView) findViewById(R.id.grogform_pingf);
        grogformPingCount= (TextView) findViewById(R.id.grogform_pingcount);
        grogformStarLevel= (TextView) findViewById(R.id.grogform_starLevel);
        grogformImg= (ImageView) findViewById(R.id.grogform_img);
        grogformCheckTime= (TextView) findViewById(R.id.grogform_checktime);
        grogformOutTime= (TextView) findViewById(R.id.grogform_outtime);
        grogformLate= (TextView) findViewById(R.id.grogform_late);
        grogformRoom= (TextView) findViewById(R.id.grogform_room);
        myScrollViewTwo= (ListenedScrollViewTwo) findViewById(R.id.grogform_scroll);
        grogformClip= (LinearLayout) findViewById(R.id.grogform_clip);
        grogformClipTwo= (LinearLayout) findViewById(R.id.grogform_clip_two);
        recyclerView= (RecyclerView) findViewById(R.id.grogform_recyclerview);
    }

    /**
     * Attaches every listener; called after Date, whose callback replaces the list and adapter
     * that the row listener reads from.
     */
    private void Click() {
        grogFormShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                    intent=new Intent(GrogFormActivity.this,ShoppingActivity.class);
                    startActivity(intent);
            }
        });
        grogform_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 1 a tap gives 0, which is clamped back to 1; before a response
                // arrives, 0 becomes -1 and is also clamped to 1.
                number--;
                if (number<=0){
                    number=1;
                }
                grogformRoom.setText(number+"");
            }
        });
        grogform_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied.
                number++;
                grogformRoom.setText(number+"");
            }
        });
        grogformImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent(GrogFormActivity.this, GrogImageListActivity.class);
                intent.putExtra("id",GSOG_GUID);
                startActivity(intent);
            }
        });
        //recyclerview的点击事件
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the adapter position and indexes allcallists, the same list passed to
                // GrogFormAdapter.
                switch (view.getId()){
                    case R.id.grogform_listimg://点击进入图片列表界面
                        intent=new Intent(GrogFormActivity.this, GrogImageListActivity.class);
                        intent.putExtra("id",GSOG_GUID);
                        startActivity(intent);
                        break;
                    case R.id.grogform_chose:
                        intent=new Intent();
                        // Each value is concatenated with an empty string to make it text, so a
                        // null getter result is sent as "null".
                        intent.putExtra("GrogQ",""+allcallists.get(i).getPirce());
                        intent.putExtra("GrogF",""+allcallists.get(i).getRoomType());
                        intent.putExtra("GrogQs",""+allcallists.get(i).getFavorable());

                        // Current count after any minus or add taps, not necessarily the value the
                        // response supplied.
                        intent.putExtra("AGnumber",""+number);
                                intent.putExtra("BedType",""+allcallists.get(i).getBedType());
                        intent.putExtra("Property",""+allcallists.get(i).getProperty());
                        intent.putExtra("ProductId",""+allcallists.get(i).getProductId());
                        intent.putExtra("RoomType",""+allcallists.get(i).getRoomType());
                        LogUtils.e(allcallists.get(i).getPirce());
                        // The caller receives these extras with result code 100.
                        setResult(100,intent);
                        finish();
                        break;
                }
            }
        });
        //scrollview的滑动监听
        myScrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Shows the second strip once the scroll passes the first strip's top: with the
                // strip's top at 400, y of 420 shows it and y of 300 hides it.
                if (y >= grogformClip.getTop()){
                    grogformClipTwo.setVisibility(View.VISIBLE);
                }
                else {
                    grogformClipTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBottomArrived() {

            }
        });

    }

    /**
     * Posts the hotel query with type "3"; the Room argument is not used for the Room parameter,
     * which is always sent empty.
     */
    private void Date(String GSOG_GUID, String City, String StateTime, String EndTime, String Room, String City1, String RoomTypeId) {
        // With FIRST_CACHE_THEN_REQUEST, OkGo can deliver a cached result before the network one,
        // so onSuccess may run twice and rebuild the list each time.
        OkGo.post(Site.GrogItem)
                .tag(this)
                .params("HoteId",GSOG_GUID)
                .params("StateTime",StateTime)
                .params("EndTime",EndTime)
                .params("City",City)
                .params("Room","")
                .params("type","3")
                .params("City1",City1)
                .params("RoomTypeId",RoomTypeId)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(this) {


                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // When center is null nothing is filled in and the scroll view keeps its
                        // layout visibility.
                        if (allcalistUserAppResponse.getAllcalist().getCenter() != null) {
                            myScrollViewTwo.setVisibility(View.VISIBLE);
                            grogformPingf.setText(allcalistUserAppResponse.getAllcalist().getCenter().getPingF());
                            grogformPingCount.setText(allcalistUserAppResponse.getAllcalist().getCenter().getPingCount());
                            grogformStarLevel.setText(allcalistUserAppResponse.getAllcalist().getCenter().getStarLevel());
                            if (allcalistUserAppResponse.getAllcalist().getCenter().getImg() != null) {
                                Uri parse = Uri.parse(allcalistUserAppResponse.getAllcalist().getCenter().getImg());
                                Glide.with(GrogFormActivity.this).load(parse).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.cs_negative).into(grogformImg);
                            }
                        }


                        // Only the first element of getCentter is used; a null or empty list
                        // leaves the row list and room count untouched.
                        if (allcalistUserAppResponse.getAllcalist().getCenter() != null && allcalistUserAppResponse.getAllcalist().getCenter().getCentter() != null) {
                            if(allcalistUserAppResponse.getAllcalist().getCenter().getCentter() != null && allcalistUserAppResponse.getAllcalist().getCenter().getCentter().size()!=0){
                                grogformCheckTime.setText(allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getCheckTime());
                                grogformOutTime.setText(allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getOutTime());
                                grogformLate.setText(allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getLate());
                                grogformRoom.setText(allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getRoom()+"");
                                // Seeds the count that the minus and add buttons then adjust.
                                number=allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getRoom();
                                // A fresh list on each success, so a second delivery replaces the
                                // rows instead of appending to them.
                                allcallists=new ArrayList<Allcallist>();
                                for (int i=0;i<allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getAllcallist().size();i++){
                                    allcallist= allcalistUserAppResponse.getAllcalist().getCenter().getCentter().get(0).getAllcallist().get(i);
                                    allcallists.add(allcallist);
                                }
                                LinearLayoutManager manager=new LinearLayoutManager(GrogFormActivity.this);
                                grogFormAdapter=new GrogFormAdapter(R.layout.item_grogform,allcallists);
                                recyclerView.setLayoutManager(manager);
                                recyclerView.setAdapter(grogFormAdapter);
                                // Nested scrolling is turned off so the list moves with the outer
                                // scroll view, whose onScrollChanged drives the second strip.
                                recyclerView.setNestedScrollingEnabled(false);
                            }

                        }
                        // Closes any retry dialog left open by an earlier failure.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown; any other error shows a
                        // generic network message.
                        if (e instanceof IllegalStateException) {
                            showDialog(e.getMessage(), false);
                        } else {
                            showDialog("网络异常,请检查网络设置",false);
                        }
                    }


                });
    }

    //请求出错时调用此方法，确认后重新请求
    private void showDialog(String message, boolean isCancel) {
        // Dismisses the previous dialog so repeated failures do not stack dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomProgressDialog(GrogFormActivity.this, message, isCancel, new CustomProgressDialog.DialogClickListenerInterface() {
            @Override
            public void doOk() {
                // Posts a DiaLogBean event carrying loading text before the request is resent with
                // the stored fields.
                EventBus.getDefault().post(new DiaLogBean(true,"神兽加载中"));
                Date(GSOG_GUID, City, StateTime,EndTime,Room,City1,RoomTypeId);
            }
        },new CustomProgressDialog.DialogDismiss() {
            @Override
            public void miss() {
                // Leaving the dialog without retrying closes this screen.
                AppManager.getAppManager().finishActivity(GrogFormActivity.this);
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        // Back and outside taps cannot cancel it, leaving confirm or dismiss as the only ways out.
        dialog.setCancelable(false);
        dialog.show();
    }
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        // Cancels requests tagged with this activity so no callback writes to views after the
        // screen is left.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseAppCompatActivity before onCreate binds views from it.
        return R.layout.activity_grog_form;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
