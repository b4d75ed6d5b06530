/*
 * A bottom popup for filtering hotels by price and star level, with single choice for price and
 * multiple choice for stars. It builds two grids of checkable DistrictBean entries, restoring the
 * last selection from ACache or falling back to defaults with "unlimited" checked. Taps change the
 * checked flags in the shared lists and refresh the adapters. Confirming saves both lists to the
 * cache, converts the checked flags into index strings and a readable description, posts them as a
 * HotelSerchBaen on the EventBus and dismisses.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom;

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

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.HotelSerchBaen;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class HotelSearchPopup extends BasePopupWindow {

    private View popupView;
    private TextView cancleView,sureView;
    private AutoLinearLayout clearView;
    private ArrayList<DistrictBean> priceList;
    private ArrayList<DistrictBean> starList;
    private PriceAdapter priceAdapter;
    private PriceAdapter starAdapter;
    private RecyclerView price_RecyclerView;
    private RecyclerView star_RecyclerView;
    /**
     * Holds the display text for the price chosen by the last getPrice call, which backDescribe
     * reads.
     */
    private String price = "0";
    /**
     * Holds the star titles gathered by the last getStar call, each followed by a space, which
     * backDescribe reads.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private ACache aCache;

    public HotelSearchPopup(Activity context) {
        super(context);
        // The cache must exist before bindEvent, since Date reads the saved lists from it.
        aCache = ACache.get(context);
        bindEvent();

    }

    @Override
    public void showPopupWindow(View v) {
        // Back presses do not close the popup, but a touch outside it does.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The popup slides up from 350dp below its resting place to its resting place.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0f,
                0f,
                DimensUtils.dipToPx(getContext(), 350),
                0f);

        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // The exit mirrors the show animation, moving from its resting place down by 350dp.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0f,
                0f,
                0f,
                DimensUtils.dipToPx(getContext(), 350));

        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }



    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_search_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_hotel_search, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_search_anima);
    }

    private void bindEvent() {
        // Nothing is bound unless onCreatePopupView has already set popupView, so the lists,
        // adapters and listeners stay null in that case.
        if(popupView!=null){
            price_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);
            cancleView = (TextView) findViewById(R.id.popup_search_cancle);
            clearView = (AutoLinearLayout) popupView.findViewById(R.id.popup_search_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_search_sure);
            // Date must run before Click, because the listeners use the adapters and lists that
            // Date creates.
            Date();
            Click();
        }
    }

    private void Date() {
        // The cached lists are the same objects that the adapters display and the clicks change,
        // so a confirmed or cleared selection reappears the next time the popup is built.
        if(aCache.getAsObject("priceList")!=null){
            priceList = (ArrayList<DistrictBean>) aCache.getAsObject("priceList");
            starList = (ArrayList<DistrictBean>) aCache.getAsObject("starList");
        }else{
            priceList = new ArrayList<>();
            starList = new ArrayList<>();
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
        // Price entries use a four-column grid and star entries a three-column grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(),3);
        priceAdapter = new PriceAdapter(R.layout.item_price_popup,priceList,true);
        starAdapter = new PriceAdapter(R.layout.item_price_popup,starList,false);
        price_RecyclerView.setLayoutManager(manager);
        price_RecyclerView.setAdapter(priceAdapter);
        star_RecyclerView.setLayoutManager(manager2);
        star_RecyclerView.setAdapter(starAdapter);
    }

    private void Click() {
        price_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Price is single choice, so the tapped entry becomes the only checked one.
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
            public void onClick(View v) {
                clear();
                // Clearing also saves the reset lists, so the defaults persist even if the user
                // then cancels.
                aCache.put("priceList",priceList);
                aCache.put("starList",starList);
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aCache.put("priceList",priceList);
                aCache.put("starList",starList);
                // getPrice and getStar must both run before backDescribe, because they fill the
                // price text and star buffer that it joins.
                String priceChoice = getPrice();
                String starChoice = getStar();
                LogUtils.e(priceChoice+"aaaaaaa"+starChoice);
                String describe = "";
                // "0" and "0," are what getPrice and getStar return when only the unlimited
                // entries are checked, so the description becomes the fixed unlimited text.
                if (priceChoice.equals("0") && starChoice.equals("0,")){
                    describe = "不限";
                }else{
                    describe = backDescribe();
                }

                EventBus.getDefault().post(new HotelSerchBaen(priceChoice,starChoice,describe));
                dismiss();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Checks only the entry at position and unchecks every other one; a position outside the list
     * leaves nothing checked.
     */
    private void changeOne(int position,ArrayList<DistrictBean> list){
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

    // Star levels allow multiple choices; the "unlimited" entry at index 0 is exclusive
    // and is re-selected when nothing else remains checked.
    private void changeTwo(int position){
        // For example, with only index 0 checked, tapping 2 unchecks 0 and checks 2; tapping 2
        // again unchecks it, nothing is left checked, so index 0 is checked again.
        if(position == 0){
            changeOne(position,starList);
        }else{
            starList.get(0).setChecked(false);
            if (starList.get(position).isChecked()) {
                starList.get(position).setChecked(false);
            } else {
                starList.get(position).setChecked(true);
            }
            boolean isChoose = false;
            for (DistrictBean bean : starList){
                if(bean.isChecked()){
                    isChoose = true;
                }
            }
            if(!isChoose){
                starList.get(0).setChecked(true);
            }
        }

    }

    /**
     * Resets both lists to only their first entry checked and redraws both grids.
     */
    private void clear() {
        for (DistrictBean bean : starList){
            bean.setChecked(false);
        }
        for (DistrictBean bean : priceList){
            bean.setChecked(false);
        }
        starList.get(0).setChecked(true);
        priceList.get(0).setChecked(true);
        priceAdapter.notifyDataSetChanged();
        starAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first checked price entry as a string and, as a side effect, stores
     * its display text in price. For example, if index 2 is checked it returns "2" and price
     * becomes "¥150-300", while index 0 stores the fixed unlimited text.
     */
    public String getPrice() {
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isChecked()) {
                if(i == 0){
                    price = "价格不限";
                }else{
                    price = priceList.get(i).getTitle();
                }

                return i+"";
            }
        }
        // Reached only when no price entry is checked; price keeps its previous value in that
        // case.
        return "0";
    }

    /**
     * Returns the indices of all checked star entries, each followed by a comma, such as "1,3,"
     * for the second and fourth, and rebuilds stringBuffer with their titles.
     */
    public String getStar() {
        StringBuffer sb = new StringBuffer();
        // Clearing the shared buffer keeps titles from an earlier confirm from piling up.
        stringBuffer.setLength(0);
        for (int i = 0; i < starList.size(); i++) {
            if (starList.get(i).isChecked()) {
                stringBuffer.append(starList.get(i).getTitle()).append(" ");
                sb.append(i+",");
            }
        }
        // With nothing checked this still returns "0,", the same string as a lone unlimited
        // choice.
        return TextUtils.isEmpty(sb.toString())?"0,":sb.toString();
    }

    public String backDescribe(){
        // The result is only current after getPrice and getStar have run, since it joins the price
        // text and star titles those calls store.
        return price + "  " +stringBuffer.toString();
    }
}
