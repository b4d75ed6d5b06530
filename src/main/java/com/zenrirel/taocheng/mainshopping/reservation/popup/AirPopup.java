/*
 * A full-screen popup that copies the flight fields of one ReservationItem into its text views
 * once, in the constructor, and loads the airline image with Glide. It keeps no reference to the
 * item, so later changes to the item are not shown.
 */
package com.zenrirel.taocheng.mainshopping.reservation.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainshopping.reservation.bean.reservations.ReservationItem;

import razerdp.basepopup.BasePopupWindow;

/**
 * The flight of an order row in full: its heading, airline logo, flight line, departure and
 * arrival times and airports, and the fare notes.
 */
public class AirPopup extends BasePopupWindow {
    private View view;

    public AirPopup(Activity activity, ReservationItem item) {
        super(activity);
        // view must already hold the layout from onCreatePopupView before the lookups that follow.
        // As a field without an initializer, it is not reset after super() returns.
        setPopupWindowFullScreen(true);
        ((TextView) view.findViewById(R.id.air_popup_title)).setText(item.getJipiaotanchuangtou());
        ((TextView) view.findViewById(R.id.air_popup_flight)).setText(item.getJipiaozibiaopti());
        ((TextView) view.findViewById(R.id.air_popup_start_time)).setText(item.getChufashijian());
        ((TextView) view.findViewById(R.id.air_popup_start_airport)).setText(item.getChufajichang());
        ((TextView) view.findViewById(R.id.air_popup_end_time)).setText(item.getDaodashijian());
        ((TextView) view.findViewById(R.id.air_popup_end_airport)).setText(item.getDaodajichang());
        ((TextView) view.findViewById(R.id.air_popup_msg)).setText(item.getJipiaotanchuangmsg());
        // Glide ties this load to the activity's lifecycle, so the request is dropped if the
        // activity is destroyed first.
        Glide.with(activity).load(item.getJipiaocoimg()).into((ImageView) view.findViewById(R.id.air_popup_image));
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_air, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        // The inner view the library animates. The dismiss view returned below is the area that
        // closes the popup when tapped.
        return view.findViewById(R.id.air_popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.air_popup_dismiss);
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied.
        return null;
    }
}
