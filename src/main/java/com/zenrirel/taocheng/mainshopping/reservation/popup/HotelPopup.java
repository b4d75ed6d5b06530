/*
 * A full-screen popup that fills its text views with the hotel fields of one ReservationItem in
 * the constructor and loads the hotel picture with Glide. The values are copied once and never
 * refreshed.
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
 * The hotel of an order row in full: its picture, name, check-in and check-out days and the room
 * details.
 */
public class HotelPopup extends BasePopupWindow {
    private View view;

    public HotelPopup(Activity activity, ReservationItem item) {
        super(activity);
        // view must already hold the layout from onCreatePopupView before the lookups that follow.
        // It has no field initializer that could reset it after super() returns.
        setPopupWindowFullScreen(true);
        ((TextView) view.findViewById(R.id.hotel_popup_name)).setText(item.getJiudianmingcheng());
        ((TextView) view.findViewById(R.id.hotel_popup_in)).setText(item.getRuzhushijian());
        ((TextView) view.findViewById(R.id.hotel_popup_out)).setText(item.getLidianshijian());
        ((TextView) view.findViewById(R.id.hotel_popup_details)).setText(item.getJiudianxiangqing());
        // Glide ties this load to the activity's lifecycle, so it is dropped if the activity is
        // destroyed first.
        Glide.with(activity).load(item.getJiudiantoutu()).into((ImageView) view.findViewById(R.id.hotel_popup_image));
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.hotel_popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.hotel_popup_dismiss);
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied.
        return null;
    }
}
