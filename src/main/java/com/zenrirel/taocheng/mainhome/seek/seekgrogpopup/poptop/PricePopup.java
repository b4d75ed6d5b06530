/*
 * Shows a popup that slides down with two grids of checkable filter options, a single-choice price
 * row and a multi-choice star row, and reports the choices as index strings. The constructor runs
 * bindEvent, which looks up the views. Date then loads both lists from ACache or builds defaults
 * and attaches the adapters, and Click wires the listeners. Item clicks change the shared
 * DistrictBean lists in place and refresh the matching adapter. Confirm and clear write both lists
 * back to the cache so the next instance restores them, and confirm also passes getPrice and
 * getStar to whichever callbacks are set before dismissing.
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
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PricePopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView price_RecyclerView;
    private RecyclerView star_RecyclerView;
    private PriceAdapter priceAdapter;
    /**
     * Backing list for priceAdapter; its checked flags are the selection state, and after a click
     * changeOne leaves exactly one entry checked.
     */
    private ArrayList<DistrictBean> priceList;
    private PriceAdapter starAdapter;
    /**
     * Backing list for starAdapter; after each click changeTwo leaves at least one entry checked.
     */
    private ArrayList<DistrictBean> starList;
    private TextView cancleView;
    private AutoLinearLayout clearView;
    private TextView sureView;
    /**
     * Keeps both lists under the keys priceList and starList, so selections carry over to later
     * popup instances.
     */
    private ACache aCache;
    private HotelFilterCallBack callBack;
    /**
     * Optional receivers of the confirmed filter; when both are set, both are called.
     */
    private AirHotelCallBack airHotelCallBack;


    public PricePopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        // Relies on popupView having been set by onCreatePopupView during the superclass
        // constructor; if it is still null, bindEvent does nothing and no list, adapter or
        // listener is set up.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Back presses do not close the popup, while a touch outside it does.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above its resting place and slides down to it over 450ms with a slight
        // overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(),350),0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: slides 350dp up over 450ms with an interpolator tension
        // of -4.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,-DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view dismiss the popup.
        return popupView.findViewById(R.id.popup_price_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_price, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_price_anima);
    }

    private void bindEvent() {
        if (popupView!=null){
            price_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);
            cancleView=(TextView) findViewById(R.id.popup_price_cancle);
            clearView=(AutoLinearLayout) popupView.findViewById(R.id.popup_price_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_price_sure);
            // Date must run before Click, because the click handlers use the adapters and lists
            // that Date creates.
            Date();
            Click();
        }

    }
    private void Date(){
        // Restores the last saved selections. The star list is read under the same check, which
        // only tests the price key.
        if (aCache.getAsObject("priceList")!=null){
            priceList= (ArrayList<DistrictBean>) aCache.getAsObject("priceList");
            starList= (ArrayList<DistrictBean>) aCache.getAsObject("starList");
        }else {
            // Defaults are seven price entries and five star entries, each with index 0 checked.
            // Positions in these lists are the values that getPrice and getStar report.
            priceList=new ArrayList<>();
            starList=new ArrayList<>();
            priceList.add(new DistrictBean("不限"));
            priceList.add(new DistrictBean("¥150以下"));
            priceList.add(new DistrictBean("¥150-300"));
            priceList.add(new DistrictBean("¥301-450"));
            priceList.add(new DistrictBean("¥451-600"));
            priceList.add(new DistrictBean("¥601-1000"));
            priceList.add(new DistrictBean("¥1000以上"));
            starList.add(new DistrictBean("不限"));
            starList.add(new DistrictBean("二星及以下/经济"));
            starList.add(new DistrictBean("三星/舒适"));
            starList.add(new DistrictBean("四星/高档"));
            starList.add(new DistrictBean("五星/豪华"));
            priceList.get(0).setChecked(true);
            starList.get(0).setChecked(true);

        }

        // Price options are laid out four per row and star options three per row.
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        GridLayoutManager manager2=new GridLayoutManager(getContext(),3);
        priceAdapter=new PriceAdapter(R.layout.item_price_popup,priceList,true);
        starAdapter=new PriceAdapter(R.layout.item_price_popup,starList,false);
        price_RecyclerView.setLayoutManager(manager);
        price_RecyclerView.setAdapter(priceAdapter);
        star_RecyclerView.setLayoutManager(manager2);
        star_RecyclerView.setAdapter(starAdapter);

    }
    private void Click(){
        price_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single choice: the clicked index becomes the only checked price.
                changeOne(i,priceList);
                priceAdapter.notifyDataSetChanged();
            }
        });
        star_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                changeTwo(i);
                starAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
                // The reset is saved at once, so it persists even if the popup is then cancelled.
                aCache.put("priceList",priceList);
                aCache.put("starList",starList);
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the callbacks run, so a later popup reopens with this selection.
                aCache.put("priceList",priceList);
                aCache.put("starList",starList);
                if (callBack!=null){
                    callBack.backPrice(getPrice(),getStar());
                } if (airHotelCallBack!=null){
                    airHotelCallBack.airHotelStar(getPrice(),getStar());
                }
                dismiss();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses. Changes made by clicks stay in the in-memory lists but
                // are not written to the cache here.
                dismiss();
            }
        });
    }
    /**
     * Checks index i and unchecks every other entry. An i outside the list's range leaves every
     * entry unchecked.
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
            // Example: with only index 0 checked, clicking 2 unchecks 0 and checks 2. Clicking 2
            // again unchecks it, the scan below finds nothing checked, and index 0 is checked
            // again.
            if (i==0){
                changeOne(i,starList);
            }else {
                starList.get(0).setChecked(false);
                if (starList.get(i).isChecked()){
                    starList.get(i).setChecked(false);
                }else {
                    starList.get(i).setChecked(true);
                }
            }
        boolean isChoose=false;
        for (DistrictBean item:starList){
            if (item.isChecked()){
                isChoose=true;
            }
        }
        if (isChoose!=true){
            starList.get(0).setChecked(true);
        }

    }
    /**
     * Resets both lists so only index 0 is checked and redraws both grids; the click handler then
     * saves the result.
     */
    private void clear(){
        for (DistrictBean item:starList){
            item.setChecked(false);
        }
        for (DistrictBean item1:priceList){
            item1.setChecked(false);
        }
        starList.get(0).setChecked(true);
        priceList.get(0).setChecked(true);
        priceAdapter.notifyDataSetChanged();
        starAdapter.notifyDataSetChanged();
    }
    public void setCallBack(HotelFilterCallBack callBack){
      this.callBack=callBack;
    }

    public void setAirHotelCallBack(AirHotelCallBack callBack){
      this.airHotelCallBack = callBack;
    }
    /**
     * Returns the index of the first checked price as a string, for example "3" for the fourth
     * entry, or "0" when nothing is checked.
     */
    private String getPrice(){
        for (int i=0;i<priceList.size();i++){
            if (priceList.get(i).isChecked()){
                return i+"";
            }
        }
        return "0";
    }
    /**
     * Joins every checked star index with a trailing comma, so indices 2 and 4 give "2,4," and
     * index 0 alone gives "0,". The bare "0" is returned only when nothing is checked.
     */
    private String getStar(){
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<starList.size();i++){
            if (starList.get(i).isChecked()){
                stringBuffer.append(i+",");
            }
        }
        return TextUtils.isEmpty(stringBuffer.toString())?"0":stringBuffer.toString();
    }


}
