/*
 * Shows a two-pane flight filter popup: the left list holds the categories and the right list
 * shows the options of the checked category. The option tree comes from the cache key
 * "airHotelList" when present, otherwise from the Selectinfo passed in or from a server request,
 * and setDate turns either source into the same five-category DistrictBean tree. Tapping a
 * category is single choice, while options are multi-choice with the first option acting as an
 * exclusive entry. Confirming writes the tree back to the cache and hands each category's checked
 * titles to whichever callbacks are set.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AircoList;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Cabinlist;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Selectinfo;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.TakeoffList;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.TakeonList;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.TaketimeList;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.DistrictAdapter;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.AogBean;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.AirlineOption;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.CabinOption;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DepartureAirportOption;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.ArrivalAirportOption;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DepartureTimeOption;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelFilterPopup extends BasePopupWindow {

    private View popupView;
    private RecyclerView leftListView,rightListView;
    private TextView cancleView;
    private AutoLinearLayout clearView;
    private DistrictAdapter leftAdapter,rightAdapter;
    /**
     * leftList is the category tree that is saved to the cache, and rightList holds the options
     * shown on the right, refilled in place on each category tap. The other five lists are the
     * per-category option lists built in setDate.
     */
    private ArrayList<DistrictBean> leftList,rightList,departureTimes,airlines,cabins,departureAirports,arrivalAirports;
    private ACache aCache;
    private TextView sureView;
    /**
     * Holds the server response from the "24" request; it is only set, and only read, when no
     * Selectinfo was supplied.
     */
    private AogBean bean;
    private AirHotelCallBack airHotelCallBack;
    private AirFilterCallBack airFilterCallBack;
    /**
     * Optional source of option lists; when null, Date fetches them from the server instead,
     * though a cached tree takes precedence over both.
     */
    private Selectinfo selectinfo;
    public AirHotelFilterPopup(Activity context) {
        super(context);
        aCache=ACache.get(context);
        bindEvent();
    }


    public AirHotelFilterPopup(Activity context, Selectinfo selectinfo) {
        super(context);
        this.selectinfo=selectinfo;
        // aCache must be set before bindEvent, because Date reads the cache straight away.
        aCache=ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // The back key does not close the popup; touching outside it does.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 350dp above its resting place over 450 ms, overshooting slightly (tension
        // 1) before settling.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Plays the show motion in reverse, back up by 350dp over the same 450 ms.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        exitAnimation.setDuration(450);
        exitAnimation.setInterpolator(new OvershootInterpolator(-4));
        return exitAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view closes the popup.
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_hotel_filter,null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this view carries the show and exit animations.
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }
    private void bindEvent() {
        // Views are looked up only when popupView is already inflated; if it is null, no lists or
        // buttons are wired and Date and Click are skipped.
        if (popupView!=null){
            leftListView=(RecyclerView) popupView.findViewById(R.id.ari_hotel_left_RecyclerView);
            rightListView=(RecyclerView) popupView.findViewById(R.id.ari_hotel_right_RecyclerView);
            cancleView=(TextView) popupView.findViewById(R.id.popup_ari_hotel_cancle);
            clearView=(AutoLinearLayout) popupView.findViewById(R.id.popup_ari_hotel_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_ari_hotel_sure);
            // Date can finish later than Click: on the server path, leftList and the adapters
            // exist only after the response arrives. This is why the clear and confirm handlers
            // check leftList for null.
            Date();
            Click();
        }
    }

    private void Date() {
        // A cached tree wins over both Selectinfo and the network, so previously ticked options
        // reappear on the next opening.
        if (aCache.getAsObject("airHotelList")!=null){
            leftList=(ArrayList<DistrictBean>) aCache.getAsObject("airHotelList");
            rightList=new ArrayList<>();
            LinearLayoutManager manager=new LinearLayoutManager(getContext());
            LinearLayoutManager manager2=new LinearLayoutManager(getContext());
            leftListView.setLayoutManager(manager);
            rightListView.setLayoutManager(manager2);
            leftAdapter=new DistrictAdapter(R.layout.item_district_popup,leftList,true,true,false);
            // The right pane shows the options of the first checked category; if none is checked,
            // the loop reaches the last index and falls back to category 0. Example: with only
            // category 1 checked, rightList gets category 1's options and the loop stops at i=1.
            for (int i = 0; i <leftList.size() ; i++) {
                if (leftList.get(i).isChecked()){
                    rightList.addAll(leftList.get(i).getList());
                    rightAdapter=new DistrictAdapter(R.layout.item_district_popup,rightList,false,false,true);
                    break;
                }else if (i==leftList.size()-1){
                    rightList.addAll(leftList.get(0).getList());
                    rightAdapter=new DistrictAdapter(R.layout.item_district_popup,rightList,false,false,true);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        }else {
            if (selectinfo==null){
                // Requests the option lists with type "24" and no HTTP caching; the popup's own
                // cache is written later by setDate.
                OkGo.<UserAppResponse<AogBean>>post(Site.AirOrGsog).tag(this).params("type","24")
                        .cacheTime(0)
                        .cacheMode(CacheMode.NO_CACHE)
                        .execute(new StringCallback<UserAppResponse<AogBean>>(){
                            @Override
                            public void onSuccess(UserAppResponse<AogBean> aogBeanUserAppResponse, Call call, Response response) {
                                LogUtils.e(aogBeanUserAppResponse);
                                // Only the success path is handled; setDate builds the lists and
                                // adapters from the response.
                                bean=aogBeanUserAppResponse.getAllcalist();
                                setDate();
                            }
                        });

            }else {
                setDate();
            }
        }
    }

    private void Click() {
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Makes the tapped category the only checked one, then refills rightList in place
                // with that category's options instead of creating a new list.
                changeOne(leftAdapter.getData(),i);
                rightList.clear();
                rightList.addAll(leftList.get(i).getList());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Toggles the tapped option under the exclusive-first-option rule in chaneTwo; the
                // left pane is not touched.
                chaneTwo(rightAdapter.getData(),i);
                rightAdapter.notifyDataSetChanged();
            }
        });
        //清空数据
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftList==null){
                    dismiss();
                }else {
                    // Unchecks every category and option and saves the emptied tree, but leaves
                    // the popup open. With nothing checked, the next restore through Date falls
                    // back to category 0.
                    clearDate();
                    aCache.put("airHotelList",leftList);
                }
            }
        });
        //取消数据
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel still saves the current tree, so any ticks made before cancelling are
                // kept for the next opening.
                aCache.put("airHotelList",leftList);
                dismiss();
            }
        });
        //确定数据
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftList==null){
                    dismiss();
                }else {
                    // Saves the selections before reporting them, so reopening the popup restores
                    // what was confirmed.
                    aCache.put("airHotelList",leftList);
                    if (airHotelCallBack!=null){
                        // Arguments 0..4 follow the category order fixed in setDate: takeoff time,
                        // airline, cabin, departure airport, arrival airport. checkedTitles rebuilds its
                        // list on every call, and .get(4) needs all five categories present.
                        airHotelCallBack.airHotelFilter(checkedTitles().get(0),checkedTitles().get(1),checkedTitles().get(2),checkedTitles().get(3),checkedTitles().get(4));
                    }
                    // Both callbacks receive the same five strings; either, both or neither may be
                    // set.
                    if (airFilterCallBack!=null){
                        airFilterCallBack.airfilter(checkedTitles().get(0),checkedTitles().get(1),checkedTitles().get(2),checkedTitles().get(3),checkedTitles().get(4));
                    }
                    dismiss();
                }
            }
        });
    }
    //判断单选并选中
    private void changeOne(List<DistrictBean> list,int positon){
        // Checks only the item at positon and unchecks all the others; an index outside the list
        // leaves nothing checked.
        for (int i = 0; i <list.size();i++){
            if (i==positon){
                list.get(i).setChecked(true);
            }else {
                list.get(i).setChecked(false);
            }
        }
    }
    //判断区域里的多选
    private void chaneTwo(List<DistrictBean> list,int position){
       // The first option is exclusive: tapping it makes it the only checked one, while tapping
       // any other option unchecks the first and toggles the tapped one. Example: with {0}
       // checked, tap 2 gives {2}, tap 3 gives {2,3}, tap 2 again gives {3}, and tap 0 gives {0}.
       if (position==0){
           changeOne(list,position);
       }else {
           list.get(0).setChecked(false);
           if ( list.get(position).isChecked()){
               list.get(position).setChecked(false);
           }else {
               list.get(position).setChecked(true);
           }
       }
    }
    private void clearDate() {
        // Resets the flag on every category and on every option in its sublist, then redraws both
        // panes.
        for (DistrictBean bean:leftList){
            bean.setChecked(false);
            for (DistrictBean b:bean.getList()){
                b.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }
    /**
     * For each category in leftList order, joins the titles of its checked options, each followed
     * by a comma, and skips the one titled "不限". Every category therefore yields exactly one
     * string. Example: checked "不限", "A" and "B" gives "A,B,"; only "不限" checked, or nothing
     * checked, gives "".
     */
    private List<String> checkedTitles(){
        List<String> arr=new ArrayList<>();
        for (DistrictBean ben:leftList){
            StringBuffer sb=new StringBuffer();
            for (DistrictBean b:ben.getList()){
                if (b.isChecked()){
                    if (b.getTitle().equals("不限")){
                        sb.append("");
                    }else {
                        sb.append(b.getTitle()).append(",");
                    }
                }
            }
            if (sb.toString()==null){
                sb.append("");
            }
            arr.add(sb.toString());
        }
        LogUtils.e(arr);
        return arr;
    }
    private void setDate(){
        // Each call starts from fresh lists, so any earlier ticks are discarded.
        leftList=new ArrayList<>();
        rightList=new ArrayList<>();
        departureTimes=new ArrayList<>();
        airlines=new ArrayList<>();
        cabins=new ArrayList<>();
        departureAirports=new ArrayList<>();
        arrivalAirports=new ArrayList<>();
        if (selectinfo==null){
            // Each option is wrapped in a DistrictBean built from its getAirlines() value. The
            // sources map as follows: sclim5 to times, sclim to airlines, sclim2 to cabins, sclim3
            // to departure airports and sclim4 to arrival airports.
            for (DepartureTimeOption s5:bean.getSclim5()){
                departureTimes.add(new DistrictBean(s5.getAirlines()));
            }
            for (AirlineOption s: bean.getSclim()){
                airlines.add(new DistrictBean(s.getAirlines()));
            }
            for (CabinOption s2:bean.getSclim2()){
                cabins.add(new DistrictBean(s2.getAirlines()));
            }
            for (DepartureAirportOption s3:bean.getSclim3()){
                departureAirports.add(new DistrictBean(s3.getAirlines()));
            }
            for (ArrivalAirportOption s4:bean.getSclim4()){
                arrivalAirports.add(new DistrictBean(s4.getAirlines()));
            }
        }else {
            // With a Selectinfo, the departure-airport category is filled from getTakeon and the
            // arrival-airport category from getTakeoff.
            for (TaketimeList s:selectinfo.getTaketime().getTaketimeList()){
                departureTimes.add(new DistrictBean(s.getAirlines()));
            }
            for (AircoList s1:selectinfo.getAirlines().getAircoList()){
                airlines.add(new DistrictBean(s1.getAirlines()));
            }
            for (Cabinlist s2:selectinfo.getCabin().getCabinlist()){
                cabins.add(new DistrictBean(s2.getAirlines()));
            }
            for (TakeonList s3:selectinfo.getTakeon().getTakeonList()){
                departureAirports.add(new DistrictBean(s3.getAirlines()));
            }
            for (TakeoffList s4:selectinfo.getTakeoff().getTakeoffList()){
                arrivalAirports.add(new DistrictBean(s4.getAirlines()));
            }
        }
        // This order is the index contract for checkedTitles and the confirm callbacks; reordering
        // these adds changes which argument each category arrives in.
        leftList.add(new DistrictBean("起飞时间",departureTimes));
        leftList.add(new DistrictBean("航空公司",airlines));
        leftList.add(new DistrictBean("舱位",cabins));
        leftList.add(new DistrictBean("起飞机场", departureAirports));
        leftList.add(new DistrictBean("降落机场",arrivalAirports));
        // The first category starts checked and its options fill the right pane, which matches the
        // fallback in Date.
        leftList.get(0).setChecked(true);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        LinearLayoutManager manager2=new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);
        rightList.addAll(leftList.get(0).getList());
        leftAdapter=new DistrictAdapter(R.layout.item_district_popup,leftList,true,true,false);
        rightAdapter=new DistrictAdapter(R.layout.item_district_popup,rightList,false,false,true);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        // Caching right away means the next opening restores from the cache instead of refetching
        // or rereading Selectinfo.
        aCache.put("airHotelList",leftList);
    }
    /**
     * The confirm handler reads this at tap time, so setting it any time before confirming is
     * enough.
     */
    public void setAirHotelCallBack(AirHotelCallBack airHotelCallBack) {
        this.airHotelCallBack = airHotelCallBack;
    }

    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
