/*
 * Shows a full-screen bottom sheet from which the user opens the flight, hotel or
 * flight-plus-hotel search screen. onCreatePopupView inflates the layout into popupView, and the
 * constructor then wires each button, so every listener depends on that inflation having run
 * during super(context). Picking a screen dismisses the popup before starting it, while the cancel
 * button and the journey_popup_guanbi view only dismiss it.
 */
package com.zenrirel.taocheng.mainjourney;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.mainhome.seek.air.AirSeekActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.SeekTwoActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.GrogSeekActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加行程：从底部弹出，选择预订机票、酒店或机票+酒店，进入对应的查询页面
 */
public class JourneyPopup extends BasePopupWindow {

    private View popupView;

    public JourneyPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        bindEvent(R.id.journey_popup_air, AirSeekActivity.class);
        bindEvent(R.id.journey_popup_grog, GrogSeekActivity.class);
        bindEvent(R.id.journey_popup_airgrog, SeekTwoActivity.class);
        // Cancel only dismisses the popup and starts nothing.
        popupView.findViewById(R.id.journey_popup_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps a button id to a screen class; its listener closes the popup first and then starts that
     * activity with an explicit Intent built from the popup's context.
     */
    private void bindEvent(int id, final Class<?> activity) {
        popupView.findViewById(id).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), activity));
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from one own height below, with Y going from 1 to 0 relative to itself, over
        // 450 ms; tension 1 makes it run slightly past its resting place and settle back.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OverShootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverses the entry path, with Y going from 0 to 1 of its own height, over 300 ms with no
        // interpolator set.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.journey_popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_journey, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this inner content view is animated, not the whole full-screen popup.
        return popupView.findViewById(R.id.journey_popup_neirong);
    }
}
