/*
 * Bottom popup that filters flight results by five groups: departure time, airline, cabin,
 * departure airport and arrival airport. The left list holds the groups and the right list shows
 * the options of the checked group; both are DistrictBean rows, and each group row holds its
 * options as children. Date fills them from the "airHotelList" cache when it is present; otherwise
 * setDate builds them from the Selectinfo passed in or from a network response. Clicks edit the
 * check flags in place, and confirm writes the tree back to the cache and hands each group's
 * checked titles to whichever callbacks are set.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom;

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
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

/**
 * G与O机票筛选
 */

public class AirFilterPopup extends BasePopupWindow {


    private RecyclerView leftListView;
    private RecyclerView rightListView;
    private TextView cancleView;
    private AutoLinearLayout clearView;
    private TextView sureView;
    private View popupView;
    private ACache aCache;
    private AirHotelCallBack airHotelCallBack;
    private AirFilterCallBack airFilterCallBack;
    private Selectinfo selectinfo;

    /**
     * Passing a Selectinfo makes setDate take the options from it instead of from a request, but
     * only when the cache holds no "airHotelList"; a cached tree wins over both.
     */
    public AirFilterPopup(Activity context, Selectinfo selectinfo) {
        super(context);
        this.selectinfo = selectinfo;
        LogUtils.e(selectinfo);
        aCache = ACache.get(context);
        setAutoLocatePopup(true);
        bindEvent();

    }

    /**
     * Without a Selectinfo, selectinfo stays null, so an empty cache leads to the type "24" post
     * request.
     */
    public AirFilterPopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        setAutoLocatePopup(true);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View view) {
        // Full screen and placed relative to the anchor view before the base class displays it.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(view);
    }

    @Override
    protected Animation initShowAnimation() {

        // Slides the content up from 350dp below its resting place to zero over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, DimensUtils.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1F));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: moves the content down 350dp over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4F));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping the view with this id dismisses the popup.
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // Kept in popupView because bindEvent, getClickToDismissView and initAnimaView all look up
        // their views in it.
        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_ari_filter, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }

    /**
     * Group rows, one per filter group, each holding its option rows; stays null until the cache
     * or setDate provides it, and clear and confirm test it for that.
     */
    private ArrayList<DistrictBean> leftList;

    private void bindEvent() {

        // Views are wired only when onCreatePopupView has already inflated popupView; otherwise no
        // data is loaded and no click listener is set.
        if (popupView != null) {
            leftListView = popupView.findViewById(R.id.ari_hotel_left_RecyclerView);
            rightListView = popupView.findViewById(R.id.ari_hotel_right_RecyclerView);
            cancleView = popupView.findViewById(R.id.popup_ari_hotel_cancle);
            clearView = popupView.findViewById(R.id.popup_ari_hotel_clear);
            sureView = popupView.findViewById(R.id.popup_ari_hotel_sure);
            Date();
            Click();
        }
    }

    private void Date() {

        // Cache hit: the tree saved earlier is reused, so the user's previous checks reappear.
        if (aCache.getAsObject("airHotelList") != null) {
            leftList = (ArrayList<DistrictBean>) aCache.getAsObject("airHotelList");
            rightList = new ArrayList<>();
            LinearLayoutManager leftManager = new LinearLayoutManager(getContext());
            LinearLayoutManager rightManager = new LinearLayoutManager(getContext());
            leftListView.setLayoutManager(leftManager);
            rightListView.setLayoutManager(rightManager);
            leftAdapter = new DistrictAdapter(R.layout.item_district_popup, leftList, true, true, false);
            // The right list shows the options of the first checked group; with groups time,
            // airline, cabin, ... and cabin checked, the loop stops at i = 2. If no group is
            // checked, the last pass (i = size - 1) falls back to group 0's options without
            // checking group 0 on the left.
            for (int i = 0; i < leftList.size(); i++) {
                if (leftList.get(i).isChecked()) {
                    rightList.addAll(leftList.get(i).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false, false, true);
                    break;
                } else if (i == leftList.size() - 1) {
                    //当左边比的全都没有的时候执行默认
                    rightList.addAll(leftList.get(0).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false, false, true);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        } else {
            // The request ignores any HTTP cache. leftList stays null until onSuccess calls
            // setDate, and until then clear and confirm only dismiss.
            if (selectinfo == null) {
                ((PostRequest) OkGo.post(Site.AirOrGsog).tag(this)
                        .params("type", "24")
                        .cacheTime(0)
                        .cacheMode(CacheMode.NO_CACHE))
                        .execute(new StringCallback<UserAppResponse<AogBean>>() {
                            @Override
                            public void onSuccess(UserAppResponse<AogBean> aogBeanUserAppResponse, Call call, Response response) {
                                LogUtils.e(aogBeanUserAppResponse);
                                // bean must be assigned before setDate, which reads it when
                                // selectinfo is null.
                                bean = aogBeanUserAppResponse.getAllcalist();
                                setDate();
                            }
                        });
            } else {
                // With a Selectinfo the lists are built at once, with no request.
                setDate();
            }

        }


    }

    /**
     * Holds the same option objects as the checked group's children, so its adapter and leftList
     * share the same check flags.
     */
    private ArrayList<DistrictBean> rightList;
    private DistrictAdapter leftAdapter;
    private DistrictAdapter rightAdapter;
    /**
     * Response body of the post request; setDate reads its option lists only when selectinfo is
     * null.
     */
    private AogBean bean;
    /**
     * Per-group option lists built by setDate and attached to the five group rows in leftList.
     */
    private ArrayList<DistrictBean> departureTimes;
    private ArrayList<DistrictBean> airlines;
    private ArrayList<DistrictBean> cabins;
    private ArrayList<DistrictBean> departureAirports;
    private ArrayList<DistrictBean> arrivalAirports;

    private void Click() {
        // rightList is refilled in place rather than replaced, so the adapter built over it shows
        // the new rows. Its items are the same objects as the group's children, so checks made on
        // the right are stored in leftList.
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-selects the tapped group on the left before its options replace the right
                // list's contents.
                changeOne(leftAdapter.getData(), position);
                rightList.clear();
                rightList.addAll(leftList.get(position).getList());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped option, following chaneTwo's rules for row 0.
                chaneTwo(rightAdapter.getData(), position);
                rightAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before any data exists there is nothing to clear, so the button only closes the
                // popup; otherwise it unchecks everything, saves, and keeps the popup open.
                if (leftList == null) {
                    dismiss();
                } else {
                    clearDate();
                    aCache.put("airHotelList", leftList);
                }
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps have already changed the flags inside leftList, so saving here keeps those
                // changes for the next opening; cancel does not undo them.
                aCache.put("airHotelList", leftList);
                dismiss();
            }
        });

        // checkedTitles returns one string per group, in the order setDate added them: departure time,
        // airline, cabin, departure airport, arrival airport. Both callbacks get the same five
        // values.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftList == null) {
                    dismiss();

                } else {
                    // Saved before the callbacks run, so the next opening restores these checks.
                    aCache.put("airHotelList", leftList);

                    if (airHotelCallBack != null) {
                        // checkedTitles is called anew for each argument, so the list is rebuilt
                        // and logged five times per callback.
                        airHotelCallBack.airHotelFilter(checkedTitles().get(0), checkedTitles().get(1), checkedTitles().get(2),
                                checkedTitles().get(3), checkedTitles().get(4));
                    }

                    if (airFilterCallBack != null) {
                        airFilterCallBack.airfilter(checkedTitles().get(0), checkedTitles().get(1), checkedTitles().get(2),
                                checkedTitles().get(3), checkedTitles().get(4));
                    }
                    // Closes only after both callbacks have run.
                    dismiss();
                }
            }
        });

    }

    /**
     * 左边单选
     */
    private void changeOne(List<DistrictBean> list, int positon) {

        // Exactly the entry at positon ends checked and all others end unchecked; a positon
        // outside 0 to size-1 leaves every entry unchecked.
        for (int i = 0; i < list.size(); i++) {
            if (i == positon) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }

    }

    /**
     * 右边多选   当下面多选时将顶部的不限取消
     */
    private void chaneTwo(List<DistrictBean> list, int position) {
        // Row 0 acts as a single choice that clears all other rows, while any other row unchecks
        // row 0 and flips its own flag. Example with rows [不限 checked, A, B]: tapping 2 gives
        // [unchecked, unchecked, checked]; tapping 2 again leaves all three unchecked, since
        // nothing checks row 0 back.
        if (position == 0) {
            changeOne(list, position);
        } else {
            list.get(0).setChecked(false);
            if (list.get(position).isChecked()) {
                list.get(position).setChecked(false);
            } else {
                list.get(position).setChecked(true);
            }

        }
    }

    private void clearDate() {
        // Unchecks every group and every option, so no group on the left stays checked; the right
        // adapter shows the change because rightList holds the same option objects.
        for (DistrictBean bean : leftList) {
            bean.setChecked(false);
            for (DistrictBean b : bean.getList()) {
                b.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();

    }


    /**
     * 取出选中项
     */
    private List<String> checkedTitles() {
        // One string per group, in leftList order.
        List<String> arr = new ArrayList<>();
        for (DistrictBean ben : leftList) {
            StringBuffer sb = new StringBuffer();
            // Each checked title is followed by a comma, and a checked "不限" adds nothing: with A
            // and B checked the group yields "A,B,", and with only 不限 checked it yields "".
            for (DistrictBean b : ben.getList()) {
                if (b.isChecked()) {
                    if (b.getTitle().equals("不限")) {
                        sb.append("");
                    } else {
                        sb.append(b.getTitle()).append(",");
                    }

                }
            }
            if (sb.toString() == null) {
                sb.append("");
            }
            // Every group adds an entry, even an empty one, so the list has as many strings as
            // leftList has groups, which is five when setDate built it.
            arr.add(sb.toString());
        }
        LogUtils.e(arr);
        return arr;
    }

    /**
     * 设置数据
     */
    private void setDate() {
        // Rebuilds everything from scratch, discarding any earlier lists and checks.
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();
        departureTimes = new ArrayList<>();
        airlines = new ArrayList<>();
        cabins = new ArrayList<>();
        departureAirports = new ArrayList<>();
        arrivalAirports = new ArrayList<>();

        // selectinfo chooses the source. Either the bean's sclim5, sclim, sclim2, sclim3 and
        // sclim4 lists or the matching Selectinfo lists fill the groups in the order time,
        // airline, cabin, departure airport, arrival airport. Each option is a DistrictBean made
        // from its getAirlines value.
        if (selectinfo == null) {
            for (DepartureTimeOption s : bean.getSclim5()) {
                departureTimes.add(new DistrictBean(s.getAirlines()));
            }

            for (AirlineOption s : bean.getSclim()) {
                airlines.add(new DistrictBean(s.getAirlines()));
            }
            for (CabinOption s : bean.getSclim2()) {
                cabins.add(new DistrictBean(s.getAirlines()));
            }
            for (DepartureAirportOption s : bean.getSclim3()) {
                departureAirports.add(new DistrictBean(s.getAirlines()));
            }
            for (ArrivalAirportOption s : bean.getSclim4()) {
                arrivalAirports.add(new DistrictBean(s.getAirlines()));
            }
        } else {

            for (TaketimeList t : selectinfo.getTaketime().getTaketimeList()) {
                departureTimes.add(new DistrictBean(t.getAirlines()));

            }
            for (AircoList a : selectinfo.getAirlines().getAircoList()) {
                airlines.add(new DistrictBean(a.getAirlines()));
            }
            for (Cabinlist c : selectinfo.getCabin().getCabinlist()) {
                cabins.add(new DistrictBean(c.getAirlines()));
            }

            for (TakeonList t : selectinfo.getTakeon().getTakeonList()) {
                departureAirports.add(new DistrictBean(t.getAirlines()));
            }
            for (TakeoffList t : selectinfo.getTakeoff().getTakeoffList()) {
                arrivalAirports.add(new DistrictBean(t.getAirlines()));
            }
        }

        // This order fixes the indexes that checkedTitles returns and the callbacks receive.
        leftList.add(new DistrictBean("起飞时间", departureTimes));
        leftList.add(new DistrictBean("航空公司", airlines));
        leftList.add(new DistrictBean("舱位", cabins));
        leftList.add(new DistrictBean("起飞机场", departureAirports));
        leftList.add(new DistrictBean("降落机场", arrivalAirports));
        // Group 0 starts checked and its options fill the right list, so the left highlight
        // matches what the right shows.
        leftList.get(0).setChecked(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager rightManager = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(rightManager);
        rightList.addAll(leftList.get(0).getList());
        leftAdapter = new DistrictAdapter(R.layout.item_district_popup, leftList, true, true, false);
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false, false, true);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        // Saved right away, so the next popup finds the cache and skips both the Selectinfo and
        // the request.
        aCache.put("airHotelList", leftList);
    }

    /**
     * Both callbacks are optional; confirm calls each one that is non-null.
     */
    public void setAirHotelCallBack(AirHotelCallBack airHotelCallBack) {
        this.airHotelCallBack = airHotelCallBack;
    }

    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
