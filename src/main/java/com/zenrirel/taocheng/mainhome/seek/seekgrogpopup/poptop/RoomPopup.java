/*
 * Shows a popup below an anchor view that slides down with two grids of checkable hotel options, a
 * single-choice bed type row and a multi-choice facility row, and reports the choices as index
 * strings. The constructor runs bindEvent, which finds the views. Date then restores both lists
 * from ACache or builds defaults and attaches the adapters, and Click wires the listeners. Clicks
 * change the checked flags of the shared DistrictBean lists in place and refresh the matching
 * adapter. Clear always saves both lists, while confirm saves them and calls backRoom only when a
 * callback is set.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class RoomPopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView room_RecyclerView;
    private RecyclerView facilities_RecyclerView;
    private PriceAdapter roomAdapter;
    /**
     * Backing list for roomAdapter; after a click changeOne leaves exactly one bed type checked.
     */
    private ArrayList<DistrictBean> roomList;
    private PriceAdapter facilityAdapter;
    /**
     * Backing list for facilityAdapter; after each click changeTwo leaves at least one entry
     * checked.
     */
    private ArrayList<DistrictBean> facilitiesList;
    private AutoLinearLayout clearView;
    private TextView sureView;
    /**
     * Keeps both lists under the keys roomList and facilitiesList across popup instances.
     */
    private ACache aCache;
    private HotelFilterCallBack callBack;
    private TextView cancelView;


    public RoomPopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        // Depends on onCreatePopupView having already set popupView; otherwise bindEvent skips all
        // setup.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Positions the popup relative to the anchor and offsets it vertically by the anchor's
        // height.
        setRelativeToAnchorView(true);
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides down from 350dp above over 450ms with a slight overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(),350),0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides back up 350dp over 450ms with an interpolator tension of -4.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,-DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view dismiss the popup.
        return popupView.findViewById(R.id.popup_room_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_room, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_room_anima);
    }

    private void bindEvent() {
        if (popupView!=null){
            room_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_room_RecyclerView);
            facilities_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_facilities_RecyclerView);
            clearView=(AutoLinearLayout) popupView.findViewById(R.id.popup_room_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_room_sure);
            cancelView=(TextView) popupView.findViewById(R.id.popup_room_cancle);
            // Date has to come before Click, since the listeners use the adapters and lists that
            // Date sets.
            Date();
            Click();
        }

    }
    private void Date(){
        // Uses the cached lists when the roomList key exists; facilitiesList is read under that
        // same check.
        if (aCache.getAsObject("roomList")!=null){
            roomList= (ArrayList<DistrictBean>) aCache.getAsObject("roomList");
            facilitiesList= (ArrayList<DistrictBean>) aCache.getAsObject("facilitiesList");
        }else {
            // Defaults are four bed types and six facilities, each with index 0 checked. These
            // positions are what getBedType and getFacility return.
            roomList=new ArrayList<>();
            facilitiesList=new ArrayList<>();
            roomList.add(new DistrictBean("不限"));
            roomList.add(new DistrictBean("单人房"));
            roomList.add(new DistrictBean("双人房"));
            roomList.add(new DistrictBean("大床房"));
            facilitiesList.add(new DistrictBean("不限"));
            facilitiesList.add(new DistrictBean("宽带上网"));
            facilitiesList.add(new DistrictBean("机场接送"));
            facilitiesList.add(new DistrictBean("餐厅服务"));
            facilitiesList.add(new DistrictBean("游泳池"));
            facilitiesList.add(new DistrictBean("停车场"));
            roomList.get(0).setChecked(true);
            facilitiesList.get(0).setChecked(true);


        }
        // Both grids use four columns.
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        GridLayoutManager manager2=new GridLayoutManager(getContext(),4);
        roomAdapter=new PriceAdapter(R.layout.item_price_popup,roomList,true);
        facilityAdapter=new PriceAdapter(R.layout.item_price_popup,facilitiesList,false);
        room_RecyclerView.setLayoutManager(manager);
        room_RecyclerView.setAdapter(roomAdapter);
        facilities_RecyclerView.setLayoutManager(manager2);
        facilities_RecyclerView.setAdapter(facilityAdapter);

    }
    private void Click(){
        room_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked bed type becomes the only checked one.
                changeOne(i,roomList);
                roomAdapter.notifyDataSetChanged();
            }
        });
        facilities_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                changeTwo(i);
                facilityAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
                // Saving right after the reset means a cancelled popup still reopens cleared.
                aCache.put("roomList", roomList);
                aCache.put("facilitiesList",facilitiesList);
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and the cache write happen only when a callback is set;
                // without one, confirming just dismisses.
                if (callBack!=null){
                    callBack.backRoom(getBedType(),getFacility());
                    aCache.put("roomList",roomList);
                    aCache.put("facilitiesList",facilitiesList);
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without saving, though clicked changes remain in the in-memory lists.
                dismiss();
            }
        });
    }
    public void setCallBack(HotelFilterCallBack callBack){
      this.callBack=callBack;
    }
    /**
     * Returns the first checked bed type index as a string, for example "2" for the third entry,
     * or "0" if none is checked.
     */
    private String getBedType(){
        for (int i=0;i<roomList.size();i++){
            if (roomList.get(i).isChecked()){
                return i+"";
            }
        }

        return "0";
    }
    /**
     * Builds a comma-terminated list of checked facility indices, for example "1,4," for the
     * second and fifth entries. It returns "0" only when nothing is checked, while index 0 alone
     * gives "0,".
     */
    private String getFacility(){
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<facilitiesList.size();i++){
            if (facilitiesList.get(i).isChecked()){
                stringBuffer.append(i+",");
            }
        }

        return  TextUtils.isEmpty(stringBuffer.toString())?"0":stringBuffer.toString();

    }
    /**
     * Returns both lists to the state where only index 0 is checked and refreshes both grids.
     */
    private void clear(){
        for (DistrictBean item:roomList){
            item.setChecked(false);
        }
        for (DistrictBean item1:facilitiesList){
            item1.setChecked(false);
        }
        roomList.get(0).setChecked(true);
        facilitiesList.get(0).setChecked(true);
        roomAdapter.notifyDataSetChanged();
        facilityAdapter.notifyDataSetChanged();
    }
    /**
     * Checks index i and clears the rest; an i beyond the list's range leaves nothing checked.
     */
    private void changeOne(int i,ArrayList<DistrictBean> list){
        for (int j=0;j<list.size();j++){
            if (j==i){
                list.get(j).setChecked(true);
            }else {
                list.get(j).setChecked(false);
            }
        }

    }
    // Multi-select: index 0 ("no limit") is exclusive and is re-selected when nothing else is checked
    private void changeTwo(int i){
        // Example: with 1 and 3 checked, clicking 3 leaves only 1 checked. Clicking 1 then leaves
        // nothing checked, so the scan below checks index 0 again. Clicking 0 directly clears
        // every other entry.
        if (i==0){
            changeOne(i,facilitiesList);
        }else {
            facilitiesList.get(0).setChecked(false);
            if (facilitiesList.get(i).isChecked()){
                facilitiesList.get(i).setChecked(false);
            }else {
                facilitiesList.get(i).setChecked(true);
            }

        }
        boolean isChoose=false;
        for (DistrictBean item:facilitiesList){
            if (item.isChecked()){
                isChoose=true;
            }
        }
        if (isChoose!=true){
            facilitiesList.get(0).setChecked(true);
        }

    }


}
