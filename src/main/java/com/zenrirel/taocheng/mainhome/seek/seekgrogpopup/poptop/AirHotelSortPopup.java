/*
 * Shows a popup with two price sort options, whose rows are the children of the animated layout.
 * Tapping a row saves its zero-based index under "aogSotr" (only when a callback is set), reports
 * the one-based index to the callback, highlights the row and dismisses the popup. On creation,
 * Date restores the highlight from the cached index.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.poptop;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelSortPopup extends BasePopupWindow {
    private View popupView;
    private TextView tv1,tv2;
    private ImageView iv1,iv2;
    private AutoLinearLayout popup_hotspot_anima;
    /**
     * These are parallel arrays indexed by sort position, and change walks both together.
     */
    private ImageView[] imageViews=new ImageView[2];
    private TextView[] textViews=new TextView[2];
    private AutoRelativeLayout hopopup_hotspot_layout5;
    private AirHotelCallBack callBack;
    private ACache aCache;

    public AirHotelSortPopup(Activity context) {
        super(context);
        aCache=ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // The back key is ignored; touching outside the popup closes it.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides back up by 350dp over 450 ms, reversing the show motion.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        exitAnimation.setDuration(450);
        exitAnimation.setInterpolator(new OvershootInterpolator(-4));
        return exitAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotspot_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.popup_air_hotel_sort,null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotspot_anima);
    }
    private void bindEvent() {
        // Views are wired only when popupView is already inflated; otherwise Date and Click are
        // skipped.
        if (popupView!=null){
            tv1=(TextView) popupView.findViewById(R.id.popup_hotspot_tv1);
            tv2=(TextView) popupView.findViewById(R.id.popup_hotspot_tv2);
            iv1=(ImageView) popupView.findViewById(R.id.popup_hotspot_iv1);
            iv2=(ImageView) popupView.findViewById(R.id.popup_hotspot_iv2);
            // This layout is both the animated view and the container whose children become the
            // clickable sort rows in Click.
            popup_hotspot_anima=(AutoLinearLayout) findViewById(R.id.popup_hotspot_anima);
            Date();
            Click();
        }
    }

    private void Date() {
        tv1.setText("价格从低到高");
        tv2.setText("价格从高到低");
        imageViews[0]=iv1;
        imageViews[1]=iv2;
        textViews[0]=tv1;
        textViews[1]=tv2;
        // Restores the last saved sort choice; when no index was saved, nothing is highlighted.
        if (aCache.getAsString("aogSotr")!=null){
            change(Integer.parseInt(aCache.getAsString("aogSotr")));
        }
    }

    private void Click(){
        // Child i maps to sort position i, and finalI gives each listener its own copy of the
        // index.
        for (int i=0;i<popup_hotspot_anima.getChildCount();i++){
            final int finalI= i;
            popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Example: tapping the second row saves "1" and sends "2". Without a callback,
                  // the choice is neither saved nor reported, though it is still highlighted.
                  if (callBack!=null){
                      aCache.put("aogSotr",finalI+"");
                      callBack.airHotelSort(finalI+1+"");
                  }
                  change(finalI);
                  dismiss();
                }
            });
        }
    }

    private void change(int position){
        // Shows the tick and blue text for the chosen position and greys out the other; a position
        // outside 0..1 leaves both grey.
        for (int i = 0; i < imageViews.length; i++) {
              if (i==position){
                  imageViews[i].setVisibility(View.VISIBLE);
                  textViews[i].setTextColor(Color.parseColor("#52C1F1"));
              }else {
                  imageViews[i].setVisibility(View.GONE);
                  textViews[i].setTextColor(Color.parseColor("#838383"));
              }
            }
    }

    public void setCallBack(AirHotelCallBack callBack) {
        this.callBack = callBack;
    }
}
