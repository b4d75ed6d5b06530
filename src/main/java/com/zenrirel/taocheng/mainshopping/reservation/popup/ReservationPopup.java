/*
 * Shows a full-screen cost-breakdown popup built from a PopupAllcalist. The constructor stores the
 * data and then calls bindEvent, which looks up views on the already inflated popupView. Date
 * flattens the air and hotel sections into one row list, and Click hands that list to a
 * PopupAdapter. The popup is placed below a given anchor view, slides its popup_anima view up on
 * show and down on exit, and closes at once from the close button.
 */
package com.zenrirel.taocheng.mainshopping.reservation.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainshopping.reservation.adapter.PopupAdapter;
import com.zenrirel.taocheng.mainshopping.reservation.bean.PopupItem;
import com.zenrirel.taocheng.mainshopping.reservation.bean.PopupTitle;
import com.zenrirel.taocheng.mainshopping.reservation.bean.popup.PopupAllcalist;
import com.zenrirel.taocheng.tool.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReservationPopup extends BasePopupWindow {
    private PopupAdapter popupAdapter;
    private PopupTitle popupTitle;
     private PopupItem popupItem;
    private View popupView;
    private RecyclerView recyclerView;
    private List<PopupTitle> popupTitles;
    private LinearLayout guanbi;

    private PopupAllcalist popupAllcalist;

    public ReservationPopup(Activity context,PopupAllcalist popupAllcalist) {
        super(context);
        // popupAllcalist must be assigned before bindEvent, because Date reads it straight away; a
        // null argument or a null link in its getter chain throws there.
        this.popupAllcalist=popupAllcalist;
        bindEvent();
        setPopupWindowFullScreen(true);

    }

    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        //设在在View下方，高度设为View的高
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp below its resting place, converted to pixels for the current screen, and
        // slides to 0 over 450 ms; a tension of 1 lets it pass the end point slightly before it
        // settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show motion, from 0 down to 350dp in 450 ms, driven by a negative tension
        // of -4.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    private void bindEvent() {
        // popupView must already exist when the constructor reaches this call. If it is still
        // null, the recycler and close button get no setup and popupTitles stays null.
        if (popupView != null) {
            recyclerView = popupView.findViewById(R.id.reservation_popup_recyclerview);
            guanbi=popupView.findViewById(R.id.popup_guanbi);
            // Date has to run before Click, because Click passes popupTitles to the adapter; in
            // the other order the adapter would receive null.
            Date();
            Click();
        }
    }

    private void Click() {
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes at once and skips the motion defined in initExitAnimation.
                dismissWithOutAnima();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter gets two row layouts and the mixed list of header and detail entries that
        // Date built.
        popupAdapter=new PopupAdapter(R.layout.item_popup_item,R.layout.item_popup_title,popupTitles);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(popupAdapter);
    }

    private void Date() {
        // Rows are laid out as air header, air details, hotel header, hotel details. For example,
        // 2 air details and 1 hotel detail give 5 rows: header, 2 details, header, 1 detail.
        popupTitles = new ArrayList<>();
        // PopupTitle(true, null) is used for section rows; its secbiati and zj are copied from the
        // air section.
        popupTitle=new PopupTitle(true,null);
        popupTitle.setSecbiati(popupAllcalist.getFeiyongmingxiarray().getAirArray().getSecbiati());
        popupTitle.setZj(popupAllcalist.getFeiyongmingxiarray().getAirArray().getZj());
        popupTitles.add(popupTitle);
        for (int i=0;i<popupAllcalist.getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().size();i++){
            // A fresh PopupItem on each pass keeps rows from sharing one object; the popupItem and
            // popupTitle fields only serve as scratch space here.
            popupItem=new PopupItem();
            popupItem.setDabiaoti(popupAllcalist.getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().get(i).getDabiaoti());
            popupItem.setXiaobiaoti(popupAllcalist.getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().get(i).getXiaobiaoti());
            popupItem.setType(popupAllcalist.getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().get(i).getType());
            popupItem.setStrID(popupAllcalist.getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().get(i).getStrID());
            popupTitles.add(new PopupTitle(popupItem));
        }

        popupTitle=new PopupTitle(true,null);
        popupTitle.setSecbiati(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getSecbiati());
        popupTitle.setZj(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getZj());
        popupTitles.add(popupTitle);
        for (int i=0;i<popupAllcalist.getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().size();i++){
            popupItem=new PopupItem();
            popupItem.setDabiaoti(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().get(i).getDabiaoti());
            popupItem.setXiaobiaoti(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().get(i).getXiaobiaoti());
            popupItem.setType(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().get(i).getType());
            popupItem.setStrID(popupAllcalist.getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().get(i).getStrID());
            popupTitles.add(new PopupTitle(popupItem));
        }

    }

}
